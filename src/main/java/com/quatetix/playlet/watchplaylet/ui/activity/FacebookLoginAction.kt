/*
 * Opens the login screen from the watch page with a reward string; the flag picks login type 4
 * when true and 5 when false.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import com.therouter.TheRouter

internal object FacebookLoginAction : (Boolean, String) -> Unit {
    override fun invoke(useAlternateLogin: Boolean, bonus: String) {
        TheRouter.build("/login/activity_login")
            .withString("from", "watchplaylet")
            .withBoolean("usedFbLogin", false)
            .withInt("facebookLoginType", if (useAlternateLogin) 4 else 5)
            .withString("fbLoginReward", bonus)
            .navigation()
    }
}
