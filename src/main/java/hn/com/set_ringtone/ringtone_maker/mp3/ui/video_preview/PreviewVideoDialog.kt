/*
 * Shows a bottom sheet that previews one video file passed in its arguments, alongside an ad and
 * three buttons. Lazy properties read the file and a single-select flag from the arguments bundle
 * on first use. onCreateView creates the binding that every later callback dereferences, so the
 * binding is valid only between onCreateView and onDestroy. onViewCreated wires the buttons, loads
 * the ad and starts the player, which onPause, onStop and onDestroy then pause, stop and release
 * in lifecycle order. Callers learn the outcome through onUnselect and onCancel.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_preview

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.top1.mp3.ringtones.ringtonemaker.R

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogPreviewVideoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.BaseBottomSheetDialogFragment
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

class PreviewVideoDialog : BaseBottomSheetDialogFragment() {
    var onUnselect: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    private var binding: DialogPreviewVideoBinding? = null

    /**
     * Falls back to AudioFile.EMPTY when the arguments are missing or "EXTRA_DATA" holds no
     * AudioFile, so the name, contentText and path reads in onViewCreated never see null.
     */
    private val audioFile: AudioFile by lazy {
        val args = arguments
        if (args != null) {
            // API 33 adds the typed getParcelable overload; older versions use the untyped call
            // and a safe cast.
            val file = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("EXTRA_DATA", AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("EXTRA_DATA") as? AudioFile
            }
            if (file != null) {
                return@lazy file
            }
        }
        AudioFile.EMPTY
    }

    /**
     * Missing arguments or a missing key read as false, which means multi-select.
     */
    private val isSingleSelect: Boolean by lazy {
        arguments?.getBoolean("EXTRA_SINGLE_SELECT") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPreviewVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Releases the player before the binding is cleared, because after that the view is no
        // longer reachable.
        binding!!.videoView.releasePlayer()
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding!!.videoView.pausePlayer()
    }

    override fun onStop() {
        super.onStop()
        binding!!.videoView.player?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        compositeDisposable.addAll(
            binding!!.btnClose.click {
                dialog?.dismiss()
            },
            binding!!.btnOk.click {
                // The checkbox opts out of the preview: when it is checked, false is stored.
                appPreference.showPreviewVideo = !binding!!.checkBox.isChecked
                onCancel?.invoke()
                dialog?.dismiss()
            },
            binding!!.btnUnSelect.click {
                appPreference.showPreviewVideo = !binding!!.checkBox.isChecked
                // In single-select mode this button is labelled as cancel (see below), so
                // onUnselect is skipped and the dialog only closes.
                if (!isSingleSelect) {
                    onUnselect?.invoke()
                }
                dialog?.dismiss()
            },
        )

        binding!!.myAdView.loadAd("YOUR_AD_UNIT_ID", CacheAd.SCREEN.SELECT_VIDEO, R.color.colorBgBottomSheet, true)
        binding!!.btnUnSelect.text = if (isSingleSelect) getString(R.string.txt_cancel) else getString(R.string.txt_unselect)
        binding!!.videoName.text = audioFile.name
        binding!!.videoInfo.text = audioFile.contentText
        binding!!.videoView.initPlayer(false)
        binding!!.videoView.setVideoPath(audioFile.path)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
