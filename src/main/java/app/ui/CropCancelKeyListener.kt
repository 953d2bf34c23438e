/*
 * Cancels the crop activity when the back key is released inside a dialog, after setting its
 * result to RESULT_CANCELED.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity

class CropCancelKeyListener(private val cropActivity: CropImageActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of the back key acts. The press and every other key do nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            with(cropActivity) {
                setResult(Activity.RESULT_CANCELED)
                finish()
                finish()
            }
        }
        // Returning true for every key consumes all key events, so the dialog's own handling never
        // runs.
        return true
    }
}
