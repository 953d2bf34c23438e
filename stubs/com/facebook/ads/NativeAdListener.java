// Stand-in for Meta Audience Network (not served here): native ad events; here only onError (no fill) is ever called.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
