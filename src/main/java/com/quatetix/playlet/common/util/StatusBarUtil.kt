/*
 * isImmersive tells whether content runs under the status bar, and setStatusBarView sizes a spacer
 * to match.
 */
package com.quatetix.playlet.common.util

import android.os.Build
import android.view.View
import com.draledor.base.ext.android.content.getStatusBarHeight

object StatusBarUtil {
    /**
     * The base screens make the status bar transparent (ImmersionBar), so from KitKat on the
     * content is laid out under it.
     */
    fun isImmersive(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    /** Sizes a spacer view to the status bar height so the content below starts under the bar. */
    fun setStatusBarView(view: View) {
        // A view with no layout params yet, as before it joins a parent, is left as it is.
        val params = view.layoutParams ?: return
        params.height = getStatusBarHeight(view.context)
        // Assigning layoutParams again makes the view lay out with the new height.
        view.layoutParams = params
    }
}
