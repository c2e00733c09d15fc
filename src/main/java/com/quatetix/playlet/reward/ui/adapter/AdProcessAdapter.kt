/*
 * Binds rows of the ad-task list from ADProcessBean items, choosing one of four bind routines by
 * the bean's category string. Each routine writes a two-part bonus line with the amount passed to
 * TextSpanUtil.highlightFirst, styles the status button, and usually writes the bean's enabled
 * flag from its progress fields. The daily-watch routine can start a CountDownTimer. That timer is
 * kept on the holder and cancelled when the holder is bound again, and its start time is kept per
 * bean instance so a rebind resumes the countdown. Binding needs the context captured in
 * onAttachedToRecyclerView; until then each bind only cancels the holder's timer.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.reward.model.bean.ADProcessBean
import java.util.IdentityHashMap

class AdProcessAdapter : BaseQuickAdapter<ADProcessBean, AdProcessAdapter.TaskViewHolder>() {
    /**
     * Holds the context of the attached RecyclerView. Every bind routine returns early while this
     * is null.
     */
    private var viewContext: Context? = null
    /**
     * Each countdown started in bindDailyWatchTask is appended here, in start order, next to the
     * reference its holder keeps.
     */
    private val activeTimers = mutableListOf<CountDownTimer?>()
    /**
     * Elapsed realtime at which each bean first started its countdown, so a rebind resumes it.
     */
    private val countdownBaseTimes = IdentityHashMap<ADProcessBean, Long>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Captured here because the bind routines need a context for strings, colors and
        // drawables.
        viewContext = recyclerView.context
    }

    // 将 "(" 后的第一个字符高亮（颜色 #fdd836）
    private fun highlightParenthesis(textView: TextView) {
        val text = textView.text
        if (text.isEmpty() || !textView.text.contains("(")) return

        // Only the first "(" counts. For example, in "Watch ads (0/5)" just the "0" is colored,
        // and text without "(" is returned unchanged.
        val start = textView.text.indexOf("(")
        val spannable = SpannableString(textView.text)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#fdd836")),
            start + 1,
            start + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = TaskViewHolder(
        LayoutInflater.from(context)
            .inflate(com.quatetix.playlet.reward.R.layout.reward_item_watch_ad_mission, parent, false)
    )

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int, item: ADProcessBean?) {
        // Holders are recycled, so a countdown from the previous item must stop before this item
        // is bound. Otherwise its onTick would keep writing that item's time into this row.
        holder.timer?.cancel()
        val tvStatus = holder.getView<TextView>(com.quatetix.playlet.reward.R.id.btn_status)
        val tvMission = holder.getView<TextView>(com.quatetix.playlet.reward.R.id.tv_mission)
        // Returns after the cancel so a stale timer is still stopped when nothing can be drawn.
        if (viewContext == null || item == null) {
            return
        }

        holder.setText(com.quatetix.playlet.reward.R.id.tv_mission, item.name)
        // Must run after the title is set, because it reads the TextView's current text and
        // replaces it with a spanned copy.
        highlightParenthesis(tvMission)
        // Any other category gets only the title.
        when (item.category) {
            "ad_task_total" -> bindTotalTask(holder, tvStatus, item)
            "daily_watch_ad" -> bindDailyWatchTask(holder, tvStatus, item)
            "ad_task_native" -> bindNativeTask(holder, tvStatus, item)
            "ad_task_h5" -> bindH5Task(holder, item)
        }
    }

    private fun bindH5Task(holder: TaskViewHolder, item: ADProcessBean?) {
        val context = viewContext ?: return
        val tip = item ?: return
        val rawText = String.format(context.getString(R.string.reward_bonus_at_least), tip.coin)

        // The two branches differ only in the search text given to highlightFirst. It puts the
        // plus sign after the number when isArabic() is true and before it otherwise. The same
        // pattern repeats in the other bind routines.
        if (TextSpanUtil.isArabic()) {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    tip.coin + "+"
                )
            )
        } else {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    "+" + tip.coin
                )
            )
        }

        // H5 rows check no progress fields. They are always enabled and always show the go button.
        tip.enabled = true
        holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg)
        holder.setTextColor(com.quatetix.playlet.reward.R.id.btn_status, ContextCompat.getColor(context, R.color.white))
        holder.setText(com.quatetix.playlet.reward.R.id.btn_status, context.getString(R.string.reward_go))
    }

    private fun bindNativeTask(
        holder: TaskViewHolder,
        tvStatus: TextView,
        item: ADProcessBean?
    ) {
        val context = viewContext ?: return
        val tip = item ?: return
        // The description goes on the first line and the formatted coin amount on the second.
        val rawText = StringBuilder()
            .append(tip.describe)
            .append('\n')
            .append(String.format(context.getString(R.string.reward_bonus), tip.coin?.trim()))
            .toString()

        if (TextSpanUtil.isArabic()) {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    tip.coin + "+"
                )
            )
        } else {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    "+" + tip.coin
                )
            )
        }

        // For example, finished 2 of total 3 shows the red go button and enables the row. Finished
        // 3 of 3, or more, shows the done style and disables it.
        if (tip.finished < tip.total) {
            tip.enabled = true
            holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg)
            holder.setTextColor(com.quatetix.playlet.reward.R.id.btn_status, ContextCompat.getColor(context, R.color.white))
            holder.setText(com.quatetix.playlet.reward.R.id.btn_status, context.getString(R.string.reward_go))
        } else {
            tip.enabled = false
            holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_done_round_btn_bg)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_a35_FFFFFF))
            tvStatus.text = context.getString(R.string.reward_done)
        }
    }

    private fun bindTotalTask(
        holder: TaskViewHolder,
        tvStatus: TextView,
        item: ADProcessBean?
    ) {
        val context = viewContext ?: return
        val tip = item ?: return
        // The bonus line uses totalBonus rather than coin, and there is no description line.
        val rawText = String.format(
            context.getString(R.string.reward_bonus),
            tip.totalBonus?.trim()
        )

        if (TextSpanUtil.isArabic()) {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    tip.totalBonus + "+"
                )
            )
        } else {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    "+" + tip.totalBonus
                )
            )
        }

        // Status 1 shows a purple in-progress label with no button background and does not write
        // enabled. Status 2 enables claiming. Status 3 marks the task done. Any other status
        // changes only the bonus text.
        when (tip.status) {
            1 -> {
                tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.color_BE65FF))
                tvStatus.text = this.context.getString(R.string.reward_in_process)
                tvStatus.background = null
            }

            2 -> {
                tip.enabled = true
                tvStatus.setTextColor(ContextCompat.getColor(this.context, R.color.white))
                tvStatus.text = this.context.getString(R.string.reward_get_bonus)
                holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_get_round_btn_bg)
            }

            3 -> {
                tip.enabled = false
                holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_done_round_btn_bg)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_a35_FFFFFF))
                tvStatus.text = context.getString(R.string.reward_done)
            }
        }
    }

    private fun bindDailyWatchTask(
        holder: TaskViewHolder,
        tvStatus: TextView,
        item: ADProcessBean?
    ) {
        val context = viewContext ?: return
        val tip = item ?: return
        // The description goes on the first line and averageBonus on the second.
        val rawText =  tip.describe +"\n"+ String.format(
            context.getString(R.string.reward_bonus),
            tip.averageBonus
        )
        if (TextSpanUtil.isArabic()) {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    tip.averageBonus.toString() + "+"
                )
            )
        } else {
            holder.setText(
                com.quatetix.playlet.reward.R.id.tv_mission_bonus,
                TextSpanUtil.highlightFirst(
                    rawText,
                    TextSpanUtil.getColor(R.color.color_BE65FF),
                    false,
                    "+" + tip.averageBonus
                )
            )
        }

        // There are four states. Nothing watched yet shows the watch button. A cooldown still
        // running shows a countdown. A cooldown already over shows watch again. Finished reaching
        // total shows done.
        if (tip.finished < tip.total) {
            // The first watch has no cooldown, so the timestamps are not consulted.
            if (tip.finished == 0) {
                tip.enabled = true
                holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg)
                holder.setTextColor(com.quatetix.playlet.reward.R.id.btn_status, ContextCompat.getColor(context, R.color.white))
                holder.setText(com.quatetix.playlet.reward.R.id.btn_status, context.getString(R.string.reward_watch))
            } else {

                // 判断是否需要开始倒计时
                if (tip.lastWatchTimestamp + tip.intervalSecond >= tip.nowTimestamp) {
                    tip.enabled = false

                    holder.setBackgroundResource(
                        com.quatetix.playlet.reward.R.id.btn_status,
                        com.quatetix.playlet.reward.R.drawable.reward_count_round_btn_bg
                    )
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                    // Clears any compound icons so the countdown text shows alone on the button
                    // background.
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                    // For example, last 1000, interval 300 and now 1200 give (1300 - 1200) * 1000
                    // = 100000 ms, first shown as 01:40. Time passed since this bean first
                    // started its countdown is subtracted, so a rebind resumes where it was.
                    val base = countdownBaseTimes.getOrPut(tip) { SystemClock.elapsedRealtime() }
                    val remaining = (tip.lastWatchTimestamp + tip.intervalSecond - tip.nowTimestamp) * 1000 -
                        (SystemClock.elapsedRealtime() - base)
                    // The timer ticks every 1000 ms. If remaining is zero or less, start() calls
                    // onFinish at once. For example, last 1000, interval 200 and now 1200 pass the
                    // check above with exactly 0 ms left.
                    holder.timer = object : CountDownTimer(remaining, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // The variable named hours holds the milliseconds within the current
                            // hour, so minutes and seconds both stay between 0 and 59. For
                            // example, 3,725,000 ms gives 125,000, then 2 minutes and 5 seconds,
                            // shown as 02:05.
                            val hours = millisUntilFinished % (60 * 60 * 1000)
                            val minutes = hours / (60 * 1000)
                            val seconds = (millisUntilFinished % (60 * 1000)) / 1000
                            holder.setText(
                                com.quatetix.playlet.reward.R.id.btn_status,
                                String.format(
                                    context.getString(R.string.count_down),
                                    padTimeUnit(minutes),
                                    padTimeUnit(seconds)
                                )
                            )
                        }

                        // Restores the watch state in place and enables the row without a rebind.
                        override fun onFinish() {
                            holder.timer?.cancel()
                            tip.enabled = true
                            holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg)
                            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white))
                            tvStatus.text = context.getString(R.string.reward_watch)
                        }
                    }.start()
                    // The same timer stays referenced by the holder, so the next bind of this
                    // holder can still cancel it.
                    activeTimers.add(holder.timer)
                } else {
                    // The cooldown has already passed, so the row can be watched right away and no
                    // timer is started.
                    tip.enabled = true
                    holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg)
                    holder.setTextColor(com.quatetix.playlet.reward.R.id.btn_status, ContextCompat.getColor(context, R.color.white))
                    holder.setText(com.quatetix.playlet.reward.R.id.btn_status, context.getString(R.string.reward_watch))
                }
            }
        } else {
            // All views for today are used up, so the button shows done and the row is disabled.
            tip.enabled = false
            holder.setBackgroundResource(com.quatetix.playlet.reward.R.id.btn_status, com.quatetix.playlet.reward.R.drawable.reward_done_round_btn_bg)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_a35_FFFFFF))
            tvStatus.text = context.getString(R.string.reward_done)
        }
    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private fun padTimeUnit(value: Long): String {
        return if (value >= 10) "$value" else "0$value"
    }

    class TaskViewHolder(item: View) : QuickViewHolder(item) {
        /**
         * The countdown running in this row, if any. onBindViewHolder cancels it first so at most
         * one timer drives the row.
         */
        var timer: CountDownTimer? = null
    }
}
