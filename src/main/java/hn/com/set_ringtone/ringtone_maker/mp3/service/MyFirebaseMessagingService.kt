/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages and new tokens are both accepted
 * and ignored, since both overrides are empty.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {


    }

    override fun onNewToken(instanceIdToken: String) {

    }
}
