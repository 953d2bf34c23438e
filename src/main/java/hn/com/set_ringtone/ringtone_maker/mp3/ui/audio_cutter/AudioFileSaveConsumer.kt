/*
 * Accepts each saved AudioFile and does nothing with it, so a successful save has no handling
 * here.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_cutter

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile

import io.reactivex.rxjava3.functions.Consumer

object AudioFileSaveConsumer : Consumer<AudioFile> {
    override fun accept(value: AudioFile) = Unit
}
