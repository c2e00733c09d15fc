/*
 * Builds and shows Android toasts whose view is inflated from a layout (a custom one if set,
 * otherwise the library's R.layout.custom_toast_layout), with the message placed in the TextView
 * tv_tip. Private top-level state holds the gravity, x/y offsets and custom layout for the whole
 * process. Setters write that state, and getters supply the default arguments of the show
 * functions, so setToastPosition or setCustomLayout changes later toasts that don't pass explicit
 * values. Every show function goes through createToast (resource id) or createToastWithText
 * (text), which moves construction to the main thread when the caller has no Looper. The short
 * resource-id variants catch and drop any exception.
 */
package com.draledor.base.ext.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.draledor.base.R
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

// 自定义吐司

private var gravity = Gravity.CENTER
/**
 * Zero means no custom layout is set, and createToastWithText then uses
 * R.layout.custom_toast_layout.
 */
private var customLayoutRes = 0   // 自定义布局资源
private var xOffset = 0
private var yOffset = 0


/**
 * Only the stored value changes; a toast that was already built keeps its gravity, and calls that
 * pass an explicit gravity ignore this value.
 */
fun setGravity(value: Int) {
    gravity = value
}

fun setCustomLayoutRes(value: Int) {
    customLayoutRes = value
}

fun setXOffset(value: Int) {
    xOffset = value
}

fun setYOffset(value: Int) {
    yOffset = value
}

/**
 * Resources.getText keeps any styling spans in the string resource, which getString would drop.
 */
fun Context.getStringText(@StringRes resId: Int): CharSequence =
    resources.getText(resId)

@PublishedApi
internal fun Context.createToast(
    @StringRes resId: Int,
    duration: Int,
    gravity: Int,
    xOffset: Int,
    yOffset: Int
): Toast {
    // The resource is resolved on the calling thread, so an unknown id throws here before any
    // main-thread hand-off.
    val text = getStringText(resId)
    return createToastWithText(text, duration, gravity, xOffset, yOffset)
}

