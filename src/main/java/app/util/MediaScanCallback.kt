/*
 * Counts down the given IntRef as each media scan completes and runs onDone when the count reaches
 * zero.
 */
package app.util

import android.media.MediaScannerConnection
import android.net.Uri
import kotlin.jvm.internal.Ref

class MediaScanCallback(
    private val counter: Ref.IntRef,
    private val onDone: (() -> Unit)?
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Decrement
        counter.element--
        if (counter.element == 0 && onDone != null) {
            // Use callback
            onDone.invoke()
        }
    }
}
