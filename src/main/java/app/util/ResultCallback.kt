/*
 * Passes an ActivityResult to onResult with the returned Intent on RESULT_OK, or calls onCancel on
 * RESULT_CANCELED. Any other result code is ignored.
 */
package app.util

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultCallback(
    private val onResult: ((Intent?) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Both branches apply the same checks, so every kind value gives the same dispatch.
        if (kind == 0) {
            if (result.resultCode == RESULT_OK) {
                // The result data can be null even on RESULT_OK, and it is passed on unchanged.
                onResult?.invoke(result.data)
            } else if (result.resultCode == RESULT_CANCELED) {
                onCancel?.invoke()
            }
        } else {
            if (result.resultCode == RESULT_OK) {
                onResult?.invoke(result.data)
            } else if (result.resultCode == RESULT_CANCELED) {
                onCancel?.invoke()
            }
        }
    }
}
