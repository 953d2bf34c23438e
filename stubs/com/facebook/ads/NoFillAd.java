// Stand-in for Meta Audience Network (not served here): what its full-screen and native ads share; every
// load ends in onError(NO_FILL) on the main looper, unless the ad was destroyed first.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class NoFillAd implements Ad {
    private final String placementId;
    private boolean destroyed;

    NoFillAd(String placementId) {
        this.placementId = placementId;
    }

    void failLoad(AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) listener.onError(this, AdError.NO_FILL);
        });
    }

    @Override
    public String getPlacementId() { return placementId; }

    /** Nothing is ever loaded, so there is never a valid ad. */
    @Override
    public boolean isAdInvalidated() { return true; }

    public boolean isAdLoaded() { return false; }

    @Override
    public void destroy() { destroyed = true; }
}
