// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): the outcome of a login.
package com.facebook.login;

import com.facebook.AccessToken;
import java.util.Set;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions) {
        // Both permission sets are dropped in this stub; the Facebook SDK's result keeps them.
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
