/*
 * Holds one lazily created instance. login stores the callback and starts either Google's sign-in
 * intent under RC_GOOGLE or Facebook's LoginManager. onActivityResult routes results by request
 * code: Google's go to the stored callback, and the rest go to the CallbackManager.
 */
package com.quatetix.playlet.common.util

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * Signs in with Google (type 1) or Facebook (type 2) and hands the provider's token to the
 * caller. The screen that starts a login forwards its activity results to [onActivityResult].
 */
class LoginHelper private constructor() {

    interface LoginCallback {
        fun onSuccess2(token: String)
        fun onError(code: Int, msg: String?)
        fun onCancel2()
    }

    private val callbackManager = CallbackManager.Factory.create()
    /**
     * Only the latest login's callback is kept; the Google branch reads it when the result
     * arrives.
     */
    private var callback: LoginCallback? = null

    private fun googleClient(activity: Activity) = GoogleSignIn.getClient(
        activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(GOOGLE_CLIENT_ID).build()
    )

    fun login(type: Int, activity: Activity, callback: LoginCallback) {
        this.callback = callback
        if (type == 1) {
            activity.startActivityForResult(googleClient(activity).signInIntent, RC_GOOGLE)
            return
        }
        // The Facebook callback captures the callback argument, not the field, and this
        // registration runs again on every Facebook login.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = callback.onSuccess2(result.accessToken.token)
            override fun onCancel() = callback.onCancel2()
            override fun onError(error: FacebookException) = callback.onError(-1, error.message)
        })
        // Only the public_profile read permission is asked for.
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every request code other than RC_GOOGLE, unrelated ones included, is offered to
        // Facebook's manager.
        if (requestCode != RC_GOOGLE) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            return
        }
        // A Google result that arrives with no login started through this instance is dropped.
        val callback = callback ?: return
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            // A missing id token reaches the caller as an empty string.
            callback.onSuccess2(account.idToken ?: "")
        } catch (e: ApiException) {
            // Status 12501 counts as a cancel, and other statuses go to onError with their code.
            // Facebook errors always use -1 instead.
            if (e.statusCode == SIGN_IN_CANCELLED) callback.onCancel2() else callback.onError(e.statusCode, e.message)
        }
    }

    fun signOutGoogle(activity: Activity) {
        // Signs out through a new client built with the same options as the sign-in.
        googleClient(activity).signOut()
    }

    companion object {
        private const val RC_GOOGLE = 9001
        private const val SIGN_IN_CANCELLED = 12501
        private const val GOOGLE_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID"

        /**
         * by lazy creates the instance on first access, and only once.
         */
        val instance by lazy { LoginHelper() }
    }
}
