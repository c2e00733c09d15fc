/*
 * Shows a centered, full-width login prompt with a coin amount, a close button and a confirm
 * button. The caller sets the coin text and the confirm callback before the views are built.
 * Confirming logs a click event, runs the callback, then dismisses.
 */
package com.quatetix.playlet.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogLoginTipBinding
import com.quatetix.playlet.common.util.EventTracker
import viewext.throttleClick
class LoginTipDialog : BaseBindDialog<CommonDialogLoginTipBinding>() {

    /**
     * The dialog copies this into the reward label only in initViews, so call setCoin before the
     * views are initialized.
     */
    private var coin: String = ""
    private var confirmCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_login_tip
    }

    override fun initListeners() {
        super.initListeners()

        binding.btnClose.throttleClick {
            dismiss()
        }

        binding.tvGet.throttleClick {
            EventTracker.instance.trackEventWithPairs(
                "login_pop_click",
                arrayOf("type", "entrance"),
                arrayOf("home", "FB")
            )

            // The callback runs before dismiss, while the dialog is still attached.
            confirmCallback?.invoke()
            dismiss()
        }
    }

    override fun initViews() {
        super.initViews()

        binding.tvRewardCoins.text = coin

    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        // The dialog is not cancelable, so back presses and outside taps do nothing and only the
        // two buttons close it.
        setCancelable(false)
    }

    fun setConfirmCallback(callback: () -> Unit) {
        confirmCallback = callback
    }

    fun setCoin(coin: String) {
        this.coin = coin
    }
}
