package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.copyStreamToFile
import java.io.File
import java.util.concurrent.Callable

/**
 * Copies the silent assets/mute.mp3 into filesDir; the merge uses it as the sound of a video that
 * has none. Returns the copy's absolute path.
 */
class MuteFileCopyTask(private val activity: VideoMergerActivity) : Callable<String> {
    override fun call(): String {
        val file = File(activity.filesDir, "mute.mp3")
        // use closes the asset stream even if the copy throws.
        activity.assets.open("mute.mp3").use { copyStreamToFile(it, file) }
        // The caller receives the absolute path of the copied file in filesDir.
        return file.absolutePath
    }
}
