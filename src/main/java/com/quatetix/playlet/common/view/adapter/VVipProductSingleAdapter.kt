/*
 * Renders a whole product list as the one item of an outer list, inside a vertical inner list.
 * Each holder sets its layout manager and a per-row bottom gap once. Each bind attaches
 * CommonVVipProductAdapter and submits the constructor's products rather than the bound item. Taps
 * on an inner row call the listener from setClickListener with false and the tapped product.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dp2px
import com.draledor.common.R
import com.draledor.common.databinding.CommonVipProductLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2

class VVipProductSingleAdapter(private val showStyle: Int?, data: List<RechargeBeanV2>) :
    BaseSingleItemAdapter<List<RechargeBeanV2>, DataBindingHolder<CommonVipProductLayoutBinding>>() {

    private val products: List<RechargeBeanV2> = data

    private var productAdapter = CommonVVipProductAdapter()

    private var currentHolder: CommonVipProductHolder? = null

    init {
        // Because cListener is looked up at tap time, it may be set after construction. The
        // position indexes the same list that bind submits, so the third row maps to products[2].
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
    ): DataBindingHolder<CommonVipProductLayoutBinding> {
        val holder = CommonVipProductHolder(R.layout.common_vip_product_layout, parent)
        currentHolder = holder
        return holder
    }

    override fun onBindViewHolder(holder: DataBindingHolder<CommonVipProductLayoutBinding>, item: List<RechargeBeanV2>?) {
        if (holder is CommonVipProductHolder) {
            holder.binding.productList.adapter = productAdapter
            productAdapter.submitList(products)
            // Marks every row from 0 to size-1 as changed, so each one is rebound after the
            // adapter is reattached.
            productAdapter.notifyItemRangeChanged(0, products.size)
        }
    }

    fun setClickListener(listener: ((Boolean, RechargeBeanV2) -> Unit)?) {
        cListener = listener
    }

    private var cListener: (Function2<Boolean, RechargeBeanV2, Unit>)? = null

    class CommonVipProductHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<CommonVipProductLayoutBinding>(resId, parent) {
        init {
            // With no orientation given, the manager lays rows out vertically.
            val manager = LinearLayoutManager(itemView.context)

            binding.productList.addItemDecoration(object : UniversalItemDecoration() {
                // Called for each position. Every row gets the same insets, so spacing appears
                // only below each row, never beside or above it.
                override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                    val bean =
                        UniversalItemDecoration.Decoration()
                    bean.setLeft(0)
                    bean.setTop(0)
                    bean.setRight(0)
                    // Falls back to 20px when no context is available
                    bean.setBottom(itemView.context?.let { it.dp2px(10) } ?: 20)
                    return bean
                }
            })

            binding.productList.setLayoutManager(manager)
        }
    }
}
