// Stand-in for the AppLovin SDK (not served here): starting it does nothing; its ad loads all end in no fill.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private AppLovinSdk() {}

    public static void initializeSdk(Context context) {}
}
