package com.quatetix.playlet.reward.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.draledor.common.R
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.reward.model.bean.AdMissionBean
import java.util.IdentityHashMap

/**
 * 看广告任务适配器
 * 
 * 用于展示看广告任务列表的RecyclerView适配器。
 * 基于BRVAH框架实现，支持数据绑定、倒计时功能和任务状态管理。
 */
class WatchAdsMissionAdapter : BaseMultiItemAdapter.OnMultiItemAdapterListener<AdMissionBean, WatchAdsMissionViewHolder> {

    /**
     * Elapsed realtime at which each bean first started its countdown, so a rebind resumes it.
     */
    private val countdownBaseTimes = IdentityHashMap<AdMissionBean, Long>()

    /**
     * A null bean or null binding binds nothing. Title, reward text and countdown are each rebound
     * on every bind.
     */
    override fun onBind(holder: WatchAdsMissionViewHolder, position: Int, bean: AdMissionBean?) {
        if (bean == null) {
            return
        }
        
        if (holder.binding != null) {
            // 绑定标题
            bindTitle(holder, bean)
            // 绑定奖励文本
            bindRewardText(holder, bean)
            // 更新倒计时状态
            updateCountdownState(holder, bean)
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): WatchAdsMissionViewHolder {
        return WatchAdsMissionViewHolder(parent)
    }

    /**
     * 绑定标题
     *
     * @param holder ViewHolder实例
     * @param bean 任务数据对象
     */
    private fun bindTitle(holder: WatchAdsMissionViewHolder, bean: AdMissionBean) {
        holder.binding?.let { binding ->
            if (bean.finished != 0) {
                val missionName = bean.name
                // A null name leaves the previous title in place. The span runs from just after
                // the first "(" to the first "/". For example, "Watch (2/5)" colours "2". The name
                // is shown uncoloured unless it has a "/" after the "(".
                if (missionName != null) {
                    if (missionName.contains("(") && missionName.contains(")") && missionName.indexOf("/") > missionName.indexOf("(")) {
                        // 高亮括号与斜杠之间的进度数字
                        val p3 = missionName.indexOf("(")
                        val p31 = missionName.indexOf("/")
                        val span = SpannableString(missionName)
                        span.setSpan(
                            ForegroundColorSpan(Color.parseColor("#fdd836")),
                            p3 + 1,
                            p31,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.tvMission.text = span
                    } else {
                        binding.tvMission.text = missionName
                    }
                }
            } else {
                binding.tvMission.text= bean.name
            }
        }
    }
    
    /**
     * 绑定奖励文本
     *
     * @param holder ViewHolder实例
     * @param bean 任务数据对象
     */
    private fun bindRewardText(holder: WatchAdsMissionViewHolder, bean: AdMissionBean) {
        // tvTotalBonus shows " coin*total". For example, coin 10 and total 5 give " 10*5", and a
        // null value prints as "null". RTL moves the plus sign after totalCoin.
        holder.binding?.let { binding ->
            // 判断是否为RTL语言
            val isRtlLanguage = TextSpanUtil.isArabic()
            // 设置奖励文本
            if (isRtlLanguage) {
                binding.tvMissionBonus.text = TextSpanUtil.highlightFirst(
                    String.format(binding.root.context.getString(R.string.reward_bonus), bean.totalCoin?.toIntOrNull()),
                    TextSpanUtil.getColor(R.color.color_AB5CFF),
                    false,
                    "${bean.totalCoin}+"
                )
            } else {
                // 设置奖励文本
                binding.tvMissionBonus.text = TextSpanUtil.highlightFirst(
                    String.format(binding.root.context.getString(R.string.reward_bonus), bean.totalCoin?.toIntOrNull()),
                    TextSpanUtil.getColor(R.color.color_AB5CFF),
                    false,
                    "+${bean.totalCoin}"
                )
            }
            // 总奖励
            binding.tvTotalBonus.text = " " + bean.coin + "*" + bean.total
        }
    }
    
    /**
     * 更新倒计时状态
     *
     * @param holder ViewHolder实例
     * @param bean 任务数据对象
     */
    private fun updateCountdownState(holder: WatchAdsMissionViewHolder, bean: AdMissionBean) {
        holder.binding?.let { binding ->
            val context = holder.itemView.context
            // The holder is reused across rows, so its earlier timer is cancelled first, whatever
            // state this row shows. Otherwise it would write into this row's button.
            holder.adController?.cancel()
            // Null counts are treated as 0. So a missing or zero total marks the task done even
            // when nothing has been watched. For example, finished 3 and total 5 is not done.
            val isTaskCompleted = (bean.finished ?: 0) >= (bean.total ?: 0)
            
            if (isTaskCompleted) {
                binding.btnStatus.isEnabled = false
                binding.btnStatus.text = context.getString(R.string.reward_done)
                return
            }
            
            // With nothing watched yet there is no cooldown, so the button is immediately
            // tappable.
            if (bean.finished == 0) {
                // 可领取状态
                binding.btnStatus.isEnabled = true
                binding.btnStatus.text = context.getString(R.string.reward_go)
                return
            }
            
            // The timestamps are in seconds, and a missing interval defaults to 15. For example,
            // last 1000, interval 15 and now 1010 give next 1015, which is at least now, so the
            // cooldown is active with 5 s left. When next equals now, a 0 s countdown still
            // starts.
            val nextRewardTime = (bean.lastWatchTimeStamp ?: 0L) + (bean.intervalSeconds ?: 15)
            val currentTime = bean.nowTimeStamp ?: 0L
            val isCountdownActive = nextRewardTime >= currentTime
            
            if (isCountdownActive) {
                // 倒计时状态
                binding.btnStatus.isEnabled = false
                val remainingTime = (bean.lastWatchTimeStamp ?: 0L) + (bean.intervalSeconds ?: 15) - (bean.nowTimeStamp ?: 0L)

                // The text stays as it was until the first tick.
                val base = countdownBaseTimes.getOrPut(bean) { SystemClock.elapsedRealtime() }
                holder.adController = FormattedCountDownTimer(
                    remainingTime * 1000 - (SystemClock.elapsedRealtime() - base),
                    1000,
                    WatchAdsCountdownListener(binding, holder)
                )
                holder.adController?.start()
            } else {
                // 可领取状态
                binding.btnStatus.isEnabled = true
                binding.btnStatus.text = context.getString(R.string.reward_go)
            }
        }
    }


}
