/*
 * Navigates to the login screen through TheRouter when invoked, marking the source as VIP and
 * passing the reward text along unchanged.
 */
package com.quatetix.playlet.profile.ui.activity

import com.therouter.TheRouter

class LoginRewardAction(private val fbLoginReward: String) : Function0<Unit> {
    override fun invoke() {
        TheRouter.build("/login/activity_login")
            .withString("from", "VIP")
            .withString("fbLoginReward", fbLoginReward)
            .navigation()
    }
}
