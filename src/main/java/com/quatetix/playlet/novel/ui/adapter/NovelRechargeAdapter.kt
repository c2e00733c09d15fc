/*
 * Shows one PayInfo as a single cell holding a nested three-column grid of recharge products. The
 * grid is fed from payInfo.product?.recharge into one shared NovelRechargeProductAdapter. Taps on
 * that grid go through a debounced click hook to whatever listener setItemClickListener stored,
 * with the tapped product and its position. Tapping showMore hides it and reveals the product
 * list.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelUnlockRechargeProductAdapterLayoutBinding
import com.quatetix.playlet.novel.model.bean.PayInfo
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class NovelRechargeAdapter : BaseSingleItemAdapter<PayInfo, DataBindingHolder<NovelUnlockRechargeProductAdapterLayoutBinding>>() {

    /**
     * Held as a field and read only when a tap happens, so a listener set after construction, or
     * replaced later, still gets the taps that follow. While it is null, taps are dropped.
     */
    private var itemClickListener: ((item: RechargeBeanV2?, index: Int) -> Unit)? = null
    private val productAdapter = NovelRechargeProductAdapter()

    init {
        // Registered once per adapter instance rather than per bind, so rebinding does not stack
        // click handlers. The product is looked up in the inner adapter's current list when the
        // tap happens.
        productAdapter.setOnDebouncedItemClick { _, _, i ->
            itemClickListener?.invoke(productAdapter.getItem(i), i)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<NovelUnlockRechargeProductAdapterLayoutBinding> {
        return DataBindingHolder(R.layout.novel_unlock_recharge_product_adapter_layout, parent)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<NovelUnlockRechargeProductAdapterLayoutBinding>, item: PayInfo?) {
        val binding = holder.binding
        item?.let { payInfo ->
            //配置充值列表
            if (binding.productList.itemDecorationCount == 0) {
                // Decorations are added only while none exist, because each bind of the same
                // RecyclerView would otherwise stack another divider and spacing and widen the
                // gaps.
                binding.productList.addItemDecoration(
                    VerticalDividerItemDecoration.Builder(context)
                        .colorResId(android.R.color.transparent)
                        .size(SmartUtil.dp2px(8f))
                        .build()
                )
                binding.productList.addItemDecoration(
                    GridSpacingItemDecorationSupportRTL(3, context.dpToPx(8), false)
                )
            }
            // Unlike the decorations, a new GridLayoutManager is set on every bind. Its three
            // columns match the span count given to the spacing decoration above.
            binding.productList.layoutManager =
                GridLayoutManager(context, 3)
            binding.productList.adapter = productAdapter
            // A null recharge list is passed straight to submitList.
            productAdapter.submitList(payInfo.product?.recharge)

            // Each bind replaces the earlier listener. The reveal is one-way, because nothing here
            // makes showMore visible again.
            binding.showMore.setOnClickListener {
                binding.showMore.visibility = View.GONE
                binding.productList.visibility = View.VISIBLE
            }

        }
    }

    fun setItemClickListener(listener: ((product: RechargeBeanV2?, index: Int) -> Unit)?) {
        itemClickListener = listener
    }

}
