/*
 * Builds GradientDrawable backgrounds for views: two-color linear gradients, solid fills, strokes,
 * ovals, and rounded corners that are either uniform or set per corner. Each method creates a new
 * drawable, applies only the options it was given, and returns it, so calls share no state.
 * Methods that take a Context or Activity pass radii, and in some cases stroke widths, through
 * dpToPx, while methods without one use the numbers as raw pixels. In most methods a color
 * argument of 0 (Color.TRANSPARENT) means "leave unset", so the drawable keeps no fill or no
 * stroke.
 */
package com.draledor.base.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.draledor.base.ext.android.content.dpToPx

/**
 * GradientDrawable 工具类，提供多种方式创建圆角、渐变、描边等背景
 */
object GradientDrawableUtils {

    /**
     * 创建渐变背景
     *
     * @param startColor 起始颜色
     * @param endColor 结束颜色
     * @param cornerRadius 圆角半径
     * @param orientation 渐变方向 (0: 左->右, 90: 下->上, 180: 右->左, 270: 上->下, 315: 左上->右下)
     * @return 创建好的渐变背景，方向不支持时返回 null
     */
    @SuppressLint("WrongConstant")
    fun createGradient(
        startColor: Int,
        endColor: Int,
        cornerRadius: Int,
        orientation: Int
    ): GradientDrawable? {
        // The orientation is an angle in degrees counted counter-clockwise from left-to-right, so
        // 90 runs bottom to top and 270 runs top to bottom. Only the five listed values create a
        // drawable.
        val colors = intArrayOf(startColor, endColor)
        var gradient: GradientDrawable? = null
        when (orientation) {
            0 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            }

            90 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            }

