/*
 * Shows one ProductListBean as a single outer row whose vertical list, productList, is filled by a
 * shared CommonVVipProductAdapter with the bean's RechargeBeanV2 entries. Binding stores item.data
 * in dataList, passes the current payWay to the inner adapter and submits the list, so inner click
 * positions map straight into dataList and reach the callback with isFinish false. refreshPayWay
 * updates both adapters and redraws the cards already shown, while setPayWay only affects the next
 * bind.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.common.R
import com.draledor.common.databinding.CommonVipProductLayoutBinding
import com.quatetix.playlet.common.model.ProductListBean
import com.quatetix.playlet.common.model.RechargeBeanV2

/**
 * <pre>
 *     desc   : VIP商品外层列表 adapter
 * </pre>
 */
class CommonVipHelpAdapter :
    BaseSingleItemAdapter<ProductListBean, DataBindingHolder<CommonVipProductLayoutBinding>>() {

    /**
     * Must match the list submitted to productAdapter, because click positions are resolved
     * against it.
     */
    private var dataList: List<RechargeBeanV2>? = null
    private var payWay: Int = 1
    private var productAdapter = CommonVVipProductAdapter()
    private var itemClickListener: ((isFinish: Boolean, bean: RechargeBeanV2) -> Unit)? =
        null

    init {
        // While dataList is null, clicks are dropped without calling the callback.
        productAdapter.setOnItemClickListener { _, _, position ->
            dataList?.get(position)?.let { bean ->
                itemClickListener?.invoke(false, bean)
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonVipProductLayoutBinding>, item: ProductListBean?
    ) {
        with(holder.binding) {
            item?.let {
                dataList = item.data
                // The pay way is set before submitList, because the inner adapter reads it when
                // each card binds.
                productAdapter.setPayWay(payWay)
                productList.adapter = productAdapter
                productAdapter.submitList(dataList)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<CommonVipProductLayoutBinding> {
        return VipHelpAdapterHolder(R.layout.common_vip_product_layout, parent)
    }

    class VipHelpAdapterHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<CommonVipProductLayoutBinding>(resId, parent) {
        init {
            val linearLayoutManager = LinearLayoutManager(itemView.context)
            with(binding) {
                // Added once in the holder's init, so rebinding the row does not pile up extra
                // spacing.
                productList.addItemDecoration(object : UniversalItemDecoration() {
                    override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                        return UniversalItemDecoration.Decoration().apply {
                            setLeft(0)
                            setTop(0)
                            setRight(0)
                            // Puts a 10dp gap below every card, falling back to 20 raw pixels when
                            // there is no context.
                            setBottom(itemView.context?.dpToPx(10) ?: 20)
                        }
                    }
                })
                productList.layoutManager = linearLayoutManager
            }
        }
    }

    /**
     * 支付方式刷新
     */
    fun refreshPayWay(payWay: Int) {
        this.payWay = payWay
        productAdapter.setPayWay(payWay)
        // With 3 cards this notifies positions 0 to 2, so each card rebinds with the new pay way.
        // A null or empty list is skipped.
        if (dataList.isNullOrEmpty().not()) {
            productAdapter.notifyItemRangeChanged(0, dataList?.size ?: 0)
        }
    }

    /**
     * Stores the value without notifying, so the cards change only at the next onBindViewHolder.
     */
    fun setPayWay(payWay: Int) {
        this.payWay = payWay
    }

    fun setItemClickListener(callback: ((isFinish: Boolean, bean: RechargeBeanV2) -> Unit)?) {
        this.itemClickListener = callback
    }
}
