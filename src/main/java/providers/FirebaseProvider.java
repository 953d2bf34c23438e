/*
 * Defers building a Context-based value until get is called, and builds it afresh on each call.
 * The two-argument constructor fixes the FirebaseApp branch, while the three-argument one lets the
 * caller choose a string-keyed branch.
 */
package providers;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class FirebaseProvider implements Provider {

    //kind = 0 -> SharedPreferences named by the argument
    //kind = 1 -> value from DefaultHeartBeatController for the argument
    //otherwise -> DataCollectionConfigStorage of the FirebaseApp argument
    public final int kind;

    public final Context context;
    public final Object argument;

    public FirebaseProvider(FirebaseApp argument,Context context) {
        // Kind 2 reaches the default branch of get.
        kind = 2;
        this.argument = argument;
        this.context = context;
    }
    /**
     * Any kind other than 0 or 1 makes get cast the String argument to FirebaseApp, which throws
     * ClassCastException.
     */
    public FirebaseProvider(Context context,String argument,int kind) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        Context context = this.context;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                // Mode 0 is Context.MODE_PRIVATE.
                return context.getSharedPreferences((String) argument, 0);
            case 1:
                return DefaultHeartBeatController.a(context, (String) argument);
            default:
                FirebaseApp app = ((FirebaseApp) argument);
                Object lock = FirebaseApp.k;
                String name = app.d();

                Publisher publisher = (Publisher) app.d.a(Publisher.class);
                return new DataCollectionConfigStorage(context, name);
        }
    }
}
