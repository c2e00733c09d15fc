// Stand-in for AppLovin SafeDK's logger (ads, billing and sign-in services are not rebuilt here): the
// SafeDK plugin leaves log calls around startActivity; nothing is logged.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
    }
}
