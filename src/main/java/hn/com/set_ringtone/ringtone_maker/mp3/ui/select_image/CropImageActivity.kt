/*
 * Loads the image file at a path passed in the intent into a crop view, lets the user rotate and
 * flip it, and starts a JPEG crop when the next button is pressed. The path is read lazily from
 * the extra that createIntent writes. The nested classes handle a saved file: one passes it to
 * scanFile, one returns its path as the result, and one logs errors.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.select_image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import com.canhub.cropper.CropImageView
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityCropImageBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.scanFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.io.File
import timber.log.Timber

class CropImageActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 0

        fun createIntent(context: Context, imageFile: AudioFile): Intent =
            Intent(context, CropImageActivity::class.java).putExtra("EXTRA_IMAGE_PATH", imageFile.path)
    }

    lateinit var binding: ActivityCropImageBinding
    /**
     * Falls back to an empty string when the extra is missing, so File and Uri below are never
     * built from null.
     */
    private val imagePath: String by lazy { intent.getStringExtra("EXTRA_IMAGE_PATH") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val uri = Uri.fromFile(File(imagePath))
        binding.cropImageView.setImageUriAsync(uri)

        // Each click subscription is collected in compositeDisposable, which BaseActivity
        // supplies.
        compositeDisposable.addAll(
            binding.btnBack.click { finish() },
            binding.btnNext.click {
                // Loading is shown before the asynchronous crop starts, and the listener is set
                // before the request so it receives the result.
                binding.layout.showLoading()
                binding.cropImageView.setOnCropImageCompleteListener(CropCompleteListener(this))
                // Encodes as JPEG at quality 90 with RESIZE_INSIDE sizing and no custom output
                // Uri.
                binding.cropImageView.croppedImageAsync(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    0,
                    0,
                    CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                    null
                )
            },
            binding.btnLeftRotate.click {
                // Negative degrees turn counterclockwise and positive degrees turn clockwise, in
                // steps of 90.
                binding.cropImageView.rotateImage(-90)
            },
            binding.btnRightRotate.click {
                binding.cropImageView.rotateImage(90)
            },
            binding.btnFlipV.click {
                // Each press toggles the flag, so two presses restore the original orientation.
                binding.cropImageView.isFlippedVertically = !binding.cropImageView.isFlippedVertically
            },
            binding.btnFlipH.click {
                binding.cropImageView.isFlippedHorizontally = !binding.cropImageView.isFlippedHorizontally
            },
        )
    }

    /**
     * Passes the file to scanFile with no callback and returns the same file, so it fits a mapping
     * step.
     */
    class SaveMapper(private val activity: CropImageActivity) : Function<File, File> {
        override fun apply(t: File): File {
            activity.scanFile(t.absolutePath, null)
            return t
        }
    }

    class SaveConsumer(private val activity: CropImageActivity) : Consumer<File> {
        override fun accept(t: File) {
            with(activity) {
                // Sends the absolute path back under EXTRA_COVER with RESULT_OK, then closes.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("EXTRA_COVER", t.absolutePath)
                })
                finish()
            }
        }
    }

    /**
     * Holds no state, so it is a single object; errors are only logged and the activity stays
     * open.
     */
    object SaveErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }
}
