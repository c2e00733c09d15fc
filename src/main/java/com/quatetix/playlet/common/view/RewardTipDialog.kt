/*
 * Shows a full-width, undimmed bonus prompt that only its controls can close. Tapping the receive
 * button or the dialog body records a click, closes the dialog and posts to the
 * "switch_to_reward_fragment" LiveEventBus channel. Every dismissal, whichever control caused it,
 * records home_mission_close in onDismiss.
 */
package com.quatetix.playlet.common.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.CommonReceiveBonusDialogBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import viewext.throttleClick
class RewardTipDialog : BaseBindDialog<CommonReceiveBonusDialogBinding>() {


    companion object {

        /**
         * Takes no arguments; the dialog has no setters and nothing to configure.
         */
        fun newInstance(): RewardTipDialog {
            return RewardTipDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.common_receive_bonus_dialog

    override fun initViewModel() {
        super.initViewModel()
        // The bonus text is set here rather than in initViews; the literal substring "999" inside
        // the string resource is coloured, bolded and sized.
        binding.tvBonus.text = TextSpanUtil.highlightBoldAll(
            text = getString(R.string.p_999_bonus_popcoins),
            color = TextSpanUtil.getColor(R.color.color_FFED9C),
            size = 26,
            "999",
        )
    }

    override fun initListeners() {
        super.initListeners()
        // Closing only dismisses; clicks within the 1000 throttle window are dropped.
        binding.btnClose.throttleClick(1000) {
            dismissAllowingStateLoss()
        }

        binding.btnReceive.throttleClick(1000) {
            EventTracker.instance.trackEventWithPairs("home_mission_click")
            dismissAllowingStateLoss()

            // Posted after dismissing; whatever observes this channel handles the switch, and this
            // dialog takes no further part.
            LiveEventBus.get("switch_to_reward_fragment", Unit::class.java).post(Unit)
        }

        // A tap on the dialog body does exactly what the receive button does.
        binding.rlDialog.throttleClick(1000) {
            EventTracker.instance.trackEventWithPairs("home_mission_click")
            dismissAllowingStateLoss()

            LiveEventBus.get("switch_to_reward_fragment", Unit::class.java).post(Unit)
        }
    }

    override fun applyWindowStyle(window: Window) {
        super.applyWindowStyle(window)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setWindowAnimations(R.style.ScaleDialogAnimation)
        window.attributes = lp
        // A dim amount of zero leaves the content behind the dialog undimmed.
        window.setDimAmount(0f)
        setCancelable(false)
    }

    /**
     * Runs on every dismissal, so a receive tap records both home_mission_click and
     * home_mission_close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventTracker.instance.trackEventWithPairs("home_mission_close")
    }
}
