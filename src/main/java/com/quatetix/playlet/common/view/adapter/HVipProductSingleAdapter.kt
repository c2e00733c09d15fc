/*
 * Renders a whole product list as the one item of an outer list, inside a horizontal inner list
 * that snaps to one card per fling. The inner list's layout and spacing are set once when the
 * holder is built, while the adapter, the snap helper and the constructor's products are applied
 * on each bind. The bound item argument is not read. Taps on inner cards reach the listener given
 * to setClickListener, with false and the tapped product.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonHVipProductLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class HVipProductSingleAdapter(private val showStyle: Int?, data: List<RechargeBeanV2>) :
    BaseSingleItemAdapter<List<RechargeBeanV2>, DataBindingHolder<CommonHVipProductLayoutBinding>>() {

    private val products: List<RechargeBeanV2> = data

    private var productAdapter = CommonVipProductAdapter()

    private var currentHolder: CommonVipProductHolder? = null

    init {
        // The lambda reads cListener only when a card is tapped, so a listener set after
        // construction still takes effect. The position indexes the constructor list, which is the
        // same list submitted to the inner adapter, so the third card maps to products[2].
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
    ): DataBindingHolder<CommonHVipProductLayoutBinding> {
        val holder = CommonVipProductHolder(R.layout.common_h_vip_product_layout, parent)
        currentHolder = holder
        return holder
    }

    override fun onBindViewHolder(holder: DataBindingHolder<CommonHVipProductLayoutBinding>, item: List<RechargeBeanV2>?) {
        if (holder is CommonVipProductHolder) {
            val binding = holder.binding
            binding.recyclerView.adapter = productAdapter
            // A new helper is created on every bind, so a rebind of this holder finds the previous
            // helper's fling listener still on the view.
            val helper: SnapHelper = PagerSnapHelper()
            // A snap helper cannot attach while another fling listener is still set
            binding.recyclerView.onFlingListener = null
            helper.attachToRecyclerView(binding.recyclerView)
            productAdapter.submitList(products)
            // Marks positions 0 to size-1 as changed, for example 0 to 3 for four products, so
            // each card is rebound with the current data.
            productAdapter.notifyItemRangeChanged(0, products.size)
        }
    }

    fun setClickListener(listener: ((Boolean, RechargeBeanV2) -> Unit)?) {
        cListener = listener
    }

    private var cListener: (Function2<Boolean, RechargeBeanV2, Unit>)? = null

    class CommonVipProductHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<CommonHVipProductLayoutBinding>(resId, parent) {
        init {
            val context = itemView.context
            context?.let {
                // Set up in the holder's init, so each holder gets a single 8dp transparent gap
                // between cards and repeated binds never stack further decorations.
                val dividerItemDecoration = VerticalDividerItemDecoration.Builder(it)
                    .colorResId(android.R.color.transparent)
                    .size(SmartUtil.dp2px(8f))
                    .build()
                binding.recyclerView.addItemDecoration(dividerItemDecoration)
                val manager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.setLayoutManager(manager)
            }
        }
    }
}