            180 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
            }

            270 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            }

            315 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
            }
        }
        // For an unsupported orientation such as 45, gradient is still null here, so these safe
        // calls do nothing and the method returns null. The radius is applied as given, without
        // dpToPx, so it is in raw pixels.
        gradient?.cornerRadius = cornerRadius.toFloat()
        gradient?.gradientType = GradientDrawable.LINEAR_GRADIENT
        return gradient
    }

    /**
     * 创建带四个角不同半径的渐变背景，方向不支持时返回 null
     */
    @SuppressLint("WrongConstant")
    fun createCornerRadiiGradient(
        activity: Activity,
        startColor: Int,
        endColor: Int,
        topLeftRadius: Int,
        topRightRadius: Int,
        bottomRightRadius: Int,
        bottomLeftRadius: Int,
        orientation: Int
    ): GradientDrawable? {
        // The orientation mapping matches createGradient. Any other value leaves gradient null,
        // and the method returns null without touching the radii.
        val colors = intArrayOf(startColor, endColor)
        var gradient: GradientDrawable? = null
        when (orientation) {
            0 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            }

            90 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            }

            180 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors)
            }

            270 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
            }

            315 -> {
                gradient = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
            }
        }

        // cornerRadii takes eight values as x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left. Giving both values of each pair the same converted number
        // makes every corner a circular arc.
        gradient?.cornerRadii = floatArrayOf(
            dpToPx(activity, topLeftRadius).toFloat(), dpToPx(activity, topLeftRadius).toFloat(), // 左上角
            dpToPx(activity, topRightRadius).toFloat(), dpToPx(activity, topRightRadius).toFloat(), // 右上角
            dpToPx(activity, bottomRightRadius).toFloat(), dpToPx(activity, bottomRightRadius).toFloat(), // 右下角
            dpToPx(activity, bottomLeftRadius).toFloat(), dpToPx(activity, bottomLeftRadius).toFloat()  // 左下角
        )
        gradient?.gradientType = GradientDrawable.LINEAR_GRADIENT
        return gradient
    }

    /**
     * 创建圆角背景
     */
    fun createRoundedRect(context: Context, cornerRadius: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // A radius of 0 skips the call and leaves the drawable with square corners, which is the
        // same result that setting 0 would give.
        if (cornerRadius != 0) {
            gradientDrawable.cornerRadius = dpToPx(context, cornerRadius).toFloat()
        }
        return gradientDrawable
    }

    /**
     * 创建带颜色的圆角背景
     */
    fun createRoundedRectWithColor(context: Context, cornerRadius: Int, color: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        if (cornerRadius != 0) {
            gradientDrawable.cornerRadius = dpToPx(context, cornerRadius).toFloat()
        }
        // Because 0 equals Color.TRANSPARENT, a transparent fill cannot be set through this
        // method; the fill simply stays unset.
        if (color != 0) {
            gradientDrawable.setColor(color)
        }
        return gradientDrawable
    }

    /**
     * 创建带描边的圆角背景
     */
    fun createRoundedStrokeRect(
        context: Context,
        cornerRadius: Int,
        strokeWidth: Int,
        strokeColor: Int
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // 设置圆角半径
        if (cornerRadius != 0) {
            gradientDrawable.cornerRadius = dpToPx(context, cornerRadius).toFloat()
        }
        // 设置描边和颜色
        if (strokeWidth != 0 && strokeColor != 0) {
            // The stroke is drawn only when both the width and the color are nonzero. The width
            // goes to setStroke as given, in raw pixels, whereas createRoundedStrokeRectDp
            // converts it with dpToPx first.
            gradientDrawable.setStroke(strokeWidth, strokeColor)
        }
        return gradientDrawable
    }

    /**
     * 创建带四个角不同半径的背景
     *
     * @param color 背景颜色
     * @param topLeftRadius 左上角半径
     * @param topRightRadius 右上角半径
     * @param bottomRightRadius 右下角半径
     * @param bottomLeftRadius 左下角半径
     * @return GradientDrawable 创建的背景
     */
    fun createCornerRadiiRect(
        activity: Activity,
        color: Int,
        topLeftRadius: Int,
        topRightRadius: Int,
        bottomRightRadius: Int,
        bottomLeftRadius: Int
    ): GradientDrawable {
        // The color is optional, but the corner radii are always set. Passing 0 for a corner keeps
        // that corner square, for example (8, 8, 0, 0) rounds only the top edge.
        val gradientDrawable = GradientDrawable()

        // 设置背景颜色
        if (color != 0) {
            gradientDrawable.setColor(color)
        }

        // 设置四个角的圆角半径
        gradientDrawable.cornerRadii = floatArrayOf(
            dpToPx(activity, topLeftRadius).toFloat(), dpToPx(activity, topLeftRadius).toFloat(),    // 左上角
            dpToPx(activity, topRightRadius).toFloat(), dpToPx(activity, topRightRadius).toFloat(),   // 右上角
            dpToPx(activity, bottomRightRadius).toFloat(), dpToPx(activity, bottomRightRadius).toFloat(), // 右下角
            dpToPx(activity, bottomLeftRadius).toFloat(), dpToPx(activity, bottomLeftRadius).toFloat()  // 左下角
        )
        return gradientDrawable
    }

    /**
     * 创建带四个角不同半径的背景
     *
     * @param topLeft 左上角半径
     * @param topRight 右上角半径
     * @param bottomRight 右下角半径
     * @param bottomLeft 左下角半径
     * @param color 背景颜色
     */
    fun createCornerRadiiRectWithColor(
        context: Context,
        topLeft: Int,
        topRight: Int,
        bottomRight: Int,
        bottomLeft: Int,
        color: Int
    ): GradientDrawable {
        val shape = GradientDrawable()
        // Uses the same eight-value layout as createCornerRadiiRect, but the values are converted
        // with a plain Context instead of an Activity.
        shape.cornerRadii = floatArrayOf(
            dpToPx(context, topLeft).toFloat(), dpToPx(context, topLeft).toFloat(),
            dpToPx(context, topRight).toFloat(), dpToPx(context, topRight).toFloat(),
            dpToPx(context, bottomRight).toFloat(), dpToPx(context, bottomRight).toFloat(),
            dpToPx(context, bottomLeft).toFloat(), dpToPx(context, bottomLeft).toFloat()
        )
        if (color != 0) {
            shape.setColor(color)
        }
        return shape
    }

    /**
     * 创建带描边和圆角的背景
     *
     * @param cornerRadius 圆角半径
     * @param strokeWidth 描边宽度
     * @param strokeColor 描边颜色
     */
    fun createRoundedStrokeRectDp(
        context: Context,
        cornerRadius: Int,
        strokeWidth: Int,
        strokeColor: Int
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // 设置圆角半径
        if (cornerRadius != 0) {
            gradientDrawable.cornerRadius = dpToPx(context, cornerRadius).toFloat()
        }
        // 设置描边和颜色
        if (strokeWidth != 0 && strokeColor != 0) {
            // Unlike createRoundedStrokeRect, the stroke width here also goes through dpToPx, so a
            // width of 1 becomes dpToPx(context, 1) pixels.
            gradientDrawable.setStroke(dpToPx(context, strokeWidth), strokeColor)
        }
        return gradientDrawable
    }

    /**
     * 创建带透明度的圆角背景
     */
    fun createRoundRectWithAlpha(radius: Int, color: Int, alpha: Int): GradientDrawable {
        val shape = GradientDrawable()
        // The radius is used as raw pixels. The alpha is the Drawable alpha in the range 0–255 and
        // applies to the whole drawable, so 128 draws the fill at about half opacity.
        shape.cornerRadius = radius.toFloat()
        shape.setColor(color)
        shape.alpha = alpha
        return shape
    }

    /**
     * 创建圆角颜色背景
     */
    fun createRoundedColorRect(radius: Int, color: Int): GradientDrawable {
        val shape = GradientDrawable()
        // The radius is in raw pixels and is always set. A color of 0 leaves the shape without a
        // fill.
        shape.cornerRadius = radius.toFloat()
        if (color != 0) {
            shape.setColor(color)
        }
        return shape
    }

    /**
     * 创建四个角独立圆角背景
     */
    fun createCornerRadiiColorRect(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int, color: Int): GradientDrawable {
        val shape = GradientDrawable()
        // The values are raw pixels in the same x/y pair order as the other per-corner methods.
        // Unlike those methods, the color is set even when it is 0.
        shape.cornerRadii = floatArrayOf(
            topLeft.toFloat(), topLeft.toFloat(),
            topRight.toFloat(), topRight.toFloat(),
            bottomRight.toFloat(), bottomRight.toFloat(),
            bottomLeft.toFloat(), bottomLeft.toFloat()
        )
        shape.setColor(color)
        return shape
    }

    /**
     * 创建16进制颜色的圆角背景
     */
    fun createRoundedHexRect(radius: Int, colorHex: String?): GradientDrawable {
        val shape = GradientDrawable()
        shape.cornerRadius = radius.toFloat()
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". It throws
        // IllegalArgumentException for a string it cannot parse, and that exception reaches the
        // caller.
        shape.setColor(Color.parseColor(colorHex))
        return shape
    }

    /**
     * 创建椭圆形背景
     */
    fun createOvalShape(color: Int): GradientDrawable {
        val shape = GradientDrawable()
        // OVAL fills the drawable's bounds, so the shape is a circle only when the view it backs
        // is square. No corner radius applies to it.
        shape.shape = GradientDrawable.OVAL
        if (color != 0) {
            shape.setColor(color)
        }
        return shape
    }

    /**
     * 创建带描边、圆角和填充色的完整背景
     */
    fun createRoundedStrokeFillRect(
        context: Context,
        cornerRadius: Int,
        strokeWidth: Int,
        strokeColor: Int,
        fillColor: Int
    ): GradientDrawable {
        // Combines the dp-converted radius and stroke of createRoundedStrokeRectDp with an
        // optional fill. Each of the three parts is skipped on its own when its value is 0.
        val gradientDrawable = GradientDrawable()
        // 设置圆角半径
        if (cornerRadius != 0) {
            gradientDrawable.cornerRadius = dpToPx(context, cornerRadius).toFloat()
        }
        // 设置描边和颜色
        if (strokeWidth != 0 && strokeColor != 0) {
            gradientDrawable.setStroke(dpToPx(context, strokeWidth), strokeColor)
        }
        // 设置填充色
        if (fillColor != 0) {
            gradientDrawable.setColor(fillColor)
        }
        return gradientDrawable
    }
}
