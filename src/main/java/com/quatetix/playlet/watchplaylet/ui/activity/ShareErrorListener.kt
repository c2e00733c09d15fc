/*
 * Shows share failures as a short toast built from the share_error format string; success and
 * cancel do nothing.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

import android.widget.Toast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.common.R
import com.quatetix.playlet.common.util.RequestCallback

internal class ShareErrorListener(private val activity: WatchPlayLetActivity) : RequestCallback {
    override fun onSuccess() {
    }

    override fun onError(error: String) {
        // When the message holds a percent sign, each one is doubled before it is passed as the
        // format argument; otherwise the message is passed unchanged. Example: "50% off" becomes
        // "50%% off". Both branches then build and show the toast the same way.
        if (error.contains("%")) {
            val safeError = error.replace("%", "%%")
            val formatted = activity.getString(R.string.share_error).format(safeError)
            val toast = activity.createToastWithText(
                formatted,
                Toast.LENGTH_SHORT,
                getGravity(),
                getXOffset(),
                getYOffset(),
            )
            toast.show()
        } else {
            val formatted = activity.getString(R.string.share_error).format(error)
            val toast = activity.createToastWithText(
                formatted,
                Toast.LENGTH_SHORT,
                getGravity(),
                getXOffset(),
                getYOffset(),
            )
            toast.show()
        }
    }

    override fun onCancel() {
    }
}
