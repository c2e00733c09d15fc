// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): a load or display error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
