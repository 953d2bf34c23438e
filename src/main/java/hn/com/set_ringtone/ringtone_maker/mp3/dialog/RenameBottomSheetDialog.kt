/*
 * Shows a bottom sheet that cannot be dragged, where the user types a new base name for the audio
 * file passed in the arguments. The name is checked before anything is reported. The dialog never
 * renames a file itself: on success it passes the proposed absolute path to onRenameListener and
 * closes. Both button subscriptions go into compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogRenameBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import java.io.File

class RenameBottomSheetDialog : BaseBottomSheetDialogFragment() {
    private var binding: DialogRenameBinding? = null
    @Suppress("DEPRECATION")
    private val audioFile: AudioFile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRA_AUDIO_FILE", AudioFile::class.java)
            } else {
                it.getParcelable<Parcelable>("EXTRA_AUDIO_FILE") as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }
    /**
     * Receives the full path of the target file, which keeps the original extension.
     */
    var onRenameListener: ((String) -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRenameBinding.inflate(inflater, container, false)
        // binding stays non-null from here until onDestroyView, which the later !! accesses rely
        // on.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false
        compositeDisposable.addAll(
            binding!!.btnOk.click {
                // Trimming makes a name of only spaces count as empty.
                val name = binding!!.editName.text.toString().trim()
                when {
                    name.isEmpty() -> ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_error_edit_name_1) ?: ""
                    )
                    // Only the base name is compared, so typing the current name is rejected
                    // whatever the extension.
                    name == audioFile.file.nameWithoutExtension -> ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_error_edit_name_2) ?: ""
                    )
                    else -> {
                        val oldPath = audioFile.file.name
                        // For example, path "/music/song.mp3" and name "tune":
                        // removeSuffix("song.mp3") leaves "/music/", which gives
                        // "/music/tune.mp3".
                        val newPath =
                            audioFile.path.removeSuffix(oldPath) + "$name.${audioFile.file.extension}"
                        val newFile = File(newPath)
                        // If the target already exists, the dialog shows an error and stays open.
                        if (newFile.exists()) {
                            ToastUtil.showToast(
                                context,
                                context?.getString(R.string.txt_error_edit_name_3) ?: ""
                            )
                        } else {
                            onRenameListener?.invoke(newFile.absolutePath)
                            dialog?.dismiss()
                        }
                    }
                }
            },
            binding!!.btnClose.click { dialog?.dismiss() }
        )
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is no longer referenced.
        binding = null
        super.onDestroyView()
    }
}
