/*
 * Supplies one row type of a BRVAH multi-item adapter by binding an AdMissionBean into an
 * H5MissionViewHolder. It shows the mission name and a bonus line whose "+coin" text is coloured
 * by TextSpanUtil.highlightFirst.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.reward.model.bean.AdMissionBean

/**
 * H5任务适配器
 * 
 * 用于展示H5任务列表的RecyclerView适配器。
 * 基于BRVAH框架实现，支持数据绑定。
 */
class H5MissionAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<AdMissionBean, H5MissionViewHolder> {

    /**
     * 绑定H5任务数据到ViewHolder
     *
     * @param holder ViewHolder实例
     * @param position 数据位置
     * @param item 任务数据对象
     */
    override fun onBind(holder: H5MissionViewHolder, position: Int, item: AdMissionBean?) {
        // A null item leaves the recycled row showing its previous data.
        if (item == null) {
            return
        }
        
        // 绑定数据到ViewHolder
        with(holder.binding) {
            // with(holder.binding) makes this the nullable binding, so a null binding skips every
            // update. coin is parsed with toIntOrNull, so a non-numeric coin passes null to
            // String.format, while the highlight target still uses the raw "+coin" text.
            this?.let { binding ->
                // 设置任务名称
                binding.tvMission.text = item.name
                // 设置任务奖励文本
                binding.tvMissionBonus.text = TextSpanUtil.highlightFirst(
                    String.format(binding.root.context.getString(R.string.reward_bonus), item.coin?.toIntOrNull()),
                    TextSpanUtil.getColor(R.color.color_AB5CFF),
                    false,
                    "+${item.coin}"
                )
            }
        }
    }

    /**
     * 创建H5任务ViewHolder
     *
     * @param context 上下文对象
     * @param parent 父视图
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): H5MissionViewHolder {
        return H5MissionViewHolder(parent)
    }

}
