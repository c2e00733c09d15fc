/*
 * Supplies one row type of a BRVAH multi-item adapter by binding an AdMissionBean into an
 * FbSignMissionViewHolder. onCreate builds the holder from the parent view. onBind then logs an
 * "fb_show" event and sets the row background, a title formatted with the bean's coin value, the
 * description from its name, and the status button. The button follows todayFinished: 0 gives an
 * enabled red "go" button and 1 a disabled "done" button. When the holder's binding is null, the
 * event is still logged but no view changes.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.draledor.base.ext.android.AppContextHolder
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.reward.R
import com.quatetix.playlet.reward.model.bean.AdMissionBean

/**
 * FB签到任务专用适配器
 *
 * 用于展示FB签到任务奖励列表，支持RTL语言适配和任务状态管理。
 */
class FbSignMissionAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<AdMissionBean, FbSignMissionViewHolder> {

    /**
     * 绑定FB签到任务数据到ViewHolder
     *
     * @param holder ViewHolder实例
     * @param position 数据位置
     * @param bean 任务数据对象
     */
    @SuppressLint("StringFormatInvalid")
    override fun onBind(holder: FbSignMissionViewHolder, position: Int, bean: AdMissionBean?) {
        // A null bean returns before the show event is logged, so nothing is tracked and the
        // recycled row keeps its previous content.
        if (bean == null) return

        // 记录FB签到任务展示事件
        EventTracker.instance.trackEventWithPairs(
            "fb_show",
            arrayOf("type"),
            arrayOf("reward")
        )

        // 绑定FB签到任务数据
        holder.binding?.let { binding ->
            // 设置背景
            if (TextSpanUtil.isArabic()) {
                // For Arabic the drawable goes through TextSpanUtil.applyBackgroundMirror instead
                // of being assigned directly; both branches load the same mipmap from the
                // application context.
                TextSpanUtil.applyBackgroundMirror(
                    binding.rootLayout,
                    AppCompatResources.getDrawable(AppContextHolder.getAppContext(), R.mipmap.reward_bg_sign_fb)
                )
            } else {
                binding.rootLayout.background = AppContextHolder.getAppContext().let {
                    ContextCompat.getDrawable(
                        it,
                        R.mipmap.reward_bg_sign_fb
                    )
                }
            }
            // 设置标题和描述
            binding.missionTitle.text = String.format(
                binding.root.context.getString(com.draledor.common.R.string.reward_get_bonus_fb),
                bean.coin
            )
            binding.missionDescription.text = bean.name
            // 设置按钮状态
            when (bean.todayFinished) {
                // A todayFinished value other than 0 or 1, null included, matches no branch, so
                // the button keeps whatever a previous bind of this holder set.
                0 -> {
                    // 可领取状态
                    binding.statusButton.apply {
                        background = ContextCompat.getDrawable(
                            context,
                            R.drawable.reward_red_round_btn_bg
                        )
                        // isEnabled is set in both branches because holders are recycled: a row
                        // reused after showing "done" would otherwise stay disabled.
                        isEnabled = true
                        text = context.getString(com.draledor.common.R.string.reward_go)
                    }
                }
                1 -> {
                    // 已完成状态
                    binding.statusButton.apply {
                        background = ContextCompat.getDrawable(
                            context,
                            R.drawable.reward_done_round_btn_bg
                        )
                        isEnabled = false
                        text = context.getString(com.draledor.common.R.string.reward_done)
                    }
                }
            }
        }
    }

    /**
     * 创建FB签到任务ViewHolder
     *
     * @param context 上下文对象
     * @param parent 父视图
     * @param viewType 视图类型
     * @return ViewHolder实例
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FbSignMissionViewHolder {
        // context and viewType are not used; the holder is built from parent alone.
        return FbSignMissionViewHolder(parent)
    }

}
