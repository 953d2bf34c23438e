// Stand-in for AppLovin MAX (not served here): a native ad loader whose every load ends in onNativeAdLoadFailed (no fill), on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        MaxNativeAdListener l = listener;
        if (l == null) return;
        // code 204: MAX's "no fill"
        MaxError noFill = new MaxError() {
            @Override
            public int getCode() { return 204; }

            @Override
            public String getMessage() { return "No fill"; }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, noFill);
        });
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {
        listener = null;
    }
}
