package com.quatetix.playlet.profile.ui.activity

import android.widget.Toast
import com.draledor.base.base.activity.BaseBindActivity
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.quatetix.playlet.common.base.BaseApplication

/**
 * Error handler of the purchase pages (TopUpActivity, VipExpressActivity): a failed payment ends,
 * so the splash flag raised for it is cleared.
 */
class ErrorToastAction(
    private val activity: BaseBindActivity<*>,
    private val message: String?
) : () -> Unit {

    /**
     * Usable wherever a () -> Unit is expected. It hides loading first so no spinner outlives the
     * error, and a null message falls back to "unknown error".
     */
    override fun invoke() {
        BaseApplication.instance.splashShown = false
        activity.hideLoadingLayout()
        activity.createToastWithText(message ?: "unknown error",
            Toast.LENGTH_SHORT,
            getGravity(),
            getXOffset(),
            getYOffset()
        ).show()
    }
}
