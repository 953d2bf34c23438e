// Stand-in for AppLovin MAX (not served here): told of ad revenue (never, as no ad loads).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
