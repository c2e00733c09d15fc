/*
 * Shows a centered bonus dialog with a coin amount and, for the "reward" source type, an optional
 * extra-coin offer. One of the setters must run before initViewModel, because initViewModel logs
 * fbbonus_show from the stored fields and formats the texts from them. btnWatchAd passes processId
 * to the listener. Both buttons close the dialog with dismissAllowingStateLoss, and every
 * dismissal logs bonus_close in onDismiss.
 */
package com.quatetix.playlet.common.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.common.R
import com.draledor.common.databinding.CommonFbSignBonusDialogBinding
import com.quatetix.playlet.common.util.EventTracker
import viewext.throttleClick
class FbSignInBonusDialog  : BaseBindDialog<CommonFbSignBonusDialogBinding>() {

    /**
     * The listener receives processId, which is null after setBonusData.
     */
    private var listener: ((String?) -> Unit?)? = null

    /**
     * A null bonus is shown and tracked as 0.
     */
    private var bonusReward : Int?= 0

    private var sourceType = ""

    /**
     * A null value means there is no extra offer; only setBonusDataWithExtra sets a value.
     */
    private var extraBonus : Int ? = null

    private var processId:String ?= "0"

    companion object{
        fun newInstance(): FbSignInBonusDialog{
            return FbSignInBonusDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.common_fb_sign_bonus_dialog
    }
    /**
     * Tracking runs before the texts are set, each time the view model is initialised, using the
     * fields stored by the setters.
     */
    @SuppressLint("StringFormatMatches")
    override fun initViewModel() {
        super.initViewModel()
        EventTracker.instance.trackEventWithPairs("fbbonus_show", arrayOf("type", "bonus"), arrayOf<Any>(sourceType, bonusReward ?: 0))
        val prompt = getString(R.string.recharge_award_coins)
        binding.tvContent.text = String.format(prompt, bonusReward?:0)
        // ("reward", extra 20) shows tvExtra with 20; ("reward", null), or any other sourceType,
        // shows tvOk only.
        if (sourceType == "reward"){
            if (extraBonus==null){
                binding.tvOk.visibility = View.VISIBLE
                binding.tvExtra.visibility = View.GONE
            }else{
                binding.tvOk.visibility = View.GONE
                binding.tvExtra.visibility = View.VISIBLE
                binding.tvExtra.text = String.format(getString(R.string.get_extra_coin), extraBonus)

            }
        }else{
            binding.tvOk.visibility = View.VISIBLE
            binding.tvExtra.visibility = View.GONE
        }

    }

    override fun initListeners() {
        super.initListeners()

        binding.btnClose.throttleClick(1000) {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        binding.btnWatchAd.throttleClick(1000) {
            listener?.invoke(processId)
            dismissAllowingStateLoss()
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.getAttributes()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(layoutParams)
        this.isCancelable = true
    }

    /**
     * Resets extraBonus and processId to null, so a dialog configured earlier with
     * setBonusDataWithExtra does not keep a stale extra offer.
     */
    fun setBonusData(bonus : Int?,sourceType: String){
        bonusReward = bonus
        this.sourceType = sourceType
        extraBonus = null
        processId = null
    }

    fun setBonusDataWithExtra(bonus : Int?,sourceType: String,extra:Int?,processId:String?){
        bonusReward = bonus
        extraBonus = extra
        this.sourceType = sourceType
        this.processId = processId
    }


    fun setListener(callback : (String?) -> Unit) {
        listener = callback
    }

    /**
     * onDismiss runs on every way of closing, including back press, so bonus_close is logged once
     * per dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventTracker.instance.trackEventWithPairs("bonus_close")
    }
}
