/*
 * Draws a shimmer band that sweeps diagonally across a rounded rectangle, driven by a
 * ValueAnimator that moves a linear gradient. The init block reads the band width, slope, corner
 * radius, duration, repeat count, play mode and gradient stops from XML attributes. onMeasure then
 * builds the fill and clip paths from the measured size and, in mode 0, restarts the animation.
 * Each animation frame replaces the paint's shader and invalidates, and onDraw clips to the
 * rounded rectangle and fills the view with that paint. The animator is cancelled on detach.
 */
package com.quatetix.playlet.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.draledor.common.R

/**
 * 提供流光效果
 */
class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * 线段的宽度
     */
    private var shimmerWidth = -1

    /**
     * 线段的斜率
     */
    private var slope = -1f

    /**
     * 执行一次动画的时间
     */
    private var duration: Long = 1600L

    /**
     * 流光条的渐变颜色
     */
    private var gradientColors = intArrayOf(0x00FFFFFF, 0x5AFFFFFF, 0x5AFFFFFF, 0x00FFFFFF)
    /**
     * Stops are fractions of the gradient's length, one per colour; the default 0.5 and 0.51 stops
     * make a narrow bright core that fades to transparent at both ends.
     */
    private var gradientPositions = floatArrayOf(0f, 0.5f, 0.51f, 1f)
    private var shimmerPath: Path? = null
    private var clipPath: Path? = null
    private var paint: Paint = Paint()

    /**
     * Corner radius of the clip path in pixels; 0 gives square corners.
     */
    private var cornerRadius = 0
    private var animator: ValueAnimator? = null

    /**
     * animMode
     * - 0：测量后自动播放
     * - 其他：调用 startAnimation() 手动播放
     */
    private var animMode = 0

    /**
     * 动画的重复次数，负数为无限次
     */
    private var repeatCount = 0


    private fun updatePath(width: Int, height: Int) {
        // Any negative repeat count becomes -1, which ValueAnimator treats as infinite.
        if (repeatCount < 0) {
            repeatCount = -1
        }
        // These defaults are filled in only while the values are negative, so after the first
        // measure they stay fixed even if the view is later resized.
        if (shimmerWidth < 0) {// 没设置则为宽度/3
            shimmerWidth = width / 3
        }
        if (slope < 0) {// slope<0 则根据宽高计算得到
            // Example: width 300 and height 60 give slope 0.2 and a band width of 100.
            slope = height * 1f / width
        }
        // The fill path is the whole view rectangle; the visible band comes from the gradient
        // shader, not from the path shape.
        var p1 = Point(0, 0)
        var p2 = Point(width, 0)
        var p3 = Point(width, height)
        var p4 = Point(0, height)
        val path = Path()
        path.moveTo(p1.x.toFloat(), p1.y.toFloat())
        path.lineTo(p2.x.toFloat(), p2.y.toFloat())
        path.lineTo(p3.x.toFloat(), p3.y.toFloat())
        path.lineTo(p4.x.toFloat(), p4.y.toFloat())
        path.close()
        shimmerPath = path
        val rectF = RectF()
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        val clip = Path()
        // The clip matches the view bounds, with corners rounded by cornerRadius.
        clip.addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        clipPath = clip
    }

    private fun runAnimation(width: Int, height: Int, repeat: Int, animDuration: Long) {
        val lengthOfShimmer = shimmerWidth.toFloat() //划过范围
        // Example: width 300 and band 100 sweep from -200 to 500, so the band starts and ends
        // fully outside the view.
        val initialValue = 0 - 2 * lengthOfShimmer // 起始值0-2*x
        val maxValue = width + 2 * lengthOfShimmer //结束值width + 2*x  x是划过范围
        // Cancelling first means only one animator updates the paint when the sweep is restarted,
        // for example by a later measure pass.
        animator?.cancel()

        animator = ValueAnimator.ofFloat(initialValue, maxValue)
        animator?.repeatCount = repeat
        animator?.interpolator = LinearInterpolator()
        animator?.duration = animDuration
        animator?.addUpdateListener { animation ->
            val position = animation.animatedValue as Float
            val startX = position
            // The gradient runs along y = slope * x, so the band moves diagonally. With slope 0.2
            // and position 100, it spans (100, 20) to (200, 40). CLAMP repeats the end colours
            // outside that segment, and those are transparent by default.
            val startY = slope * startX
            val endY = slope * (startX + lengthOfShimmer)
            val endX = startX + lengthOfShimmer
            paint.shader = LinearGradient(
                startX,
                startY,
                endX,
                endY,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )
            // A new shader is built on every frame, and invalidate triggers onDraw to paint it.
            invalidate()
        }
        animator?.start()
    }

    fun setSlope(mSlope: Float) {
        slope = mSlope
    }

    fun setWidth(mWidth: Int) {
        shimmerWidth = mWidth
    }

    fun setGradient(colors: IntArray, positions: FloatArray) {
        // Throws when the arrays differ in length, because the gradient needs one position per
        // colour; the new stops apply from the next frame.
        if (colors.size != positions.size) {
            throw RuntimeException("colors&positions的Array.size必须一致")
        } else {
            this.gradientColors = colors
            this.gradientPositions = positions
        }
    }

    /* Starts the animation with the view's current size. */
    fun startAnimation(
        animDuration: Long = duration,
        repeat: Int = repeatCount
    ) {
        // Call this after the view has been measured, because the band width and slope are filled
        // in only by updatePath and width is 0 before layout.
        runAnimation(width, height, repeat, animDuration)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops frame updates once the view leaves the window; a later measure in mode 0 creates a
        // new animator.
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping before drawing keeps the full-rectangle fill inside the rounded corners.
        clipPath?.let { canvas.clipPath(it) }
        shimmerPath?.let { canvas.drawPath(it, paint) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the raw spec sizes rather than the dimensions that super just measured.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        updatePath(width, height)
        // onMeasure can run several times, and each pass restarts the sweep from its beginning.
        if (animMode == 0) {// runAnimation
            runAnimation(width, height, repeatCount, duration)
        }
    }

    init {
        if (attrs != null) {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.ShimmerView)
            try {
                shimmerWidth =
                    array.getDimensionPixelSize(R.styleable.ShimmerView_csWidth, shimmerWidth)
                slope = array.getFloat(R.styleable.ShimmerView_csSlope, slope)
                cornerRadius =
                    array.getDimensionPixelSize(R.styleable.ShimmerView_csRadius, cornerRadius)
                animMode = array.getInt(R.styleable.ShimmerView_csAnimMode, animMode)
                // The duration attribute is read as whole milliseconds.
                duration =
                    array.getInt(R.styleable.ShimmerView_csDuration, duration.toInt()).toLong()
                repeatCount = array.getInt(R.styleable.ShimmerView_csRepeat, repeatCount)
                val mColors = array.getString(R.styleable.ShimmerView_csColors)
                val mPositions = array.getString(R.styleable.ShimmerView_csPositions)
                // The colours and positions replace the defaults only when both strings are
                // present and split into the same number of items. Each colour goes through
                // Color.parseColor and each position through toFloat, so a malformed item throws
                // during inflation.
                if (!mColors.isNullOrBlank() && !mPositions.isNullOrBlank()) {
                    //解析渐变颜色
                    val itemsC = mColors.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val itemsP =
                        mPositions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (itemsC.size == itemsP.size) {
                        gradientColors = IntArray(itemsC.size)
                        gradientPositions = FloatArray(itemsC.size)
                        for (i in itemsC.indices) {
                            gradientColors[i] = Color.parseColor(itemsC[i])
                            gradientPositions[i] = itemsP[i].toFloat()
                        }
                    }
                }
            } finally {
                // Recycling in finally releases the typed array even when parsing throws.
                array.recycle()
            }
        }
    }
}
