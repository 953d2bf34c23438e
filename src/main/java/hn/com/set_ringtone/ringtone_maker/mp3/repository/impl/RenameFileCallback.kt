/*
 * When invoked, completes the waiting Single with true and does nothing else.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.repository.impl

import io.reactivex.rxjava3.core.SingleEmitter

class RenameFileCallback(private val emitter: SingleEmitter<in Boolean>): Function0<Unit> {
    override fun invoke() {
        emitter.onSuccess(true)
    }
}
