/*
 * Renders a whole product list as the one item of an outer list, inside a two-column grid. The
 * grid layout and its spacing are set once per holder. On each bind, the inner adapter and the
 * constructor's products are applied, and the bound item argument is ignored. Taps on a grid cell
 * reach the listener given to setClickListener, with false and the tapped product.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.draledor.base.ext.android.content.dp2px
import com.draledor.common.R
import com.draledor.common.databinding.CommonRechargeProductLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2

class RechargeProductSingleAdapter(private val showStyle: Int?, data: List<RechargeBeanV2>) :
    BaseSingleItemAdapter<List<RechargeBeanV2>, DataBindingHolder<CommonRechargeProductLayoutBinding>>() {

    private val products: List<RechargeBeanV2> = data

    private var productAdapter = CommonChargeProductsAdapter()

    private var currentHolder: CommonRechargeProductHolder? = null

    init {
        // The position is the cell's index in the constructor list, which is the same list
        // submitted on bind. The listener is looked up at tap time, so it may be set after
        // construction.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            cListener?.invoke(false, products[position])
        }
    }

    fun getShowStyle(): Int? {
        return showStyle
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<CommonRechargeProductLayoutBinding> {
        val holder = CommonRechargeProductHolder(R.layout.common_recharge_product_layout, parent)
        currentHolder = holder
        return holder
    }

    override fun onBindViewHolder(holder: DataBindingHolder<CommonRechargeProductLayoutBinding>, item: List<RechargeBeanV2>?) {
        if (holder is CommonRechargeProductHolder) {
            holder.binding.rvProducts.adapter = productAdapter
            productAdapter.submitList(products)
            // Flags every cell as changed; with five products that is positions 0 to 4, so each
            // cell redraws with current data.
            productAdapter.notifyItemRangeChanged(0, products.size)
        }
    }

    fun setClickListener(listener: ((Boolean, RechargeBeanV2) -> Unit)?) {
        cListener = listener
    }

    private var cListener: (Function2<Boolean, RechargeBeanV2, Unit>)? = null

    class CommonRechargeProductHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<CommonRechargeProductLayoutBinding>(resId, parent) {
        init {
            binding.rvProducts.setLayoutManager(GridLayoutManager(itemView.context, 2))
            itemView.context?.let {
                // The first argument, 2, matches the grid's span count set above. Adding the
                // decoration in init keeps repeated binds from piling up extra decorations.
                binding.rvProducts.addItemDecoration(
                    GridSpacingItemDecorationSupportRTL(
                        2,
                        it.dp2px(11), false
                    )
                )
            }
        }
    }
}
