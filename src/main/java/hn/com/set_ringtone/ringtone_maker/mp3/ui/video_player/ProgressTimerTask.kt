package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_player

import android.os.Handler
import android.os.Looper
import app.progress.ProgressUpdateTask
import java.util.TimerTask

/**
 * Runs on a java.util.Timer, and each run posts one progress update.
 */
class ProgressTimerTask(
    private val activity: VideoToMp3Activity
) : TimerTask() {
    override fun run() {
        // Timer runs on a background thread; the update itself is posted to the main thread.
        Handler(Looper.getMainLooper()).post(ProgressUpdateTask(activity, 4))
    }
}
