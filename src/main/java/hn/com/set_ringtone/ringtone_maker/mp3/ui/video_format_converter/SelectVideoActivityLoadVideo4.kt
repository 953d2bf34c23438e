/*
 * Error handler for the video load stream that only logs the throwable with Timber.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SelectVideoActivityLoadVideo4: Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }


}
