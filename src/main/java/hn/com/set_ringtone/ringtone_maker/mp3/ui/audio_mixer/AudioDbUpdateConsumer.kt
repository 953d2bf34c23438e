/*
 * Logs a debug message for each emitted value and ignores the value; one shared instance serves
 * any element type.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.audio_mixer

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class AudioDbUpdateConsumer<T : Any> : Consumer<T> {
  companion object {
    val instance = AudioDbUpdateConsumer<Any>()
  }

  override fun accept(t: T) {
    Timber.d("AAAA update db success")
  }
}
