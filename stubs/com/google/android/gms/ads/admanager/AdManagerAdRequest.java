// Stand-in for Google Mobile Ads (not served here): an Ad Manager request; network extras are accepted and dropped.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {}

    public static final class Builder extends AdRequest.Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) { return this; }

        @Override
        public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
    }
}
