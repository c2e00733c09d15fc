/*
 * Binds recharge product rows whose look depends on a mode set from outside. Modes 0 and 2 show
 * the selectable layout and color it by a selection flag, while mode 1 shows the tagged layout
 * with a label. The item is handed to the data binding first and pending bindings are executed at
 * the end, so the binding's expressions and the manual view changes both apply within the same
 * bind.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonItemRechargeProductLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2

class ChargeProductsAdapter : BaseQuickAdapter<RechargeBeanV2, DataBindingHolder<CommonItemRechargeProductLayoutBinding>>(){

    /**
     * Only 0, 1 and 2 change layout visibility; any other value just sets the item. setMode does
     * not refresh rows already bound, so a new mode applies from their next bind.
     */
    private var mode = 0

    fun setMode(mode : Int){
        this.mode = mode;
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonItemRechargeProductLayoutBinding>,
        position: Int,
        item: RechargeBeanV2?
    ) {
        val binding = holder.binding
        binding.setItem(item)

        when(mode){
            0 -> {
                binding.layoutDefault.visibility = View.GONE
                binding.layoutSelectable.visibility = View.VISIBLE
                binding.layoutTagged.visibility = View.GONE

                // A null item counts as unselected, which gives the unselected background and the
                // non-white text color.
                binding.viewBg.isSelected = item?.isSelected ?: false
                binding.tvContent.isSelected = item?.isSelected ?: false
                if (item?.isSelected == true){
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
                }else
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_FF5473))
            }
            1 -> {
                binding.layoutDefault.visibility = View.GONE
                binding.layoutSelectable.visibility = View.GONE
                binding.layoutTagged.visibility = View.VISIBLE

                // First purchase takes priority over the icon, so such items always show the
                // first_purchase_tip text.
                if(item?.isFirstPurchase == true) {
                    binding.tvTag.visibility = View.VISIBLE
                    binding.tvTag.text = context.getString(R.string.first_purchase_tip)
                }else{
                    // Only an empty (non-null) icon hides the tag
                    if (item?.icon?.isEmpty() == true) {
                        binding.tvTag.visibility = View.GONE
                    } else {
                        // A null icon also reaches this branch, so the tag is visible with empty
                        // text.
                        binding.tvTag.visibility = View.VISIBLE
                        binding.tvTag.text = item?.icon
                    }
                }
            }
            2->{
                binding.layoutDefault.visibility = View.GONE
                binding.layoutSelectable.visibility = View.VISIBLE
                binding.layoutTagged.visibility = View.GONE

                // Highlighting needs isHighlight to equal exactly 1; any other value or a null
                // item is drawn unselected.
                binding.viewBg.isSelected = item?.isHighlight == 1
                binding.tvContent.isSelected = item?.isHighlight == 1
                if (item?.isHighlight == 1){
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
                }else
                    binding.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_FF5473))
            }
        }

        // Applies the item set above immediately rather than waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<CommonItemRechargeProductLayoutBinding> {
        return DataBindingHolder(R.layout.common_item_recharge_product_layout, parent)
    }

}
