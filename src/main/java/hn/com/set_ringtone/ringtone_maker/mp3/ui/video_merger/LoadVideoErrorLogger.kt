/*
 * RxJava error consumer that logs each Throwable it receives through Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object LoadVideoErrorLogger : Consumer<Throwable> {
  override fun accept(error: Throwable) = Timber.e(error)
}
