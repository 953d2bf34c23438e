/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each changed value to it and
 * exposing it as the function delegate.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both rest on the wrapped function, so two adapters around the same
     * function count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        val v1 = other is Observer<*> && other is FunctionAdapter
        return v1 && function == (other as? FunctionAdapter)?.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
