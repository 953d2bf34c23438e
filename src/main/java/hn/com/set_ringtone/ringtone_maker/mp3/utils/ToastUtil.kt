/*
 * Shows short toasts through one shared slot: each call cancels any earlier toast before showing
 * the new one, and a null context is ignored.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

object ToastUtil {
	@SuppressLint("StaticFieldLeak")
	var toast: Toast? = null

	fun showToast(context: Context?, msg: String) {
		context ?: return
		if (toast != null) {
			toast!!.cancel()
		}

		val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
		this.toast = toast
		toast.show()
	}
}
