// Stand-in for Google Mobile Ads (not served here): an ad request; carries nothing, as no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
