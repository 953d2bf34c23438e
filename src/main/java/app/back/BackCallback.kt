/*
 * Forwards a back-invoked event to the target, choosing its type by kind.
 */
package app.back

import android.window.OnBackInvokedCallback
import com.google.android.material.motion.MaterialBackHandler
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity

class BackCallback(private val target: Any, private val kind: Int) :
    OnBackInvokedCallback {
    override fun onBackInvoked() {
        // Kind 0 expects a MaterialBackHandler and any other kind expects a BaseActivity; a target
        // of the wrong type makes the cast throw.
        if (kind == 0)
            (target as MaterialBackHandler).c()
        else
            (target as BaseActivity).handleBackPressed()
    }
}
