// Stand-in for AppLovin MAX (not served here): why a load failed.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
