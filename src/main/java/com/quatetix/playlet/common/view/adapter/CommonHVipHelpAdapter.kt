/*
 * Shows a horizontal strip of VIP products inside a single item. Each bind stores the product
 * list, pushes the current pay way into one shared CommonVipProductAdapter and submits the list to
 * it. Row taps are mapped back through the stored list to a product and passed to the callback
 * with false as its flag. updatePayWay forwards a new pay way and rebinds every existing row
 * without resubmitting the list.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonHVipProductLayoutBinding
import com.quatetix.playlet.common.model.ProductListBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

/**
 * 充值帮助
 */
class CommonHVipHelpAdapter :
    BaseSingleItemAdapter<ProductListBean, DataBindingHolder<CommonHVipProductLayoutBinding>>() {

    //支付方式：1/官方，2/蚂蚁
    private var payWay = 1

    /**
     * Created once in init and reused for every bind, so its click listener is set only once.
     */
    private val vipAdapter: CommonVipProductAdapter

    private var products: List<RechargeBeanV2>? = null

    init {
        vipAdapter = CommonVipProductAdapter()
        vipAdapter.setOnItemClickListener { _, _, position ->
            products?.let {
                // Position indexes the list stored by the latest bind, which is the same list
                // submitted to vipAdapter.
                val product = it[position]
                if (product != null) {
                    callback?.invoke(false, product)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<CommonHVipProductLayoutBinding> {
        return HVipHelpAdapterHolder(R.layout.common_h_vip_product_layout, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonHVipProductLayoutBinding>,
        item: ProductListBean?
    ) {
        holder.binding.also { binding ->
            item?.also {
                products = it.data
                // Set before submitList so rows bound from the new list see the current pay way.
                vipAdapter.setPayWay(payWay)
                binding.recyclerView.adapter = vipAdapter
                vipAdapter.submitList(products)
            }
        }
    }

    class HVipHelpAdapterHolder(id: Int, parent: ViewGroup) :
        DataBindingHolder<CommonHVipProductLayoutBinding>(id, parent) {
        /**
         * Divider and layout manager are set once per holder here rather than on bind, so
         * rebinding does not stack another 8 dp transparent gap between the horizontal items.
         */
        init {
            itemView.context?.run {
                binding.recyclerView.addItemDecoration(
                    VerticalDividerItemDecoration.Builder(this)
                        .colorResId(android.R.color.transparent)
                        .size(SmartUtil.dp2px(8f))
                        .build()
                )
                val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.layoutManager = manager
            }
        }
    }

    fun updatePayWay(currentPayWay: Int) {
        payWay = currentPayWay
        vipAdapter.setPayWay(payWay)
        products?.let {
            if (it.isNotEmpty()) {
                vipAdapter.notifyItemRangeChanged(0, it.size)
            }
        }
    }

    private var callback: ((Boolean, RechargeBeanV2) -> Unit)? = null
    fun setCallback(callback: ((Boolean, RechargeBeanV2) -> Unit)?) {
        this.callback = callback
    }

    fun setPayWay(payWay: Int) {
        this.payWay = payWay
    }
}
