/*
 * A non-cancelable dialog that asks for an output file name and shows a live preview of where the
 * file will be stored. It is built from a tool type, an extension and a default name passed as
 * arguments. The binding is shared by onCreateDialog and updateOutputPath, so the preview can be
 * refreshed only after inflation. The tool type also decides which banner ad loads. Save passes a
 * trimmed, non-blank name to onSaveListener, and both buttons dismiss.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.DialogSaveWithNameBinding
import hn.com.set_ringtone.ringtone_maker.mp3.google.CacheAd
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.setTextOutputPath
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.model.isTypeVideo
import hn.com.set_ringtone.ringtone_maker.mp3.model.toPrefix
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil

class SaveWithNameDialog : BaseDialogFragment() {
    companion object {
        private const val defaultValue = 0

        /**
         * With isCancelable set to false, back presses and outside taps do not close the dialog,
         * so only Save and Cancel can.
         */
        fun newInstance(
            toolType: ToolType,
            extension: String,
            defaultName: String?
        ): SaveWithNameDialog {
            return SaveWithNameDialog().apply {
                isCancelable = false
                val mBundle = Bundle()
                mBundle.putSerializable("EXTRA_TOOL_TYPE", toolType)
                mBundle.putString("EXTRA_EXTENSION", extension)
                mBundle.putString("EXTRA_DEFAULT_NAME", defaultName)
                arguments = mBundle
            }
        }
    }

    private var binding: DialogSaveWithNameBinding? = null

    /**
     * From API 33 the typed getSerializable overload is used, and earlier versions use a safe
     * cast. A missing or mistyped value falls back to ToolType.ALL.
     */
    val toolType: ToolType by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable("EXTRA_TOOL_TYPE", ToolType::class.java)
            else
                getSerializable("EXTRA_TOOL_TYPE") as? ToolType
        } ?: ToolType.ALL
    }

    /**
     * This and defaultName become an empty string when the argument is absent, because getString
     * returns null for a missing key.
     */
    private val extension: String by lazy {
        arguments?.run { getString("EXTRA_EXTENSION") } ?: ""
    }

    private val defaultName: String by lazy {
        arguments?.run { getString("EXTRA_DEFAULT_NAME") } ?: ""
    }

    /**
     * The caller sets this after newInstance, and it is not kept in the arguments bundle.
     */
    var onSaveListener: ((String) -> Unit)? = null

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)

        // Without a context the dialog is created without a content view
        val root = context?.let { ctx ->
            val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DialogSaveWithNameBinding.inflate(inflater, null, false)

            // The preview is refreshed here by hand because the text watcher below is attached
            // only afterwards and would not see the prefilled text.
            binding!!.message.setText(defaultName)
            updateOutputPath(defaultName)

            binding!!.message.doAfterTextChanged { s: Editable? ->
                val text = s.toString()
                updateOutputPath(text)
            }

            // Only VIDEO_TO_MP3 gets its own ad unit and screen key, and every other tool type
            // shares the VIDEO_COMPRESSOR ones.
            if (toolType == ToolType.VIDEO_TO_MP3) {
                binding!!.myAdView.loadAd(
                    "ca-app-pub-0000000000000000/0000000001",
                    CacheAd.SCREEN.VIDEO_TO_MP3,
                    R.color.colorLayoutConfigConvert2, true)
            } else {binding!!.myAdView.loadAd("ca-app-pub-0000000000000000/0000000002",
                CacheAd.SCREEN.VIDEO_COMPRESSOR,
                R.color.colorLayoutConfigConvert2, true)
            }

            compositeDisposable.addAll(
                binding!!.btnSave.click {

                    // The name is trimmed before the blank check, so "  song " is saved as "song".
                    // An all-space entry shows a toast and keeps the dialog open.
                    val text = binding!!.message.text.toString().trim()
                    if (text.isBlank()) {
                        ToastUtil.showToast(
                            context,
                            getString(R.string.txt_please_enter_name)
                        )
                    } else {
                        onSaveListener?.invoke(text)
                        dismiss()
                    }
                },

                binding!!.btnCancel.click {
                    dismiss()
                }
            )

            binding!!.root
        }

        builder.setView(root)
        return builder.create()
    }

    /**
     * This needs the binding to be inflated, since it uses it with !!. The preview uses the
     * untrimmed text. For example, a video tool with prefix P, the text clip and the extension mp3
     * gives Storage/Movies/A_RingtoneMarker/P/clip.mp3.
     */
    private fun updateOutputPath(text: String) {
        binding!!.txtOutputFolder.isVisible = text.isNotBlank()
        val parent = if (toolType.isTypeVideo) "Movies" else "Music"
        val prefix = toolType.toPrefix()
        val path = "Storage/$parent/A_RingtoneMarker/$prefix/$text.$extension"
        binding!!.txtOutputFolder.setTextOutputPath(path)
    }
}
