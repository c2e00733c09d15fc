// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): login. logInWithReadPermissions starts
// FacebookActivity for a result (request code 64206) with the device's token in the Intent; the
// activity result, passed to the CallbackManager, reaches the registered callback: RESULT_OK with the
// token gives onSuccess, RESULT_CANCELED gives onCancel, anything else onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import java.util.Collection;
import java.util.Collections;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "com.facebook.standin.TOKEN";
    private static final String EXTRA_USER_ID = "com.facebook.standin.USER_ID";
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        // The behavior is ignored in this stub, unlike the Facebook SDK, which keeps it for the
        // next login.
        return this;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The permissions are ignored and nothing is asked of the user, unlike the Facebook SDK,
        // which requests them at login.
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            androidId = "no-android-id";
        }
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putExtra(EXTRA_TOKEN, "facebook-" + androidId)
                .putExtra(EXTRA_USER_ID, androidId);
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private static boolean onResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onError(new FacebookException("Unexpected login result " + resultCode));
            return true;
        }
        AccessToken accessToken = new AccessToken(token, "standin", data.getStringExtra(EXTRA_USER_ID));
        AccessToken.setCurrentAccessToken(accessToken);
        callback.onSuccess(new LoginResult(accessToken, Collections.emptySet(), Collections.emptySet()));
        return true;
    }
}
