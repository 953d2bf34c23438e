package hn.com.set_ringtone.ringtone_maker.mp3.base

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A modal spinner shown while a screen waits for work it started (e.g. setting a ringtone).
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    fun setLoading(loading: Boolean) {
        if (loading) show() else if (isShowing) dismiss()
    }
}
