// Stand-in for AppLovin MAX (ads, billing and sign-in services are not rebuilt here): the configuration handed to the init callback (the app reads none of it).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
