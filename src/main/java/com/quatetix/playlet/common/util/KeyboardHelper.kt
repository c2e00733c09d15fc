/*
 * Both calls fetch the InputMethodManager from the activity and do nothing when the as? cast gives
 * null.
 */
package com.quatetix.playlet.common.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows or hides the soft keyboard for a view of the activity.
 */
object KeyboardHelper {

    fun showKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hiding goes by the view's window token, so any attached view in the same window will do.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
