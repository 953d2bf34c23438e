/*
 * Reacts to each WorkInfo update of the conversion worker according to its state. While the worker
 * runs, it reads the progress, input path, error flag and content from the progress data and posts
 * a ConvertingUpdateTask to the UI thread. Success posts a ConvertingCompletionTask with 1 and
 * error posts one with 0. Cancellation clears the stored worker id and closes the activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import androidx.work.WorkInfo
import app.converting.ConvertingCompletionTask
import app.converting.ConvertingUpdateTask
import hn.com.set_ringtone.ringtone_maker.mp3.model.isCancel
import hn.com.set_ringtone.ringtone_maker.mp3.model.isError
import hn.com.set_ringtone.ringtone_maker.mp3.model.isRunning
import hn.com.set_ringtone.ringtone_maker.mp3.model.isSuccess
import timber.log.Timber

class RunConvertWorkerObserver(private val activity: ConvertingActivity) : (WorkInfo) -> Unit {
    override fun invoke(workInfo: WorkInfo) {
        Timber.d("AAAAAA state = ${workInfo.state}")
        // The four checks are separate ifs rather than else branches, so each state helper is
        // evaluated on its own.
        with(workInfo.state) {
            if (isRunning()) {
                val output = workInfo.progress
                // Missing keys fall back to 0, an empty path, false and empty content. A running
                // update with no progress data yet therefore still posts an update at 0.
                val progress = output.getInt("WORKER_PROGRESS", 0)
                val percent = progress
                val inputPath =
                    output.getString("WORKER_FILE_INPUT_PATH") ?: ""

                val isError =
                    output.getBoolean("WORKER_FILE_ERROR", false)

                val content = output.getString("WORKER_CONTENT") ?: ""

                activity.runOnUiThread(
                    ConvertingUpdateTask(
                        percent,
                        activity,
                        inputPath,
                        content,
                        isError
                    )
                )
            }

            if (isSuccess()) {
                activity.runOnUiThread(
                    ConvertingCompletionTask(
                        activity,
                        1
                    )
                )
            }

            if (isError()) {
                activity.runOnUiThread(
                    ConvertingCompletionTask(
                        activity,
                        0
                    )
                )
            }

            // The stored id is cleared before finishing, so a later back action finds no worker to
            // cancel and ShowAlertBackAction finishes directly.
            if (isCancel()) {
                activity.appPreference.uuidConvertWorker =""
                activity.finish()
            }
        }
    }
}
