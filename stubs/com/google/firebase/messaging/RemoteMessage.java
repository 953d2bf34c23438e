// Stand-in for Firebase Cloud Messaging (not used here): a received message; none ever arrives.
package com.google.firebase.messaging;

public final class RemoteMessage {
    private RemoteMessage() {}
}
