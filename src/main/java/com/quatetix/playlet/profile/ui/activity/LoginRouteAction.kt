/*
 * Opens the login screen through TheRouter, passing a vip source, a fixed false usedFbLogin flag,
 * a numeric login type and the bonus text.
 */
package com.quatetix.playlet.profile.ui.activity

import com.therouter.TheRouter

object LoginRouteAction : Function2<Boolean, String, Unit> {
    override fun invoke(isFacebookLoginType: Boolean, bonus: String) {
        // The boolean becomes the type code: true sends 4, false sends 5.
        TheRouter.build("/login/activity_login")
            .withString("from", "vip")
            .withBoolean("usedFbLogin", false)
            .withInt(
                "facebookLoginType",
                if (isFacebookLoginType)
                    4
                else
                    5
            )
            .withString("fbLoginReward", bonus)
            .navigation()
    }
}
