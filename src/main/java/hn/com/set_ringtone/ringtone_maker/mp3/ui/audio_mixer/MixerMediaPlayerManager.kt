/*
 * Builds mixer tracks from audio files, each with a MediaPlayer created from the file path. Each
 * track is stored in the players map under an id from View.generateViewId, so other code can look
 * it up by that id. MediaPlayer.create returns null when the file cannot be prepared, which the
 * nullable player field accepts.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import java.io.File

class MixerMediaPlayerManager(context: AudioMixerActivity) {
    val context: Context = context
    val players = hashMapOf<Int, MixerPlayer>()

    fun createPlayer(audioFile: AudioFile): MixerPlayer {
        val uri = Uri.fromFile(File(audioFile.path))
        val mediaPlayer = MediaPlayer.create(context, uri)
        val id = View.generateViewId()

        // The trim range starts as the whole track, from 0 to the file's duration.
        val player = MixerPlayer(
            id, audioFile.name, audioFile.path, audioFile.duration, LongRange(
                0, audioFile.duration
            ), mediaPlayer
        )
        players[id] = player
        return player
    }
}
