/*
 * Converts between dp, sp and px using the context's display metrics, and reads the screen and
 * status bar sizes. Most helpers exist both as a function that takes the context and as a Context
 * extension that forwards to it. @JvmName gives the extensions their own names on the JVM. dp2px
 * gives the same result as dpToPx.
 */
package com.draledor.base.ext.android.content

import android.content.Context
import android.util.TypedValue

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.625 is 7.875, which
 * gives 8 px.
 */
fun dpToPx(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Without the rename, both functions would compile to the same static dpToPx(Context, int) and
 * clash.
 */
@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

@JvmName("dp2pxOf")
fun Context.dp2px(dp: Int): Int = dpToPx(this, dp)

/**
 * For example, 8 px at density 2.625 is about 3.05, which gives 3 dp.
 */
fun Context.pxToDp(px: Int): Int = (px / resources.displayMetrics.density + 0.5f).toInt()

/**
 * Rounds the extension's float result to a whole pixel count.
 */
fun spToPx(context: Context, sp: Float): Int = (context.spToPx(sp) + 0.5f).toInt()

@JvmName("spToPxFloat")
fun Context.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

/** The sp size that shows [dp] dp whatever the user's font scale, for TextView.setTextSize(float). */
fun toTextSize(context: Context, dp: Int): Float =
    dp * context.resources.displayMetrics.density / context.resources.displayMetrics.scaledDensity

/** A px length as a factor of the screen density, i.e. the length in dp. */
fun scaleFactor(context: Context, px: Float): Float = px / context.resources.displayMetrics.density

/**
 * Width in the current orientation, so it swaps with the height when the screen rotates.
 */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("getScreenWidthOf")
fun Context.getScreenWidth(): Int = getScreenWidth(this)

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

@JvmName("getScreenHeightOf")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

/** Height of the system status bar in px, 0 where the system names none. */
fun getStatusBarHeight(context: Context): Int {
    // Looks the dimension up by name in the platform's resources; getIdentifier returns 0 when
    // there is no such resource.
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

@JvmName("getStatusBarHeightOf")
fun Context.getStatusBarHeight(): Int = getStatusBarHeight(this)
