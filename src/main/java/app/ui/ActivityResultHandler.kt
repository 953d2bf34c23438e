/*
 * Forwards an activity result to the crop activity's L method. kind 0 expects a nullable Uri. Any
 * other kind expects a Boolean and passes activity.G when it is true, or null when it is false.
 */
package app.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageActivity

class ActivityResultHandler(private val activity: CropImageActivity, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> activity.L(result as Uri?)
            else -> {
                // A null result fails this cast, because it casts to non-null Boolean.
                if (result as Boolean) {
                    activity.L(activity.G)
                } else {
                    activity.L(null)
                }
            }
        }
    }
}
