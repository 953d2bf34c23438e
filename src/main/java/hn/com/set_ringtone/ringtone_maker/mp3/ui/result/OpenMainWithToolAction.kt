/*
 * Ends the result screen with RESULT_OK. The returned intent carries the chosen tool type and,
 * when any file is selected, the first selected file's path, so the caller can open that tool.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import android.app.Activity
import android.content.Intent
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType

class OpenMainWithToolAction(
    private val activity: ResultActivity, private val type: ToolType
) : () -> Unit {
    override fun invoke() {
        val intentResult = Intent().apply {
            // Inside apply a bare `type` would be the Intent's own (null) MIME type.
            putExtra("EXTRA_TOOL_TYPE", this@OpenMainWithToolAction.type)
            // With no selected file, the audio-file extra is left out and only the tool type is
            // returned.
            activity.selectedFiles.firstOrNull()?.let { file ->
                putExtra("EXTRA_AUDIO_FILE", file.path)
            }
        }
        // The result is set before finish so that it is delivered when the screen closes.
        activity.setResult(Activity.RESULT_OK, intentResult)
        activity.finish()
    }
}
