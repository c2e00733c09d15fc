package com.quatetix.playlet.profile.ui.activity

import android.widget.Toast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset

class ErrorToastAction(
    private val activity: TopUpActivity,
    private val message: String?
) : () -> Unit {

    /**
     * Usable wherever a () -> Unit is expected. It hides loading first so no spinner outlives the
     * error, and a null message falls back to "unknown error".
     */
    override fun invoke() {
        activity.hideLoading()
        activity.createToastWithText(message ?: "unknown error",
            Toast.LENGTH_SHORT,
            getGravity(),
            getXOffset(),
            getYOffset()
        ).show()
    }
}
