/*
 * Shows a coin-reward dialog that binds its views from fields set by the caller before it is
 * shown. setBonusInfo fills the multi-packet fields, and its type decides the branch;
 * setRewardCoin and setRewardWithExtra force type to -1, the single-reward branch. In the
 * multi-packet branch, initViewModel may lock the confirm button behind a countdown that unlocks
 * it when it finishes. Confirm cancels the timer, marks confirmed and reports the process id, the
 * type and whether the id is "0". Closing or any other dismissal reaches onDismiss, which calls
 * the close listener only when nothing was confirmed.
 */
package com.quatetix.playlet.reward.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import callback.ConfirmCallback
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.reward.R
import com.quatetix.playlet.reward.databinding.RewardBonusDialogBinding
import com.quatetix.playlet.reward.model.bean.BonusDialogInfoBean
import viewext.throttleClick
class RewardBonusDialog : BaseBindDialog<RewardBonusDialogBinding>() {

    companion object Factory {
        fun newInstance(): RewardBonusDialog {
            return RewardBonusDialog()
        }
    }

    private var bonus: Int? = null              // 当前弹窗中奖励的金币数
    private var extraBonus: Int? = null      // 额外奖励的金币数
    private var extraDes: String = ""           // 额外奖励的描述
    private var confirmed: Boolean = false      // 用户是否已确认
    private var confirmListener: ConfirmCallback<String?, Int?, Boolean?, Unit>? = null  //回调用户确认结果
    private var dismissListener: (() -> Unit)? = null   //回调弹窗已关闭

    private var countDownTimer: FormattedCountDownTimer? = null //用于倒计时的计时器
    // 多个红包
    private var extraProcessId: String? = "0"   //多个红包id
    private var lastShowTimeStamp: Long? = 0L   //上一次显示的时间戳
    private var nowTimeStamp: Long? = 0L    //当前时间戳
    private var intervalSeconds: Int? = 0   //每次播放红包间隔的秒数
    private var finished: Int? = 0          //已播放的红包个数
    private var total: Int? = 0             //总共可播放的红包个数
    /**
     * A value of -1 selects the single-reward layout in initViewModel, and any other value selects
     * the multi-packet countdown logic.
     */
    private var type: Int? = -1

    // 倒计时
    private fun startCountDown(millSeconds: Int) {
        // Cancelling the previous timer first keeps a single timer writing to extraBonusText. The
        // argument is seconds, multiplied into milliseconds: 30 gives 30000 ms with a tick every
        // 1000 ms.
        countDownTimer?.cancel()
        val timer = FormattedCountDownTimer(millSeconds * 1000L, 1000L, object : DownloadCallback {
            override fun onDownloadReady(
                hour: String, minute: String, second: String, millisecond: String, result: Long
            ) {
                AppLogger.log("弹框倒计时--$minute--$second")
                // Each tick replaces the text with the remaining minute:second strings from the
                // timer.
                binding.extraBonusText.text = "${minute}:${second}"
            }

            override fun onFinish() {
                // This ends the lock that initViewModel set. The views end up the same as in the
                // zero-interval branch: button enabled, no icon, extra-coin text.
                binding.confirmLayout.isEnabled = true
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.extraBonusText.text = String.format(
                    getString(com.draledor.common.R.string.reward_get_extra_coin),
                    bonus,
                    finished,
                    total
                )
            }
        })
        countDownTimer = timer
        timer.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.reward_bonus_dialog
    }

