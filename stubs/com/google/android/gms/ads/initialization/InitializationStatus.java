// Stand-in for Google Mobile Ads (not served here): initialization result (the stand-in has no adapters).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
