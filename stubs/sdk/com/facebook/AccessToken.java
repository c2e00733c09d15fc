// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): the login's access token; the stand-in's is
// "facebook-" + the device's ANDROID_ID.
package com.facebook;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String accessToken, String applicationId, String userId) {
        // applicationId is ignored in this stub; the Facebook SDK's token keeps it.
        this.token = accessToken;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
