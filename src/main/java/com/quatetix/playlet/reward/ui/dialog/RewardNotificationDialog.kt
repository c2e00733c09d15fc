/*
 * Shows a dialog that asks the user to enable notifications, with a coin total, a per-item
 * description and a title, all set before showing. OK tracks a click, reports true to the result
 * listener, then opens the app's notification settings through ExternalLinkOpener. Close reports
 * false. Both buttons dismiss the dialog, and every dismissal tracks bonus_close. A back-press
 * dismissal does not invoke the result listener.
 */
package com.quatetix.playlet.reward.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.ExternalLinkOpener
import com.quatetix.playlet.reward.R
import com.quatetix.playlet.reward.databinding.RewardNotificationDialogBinding
import viewext.throttleClick
class RewardNotificationDialog : BaseBindDialog<RewardNotificationDialogBinding>() {

    companion object Factory {
        fun newInstance(): RewardNotificationDialog {
            return RewardNotificationDialog()
        }
    }

    private var bonus: Int? = null
    private var totalBonus: Int? = null
    private var todays: Int? = null
    private var title: String? = null

    private var listener: ((isOk: Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.reward_notification_dialog
    }

    @SuppressLint("StringFormatMatches")
    override fun initViewModel() {
        super.initViewModel()

        // Without a bonus, no text is bound and notification_show is not tracked.
        bonus ?: return
        // The headline shows totalBonus with a plus sign. The description uses bonus and todays as
        // strings.
        binding.tvBonus.text = String.format(
            getString(com.draledor.common.R.string.reward_bonus_coin), "+${totalBonus}"
        )
        binding.tvDes.text = String.format(
            getString(com.draledor.common.R.string.reward_notification_item_des),
            bonus.toString(),
            todays.toString()
        )
        binding.tvTitle.text = title

        EventTracker.instance.trackEventWithPairs("notification_show")
    }

    override fun initListeners() {
        super.initListeners()

        binding.btnClose.throttleClick(1000L) {
            listener?.invoke(false)

            dismissAllowingStateLoss()
        }

        binding.btnOk.throttleClick(1000L) {
            EventTracker.instance.trackEventWithPairs("notification_click")

            // The listener hears the result before the settings screen is launched, and the dialog
            // dismisses afterwards.
            listener?.invoke(true)
            ExternalLinkOpener.openAppNotificationSettings(requireActivity())

            dismissAllowingStateLoss()
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.getAttributes().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            window.setAttributes(this)
        }
        // Cancelable means the back key can dismiss without either button, so only bonus_close is
        // tracked.
        setCancelable(true)
    }

    fun setRewardInfo(
        totalBonus: Int?, bonus: Int?, todays: Int?
    ) {
        this.bonus = bonus
        this.totalBonus = totalBonus
        this.todays = todays
    }

    fun setOnResultListener(listener: (isOk: Boolean) -> Unit) {
        this.listener = listener
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventTracker.instance.trackEventWithPairs("bonus_close")
    }

}
