/*
 * Receives each interval tick and casts it to Long, while paging happens upstream in doOnNext.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import io.reactivex.rxjava3.functions.Consumer

object TickConsumer: Consumer<Any> {
    override fun accept(t: Any) {
        val interval = t as Long

    }

}
