/*
 * Customizes the light title bar style with an 18sp title, no divider line and the back icon from
 * the common resources.
 */
package com.quatetix.playlet.common.base

import android.content.Context
import android.graphics.drawable.Drawable
import com.hjq.bar.TitleBarSupport
import com.draledor.base.ext.android.content.spToPx
import com.draledor.common.R
import com.hjq.bar.style.LightBarStyle

/**
 * 返回按钮样式
 */
class BackButtonStyle : LightBarStyle() {

    override fun getTitleSize(context: Context): Float {
        return context.spToPx(18f)
    }

    override fun isLineVisible(context: Context?): Boolean {
        // The divider stays hidden for any context, null included.
        return false
    }

    override fun getBackIcon(context: Context?): Drawable {
        return TitleBarSupport.getDrawable(context, R.mipmap.ic_back)
    }
}
