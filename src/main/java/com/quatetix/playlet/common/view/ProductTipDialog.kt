/*
 * Shows a centered, full-width, cancelable promotion dialog built from a ProductTipBean. The
 * caller supplies the product and a link listener before the views are built. initViews copies the
 * product's icon text into the discount label and, for certain stored language indices, moves the
 * off label beneath it. Tapping the use button logs a click with the product name and hands the
 * product's link to the listener.
 */
package com.quatetix.playlet.common.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogSpecialDiscountLayoutBinding
import com.quatetix.playlet.common.model.ProductTipBean
import com.quatetix.playlet.common.util.EventTracker
import viewext.throttleClick
class ProductTipDialog : BaseBindDialog<CommonDialogSpecialDiscountLayoutBinding>() {

    private var product: ProductTipBean? = null
    private var linkListener: ((link: String?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_special_discount_layout
    }

    override fun initListeners() {
        super.initListeners()
        // This button does not dismiss the dialog; only the close button and cancellation do.
        binding.btnUse.throttleClick {
            EventTracker.instance.trackEventWithPairs("admore_click",
                arrayOf("name"),
                arrayOf(product?.name ?: ""))
            // The listener gets null when either the product or its link is missing.
            linkListener?.invoke(product?.anLink)
        }

        binding.btnClose.throttleClick {
            dismiss()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.tvDiscountPercent.text = product?.icon
        val curLang = SharedPrefs.getInt("user_language_index")
        // For stored language indices 4, 6 and 8, the off label is placed below the percent text
        // instead of at its layout position.
        if (curLang == 4 || curLang == 6 || curLang == 8){
            // The new params carry only a wrap-content size and the BELOW rule, replacing any
            // rules and margins the layout file gave the label.
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.BELOW, binding.tvDiscountPercent.id)
            binding.tvOff.layoutParams = layoutParams
        }
    }

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        setCancelable(true)
    }

    fun setLinkListener(listener: ((link: String?) -> Unit)?) {
        linkListener = listener
    }

    fun setProduct(productInfo: ProductTipBean?) {
        product = productInfo
    }
}
