/*
 * Shows one ProductListBean as a single outer row whose two-column grid, rvProducts, is filled by
 * a shared CommonChargeProductsAdapter with the bean's RechargeBeanV2 entries. Binding stores
 * item.data in dataList and submits that same list, so a grid click position indexes dataList and
 * reaches the callback with isFinish false. payWay is pushed to the inner adapter on bind and by
 * refreshPayWay, while setPayWay only stores it for the next bind.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.draledor.common.databinding.CommonRechargeProductLayoutBinding
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.quatetix.playlet.common.model.ProductListBean
import com.quatetix.playlet.common.model.RechargeBeanV2

class CommonProductsHelpAdapter :
    BaseSingleItemAdapter<ProductListBean, DataBindingHolder<CommonRechargeProductLayoutBinding>>() {
    /**
     * Must stay the list last submitted to productAdapter, because click positions from the grid
     * are looked up in it.
     */
    private var dataList: List<RechargeBeanV2>? = null
    private var payWay: Int = 1
    /**
     * One inner adapter serves the row, so each bind replaces its contents rather than building a
     * new adapter.
     */
    private var productAdapter = CommonChargeProductsAdapter()
    private var itemClickListener: ((isFinish: Boolean, bean: RechargeBeanV2) -> Unit)? =
        null

    init {
        // The position comes from the inner grid, and nothing is sent while dataList is null.
        productAdapter.setOnItemClickListener { _, _, position ->
            dataList?.get(position)?.let { item ->
                itemClickListener?.invoke(false, item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonRechargeProductLayoutBinding>,
        item: ProductListBean?
    ) {
        with(holder.binding) {
            item?.let {
                // The pay way is set before submitList, so the first draw of the inner items
                // already uses it.
                productAdapter.setPayWay(payWay)
                dataList = item.data
                rvProducts.adapter = productAdapter
                productAdapter.submitList(dataList)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<CommonRechargeProductLayoutBinding> {
        return ProductHelpAdapterHolder(R.layout.common_recharge_product_layout, parent)
    }

    class ProductHelpAdapterHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<CommonRechargeProductLayoutBinding>(resId, parent) {
        init {
            val gridLayoutManager = GridLayoutManager(itemView.context, 2)
            with(binding) {
                rvProducts.layoutManager = gridLayoutManager
                itemView.context?.let {
                    // Added once when the holder is created, since adding it on every bind would
                    // stack the 11dp spacing again on each rebind.
                    val spacingDecoration = GridSpacingItemDecorationSupportRTL(2, it.dpToPx(11), false)
                    rvProducts.addItemDecoration(spacingDecoration)
                }
            }
        }
    }

    /**
     * 支付方式刷新
     */
    fun refreshPayWay(payWay: Int) {
        this.payWay = payWay
        productAdapter.setPayWay(payWay)
        // Redraws the existing items in place: with 6 products the range is 0 to 5, and with a
        // null or empty list nothing is notified.
        if (dataList.isNullOrEmpty().not()) {
            productAdapter.notifyItemRangeChanged(0, dataList?.size ?: 0)
        }
    }

    /**
     * Unlike refreshPayWay, this leaves the inner adapter alone, so the value takes effect at the
     * next onBindViewHolder.
     */
    fun setPayWay(payWay: Int) {
        this.payWay = payWay
    }

    fun setItemClickListener(callback: ((isFinish: Boolean, bean: RechargeBeanV2) -> Unit)?) {
        this.itemClickListener = callback
    }
}
