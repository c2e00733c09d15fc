// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): the result callback of login and share.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
