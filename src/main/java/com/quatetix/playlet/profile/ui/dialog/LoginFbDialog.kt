/*
 * Shows a centered, full-width dialog offering a sign-in bonus and reports show, click and close
 * events to EventTracker. Callers create it with newInstance and set the reward and sign-in
 * listener before initViewModel runs, since that is where the reward is read. Tapping sign in
 * tracks the click, runs the listener, then dismisses.
 */
package com.quatetix.playlet.profile.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.profile.databinding.ProfileFbSignDialogBinding
import viewext.throttleClick
class LoginFbDialog : BaseBindDialog<ProfileFbSignDialogBinding>() {
    private var bonusReward: String? = null
    private var signInListener: (() -> Unit)? = null
    override fun getLayoutId(): Int = com.quatetix.playlet.profile.R.layout.profile_fb_sign_dialog

    @SuppressLint("StringFormatMatches", "SetTextI18n")
    override fun initViewModel() {
        super.initViewModel()
        // Without a reward the bonus text keeps its layout default and fb_show is not tracked.
        if (bonusReward == null) {
            return
        }
        binding.tvBonus.text = getString(com.draledor.common.R.string.login_reward_tip1) + " " + bonusReward + " " + getString(com.draledor.common.R.string.login_reward_tip2)
        EventTracker.instance.trackEventWithPairs("fb_show", arrayOf("type"), arrayOf("me"))
    }

    override fun initListeners() {
        super.initListeners()
        // throttleClick ignores repeat taps within 1000 ms.
        binding.btnClose.throttleClick(1000L) {
            dismissAllowingStateLoss()
        }
        binding.btnSignIn.throttleClick(1000) {
            EventTracker.instance.trackEventWithPairs("fb_click", arrayOf("type"), arrayOf("me"))
            signInListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window.attributes = layoutParams
        // Back presses can dismiss the dialog too, which still reaches onDismiss.
        isCancelable=true
    }

    companion object {
        fun newInstance() = LoginFbDialog()
    }

    fun setBonusReward(bonusReward: String?) {
        this.bonusReward = bonusReward
    }

    fun setSignInListener(listener: () -> Unit) {
        this.signInListener = listener
    }

    /**
     * Runs for close, sign-in and cancel alike, so bonus_close is logged even after a sign-in.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventTracker.instance.trackEventWithPairs("bonus_close")
    }
}
