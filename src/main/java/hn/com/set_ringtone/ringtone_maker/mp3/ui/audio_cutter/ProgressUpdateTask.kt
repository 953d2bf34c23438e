/*
 * On each run, posts a CutterUpdateTask to the main looper, but only while the media player is
 * playing a track with a positive duration.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import android.os.Handler
import android.os.Looper

import app.cutter.CutterUpdateTask

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orZero

import java.util.TimerTask

class ProgressUpdateTask(private val activity: AudioCutterActivity) : TimerTask() {
    override fun run() {
        // A null mediaPlayer fails the isPlaying check, so nothing is posted. The post moves UI
        // work off the Timer's thread onto the main looper.
        if (activity.mediaPlayer?.duration.orZero() > 0 && activity.mediaPlayer?.isPlaying == true) {
            Handler(Looper.getMainLooper()).post(
                CutterUpdateTask(
                    activity,
                    1
                )
            )
        }
    }
}
