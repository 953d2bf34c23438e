/*
 * Writes each Throwable it receives to Timber at error level, for use as an Rx error callback.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object CheckNextScreenFailureLogger : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Timber.e(throwable)
  }
}
