// Stand-in for Google Mobile Ads (not served here): load result of a rewarded ad (always onAdFailedToLoad here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
