/*
 * Error handler for the clear-all stream; it only logs the throwable through Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SelectVideoActivityClearAllFileSelected2: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }


}
