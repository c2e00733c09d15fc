/*
 * Shows a bottom sheet that thanks the user for a subscription or a purchase and offers a sign-in
 * through the rlFb row. setPurchaseInfo must run before initData, which picks the title and
 * content by isVip, shows the bonus row only for a nonzero bonus, and logs fb_show with
 * sourceType. Tapping rlFb passes isVip and the bonus as a string to the callback, logs fb_click,
 * then dismisses.
 */
package com.quatetix.playlet.common.view

import android.annotation.SuppressLint
import android.view.View
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogFbPlayBinding
import com.quatetix.playlet.common.util.EventTracker

class FbSignInGuideDialog : BaseBottomSheetDialogFragment<CommonDialogFbPlayBinding>() {

    private var callback: ((isVip : Boolean,bonus : String) -> Unit?)? = null

    private var isVip : Boolean? = false

    private var bonus : Int? = 0

    private var sourceType = ""

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_fb_play
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        if (isVip == true){
            binding?.tvTitle?.text = requireContext().getString(R.string.congradulations_subscription_successful)
            binding?.tvContent?.text = requireContext().getString(R.string.sign_in_to_secure_your_benefits_des)
        }else{
            binding?.tvTitle?.text = requireContext().getString(R.string.thank_you_for_your_purchase)
            // Only the purchase text includes the bonus amount; the subscription text does not.
            binding?.tvContent?.text = String.format(requireContext().getString(R.string.sign_in_to_secure_your_benefits_purchase_des),"${bonus}")
        }
        // A bonus of 30 shows the row as "+30"; a bonus of 0 hides the row, although its text is
        // still set.
        binding?.llBonus?.visibility = if (bonus !=0) View.VISIBLE else View.GONE
        binding?.tvBonus?.text = "+${bonus}"
        EventTracker.instance.trackEventWithPairs("fb_show", arrayOf("type"), arrayOf<Any>(sourceType))
    }

    override fun initListeners() {
        super.initListeners()
        binding?.rlFb?.setOnClickListener {
            // The bonus is passed as text, so 30 becomes "30".
            callback?.invoke(isVip == true, bonus.toString())
            EventTracker.instance.trackEventWithPairs("fb_click", arrayOf("type"), arrayOf<Any>(sourceType))
            dismiss()
        }
    }

    fun setPurchaseInfo(bonus : Int,isVip : Boolean,sourceType: String){
        this.bonus = bonus
        this.isVip = isVip
        this.sourceType = sourceType
    }


    fun setCallback(callback : (isVip : Boolean,bonus : String) -> Unit) {
        this.callback = callback
    }
}
