/*
 * Opens the login screen tagged as coming from an unlock, carrying the given reward string.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import com.therouter.TheRouter

internal class LoginRewardAction(private val fbLoginReward: String) : () -> Unit {
    override fun invoke() {
        TheRouter.build("/login/activity_login")
            .withString("from", "Unlock")
            .withString("fbLoginReward", fbLoginReward)
            .navigation()
    }
}
