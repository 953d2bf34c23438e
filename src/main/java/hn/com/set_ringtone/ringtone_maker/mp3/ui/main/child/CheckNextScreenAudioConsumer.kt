/*
 * Receives an AudioFile from an Rx stream and passes it, with the tool type held in resultData, to
 * the fragment's video next-screen opener.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import io.reactivex.rxjava3.functions.Consumer

internal class CheckNextScreenAudioConsumer(
  private val fragment: HomeFragment,
  private val resultData: ResultData
) : Consumer<AudioFile> {
  override fun accept(audioFile: AudioFile) {
    fragment.openVideoNextScreen(resultData.toolType, audioFile)
  }
}
