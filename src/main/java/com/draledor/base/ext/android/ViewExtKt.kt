/*
 * Kotlin extension helpers for views, view groups and image views. They cover visibility and
 * enabled toggles, alpha fades, child iteration and lookup, rounded-corner clipping and bitmap
 * capture. Other helpers read styled attributes, resolve color and drawable resources against the
 * view's theme, and replace layout params. Each helper acts only on its receiver and keeps no
 * shared state.
 */
package com.draledor.base.ext.android

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

inline fun ViewGroup.containsView(child: View): Boolean {
    // indexOfChild returns -1 for anything that is not a direct child, so nested descendants count
    // as absent.
    return this.indexOfChild(child) != -1
}

inline fun View.fadeIn(duration: Long) {
    // Cancels any running fade so the new one starts from the current state.
    clearAnimation()
    // Starts at the view's alpha property; without fillAfter the view returns to its own alpha
    // when the animation ends.
    val animation = AlphaAnimation(alpha, 1f)
    animation.duration = duration
    startAnimation(animation)
}

inline fun View.fadeToHalfAlpha(duration: Long) {
    clearAnimation()
    val animation = AlphaAnimation(alpha, 0.5f)
    animation.duration = duration
    // Keeps the half alpha after the animation ends, though the view's alpha property itself stays
    // unchanged.
    animation.fillAfter = true
    startAnimation(animation)
}

inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until this.childCount) {
        this.getChildAt(i).let(action)
    }
}

inline fun ViewGroup.forEachChildIndexed(action: (index: Int, View) -> Unit) {
    for (i in 0 until this.childCount) {
        this.getChildAt(i).let { action(i, it) }
    }
}

inline fun View.makeGone() {
    this.visibility = View.GONE
}

inline fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

inline fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

inline fun View.removeFromParent() {
    // The parent may be null or a ViewParent that is not a ViewGroup, in which case nothing
    // happens.
    val parent = this.parent
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
}

/**
 * Ignores the receiver and returns (mode, size), for example (MeasureSpec.EXACTLY, 300).
 */
inline fun View.decodeMeasureSpec(measureSpec: Int): Pair<Int, Int> = Pair(
        View.MeasureSpec.getMode(measureSpec),
        View.MeasureSpec.getSize(measureSpec)
)

fun View.setCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Width and height are read each time the outline is requested, so the rounding
            // follows size changes.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without this the outline only affects shadows and the content is not clipped to the rounded
    // rect.
    clipToOutline = true
}

inline fun View.toBitmap(
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap {
    // Needs a laid-out view, because createBitmap throws when width or height is zero.
    val bitmap = Bitmap.createBitmap(width, height, config)
    // Offset by the scroll position so the visible area is captured
    draw(Canvas(bitmap).apply { translate(-scrollX.toFloat(), -scrollY.toFloat()) })
    return bitmap
}

inline fun View.withStyledAttributes(
        attrs: AttributeSet?,
        styleArray: IntArray,
        defStyle: Int,
        crossinline block: TypedArray.() -> Unit
) {
    // No default style resource is used, only the given style attribute.
    val typedArray = context.obtainStyledAttributes(attrs, styleArray, defStyle, 0)
    block(typedArray)
    // The block must not keep the TypedArray, because it is recycled here.
    typedArray.recycle()
}

inline fun ImageView.setImageTint(colorStateList: ColorStateList?) {
    ImageViewCompat.setImageTintList(this, colorStateList)
}

inline fun View.setBackgroundColorRes(@ColorRes id: Int) = setBackgroundColor(
        ResourcesCompat.getColor(context.resources, id, context.theme)
)

inline fun ImageView.setImageDrawableRes(@DrawableRes id: Int) = setImageDrawable(
        ResourcesCompat.getDrawable(context.resources, id, context.theme)
)

/**
 * Wraps one color in a stateless list, so the tint is the same in every state.
 */
inline fun ImageView.setImageTintRes(@ColorRes id: Int) = setImageTint(
        ColorStateList.valueOf(ResourcesCompat.getColor(context.resources, id, context.theme))
)

inline fun View.toggleEnabled() {
    isEnabled = !isEnabled
}

inline fun View.cycleVisibility() {
    // VISIBLE and INVISIBLE swap with each other, while GONE or any other value ends up as GONE.
    visibility = when (visibility) {
        View.VISIBLE -> View.INVISIBLE
        View.INVISIBLE -> View.VISIBLE
        else -> View.GONE
    }
}

inline fun View.updateLinearLayoutParams(block: LinearLayout.LayoutParams.() -> Unit) {
    // Replaces the existing params outright with MATCH_PARENT width and WRAP_CONTENT height before
    // the block runs, so earlier margins or weights are lost.
    layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply(block)
}

/**
 * Like the LinearLayout variant, this discards the old params and starts from MATCH_PARENT by
 * WRAP_CONTENT.
 */
inline fun View.updateFrameLayoutParams(block: FrameLayout.LayoutParams.() -> Unit) {
    layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply(block)
}
