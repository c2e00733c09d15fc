/*
 * Opens the login screen by route from the top-up flow, with usedFbLogin false, facebookLoginType
 * 4 for a new user or 5 otherwise, and the fbLoginReward string.
 */
package com.quatetix.playlet.profile.ui.activity

import com.therouter.TheRouter

object TopUpLoginLauncher {

    @Suppress("unused")
    fun launchLogin(isNewUser: Boolean, fbLoginReward: String) {
        val request = TheRouter.build("/login/activity_login")
            .withString("from", "topup")
            .withBoolean("usedFbLogin", false)
            .withInt(
                "facebookLoginType",
                if (isNewUser) 4 else 5
            )
            .withString("fbLoginReward", fbLoginReward)
        request.navigation()
    }
}
