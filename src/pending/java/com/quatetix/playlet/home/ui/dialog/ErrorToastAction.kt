/*
 * Reports a payment failure by passing the message, or "unknown error" when it is null, to the
 * dialog's error callback, then toasting it.
 */
package com.quatetix.playlet.home.ui.dialog

import android.widget.Toast
import com.draledor.base.ext.android.AppContext
import com.draledor.base.ext.android.ToastUtils

class ErrorToastAction(private val dialog: HomeTopUpProfitDialog, private val message: String?) : () -> Unit {
    override fun invoke() {
        // 失败回调
        dialog.errorAction?.invoke(message ?: "unknown error")
        // Falls back to the application context when the dialog has no context.
        ToastUtils.makeToast(dialog.context ?: AppContext.appCtx, message ?: "unknown error",
            Toast.LENGTH_SHORT).show()
    }

}
