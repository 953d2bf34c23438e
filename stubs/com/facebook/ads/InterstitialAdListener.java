// Stand-in for Meta Audience Network (not served here): interstitial events; here only onError (no fill) is ever called.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
