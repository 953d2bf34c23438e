/*
 * Receives an AudioFile from an Rx stream and passes it to the fragment's audio next-screen
 * opener. The tool type sent along comes from the resultData bound at construction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import io.reactivex.rxjava3.functions.Consumer

internal class CheckNextScreenOpenToolConsumer(
  private val fragment: HomeFragment,
  private val resultData: ResultData
) : Consumer<AudioFile> {
  override fun accept(audioFile: AudioFile) {
    fragment.openAudioNextScreen(resultData.toolType, audioFile)
  }
}
