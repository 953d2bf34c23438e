/*
 * Rx success callback that opens the audio format converter screen for the AUDIO_CONVERTER tool,
 * launching the intent through the fragment's nextScreenLauncher with the context given at
 * construction.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.content.Context
import hn.com.set_ringtone.ringtone_maker.mp3.model.ToolType
import hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_format_converter.AudioFormatConverterActivity
import io.reactivex.rxjava3.functions.Consumer

internal class OpenAudioNextScreenConsumer(
  private val fragment: HomeFragment,
  private val context: Context
) : Consumer<Boolean> {
  /**
   * The emitted flag is never read, so the screen opens for true and false alike.
   */
  override fun accept(isPermission: Boolean) {
    fragment.nextScreenLauncher.launch(
      AudioFormatConverterActivity.createIntent(
        context,
        ToolType.AUDIO_CONVERTER,
        true
      )
    )
  }
}
