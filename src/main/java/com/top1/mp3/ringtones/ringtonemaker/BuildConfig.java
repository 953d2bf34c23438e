package com.top1.mp3.ringtones.ringtonemaker;

/**
 * The build constants an Android build generates for the app (here the build is Maven's, so it is
 * written by hand): the application id, which also names the app's FileProvider authority.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.top1.mp3.ringtones.ringtonemaker";
}
