/*
 * RxJava error consumer that sends each received throwable to Timber's error log.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.result

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Timber.e(throwable)
  }
}
