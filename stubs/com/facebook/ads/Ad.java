// Stand-in for Meta Audience Network (not served here): what every ad object offers.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
