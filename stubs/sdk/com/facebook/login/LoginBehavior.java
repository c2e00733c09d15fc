// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): how login is shown (the stand-in shows no UI).
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK,
    WEB_ONLY
}
