/*
 * Shows a bottom sheet with one audio file's folder, size, modified date and path, plus an action
 * row that appears only on request. newInstance puts the file and the flag into the fragment
 * arguments, and lazy properties read them back on first use. The binding is set in onCreateView
 * and cleared in onDestroyView, so onViewCreated runs while it exists. Both buttons dismiss the
 * dialog, and their click results are kept in compositeDisposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.compat2.IntentExtras

import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogFileInfoBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

class DialogFileInfo : BaseBottomSheetDialogFragment() {

    companion object {
        const val INITIAL_INDEX = 0

        fun newInstance(audioFile: AudioFile, showAction: Boolean): DialogFileInfo {
            return DialogFileInfo().apply {
                val bundle = Bundle()
                bundle.putParcelable("EXTRA_AUDIO_FILE", audioFile)
                bundle.putBoolean("EXTRA_SHOW_ACTION", showAction)

                this@apply.arguments = bundle
            }
        }
    }

    private val audioFile: AudioFile by lazy {
        arguments?.let {
            // API 33 and above reads through IntentExtras; older versions use untyped
            // getParcelable. Any non-AudioFile value becomes null, then AudioFile.EMPTY.
            if (Build.VERSION.SDK_INT >= 33) {
                IntentExtras.getAudioFile(it) as? AudioFile
            } else {
                it.getParcelable<Parcelable>("EXTRA_AUDIO_FILE") as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }

    private val showAction by lazy {
        arguments?.getBoolean("EXTRA_SHOW_ACTION", false) ?: false
    }

    private var binding: DialogFileInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFileInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed views; any binding!! read after this throws.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.llAction.visibility = if (showAction) View.VISIBLE else View.GONE

        binding!!.folderName.text = audioFile.folderParent
        binding!!.sizeFile.text = audioFile.sizeInfo
        binding!!.modifiedFile.text = audioFile.dateInfo
        binding!!.pathFile.text = audioFile.path

        compositeDisposable.addAll(
            binding!!.btnAudioCutter.click {
                dialog?.dismiss()
            },
            binding!!.btnShare.click {
                dialog?.dismiss()
            }
        )
    }
}
