// Stand-in for SafeDK (AppLovin Ad Review's injected logger, not served here): a no-op.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {}

    public static void d(String message) {}
}
