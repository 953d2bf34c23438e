/*
 * Maps any throwable to a failed work Result in place of the error.
 */
package app.convert

import androidx.work.ListenableWorker.Result
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class FailureResultFunction(private val mode: Int) : Function<Throwable, Result> {
    override fun apply(t: Throwable): Result {
        when (mode) {
            // Mode 0 fails silently, and every other mode logs the throwable first.
            0 -> {
                return Result.failure()
            }

            else -> {
                Timber.e(t)
                return Result.failure()
            }
        }
    }
}
