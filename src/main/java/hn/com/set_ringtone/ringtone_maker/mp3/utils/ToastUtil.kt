@file:JvmName("ToastUtil")

package hn.com.set_ringtone.ringtone_maker.mp3.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

fun showToast(context: Context?, msg: String) {
	context ?: return
	// Cancel the previous toast so rapid calls replace it instead of queueing behind it.
	if (lastToast != null) {
		lastToast!!.cancel()
	}

	val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
	lastToast = toast
	toast.show()
}

@SuppressLint("StaticFieldLeak")
private var lastToast: Toast? = null
