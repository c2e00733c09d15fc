/*
 * Shows the wallet balance and reward balance, with rows that open the top-up, bonus, unlock and
 * auto-unlock screens. Each onResume fills both amounts from the cached "user_pop_coin" and
 * "user_reward_coin" prefs. A tap on the refresh row shows loading and asks userInfoService to
 * refresh, then waits for bus events. A success event makes viewModel.loadInfo run, and its result
 * is written to the labels and back into the same prefs keys.
 */
package com.quatetix.playlet.profile.ui.activity

import android.content.Intent
import android.widget.Toast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityMyWalletBinding
import com.quatetix.playlet.profile.viewmodel.MyWalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
/**
 * 个人中心 - 我的钱包页面
 * 显示余额信息、奖励余额等
 */
@AndroidEntryPoint
class MyWalletActivity : Hilt_MyWalletActivity<ProfileActivityMyWalletBinding, MyWalletViewModel>(){

    /**
     * Nothing in this class assigns it, and the refresh row reaches it only through a safe call.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    fun isStatusBarTransparent() = false

    override fun isTitleBarEnabled(): Boolean = true

    override fun getBarTitle() = getString(com.draledor.common.R.string.profile_my_wallet)

    override fun getLayoutRes() = R.layout.profile_activity_my_wallet

    override fun initListener() {
        super.initListener()
        binding.llTopUpHistory.throttleClick{
            startActivity(Intent(this, RefillHistoryActivity::class.java))
        }
        binding.llBonusHistory.throttleClick {
            startActivity(Intent(this, BonusHistoryActivity::class.java))
        }
        binding.llAutoUnlockSeries.throttleClick {
            startActivity(Intent(this, AutoUnlockSeriesActivity::class.java))
        }
        binding.llUnlockHistory.throttleClick {
            startActivity(Intent(this, UnlockHistoryActivity::class.java))
        }
        binding.btnTopUp.throttleClick{
            startActivity(Intent(this, TopUpActivity::class.java))
        }
        // Closes this screen and posts on "switch_to_reward_fragment" for whichever observer
        // handles it; finish() only schedules destruction, so the post still runs.
        binding.btnGetMore.throttleClick {
            finish()
            LiveEventBus.get("switch_to_reward_fragment", Unit::class.java).post(Unit)
        }
        binding.rlRefreshOrders.throttleClick{
            // The loading layout shown here is hidden only by one of the three refresh events
            // observed in initRequest.
            showLoading()
            userInfoService?.refreshUserInfo()
        }

    }

    override fun initRequest() {
        super.initRequest()
        // The observers are tied to this activity's lifecycle; success hides loading, toasts, then
        // reloads wallet info so info below fires with fresh amounts.
        LiveEventBus.get<Unit>("request_refresh_success").observe(this) {
            hideLoadingLayout()
            this.createToastWithText(getString(com.draledor.common.R.string.refresh_success), Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
            viewModel.loadInfo()
        }

        LiveEventBus.get<Unit>("request_refresh_fail").observe(this) {
            this.createToastWithText(getString(com.draledor.common.R.string.refresh_fail), Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
            hideLoadingLayout()
        }
        LiveEventBus.get<Unit>("request_refresh_hide_loading").observe(this) {
            hideLoadingLayout()
        }

        // Writes through to the prefs keys onResume reads, so a later resume shows these amounts
        // rather than older ones.
        viewModel.info.observe(this) {data ->
            SharedPrefs.putValue("user_pop_coin", data.amount)
            SharedPrefs.putValue("user_reward_coin", data.awardAmount)
            binding.balanceText.text = data.amount.toString()
            binding.bonusText.text = data.awardAmount.toString()
        }
    }


    override fun initWidget() {
        super.initWidget()
        // RTL
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding.arrowBonus)
            TextSpanUtil.mirrorImage(binding.arrowUnlock)
            TextSpanUtil.mirrorImage(binding.arrowUnlockAuto)
            TextSpanUtil.mirrorImage(binding.arrowRefresh)
            TextSpanUtil.mirrorImage(binding.arrowHistory)
            TextSpanUtil.mirrorView(titleBar.leftView)
        }
    }

    override fun onResume() {
        super.onResume()
        // Falls back to 0 when nothing has been cached, so a first visit shows "0" for both
        // amounts until info arrives.
        val popCoin = SharedPrefs.getInt("user_pop_coin", 0)
        binding.balanceText.text = popCoin.toString()

        val rewardCoin = SharedPrefs.getInt("user_reward_coin", 0)
        binding.bonusText.text = rewardCoin.toString()
    }
}
