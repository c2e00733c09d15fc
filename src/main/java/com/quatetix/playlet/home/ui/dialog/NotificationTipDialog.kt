/*
 * Shows a centered, non-cancelable prompt asking the user to allow notifications. Both buttons log
 * "noti_pop_click" with an "is_allow" value of "No" or "Yes" and then dismiss. "Allow" first runs
 * the callback registered through setAllowCallback.
 */
package com.quatetix.playlet.home.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeDialogNotiOpenBinding
import viewext.throttleClick
class NotificationTipDialog : BaseBindDialog<HomeDialogNotiOpenBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.home_dialog_noti_open
    }

    /**
     * Null until setAllowCallback is called, and then "Allow" only logs and dismisses.
     */
    private var onAllowCallback: (() -> Unit)? = null

    override fun initListeners() {
        super.initListeners()
        binding.tvNotNow.throttleClick {
            EventTracker.instance.trackEventWithPairs("noti_pop_click", arrayOf("is_allow"), arrayOf<Any>("No"))
            dismiss()
        }

        binding.tvAllow.throttleClick {
            // The callback runs before the tracking call and the dismiss.
            onAllowCallback?.invoke()
            EventTracker.instance.trackEventWithPairs("noti_pop_click", arrayOf("is_allow"), arrayOf<Any>("Yes"))
            dismiss()
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val param = window.attributes
        param.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setAttributes(param)
        // Because the dialog cannot be cancelled, back presses and outside taps are ignored and
        // one of the two buttons must be used.
        isCancelable = false
    }

    fun setAllowCallback(callback: () -> Unit) {
        onAllowCallback = callback
    }
}
