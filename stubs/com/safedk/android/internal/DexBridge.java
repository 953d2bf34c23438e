// Stand-in for SafeDK (AppLovin Ad Review's injected hook, not served here): a no-op.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {}

    public static void appClassOnCreateBefore(Context context) {}
}
