// Stand-in for Firebase Performance's URL-connection hook (Firebase Performance runs on Google Play
// services, which can't be had here): instrument hands the connection back unchanged, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
