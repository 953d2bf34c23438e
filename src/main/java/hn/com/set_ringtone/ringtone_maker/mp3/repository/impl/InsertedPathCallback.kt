/*
 * When invoked, emits the stored path unchanged as the success value of the waiting Single.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

class InsertedPathCallback(private val emitter: SingleEmitter<in String>, private val path: String): Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(path)
    }
}
