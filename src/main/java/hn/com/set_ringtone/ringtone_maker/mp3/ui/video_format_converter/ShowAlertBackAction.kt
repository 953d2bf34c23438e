/*
 * Back confirmation. If a conversion worker id is stored, it cancels that WorkManager job and
 * clears the id; otherwise it finishes the activity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import androidx.work.impl.WorkManagerImpl
import java.util.UUID

class ShowAlertBackAction(private val activity: ConvertingActivity): () -> Unit {
    override fun invoke() {
        if (!activity.appPreference.uuidConvertWorker.isNullOrBlank()) {
            // The activity is not finished here; the cancelled state reaching
            // RunConvertWorkerObserver does that. Stored text that is not a valid UUID makes
            // fromString throw.
            WorkManagerImpl.getInstance(activity).cancelWorkById(
                UUID.fromString(
                    activity.appPreference.uuidConvertWorker!!
                )
            )
            activity.appPreference.uuidConvertWorker = ""
        } else {
            activity.finish()
        }
    }
}
