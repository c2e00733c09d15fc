/*
 * Binds each DailySignBean to a daily sign-in cell through data binding. onCreateViewHolder
 * inflates reward_item_daily_sign into a DataBindingHolder. onBindViewHolder then sets the status
 * icon from isCheckIn, the selection state and coin color from isNextDay, and the two labels from
 * coin and subType.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.reward.R
import com.quatetix.playlet.reward.databinding.RewardItemDailySignBinding
import com.quatetix.playlet.reward.model.bean.DailySignBean

class DailySignAdapter : BaseQuickAdapter<DailySignBean,DataBindingHolder<RewardItemDailySignBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<RewardItemDailySignBinding>,
        position: Int,
        item: DailySignBean?
    ) {
        holder.binding.run {
            // A null item skips every assignment, so a recycled cell keeps whatever its previous
            // item set.
            item?.run {
                // Both branches assign a background, so no icon carries over from a recycled cell.
                if(isCheckIn) {
                    signStatusImage.background = ContextCompat.getDrawable(context, R.mipmap.reward_signed)
                }
                else {
                    signStatusImage.background = ContextCompat.getDrawable(context, R.mipmap.reward_ic_coin)
                }


                statusLayout.isSelected = isNextDay

                // White marks the next day's cell and every other cell gets color_BE65FF; setting
                // both cases keeps a reused cell from showing the old color.
                if (isNextDay) {
                    coinsText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.draledor.common.R.color.white
                        )
                    )
                } else {
                    coinsText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.draledor.common.R.color.color_BE65FF
                        )
                    )
                }

                // The coin count fills the coin format string and subType fills the days string,
                // one argument each.
                coinsText.text = String.format(context.getString(com.draledor.common.R.string.reward_daily_sign_coin),coin)
                daysText.text =  String.format(context.getString(com.draledor.common.R.string.reward_days),subType)
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<RewardItemDailySignBinding> {
        return DataBindingHolder(R.layout.reward_item_daily_sign, parent)
    }
}
