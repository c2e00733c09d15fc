/*
 * Callback that shows TopUpActivity's loading view, then asks its userInfoService, if set, to
 * verify the given purchase.
 */
package com.quatetix.playlet.profile.ui.activity

class PurchaseRestoreAction(
    private val activity: TopUpActivity,
    private val productId: String,
    private val purchaseToken: String
) : () -> Unit {

    override fun invoke() {
        activity.showLoading()
        activity.userInfoService?.verifyPurchase(productId, purchaseToken)
    }
}
