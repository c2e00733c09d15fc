/*
 * Shows one PayInfo as a single cell containing a horizontal, page-snapping row of membership
 * products taken from payInfo.product?.member and drawn by ReadVipProductAdapter. The bound list
 * is kept in products so that a debounced tap can mark exactly one product selected and refresh
 * every inner row. The tap then reports the product and its index to the listener from
 * setItemClickListener. The row's divider, layout manager and snapping are set once per holder in
 * VipAdapterHolder, not on each bind.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelUnlockVipProductAdapterLayoutBinding
import com.quatetix.playlet.novel.model.bean.PayInfo
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class NovelVipProductAdapter : BaseSingleItemAdapter<PayInfo, DataBindingHolder<NovelUnlockVipProductAdapterLayoutBinding>>() {

    private val productAdapter = ReadVipProductAdapter()
    private var itemClickListener: ((item: RechargeBeanV2?, index: Int) -> Unit)? = null

    /**
     * Replaced on every bind and read by the click handler when a tap happens, so it always
     * reflects the most recent PayInfo. The beans' isSelected flags are changed in place.
     */
    private var products: List<RechargeBeanV2>? = null

    init {
        // The index from the inner adapter is used directly on products, which relies on products
        // being the same list that was submitted to productAdapter.
        productAdapter.setOnDebouncedItemClick { _, _, i ->
            products?.let { list ->
                list.forEach { it.isSelected = false }
                // All flags are cleared first so that only one product stays selected; for
                // example, tapping index 2 after index 0 leaves only index 2 set. The whole range
                // is refreshed so the row that was selected before also redraws.
                list[i].isSelected = true
                productAdapter.notifyItemRangeChanged(0, list.size)
            }
            // The listener is still called when products is null, and then receives a null
            // product.
            itemClickListener?.invoke(products?.get(i), i)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VipAdapterHolder {
        // Returns the VipAdapterHolder subclass so its init setup runs once for each created
        // holder.
        return VipAdapterHolder(R.layout.novel_unlock_vip_product_adapter_layout, parent)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<NovelUnlockVipProductAdapterLayoutBinding>, item: PayInfo?) {
        val binding = holder.binding
        item?.let { payInfo ->
            products = payInfo.product?.member

            binding.productList.adapter = productAdapter
            productAdapter.submitList(products)
        }
    }

    fun setItemClickListener(listener: ((product: RechargeBeanV2?, index: Int) -> Unit)?) {
        itemClickListener = listener
    }

    /**
     * Configures the inner RecyclerView in the holder's constructor with an 8dp transparent
     * divider, a horizontal LinearLayoutManager and a PagerSnapHelper, so one product settles per
     * swipe.
     */
    class VipAdapterHolder(res: Int, parent: ViewGroup) :
        DataBindingHolder<NovelUnlockVipProductAdapterLayoutBinding>(res, parent) {

        init {
            binding.productList.addItemDecoration(
                VerticalDividerItemDecoration.Builder(itemView.context)
                    .colorResId(android.R.color.transparent)
                    .size(SmartUtil.dp2px(8f))
                    .build()
            )
            binding.productList.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            val mHelper: SnapHelper = PagerSnapHelper()
            // onFlingListener is cleared first because SnapHelper.attachToRecyclerView throws an
            // IllegalStateException when a fling listener is already set.
            binding.productList.onFlingListener = null
            mHelper.attachToRecyclerView(binding.productList)
        }
    }
}
