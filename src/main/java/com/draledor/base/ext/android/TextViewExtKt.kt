/*
 * Extensions on TextView for relative compound drawables, input limits, colors and text watching.
 * Drawables go through TextViewCompat. The start and end setters read the four current relative
 * drawables and write them back with one slot replaced, so the other three stay as they were.
 * Colors come from resources using the context theme, or from a StateColorBuilder lambda.
 * addTextWatcher fills a TextChangeListeners, wraps it in a TextWatcher, attaches that watcher and
 * returns it, so it can be passed to removeTextChangedListener.
 */
package com.draledor.base.ext.android

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.NumberKeyListener
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

/**
 * The array is ordered start, top, end, bottom.
 */
val TextView.compoundDrawablesRelative2: Array<out Drawable?>
    get() {
        return TextViewCompat.getCompoundDrawablesRelative(this)
    }


fun TextView.setCompoundDrawablesRelative(
    startDrawable: Drawable?,
    topDrawable: Drawable?,
    endDrawable: Drawable?, bottomDrawable: Drawable?
) {
    // Each drawable's bounds are set to its intrinsic size; a null slot shows no drawable there.
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        this,
        startDrawable,
        topDrawable,
        endDrawable,
        bottomDrawable
    )
}

fun TextView.setAcceptedChars(accept: String) {
    setAcceptedChars(accept.toCharArray())
}

// 限制编辑框输入内容
fun TextView.setAcceptedChars(accept: CharArray) {
    // The listener holds the given array itself, so changing that array later changes which
    // characters are accepted; the String overload passes a fresh copy.
    keyListener = object : NumberKeyListener() {
        override fun getAcceptedChars(): CharArray {
            return accept
        }

        override fun getInputType(): Int {
            return InputType.TYPE_MASK_VARIATION
        }
    }
}

/**
 * 设置输入限制, 注意只能针对不存在的输入类型, 合理使用inputType
 */
fun TextView.setDigitsKeyListener(digits: String) {
    keyListener = DigitsKeyListener.getInstance(digits)
    // A zero input type (TYPE_NULL) is replaced with plain text; any other existing type is kept.
    inputType = if (inputType == 0) InputType.TYPE_CLASS_TEXT else inputType
}

fun TextView.setEndDrawableRes(@DrawableRes res: Int) {
    TextViewCompat.getCompoundDrawablesRelative(this).let {
        // If the resource lookup returns null, the end slot is cleared.
        val end = ResourcesCompat.getDrawable(context.resources, res, context.theme)
        // Indices 0, 1 and 3 are start, top and bottom, which are kept unchanged.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, it[0], it[1], end, it[3])
    }
}

fun TextView.setEndDrawable(drawableEnd: Drawable) {
    TextViewCompat.getCompoundDrawablesRelative(this).let {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, it[0], it[1], drawableEnd, it[3])
    }
}

fun TextView.setStartDrawableRes(@DrawableRes res: Int) {
    TextViewCompat.getCompoundDrawablesRelative(this).let {
        val start = ResourcesCompat.getDrawable(context.resources, res, context.theme)
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, it[1], it[2], it[3])
    }
}

fun TextView.setStartDrawable(drawableStart: Drawable) {
    TextViewCompat.getCompoundDrawablesRelative(this).let {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, drawableStart, it[1], it[2], it[3])
    }
}


fun TextView.setHintTextColorRes(@ColorRes colorRes: Int) {
    setHintTextColor(ResourcesCompat.getColor(context.resources, colorRes, context.theme))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ResourcesCompat.getColor(context.resources, colorRes, context.theme))
}

fun TextView.setTextColor(block: StateColorBuilder.() -> Unit) {
    val stateColorBuilder = StateColorBuilder()
    // The builder is turned into a ColorStateList once, after the block runs, so later changes to
    // it have no effect.
    block(stateColorBuilder)
    setTextColor(stateColorBuilder.toColorStateList(context))
}

fun TextView.setCompoundDrawableTint(block: StateColorBuilder.() -> Unit) {
    val stateColorBuilder = StateColorBuilder()
    block(stateColorBuilder)
    setCompoundDrawableTint(stateColorBuilder.toColorStateList(context))
}

fun TextView.setCompoundDrawableTint(list: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(this, list)
}

fun TextView.addInputFilter(inputFilter: InputFilter) {
    val filters = filters
    // Existing filters are copied and the new one is added last; adding the same filter twice puts
    // it in the list twice.
    val l = filters.toMutableList()
    l.add(inputFilter)
    setFilters(l.toTypedArray())
}


fun TextView.addTextWatcher(action: TextChangeListeners.() -> Unit): TextWatcher {
    return TextChangeListeners().also {
        action(it)
    }.let {
        // Each override looks up its callback on every event, so an unset callback is skipped.
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                it.afterTextChangedInvoke?.invoke(editable)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                it.beforeTextChangedInvoke?.invoke(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                it.onTextChangedInvoke?.invoke(s, start, before, count)
            }
        }
    }.also {
        addTextChangedListener(it)
    }
}