    override fun initViewModel() {
        super.initViewModel()
        // The headline is only bound when a bonus was set, so a null bonus leaves the layout's own
        // text.
        bonus?.let { bonusCoin ->
            binding.bonusText.text = String.format(
                getString(com.draledor.common.R.string.reward_bonus_coin),
                "+${bonusCoin}"
            )
        }

        // 是否倒计时的逻辑（有额外红包时）
        if (type != -1) {
            // Null counts are treated as 0. For example, finished=2 and total=3 offers another
            // packet, while finished=3 and total=3, or both null, takes the final branch.
            if ((finished ?: 0) < (total ?: 0)) {
                // A null interval also differs from 0, so it enters this branch and starts a
                // countdown of 0 seconds.
                if (intervalSeconds != 0) {
                    // The user can only close the dialog until the countdown's onFinish enables
                    // the button again.
                    binding.confirmLayout.setEnabled(false)
                    binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.mipmap.reward_icon_timer_small
                        ), null, null, null
                    )
                    startCountDown(intervalSeconds ?: 0)
                } else {
                    binding.confirmLayout.isEnabled = true
                    binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                    binding.extraBonusText.text =
                        String.format(getString(com.draledor.common.R.string.reward_get_extra_coin), bonus, finished, total)
                }
            } else {
                // Forcing the id to "0" makes the confirm callback's third argument true once no
                // packets remain.
                extraProcessId = "0"
                binding.confirmLayout.isEnabled = true
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.extraBonusText.text = getString(com.draledor.common.R.string.ok)
            }
        } else {
            // 设置提示（没有多个额外红包时显示这个）
            binding.confirmLayout.isEnabled = true
            // With no extra bonus, the button just reads OK. Otherwise it offers the extra amount
            // through get_extra_coin.
            if (extraBonus == null) {
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.extraBonusText.text = getString(com.draledor.common.R.string.ok)
            } else {
                binding.extraBonusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.extraBonusText.text =
                    String.format(getString(com.draledor.common.R.string.get_extra_coin), extraBonus)
            }
        }

        // 额外奖励的说明
        if (extraDes.isNotEmpty()) {
            binding.descriptionText.visibility = View.VISIBLE
            binding.descriptionText.text = extraDes
        } else {
            binding.descriptionText.visibility = View.GONE
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.closeButton.throttleClick(1000L) {
            countDownTimer?.cancel()
            // Leaving confirmed false makes onDismiss call the close listener.
            confirmed = false
            dismissAllowingStateLoss()
        }

        binding.confirmLayout.throttleClick(1000L) {
            countDownTimer?.cancel()
            confirmed = true
            // The third argument is true only for the id "0". After setRewardCoin the id is null,
            // so it is false.
            confirmListener?.invoke(extraProcessId, type, extraProcessId == "0")

            // Dismissing after the callback means onDismiss sees confirmed as true and skips the
            // close listener.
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
        // A back-press dismissal also goes through onDismiss with confirmed false, so it is
        // reported like the close button.
        setCancelable(true)
    }

    /**
     * Every multi-packet field is overwritten from the bean, including type, which decides which
     * branch initViewModel takes.
     */
    fun setBonusInfo(bean: BonusDialogInfoBean) {
        this.bonus = bean.bonus
        this.extraBonus = bean.extraBonus
        // This clears the description, so setAvailableTip has to come after it.
        this.extraDes = ""
        this.finished = bean.finished
        this.total = bean.total
        this.lastShowTimeStamp = bean.lastShowTimeStamp
        this.nowTimeStamp = bean.nowTimeStamp
        this.intervalSeconds = bean.intervalSeconds
        this.type = bean.type
        this.extraProcessId = bean.extraProcessId
    }

    fun setRewardCoin(bonus: Int?) {
        // Type -1 with a null extraBonus shows the plain OK button. The null id makes the confirm
        // callback's third argument false.
        this.type = -1
        this.bonus = bonus
        this.extraBonus = null
        this.extraDes = ""
        this.extraProcessId = null
    }

    fun setRewardWithExtra(bonus: Int?, extraBonus: Int?, extraProcessId: String?) {
        this.type = -1
        this.bonus = bonus
        // A non-null extraBonus here switches the button text to the extra-coin offer.
        this.extraBonus = extraBonus
        this.extraProcessId = extraProcessId
        this.extraDes = ""
    }

    fun setAvailableTip(des: String) {
        this.extraDes = des
    }

    fun setOnCloseListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    fun setOnConfirmListener(listener: ConfirmCallback<String?, Int?, Boolean?, Unit>) {
        this.confirmListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here covers dismissal paths that bypass the two click handlers, so no tick
        // writes to views after dismissal.
        countDownTimer?.cancel()
        EventTracker.instance.trackEventWithPairs("bonus_close")
        
        // A confirmed dismissal was already reported through the confirm listener.
        if (!confirmed) {
            dismissListener?.invoke()
        }
    }

}
