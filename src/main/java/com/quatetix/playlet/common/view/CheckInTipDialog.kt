/*
 * Shows a centered, full-width dialog for a check-in or ad-watch reward. Callers must call the
 * setters before the views are built, because initViews reads type, coin and rewardAmount once to
 * pick the title and the visible button and to format the texts. Tapping btnWatchAd sets confirmed
 * and passes type and processId to the confirm callback. btnClose clears confirmed. Both buttons
 * then call dismiss, which reports confirmed to the dismiss callback.
 */
package com.quatetix.playlet.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogCheckinBinding

class CheckInTipDialog : BaseBindDialog<CommonDialogCheckinBinding>() {

    private var rewardAmount = 0
    private var coin = 0
    private var confirmCallback: ((gam: String,processId: String) -> Unit)? = null
    private var dismissCallback: ((Boolean) -> Unit)? = null
    /**
     * Set to true only by btnWatchAd; dismiss passes it to dismissCallback, so a close reports
     * false unless the watch button was tapped.
     */
    private var confirmed = false
    private var type= ""
    /**
     * Starts as "0". setProcessId may make it null, and in that case the click handler sends "0"
     * instead.
     */
    private var processId:String ?= "0"
    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.getAttributes()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(layoutParams)
        // isCancelable lets a back press or an outside touch close the dialog.
        this.isCancelable = true
    }

    override fun getLayoutId(): Int {
       return R.layout.common_dialog_checkin
    }

    override fun initViews() {
        super.initViews()
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance())
        // Each known type sets the title and chooses between tvOk and tvWatchAd. For any other
        // type the layout's default title and visibility are left as they are.
        when(type){
            "noCheckInAd"->{
                binding.tvTitle.text = context?.getString(R.string.check_in_title)
                binding.tvOk.visibility = View.VISIBLE
                binding.tvWatchAd.visibility = View.GONE
            }
            "daily_watch_ad"->{
                binding.tvTitle.text = context?.getString(R.string.check_in_title)
                binding.tvOk.visibility = View.GONE
                binding.tvWatchAd.visibility = View.VISIBLE
            }
            "complete_daily_watch_ad"->{
                binding.tvTitle.text = context?.getString(R.string.watch_ad_success)
                // After a completed ad, a coin of 0 shows only tvOk; a coin of 50 shows tvWatchAd,
                // whose extra-coin text carries 50.
                if (coin==0){
                    binding.tvOk.visibility = View.VISIBLE
                    binding.tvWatchAd.visibility = View.GONE
                }else{
                    binding.tvOk.visibility = View.GONE
                    binding.tvWatchAd.visibility = View.VISIBLE
                }

            }
        }
        // Texts are filled only while a context is attached; for example, rewardAmount 10 fills
        // the placeholder in reward_dialog_content.
        context?.let {
            binding.tvContent.text = String.format(it.getString(R.string.reward_dialog_content), rewardAmount)
            binding.tvWatchAd.text = String.format(getString(R.string.get_extra_coin), coin!!)
        }
    }

    /**
     * The dismiss callback runs after super.dismiss on every call to dismiss, with the confirmed
     * value at that moment.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke(confirmed)
    }

    override fun initListeners() {
        super.initListeners()
        binding.btnWatchAd.setOnClickListener{
            confirmed = true
            confirmCallback?.invoke(type,processId?:"0")
            this.dismiss()
        }
        binding.btnClose.setOnClickListener{
            confirmed = false
            this.dismiss()
        }
    }

    fun setRewardAmount(amount: Int) {
        rewardAmount = amount
    }

    fun setCoin(amount: Int){
        this.coin = amount
    }

    fun setProcessId(processId: String?){
        this.processId = processId
    }

    fun setType(type:String){
        this.type = type
    }

    fun setConfirmCallback(callback: (String,String) -> Unit) {
        confirmCallback = callback
    }

    fun setDismissCallback(callback: (Boolean) -> Unit) {
        dismissCallback = callback
    }
}
