/*
 * Shows a centered, full-width tips dialog on a transparent window whose single action button
 * reports the click to Tracker and dismisses. There is no result callback.
 */
package com.quatetix.playlet.reward.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.bytedance.applog.tracker.Tracker
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.reward.R
import com.quatetix.playlet.reward.databinding.RewardDialogTipsBinding

class RewardTipsDialog : BaseBindDialog<RewardDialogTipsBinding>() {

    override fun initViews() {
        super.initViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.reward_dialog_tips
    }

    override fun initListeners() {
        super.initListeners()

        binding.actionButton.setOnClickListener { view ->
            Tracker.onClick(view)
            dismiss()
        }
    }

    /**
     * Unlike the other reward dialogs, this one does not call setCancelable, so the dialog's
     * existing cancelable setting is kept.
     */
    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.getAttributes().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            window.setAttributes(this)
        }
    }
}
