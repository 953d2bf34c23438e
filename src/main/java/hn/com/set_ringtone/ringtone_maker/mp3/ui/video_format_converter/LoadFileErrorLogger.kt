/*
 * Error consumer for the file-loading stream that only logs the throwable through Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object LoadFileErrorLogger: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
