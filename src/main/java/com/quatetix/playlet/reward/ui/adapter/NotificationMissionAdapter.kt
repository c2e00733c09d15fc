/*
 * Supplies one row type of a BRVAH multi-item adapter by binding an AdMissionBean into a
 * NotificationMissionViewHolder. onBind fills the name, and it fills a description and a bonus
 * line from the bean's detail entry at get(0), colouring the coin figures with
 * TextSpanUtil.highlightFirst. For Arabic the "+" goes after the total; otherwise it goes before.
 * The status button depends on todayFinished and, for an unfinished task, on whether
 * POST_NOTIFICATIONS is granted at bind time.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.reward.model.bean.AdMissionBean

/**
 * 推送任务适配器
 * 
 * 用于展示推送任务列表的RecyclerView适配器。
 * 基于BRVAH框架实现，支持数据绑定、RTL语言适配和任务状态显示。
 */
class NotificationMissionAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<AdMissionBean, NotificationMissionViewHolder> {

    /**
     * 绑定推送任务数据到ViewHolder
     *
     * @param holder ViewHolder实例
     * @param position 数据位置
     * @param item 任务数据对象
     */
    override fun onBind(holder: NotificationMissionViewHolder, position: Int, item: AdMissionBean?) {
        // A null item leaves the recycled row unchanged.
        if (item == null) {
            return
        }
        
        // 绑定数据到ViewHolder
        with(holder.binding) {
            // A null binding skips every update below.
            this?.let { binding ->
                // 判断是否为RTL语言
                val isRtlLanguage = TextSpanUtil.isArabic()
                // 设置任务描述
                binding.tvMission.text = item.name

                // The description is filled with the first detail entry's coin and todayDays as
                // text. If detail or that entry is null, coin becomes null, while todayDays and
                // the highlight target become the text "null", because toString() on a null value
                // yields "null".
                binding.tvMissionDes.text = TextSpanUtil.highlightFirst(
                    String.format(
                        binding.root.context.getString(R.string.reward_notification_item_des),
                        item.detail?.get(0)?.coin?.toString(),  item.detail?.get(0)?.todayDays.toString()
                    ),
                    TextSpanUtil.getColor(R.color.color_AB5CFF),
                    false,
                    item.detail?.get(0)?.coin.toString()
                )

                // 设置任务奖励文本
                if (isRtlLanguage) {
                    // Both branches format the same string; only the highlight target differs,
                    // with "total+" here and "+total" in the else branch.
                    binding.tvMissionBonus.text = TextSpanUtil.highlightFirst(
                        String.format(binding.root.context.getString(R.string.reward_bonus), item.detail?.get(0)?.totalCoin),
                        TextSpanUtil.getColor(R.color.color_AB5CFF),
                        false,
                        "${item.detail?.get(0)?.totalCoin}+"
                    )
                } else {
                    // 设置任务奖励文本
                    binding.tvMissionBonus.text = TextSpanUtil.highlightFirst(
                        String.format(binding.root.context.getString(R.string.reward_bonus), item.detail?.get(0)?.totalCoin),
                        TextSpanUtil.getColor(R.color.color_AB5CFF),
                        false,
                        "+${item.detail?.get(0)?.totalCoin}"
                    )
                }

                // A todayFinished value other than 0 or 1, null included, matches no branch, so
                // the button keeps whatever a previous bind of this holder set.
                when (item.todayFinished) {
                    0 -> {
                        // The permission is checked again on each bind of an unfinished task, so
                        // the button changes once the row is rebound after the permission is
                        // granted.
                        val appContext = com.therouter.getApplicationContext()
                        // A null application context counts as the permission not being granted.
                        val hasPermission = appContext != null &&
                            (ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
                        // 可领取状态
                        binding.btnStatus.apply {
                            // The button is enabled in both cases. With the permission it shows
                            // the get-bonus text on the get background; without it, it shows "go"
                            // on the red background.
                            if (hasPermission) {
                                background = ContextCompat.getDrawable(context, com.quatetix.playlet.reward.R.drawable.reward_get_round_btn_bg)
                                isEnabled = true
                                text = context.getString(com.draledor.common.R.string.reward_get_bonus)
                            } else {
                                background = ContextCompat.getDrawable(context, com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg)
                                isEnabled = true
                                text = context.getString(com.draledor.common.R.string.reward_go)
                            }
                        }
                    }
                    1 -> {
                        // 已完成状态
                        binding.btnStatus.apply {
                            background = ContextCompat.getDrawable(context, com.quatetix.playlet.reward.R.drawable.reward_done_round_btn_bg)
                            isEnabled = false
                            text = context.getString(com.draledor.common.R.string.reward_done)
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建推送任务ViewHolder
     *
     * @param context 上下文对象
     * @param parent 父视图
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NotificationMissionViewHolder {
        // context and viewType are not used; the holder is built from parent alone.
        return NotificationMissionViewHolder(parent)
    }

}
