package app.media

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.rxjava3.core.SingleEmitter

class FailureEmitterListener(private val emitter: SingleEmitter<in Boolean>, private val taskType: Int): OnFailureListener {
     override fun onFailure(e: Exception) {
         when (taskType) {
            0 -> { // Report the failure as an error
                // Only the message is kept. The original exception's type and stack trace do not
                // reach the subscriber.
                emitter.onError(Throwable(e.message))
            }
            1 -> { // Report the failure as a false result
                // The failure is swallowed, and the subscriber sees a false result instead of an
                // error.
                emitter.onSuccess(false)
            }
            else -> {
                emitter.onError(Throwable(e.message))
            }
        }
    }
}
