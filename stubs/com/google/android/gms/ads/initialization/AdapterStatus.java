// Stand-in for Google Mobile Ads (not served here): state of one mediation adapter (none exist here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();
}