@PublishedApi
internal fun Context.createToastWithText(
    text: CharSequence,
    duration: Int,
    gravity: Int,
    xOffset: Int,
    yOffset: Int
): Toast {
    // 当前线程没有Looper时在主线程创建吐司
    if (Looper.myLooper() == null) {
        // A Toast needs a running Looper to handle its show message, so on a plain worker thread
        // it is built on the main thread instead.
        val task = FutureTask(Callable { createToastWithText(text, duration, gravity, xOffset, yOffset) })
        Handler(Looper.getMainLooper()).post(task)
        // get() blocks the caller until the main thread runs the task; the recursive call there
        // finds the main Looper and takes the normal path below, and any exception it throws is
        // rethrown here wrapped in ExecutionException.
        return task.get()
    }
    val toast = Toast(this)
    toast.setGravity(gravity, xOffset, yOffset)

    // The setting is read once, so the zero check and the inflate call use the same value.
    val layoutRes = customLayoutRes
    val resId = if (layoutRes != 0) layoutRes else R.layout.custom_toast_layout

    // layout布局
    val toastView: View = LayoutInflater.from(this).inflate(resId, null)
    // Any custom layout must contain a TextView with id tv_tip, or the text assignment below fails
    // with a NullPointerException.
    val tipView = toastView.findViewById<TextView>(R.id.tv_tip)
    toast.view = toastView
    tipView.text = text
    toast.duration = duration
    return toast
}

    /**
     * 设置吐司位置（默认居中显示）
     */
    fun setToastPosition(
        gravity: Int = Gravity.CENTER,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        // The values are only stored; they take effect as defaults for toasts created after this
        // call.
        setGravity(gravity)
        setXOffset(xOffset)
        setYOffset(yOffset)
    }

    /**
     * 自定义吐司
     */
    inline fun showLongRes(
        @StringRes resId: Int,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = AppContextHolder.getAppContext().createToast(
            resId,
            Toast.LENGTH_LONG, gravity, xOffset, yOffset
        ).show()

    /**
     * Default arguments are evaluated at each call, so a call made after
     * setToastPosition(Gravity.TOP, 0, 100) shows at the top with a y offset of 100 unless the
     * caller overrides it.
     */
    inline fun Context.showLongResContext(
        @StringRes resId: Int,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = createToast(resId, Toast.LENGTH_LONG, gravity, xOffset, yOffset).show()

    inline fun Context.showLongTextContext(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = createToastWithText(msg, Toast.LENGTH_LONG, gravity, xOffset, yOffset).show()

    inline fun View.showLongResView(
        @StringRes resId: Int,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = this.context.createToast(resId, Toast.LENGTH_LONG, gravity, xOffset, yOffset).show()

    inline fun View.showLongTextView(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = this.context.createToastWithText(msg, Toast.LENGTH_LONG, gravity, xOffset, yOffset).show()

    /**
     * contextOrApp lets this work on a fragment that is not attached, falling back to the
     * application context.
     */
    inline fun Fragment.showLongResFragment(
        @StringRes resId: Int,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = contextOrApp.createToast(
        resId,
        Toast.LENGTH_LONG, gravity, xOffset, yOffset
    ).show()

    inline fun Fragment.showLongTextFragment(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) {
        contextOrApp.createToastWithText(msg, Toast.LENGTH_LONG, gravity, xOffset, yOffset)
            .show()
    }

    /**
     * Uses the application context from AppContextHolder, so no Activity or View is needed.
     */
    inline fun showLongText(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = AppContextHolder.getAppContext().createToastWithText(
            msg, Toast.LENGTH_LONG, gravity,
            xOffset, yOffset
        ).show()

    /********************************** 短吐司设置 **********************************/
    /**
     * 自定义吐司
     */
    inline fun showShortRes(
        @StringRes resId: Int,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) {
        val context = AppContextHolder.getAppContext()
        // A failure in either creation or show(), such as a missing string resource, is silently
        // dropped and no toast appears.
        try {
            context.createToast(
                resId,
                Toast.LENGTH_SHORT, gravity, xOffset, yOffset
            ).show()
        } catch (e: Exception) {
            // 忽略弹出失败
        }
    }

    /**
     * Unlike its siblings, this one has no defaults, so the caller must pass the position
     * explicitly and the stored settings are not used.
     */
    inline fun Context.showShortResContext(
        @StringRes resId: Int,
        gravity: Int,
        xOffset: Int,
        yOffset: Int
    ) {
        // Exceptions are swallowed here, while the text variant below lets them propagate.
        try {
            createToast(resId, Toast.LENGTH_SHORT, gravity, xOffset, yOffset).show()
        } catch (e: Exception) {
            // 忽略弹出失败
        }
    }

    inline fun Context.showShortTextContext(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = createToastWithText(msg, Toast.LENGTH_SHORT, gravity, xOffset, yOffset).show()

    inline fun View.showShortResView(
        @StringRes resId: Int,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) {
        // The View's own context is used, which is usually the hosting Activity.
        val context = this.context
        try {
            context.createToast(resId, Toast.LENGTH_SHORT, gravity, xOffset, yOffset).show()
        } catch (e: Exception) {
            // 忽略弹出失败
        }
    }

    inline fun View.showShortTextView(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = this.context.createToastWithText(msg, Toast.LENGTH_SHORT, gravity, xOffset, yOffset).show()

    inline fun Fragment.showShortResFragment(
        @StringRes resId: Int,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) {
        // Resolved before the try, so only creation and display errors are caught.
        val context = contextOrApp
        try {
            context.createToast(
                resId,
                Toast.LENGTH_SHORT, gravity, xOffset, yOffset
            ).show()
        } catch (e: Exception) {
            // 忽略弹出失败
        }
    }

    inline fun Fragment.showShortTextFragment(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) {
        contextOrApp.createToastWithText(
            msg, Toast.LENGTH_SHORT,
            gravity, xOffset, yOffset
        ).show()
    }

    inline fun showShortTextDefault(
        msg: CharSequence,
        gravity: Int = getGravity(),
        xOffset: Int = getXOffset(),
        yOffset: Int = getYOffset()
    ) = AppContextHolder.getAppContext().createToastWithText(
            msg, Toast.LENGTH_SHORT, gravity,
            xOffset, yOffset
        ).show()

// 对外提供 getter
fun getGravity() = gravity
/**
 * A return of 0 means the default layout is in use.
 */
fun getCustomLayoutRes() = customLayoutRes
fun getXOffset() = xOffset
fun getYOffset() = yOffset


    /**
     * Looks up the inflater through the system service on the receiver Context; the cast throws if
     * the service returns something else.
     */
    fun Context.getLayoutInflater(): LayoutInflater =
        getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun Context.getWindowManager(): WindowManager =
        getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // 设置自定义吐司布局
    fun setCustomLayout(@LayoutRes layoutRes: Int) {
        // Only toasts created after this call use the new layout; passing 0 restores the default
        // one.
        setCustomLayoutRes(layoutRes)
    }

    // Fragment 未关联 Context 时使用应用 Context
    @PublishedApi
    internal inline val Fragment.contextOrApp: Context
        get() = context ?: AppContextHolder.getAppContext()
