/*
 * Binds RechargeBeanV2 items into one data-bound row layout that holds several alternative
 * sub-layouts, and makes one of them visible per row. The mode stored by setDisplayMode picks the
 * path: 0 goes through bindDefaultItem, 1 through bindCompactItem, and 2 only shows simpleLayout.
 * Next, applyItemMargins gives the visible sub-layout a fresh size and edge margins from
 * createItemLayoutParams, and the binding is flushed. The mode is read at bind time, so it should
 * be set before the list binds, or the rows should be rebound afterwards.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.draledor.common.databinding.CommonItemRechargeVipLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.TextSpanUtil
import com.ss.ttvideoengine.utils.ScreenUtils

class VipProductAdapter(private val isVipPage: Boolean = false) :
    BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<CommonItemRechargeVipLayoutBinding>>() {

    /**
     * Only 0, 1 and 2 have branches in onBindViewHolder and applyItemMargins. Any other value
     * changes no visibility and applies no layout params.
     */
    private var displayMode: Int = 0

    /**
     * Stores the mode only. Rows that are already bound keep their old look until they are
     * rebound.
     */
    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<CommonItemRechargeVipLayoutBinding> =
        DataBindingHolder(R.layout.common_item_recharge_vip_layout, parent)

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonItemRechargeVipLayoutBinding>,
        position: Int,
        item: RechargeBeanV2?
    ) {
        val binding = holder.binding
        // The item is set on the binding before the mode-specific code runs, so the layout's own
        // expressions see it too.
        binding.item = item
        when (displayMode) {
            0 -> bindDefaultItem(holder, item)
            1 -> bindCompactItem(holder, item)
            // Mode 2 only switches visibility; simpleLayout's content comes from the layout's
            // binding to item.
            2 -> {
                binding.expressLayout.visibility = View.GONE
                binding.compactLayout.visibility = View.GONE
                binding.simpleLayout.visibility = View.VISIBLE
            }
        }
        // Runs after the visibility choice, because it sizes whichever sub-layout the current mode
        // shows.
        applyItemMargins(holder, position)
        // Applies the binding values now rather than on the next frame, so the row is measured
        // with its data.
        binding.executePendingBindings()
    }

    private fun bindDefaultItem(
        holder: DataBindingHolder<CommonItemRechargeVipLayoutBinding>,
        item: RechargeBeanV2?
    ) {
        val binding = holder.binding
        // Which express variant is shown here must match the one that applyItemMargins sizes for
        // mode 0.
        if (isVipPage) {
            binding.expressLayout.visibility = View.GONE
            binding.vipExpressLayout.visibility = View.VISIBLE
        } else {
            binding.expressLayout.visibility = View.VISIBLE
            binding.vipExpressLayout.visibility = View.GONE
        }
        binding.compactLayout.visibility = View.GONE
        binding.simpleLayout.visibility = View.GONE
        binding.expressLabel.visibility = View.GONE
        if (item != null) {
            // The symbol falls back to "$", and the amount falls back from price.amount to
            // item.amount to empty. For example, symbol "¥" and amount "30" give "¥30 ", and no
            // price with amount "12" gives "$12 ".
            val price = "${item.price?.symbol ?: "$"}${item.price?.amount ?: item.amount ?: ""} "
            // The same amount fallback is passed as the fragment that highlightWithSize works on,
            // so the two expressions must stay in step.
            binding.tvPrice.text = TextSpanUtil.highlightWithSize(
                price,
                24,
                false,
                item.price?.amount ?: item.amount ?: ""
            )
            // If there is no desc, the text is set to null.
            binding.tvDesc.text = item.product?.desc?.let { "$it " }
            // A null isSelected counts as unselected. Both branches set every color because rows
            // are reused, and a reused row would otherwise keep the previous item's look.
            if (item.isSelected == true) {
                binding.expressLayout.background =
                    ContextCompat.getDrawable(context, R.mipmap.bg_vip_express)
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_532D0B))
                binding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_532D0B))
                binding.tvSecondary.setTextColor(ContextCompat.getColor(context, R.color.color_A19183))
                binding.tvSecondaryExtra.setTextColor(ContextCompat.getColor(context, R.color.color_A19183))
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_532D0B))
            } else {
                binding.expressLayout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.common_bg_item_vip_express_unselect
                )
                binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.tvSecondary.setTextColor(ContextCompat.getColor(context, R.color.color_A4A4A4))
                binding.tvSecondaryExtra.setTextColor(ContextCompat.getColor(context, R.color.color_A4A4A4))
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    private fun bindCompactItem(
        holder: DataBindingHolder<CommonItemRechargeVipLayoutBinding>,
        item: RechargeBeanV2?
    ) {
        val binding = holder.binding
        binding.expressLayout.visibility = View.GONE
        binding.compactLayout.visibility = View.VISIBLE
        binding.simpleLayout.visibility = View.GONE

        // Product type: 1 = year, 4 = month, 5 = week
        when (item?.product?.type) {
            1 -> {
                binding.tvVipType.text = context.getString(R.string.vip_type_year)
            }
            4 -> {
                binding.tvVipType.text = context.getString(R.string.vip_type_month)
            }
            5 -> {
                binding.tvVipType.text = context.getString(R.string.vip_type_week)
            }

        }
        // Only the value 1 counts as recommended; null or any other number does not.
        val isRecommended = item?.isHighlight == 1
        if (isRecommended) {
            // The view's selected state lets a state-list background on compactLayout change with
            // the recommendation.
            binding.compactLayout.isSelected = true
            binding.highlightTag.visibility = View.VISIBLE
        } else {
            binding.highlightTag.visibility = View.GONE
            binding.compactLayout.isSelected = false
        }
    }

    private fun applyItemMargins(
        holder: DataBindingHolder<CommonItemRechargeVipLayoutBinding>,
        position: Int
    ) {
        // A new params object on each bind keeps a reused row from carrying over old margins.
        val params = createItemLayoutParams()
        // With 3 items, position 0 gets a 16dp left margin, position 1 none, and position 2 a 16dp
        // right margin. With 1 item, the else-if is never reached, so the inner check gives
        // position 0 both margins.
        if (position == 0) {
            if (itemCount == 1) {
                params.rightMargin = context.dpToPx(16)
            }
            params.leftMargin = context.dpToPx(16)
        } else if (position == itemCount - 1) {
            params.rightMargin = context.dpToPx(16)
        }
        // The params must go to the sub-layout that the bind methods made visible for this mode.
        when (displayMode) {
            0 -> {
                if (isVipPage) {
                    holder.binding.vipExpressLayout.layoutParams = params
                } else {
                    holder.binding.expressLayout.layoutParams = params
                }
            }
            1 -> holder.binding.compactLayout.layoutParams = params
            2 -> holder.binding.simpleLayout.layoutParams = params
        }
    }

    /**
     * A single item is as wide as the screen minus 32dp, which matches its two 16dp margins. For
     * example, a 1080-pixel screen with dpToPx(32) at 96 gives 984. Otherwise each item is 297dp
     * wide. The height is 110dp for mode 0 and unknown modes, and wrap content for modes 1 and 2.
     */
    private fun createItemLayoutParams(): RelativeLayout.LayoutParams = when (displayMode) {
        0 -> {
            if (itemCount == 1)
                RelativeLayout.LayoutParams(
                    ScreenUtils.getScreenWidth() - context.dpToPx(32),
                    context.dpToPx(110)
                )
            else RelativeLayout.LayoutParams(context.dpToPx(297), context.dpToPx(110))
        }
        1 -> {
            if (itemCount == 1)
                RelativeLayout.LayoutParams(
                    ScreenUtils.getScreenWidth() - context.dpToPx(32),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            else RelativeLayout.LayoutParams(
                context.dpToPx(297),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        2 -> {
            if (itemCount == 1)
                RelativeLayout.LayoutParams(
                    ScreenUtils.getScreenWidth() - context.dpToPx(32),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            else RelativeLayout.LayoutParams(
                context.dpToPx(297),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        else -> {
            if (itemCount == 1)
                RelativeLayout.LayoutParams(
                    ScreenUtils.getScreenWidth() - context.dpToPx(32),
                    context.dpToPx(110)
                )
            else RelativeLayout.LayoutParams(context.dpToPx(297), context.dpToPx(110))
        }
    }
}
