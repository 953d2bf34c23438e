/*
 * Empty Glide application module that overrides nothing, so Glide's default module behaviour
 * applies unchanged.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper;

import com.bumptech.glide.module.AppGlideModule;

public final class MyGlideModule extends AppGlideModule {
}
