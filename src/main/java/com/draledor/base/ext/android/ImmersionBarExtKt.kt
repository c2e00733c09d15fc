package com.draledor.base.ext.android

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import com.gyf.immersionbar.ImmersionBar

/**
 * 沉浸式处理
 *
 */

fun Activity.initImmersionBar() {
    // Every configuration call on the builder must come before init, which is called last.
    ImmersionBar.with(this, false).init()
}


fun Activity.initImmersionBarWithTitleBar(
    titleBar: View,
    @ColorRes color: Int,
    enable: Boolean,
    @FloatRange(from = 0.0, to = 1.0)
    alpha: Float
) {
    // let returns the same builder, so init runs on it after the three settings below.
    ImmersionBar.with(this, false).let {
        it.titleBar(titleBar)
        it.statusBarColor(color)
        it.statusBarDarkFont(enable, alpha)
        it
    }.init()
}


/**
 * enable has a default but comes before required parameters, so callers skip it only by naming
 * arguments.
 */
fun Activity.initImmersionBarWithColor(
    enable: Boolean = true,
    @ColorRes color: Int,
    enableAlpha: Boolean,
    @FloatRange(from = 0.0, to = 1.0)
    alpha: Float
) {
    ImmersionBar.with(this, false).let {
        it.fitsSystemWindows(enable)
        it.statusBarColor(color)
        it.statusBarDarkFont(enableAlpha, alpha)
        it
    }.init()
}
