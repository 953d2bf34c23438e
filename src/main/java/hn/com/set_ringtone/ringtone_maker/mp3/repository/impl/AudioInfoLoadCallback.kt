/*
 * Turns a boolean load result into an Rx single. On true it reads the path's audio info from the
 * VideoAction singleton, maps it and emits it. On false it fails the emitter.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import com.torsavia.videotomp3.AudioInfo
import com.torsavia.videotomp3.VideoAction
import com.torsavia.videotomp3.toAudioInfo
import com.torsavia.videotomp3.toMap
import io.reactivex.rxjava3.core.SingleEmitter

class AudioInfoLoadCallback constructor(
    private val emitter: SingleEmitter<in AudioInfo>,
    private val path: String
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) emitter.onSuccess(VideoAction.getInstance().getAudioInfo(path).toMap().toAudioInfo())
        else emitter.onError(Throwable("Load lib error"))
    }
}
