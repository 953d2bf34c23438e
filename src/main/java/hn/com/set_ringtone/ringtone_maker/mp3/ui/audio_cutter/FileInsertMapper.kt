/*
 * Ignores the incoming Boolean and maps it to the result of inserting the activity's path into the
 * database through fileRepository.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import io.reactivex.rxjava3.functions.Function

class FileInsertMapper(private val activity: AudioCutterActivity) : Function<Boolean, Any> {
    override fun apply(t: Boolean): Any = activity.fileRepository.insertToDBForWorker(activity.path)
}
