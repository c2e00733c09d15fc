/*
 * Binds one PayInfo into a discount offer card: the price on the action button, optional icon
 * text, a coin count, an optional bonus-coin line and a background that depends on text direction.
 * Every value is read from product.priority. A tap hands that same priority bean to the listener
 * registered through setRechargeListener.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelDiscountAdapterLayoutBinding
import com.quatetix.playlet.novel.model.bean.PayInfo
import viewext.throttleClick
class UnlockNovelDiscountAdapter :
    BaseSingleItemAdapter<PayInfo, DataBindingHolder<NovelDiscountAdapterLayoutBinding>>() {
    /**
     * Read at click time, so setting it after binding still takes effect; while it is null a tap
     * does nothing.
     */
    private var rechargeListener: ((RechargeBeanV2?,Int) -> Unit)? = null
    override fun onBindViewHolder(
        holder: DataBindingHolder<NovelDiscountAdapterLayoutBinding>,
        item: PayInfo?
    ) {
        val binding = holder.binding
        // With a null item nothing is rebound, so a recycled holder keeps whatever it showed
        // before.
        item?.let { payInfo ->
            val product = payInfo.product
            binding.actionButton.text =
                "${product?.priority?.price?.symbol}${product?.priority?.price?.amount}"
            // Only an icon that is present and empty hides priceText; a missing product or icon
            // takes the visible branch.
            if (product?.priority?.icon?.isEmpty() == true) {
                binding.priceText.visibility = View.GONE
            } else {
                binding.priceText.visibility = View.VISIBLE
                binding.priceText.text = product?.priority?.icon.toString()
            }
            // For Arabic layouts the recommend background goes through applyBackgroundMirror;
            // otherwise it is set on discountText as is.
            if (TextSpanUtil.isArabic()){
                TextSpanUtil.applyBackgroundMirror(binding.discountText,AppCompatResources.getDrawable(AppContextHolder.getAppContext(),R.mipmap.novel_bg_recommend))
            }else{
                binding.discountText.background =
                    ContextCompat.getDrawable(context, R.mipmap.novel_bg_recommend)
            }
            binding.originalPriceText.text = "${product?.priority?.coin ?: 0}"
            // A null awardCoin is not equal to 0, so the title stays visible; for awardCoin 50 the
            // string resource is formatted with 50 and "+50" is passed to highlightFirst.
            if (product?.priority?.awardCoin == 0) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text =
                    TextSpanUtil.highlightFirst(
                        String.format(
                            context.getString(com.draledor.common.R.string.novel_plus_pop_coins),
                            product?.priority?.awardCoin ?: 0
                        ),
                        TextSpanUtil.getColor(com.draledor.common.R.color.color_7C28D5),
                        true,
                        "+${product?.priority?.awardCoin}"
                    )
            }

            binding.itemLayout.throttleClick{
                // This adapter always passes 0 as the second argument.
                rechargeListener?.invoke(payInfo.product?.priority,0)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelDiscountAdapterLayoutBinding> {
        return DataBindingHolder<NovelDiscountAdapterLayoutBinding>(R.layout.novel_discount_adapter_layout, parent)
    }

    fun setRechargeListener(rechargeListener: ((RechargeBeanV2?,Int) -> Unit)?) {
        this.rechargeListener = rechargeListener
    }
}
