/*
 * Activity that reads an AudioFile from its intent, asks ffmpegRepository for the video's info,
 * and keeps the chosen target size in four fields. CompressorSelectSizeDialog reports changes back
 * through onSizeSelected. On save, after the interstitial, the choice and the info go as JSON into
 * appPreference.dataForCompressVideo. ConvertingActivity is then started with only the tool type,
 * and its successful result goes to this screen's caller. Selecting and saving both do nothing
 * useful until the info has arrived.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_compressor

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.torsavia.videotomp3.CompressVideoType
import com.torsavia.videotomp3.DataForCompressVideo
import com.torsavia.videotomp3.VideoInfo
import com.torsavia.videotomp3.formatMediumToNewSize
import com.torsavia.videotomp3.stringToInt
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityVideoCompressorBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.registerActivityResult
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import timber.log.Timber

/**
 * Video compressor: reads the video's info, lets the user pick a size in
 * CompressorSelectSizeDialog, and hands DataForCompressVideo to the converting screen.
 */
class VideoCompressorActivity : BaseActivity() {

    lateinit var binding: ActivityVideoCompressorBinding

    /**
     * Uses the typed getter from API 33 and the deprecated cast before that. A missing or wrong
     * extra gives AudioFile.EMPTY instead of throwing.
     */
    val videoFile: AudioFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_VIDEO, AudioFile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_VIDEO) as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }

    /**
     * Null until getVideoInfo succeeds, and it stays null if that call fails.
     */
    private var videoInfo: VideoInfo? = null
    /**
     * Both sizes stay 0 until the info arrives or the dialog reports a choice.
     */
    private var newWidth = 0
    private var newHeight = 0
    /**
     * percentScale and compressType both start at the MEDIUM preset, matching the initial sizes
     * computed from the info.
     */
    private var percentScale = CompressVideoType.MEDIUM.percentScale
    private var compressType = CompressVideoType.MEDIUM

    /**
     * A successful result from the converting screen goes back to this screen's caller.
     */
    private val resultLauncher = registerActivityResult({
        // Only the first callback sets a result and finishes; the second does nothing, so this
        // screen stays open.
        setResult(RESULT_OK, it)
        finish()
    }, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoCompressorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shows only the file name, without its directories.
        binding.txtName.text = File(videoFile.path).name

        compositeDisposable.addAll(
            binding.btnBack.click { finish() },
            binding.btnSelectSize.click { showSelectSizeDialog() },
            binding.btnSave.click { save() }
        )

        // The result is handled on the main thread because it updates the label. A failure is only
        // logged, so the size button then does nothing and save shows a toast.
        compositeDisposable.add(
            ffmpegRepository.getVideoInfo(videoFile.path)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    videoInfo = info
                    // The initial target applies the MEDIUM conversion to each source dimension,
                    // which is parsed from the info's string fields.
                    newWidth = formatMediumToNewSize(info.width.stringToInt())
                    newHeight = formatMediumToNewSize(info.height.stringToInt())
                    updateSizeText()
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun updateSizeText() {
        // With 640, 360 and 50 the label reads "640 x 360 (50%)".
        binding.txtSize.text = "%d x %d (%d%%)".format(newWidth, newHeight, percentScale)
    }

    private fun showSelectSizeDialog() {
        // The dialog cannot open before the video info is known.
        val info = videoInfo ?: return
        val durationMs = videoFile.duration
        val bitrate = info.bitrate.stringToInt()
        // The dialog receives the source bitrate, duration and dimensions, together with the
        // current choice.
        supportFragmentManager.showDialogOnce("CompressorSelectSizeDialog") {
            CompressorSelectSizeDialog().apply {
                arguments = Bundle().apply {
                    putInt(CompressorSelectSizeDialog.EXTRA_BITRATE, bitrate)
                    putLong(CompressorSelectSizeDialog.EXTRA_DURATION, durationMs)
                    putInt(CompressorSelectSizeDialog.EXTRA_WIDTH, info.width.stringToInt())
                    putInt(CompressorSelectSizeDialog.EXTRA_HEIGHT, info.height.stringToInt())
                    putSerializable(CompressorSelectSizeDialog.EXTRA_TYPE, compressType)
                    putInt(CompressorSelectSizeDialog.EXTRA_CUSTOM_WIDTH, newWidth)
                    putInt(CompressorSelectSizeDialog.EXTRA_CUSTOM_HEIGHT, newHeight)
                    putInt(CompressorSelectSizeDialog.EXTRA_CUSTOM_PERCENT, percentScale)
                }
                // Set on the instance built here. A choice updates all four fields, then the
                // label.
                onSizeSelected = { width, height, percent, type ->
                    newWidth = width
                    newHeight = height
                    percentScale = percent
                    compressType = type
                    updateSizeText()
                }
            }
        }
    }

    private fun save() {
        // Saving needs the info because it is part of the stored data.
        val info = videoInfo
        if (info == null) {
            ToastUtil.showToast(this, getString(R.string.txt_get_video_info_error))
            return
        }
        showInterstitialThen(videoFile) {
            // Runs after the interstitial. The data is written to the preference before
            // ConvertingActivity starts, since only the tool type travels in the intent.
            appPreference.dataForCompressVideo = JsonHelper.toJson2(
                DataForCompressVideo(File(videoFile.path).nameWithoutExtension, newWidth, newHeight, percentScale, info)
            )
            resultLauncher.launch(ConvertingActivity.createIntent(this, ToolType.VIDEO_COMPRESSOR))
        }
    }

    companion object {
        private const val EXTRA_VIDEO = "EXTRA_VIDEO"

        /**
         * The AudioFile travels as a Parcelable extra and is read back by videoFile.
         */
        fun newIntent(context: Context, videoFile: AudioFile): Intent =
            Intent(context, VideoCompressorActivity::class.java).putExtra(EXTRA_VIDEO, videoFile)
    }
}
