package hn.com.set_ringtone.ringtone_maker.mp3.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import hn.com.set_ringtone.ringtone_maker.mp3.google.NativeAdViewZip1Layout;

/**
 * Wraps a single native ad view used as a result list row.
 */
public final class ItemAdResultBinding implements ViewBinding {
    @NonNull
    public final NativeAdViewZip1Layout adView;

    public ItemAdResultBinding(@NonNull final NativeAdViewZip1Layout adView) {
        this.adView = adView;
    }
}
