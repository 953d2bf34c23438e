/*
 * Passes a successful task result to the callback; both branches invoke it, so taskType does not
 * change the outcome.
 */
package app.media

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackListener<T: Any?>(private val taskType: Int, private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        when (taskType) {
            0 -> callback.invoke(result)
            else -> callback.invoke(result)
        }
    }
}
