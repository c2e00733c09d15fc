/*
 * Shows playback speed choices as text with a check box. The selected flag on each SpeedBean
 * decides the text colour, the weight and the check box state.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonItemSpeedLayoutBinding
import com.quatetix.playlet.common.model.SpeedBean

class PlaySpeedAdapter : BaseQuickAdapter<SpeedBean, DataBindingHolder<CommonItemSpeedLayoutBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonItemSpeedLayoutBinding>,
        position: Int,
        item: SpeedBean?,
    ) {
        val speedLayoutBinding = holder.binding
        // Only a non-null item that is not selected gets the grey, normal-weight text. A selected
        // item, or a null item, takes the white bold branch. Both branches set the colour and the
        // typeface, so recycled rows are fully reset.
        if (item != null && !item.isSelected) {
            speedLayoutBinding.speedText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_A4A4A4,
                ),
            )
            speedLayoutBinding.speedText.typeface =
                Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        } else {
            speedLayoutBinding.speedText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white,
                ),
            )
            speedLayoutBinding.speedText.typeface =
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        speedLayoutBinding.speedText.text = item?.speedStr
        // A null item clears the check box, even though its text takes the bold white style above.
        speedLayoutBinding.speedCheckBox.isSelected = item?.isSelected ?: false
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<CommonItemSpeedLayoutBinding> {
        return DataBindingHolder(R.layout.common_item_speed_layout, parent)
    }
}
