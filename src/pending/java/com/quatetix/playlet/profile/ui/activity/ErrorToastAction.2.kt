package com.quatetix.playlet.profile.ui.activity

import android.widget.Toast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.quatetix.playlet.common.base.BaseApplication

/**
 * Shows the message as a short toast, or "unknown error" when it is null. It then hides the
 * activity's loading indicator.
 */
class ErrorToastAction(private val activity: VipExpressActivity, private val message: String?) : Function0<Unit> {
    override fun invoke() {
        BaseApplication.instance.isSplashShown = false
        activity.createToastWithText(message ?: "unknown error",
            Toast.LENGTH_SHORT,
            getGravity(),
            getXOffset(),
            getYOffset()
        ).show()
        activity.dismissLoading()
    }
}
