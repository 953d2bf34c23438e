package hn.com.set_ringtone.ringtone_maker.mp3.service

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Records a screen or action of the app as a Firebase Analytics event.
 */
fun Context.logFirebaseEvent(name: String) {
    FirebaseAnalytics.getInstance(this).logEvent(name, null)
}
