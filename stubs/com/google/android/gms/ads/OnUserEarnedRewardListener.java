// Stand-in for Google Mobile Ads (not served here): reward callback of a rewarded ad (never called: none loads).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
