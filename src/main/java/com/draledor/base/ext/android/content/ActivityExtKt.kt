/*
 * Kotlin extension helpers for activities. They commit fragment transactions, read the display
 * density and show or hide the action bar. Other helpers create lazy delegates for intent extras
 * and views, and toggle the light status bar flag.
 */
package com.draledor.base.ext.android.content

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import kotlin.LazyThreadSafetyMode

inline fun AppCompatActivity.commitFragmentTransaction(
    action: FragmentTransaction.() -> Unit
) {
    supportFragmentManager
        .beginTransaction()
        .apply(action)
        .commit()
}

/**
 * Fills a fresh DisplayMetrics from the default display on every read.
 */
inline val Activity.densityDpi
    get() = DisplayMetrics().let { outMetrics ->
        windowManager.defaultDisplay.getMetrics(outMetrics)
        outMetrics.densityDpi
    }

inline fun AppCompatActivity.hideActionBar() {
    supportActionBar?.hide()
}

inline fun AppCompatActivity.showActionBar() {
    supportActionBar?.show()
}

/**
 * Evaluated once on first access, without locking, so it suits main-thread use only; it yields
 * null when there are no extras, the key is missing or the value is not a T.
 */
inline fun <reified T : Any> Activity.intentExtra(key: String) = lazy(LazyThreadSafetyMode.NONE) {
    val extras = intent.extras ?: return@lazy null
    return@lazy if (extras.containsKey(key)) {
        extras[key] as? T
    } else {
        null
    }
}


inline fun <reified T : Any> Activity.intentExtraOrDefault(
    key: String,
    default: T
) = lazy(LazyThreadSafetyMode.NONE) {
    val extras = intent.extras ?: return@lazy default
    return@lazy if (extras.containsKey(key))
        // A stored value of the wrong type or a stored null also falls back to the default.
        extras[key] as? T ?: default
    else default
}


inline fun <reified T : View> Activity.lazyFindView(
    @IdRes id: Int
) = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

inline fun Activity.setLightStatusBar(isLight: Boolean) {
    var flags: Int = window.decorView.systemUiVisibility
    if (isLight) {
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // Clears only the light status bar bit and leaves the other system UI flags as they were.
        flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    window.decorView.systemUiVisibility = flags
}
