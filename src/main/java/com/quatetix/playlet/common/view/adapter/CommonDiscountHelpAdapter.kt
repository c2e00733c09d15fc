/*
 * Shows one discounted recharge offer taken from the first product of a ProductListBean: coin
 * amount, bonus coins, current and struck-through original price and, when the product has a time
 * limit, a ticking countdown tag. The holder made in onCreateViewHolder is kept in a field so that
 * updatePayWay and the timer's tick callback can write to it after binding. Tapping the card hands
 * the first product to the registered callback with true as its flag. setPayWay needs to be called
 * before binding, since bindFreeBonus reads payWay to choose ant or official bonus coins.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonDiscountRechargeLayoutBinding
import com.quatetix.playlet.common.model.ProductListBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.TextSpanUtil

class CommonDiscountHelpAdapter :
    BaseSingleItemAdapter<ProductListBean, DataBindingHolder<CommonDiscountRechargeLayoutBinding>>() {

    //支付方式：1/官方，2/蚂蚁
    private var payWay = 1

    private var effectDuration = 0

    /**
     * Last holder created; used by updatePayWay and by countdown ticks, which both run outside
     * onBindViewHolder.
     */
    private var holder : DiscountHelpAdapterHolder? = null

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<CommonDiscountRechargeLayoutBinding> {
        return DiscountHelpAdapterHolder(R.layout.common_discount_recharge_layout, parent).also {
            holder = it
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonDiscountRechargeLayoutBinding>, item: ProductListBean?
    ) {
        holder.binding.also {
            val isRtl = TextSpanUtil.isArabic()
            // RTL locales get the mirrored price background.
            if (isRtl) {
                it.discountBlackBg.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_item_discount_price_layout_rtl)
            } else {
                it.discountBlackBg.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_item_discount_price_layout
                )
            }
            val discountProduct = item?.data
            // With no products, the amount, price and tag views keep whatever they last showed.
            if (discountProduct?.isNotEmpty() == true) {
                val product = discountProduct[0]
                it.productRechargeAmount.text = "${product.coin}"
                bindFreeBonus(product, holder)
                val price = product.price
                it.rechargePrice.text = "${price?.symbol}${price?.amount}"
                it.rechargeOriginPrice.text =
                    TextSpanUtil.strikethrough("${price?.symbol}${price?.sourceAmount}")


                effectDuration = product.effectDuration
                if (effectDuration != 0) { // 不为0表示有倒计时（分钟）
                    it.rechargeTag.visibility = View.VISIBLE
                    // Minutes become milliseconds for the timer: 15 minutes gives 15 * 60 * 1000 =
                    // 900000.
                    startCountDown(effectDuration * 60 * 1000L)
                } else {
                    // INVISIBLE rather than GONE keeps the tag's space in the layout.
                    it.rechargeTag.visibility = View.INVISIBLE
                }
            }

            it.rootLayout.setOnClickListener { view ->
                Tracker.onClick(view)
                // The product is read again at click time; a null or empty list makes the tap do
                // nothing beyond tracking.
                item?.data?.firstOrNull()?.let { product -> callback?.invoke(true, product) }
            }
        }
    }

    private fun bindFreeBonus(
        discountProduct: RechargeBeanV2?,
        holder: DataBindingHolder<CommonDiscountRechargeLayoutBinding>
    ) {
        // Pay way 2 takes antAwardCoin and any other value takes officialAwardCoin, with null read
        // as 0; a result of 0 hides the bonus text.
        val awardCoin = if (payWay == 2) {
            discountProduct?.antAwardCoin ?: 0
        } else {
            discountProduct?.officialAwardCoin ?: 0
        }

        holder.binding.also {
            it.awardRechargeAmount.visibility = if (awardCoin == 0) View.GONE else View.VISIBLE
            it.awardRechargeAmount.text =
                String.format(holder.itemView.context.getString(R.string.free_bonus), awardCoin)
        }
    }

    /**
     * Refreshes only the bonus line for the new pay way, using the stored holder and the current
     * item; prices and countdown stay as they were.
     */
    fun updatePayWay(currentPayWay: Int) {
        payWay = currentPayWay
        val data = item
        val product = data?.data?.firstOrNull()
        bindFreeBonus(product, holder as DiscountHelpAdapterHolder)
    }

    class DiscountHelpAdapterHolder(id: Int, parent: ViewGroup) :
        DataBindingHolder<CommonDiscountRechargeLayoutBinding>(id, parent)

    private var countDownTimer: CountDownTimer? = null

    private fun startCountDown(remainSeconds: Long) {
        // Cancelling first keeps a single timer running when the item is bound again.
        countDownTimer?.cancel()

        // Ticks every 1000 ms, and each tick writes the formatted hours, minutes and seconds into
        // the tag through the stored holder.
        countDownTimer = FormattedCountDownTimer(
            remainSeconds, 1000L, object : DownloadCallback {
                override fun onDownloadReady(
                    hours: String, minutes: String, seconds: String, milliseconds: String, remaining: Long
                ) {
                    holder?.binding?.rechargeTag?.text = holder?.itemView?.context?.let {
                        String.format(
                            it.getString(R.string.discount_count_down), hours, minutes, seconds
                        )
                    }
                }

                override fun onFinish() {
                    // do nothing extra
                }
            }
        )

        countDownTimer?.start()
    }

    private var callback: ((Boolean, RechargeBeanV2) -> Unit)? = null
    fun setCallback(callback: ((Boolean, RechargeBeanV2) -> Unit)?) {
        this.callback = callback
    }

    fun setPayWay(payWay: Int) {
        this.payWay = payWay
    }
}
