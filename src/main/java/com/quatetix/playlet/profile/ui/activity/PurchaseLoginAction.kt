/*
 * Callback that opens the login screen by route, marked as coming from a purchase and carrying the
 * fbLoginReward string.
 */
package com.quatetix.playlet.profile.ui.activity

import com.therouter.TheRouter

class PurchaseLoginAction(
    private val fbLoginReward: String
) : () -> Unit {

    override fun invoke() {
        val request = TheRouter.build("/login/activity_login")
            .withString("from", "purchase")
            .withString("fbLoginReward", fbLoginReward)
        request.navigation()
    }
}
