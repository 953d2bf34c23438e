/*
 * Acts as the error callback for the page-advance timer subscription, so a stream failure stops
 * there.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.

    }
}
