/*
 * Receives background-state changes for a given FirebaseApp and takes no action on them, since the
 * callback body is empty.
 */
package firebase;

import com.google.firebase.FirebaseApp;

public final class FirebaseBackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {

    public final FirebaseApp app;

    public FirebaseBackgroundStateListener(FirebaseApp app) {
        this.app = app;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
    }

}
