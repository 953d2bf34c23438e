/*
 * A shared dialog click listener whose behaviour depends on kind. kind 0 treats target as a
 * function that receives a camera or gallery source. Any other kind casts target to
 * DeviceAuthDialog and calls members on it.
 */
package app.ui

import android.content.DialogInterface
import com.canhub.cropper.CropImageActivity
import com.facebook.login.DeviceAuthDialog

class DialogClickHandler(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // Button index 0 maps to CAMERA and every other index maps to GALLERY.
            0 -> (target as (CropImageActivity.Source) -> Unit)(
                if (which == 0) CropImageActivity.Source.CAMERA else CropImageActivity.Source.GALLERY
            )
            else -> {
                // A target that is not a DeviceAuthDialog throws ClassCastException here.
                val deviceDialog = target as DeviceAuthDialog
                val root = deviceDialog.u0(false)
                // The setContentView and B0 steps are each skipped when k0 or z0 is null.
                deviceDialog.k0?.setContentView(root)
                deviceDialog.z0?.let { deviceDialog.B0(it) }
            }
        }
    }
}
