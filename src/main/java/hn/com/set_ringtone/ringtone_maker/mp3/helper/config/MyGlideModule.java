/*
 * Glide application module with the same simple name as its helper-package counterpart; it also
 * overrides nothing.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.config;

import com.bumptech.glide.module.AppGlideModule;

public final class MyGlideModule extends AppGlideModule {
}
