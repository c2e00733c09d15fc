/*
 * When invoked, shows the activity's loading state, then asks its user service, if present, to
 * verify the given product and purchase token.
 */
package com.quatetix.playlet.profile.ui.activity

class PurchaseAction(
    private val activity: VipExpressActivity,
    private val productId: String,
    private val purchaseToken: String
) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.userService?.verifyPurchase(
            productId,
            purchaseToken
        )
    }
}
