/*
 * Renders one watch-drama reward mission row for a multi-item list adapter: the action button, the
 * title with its coin bonus, three milestone markers and a three-segment progress bar driven by
 * the seconds watched. onBind runs the button, title and milestone helpers first, and each of them
 * returns quietly when the binding or its detail entry is absent. It then lays out the bar from
 * the three milestone seconds. The milestone helpers choose a marker size through
 * markStageCompleted or bindStageProgress, which take a stage key of "Start", "Middle" or "End" to
 * pick the matching text view, and return that size so the caller can size the dot.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.reward.R
import com.quatetix.playlet.reward.model.bean.AdMissionBean
import com.quatetix.playlet.reward.model.bean.ProcessDetailBean
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.ss.ttvideoengine.utils.ScreenUtils

/**
 * Holds no state of its own, so every value shown comes from the bean passed to onBind and from
 * the view holder's binding.
 */
class WatchDramaMissionAdapter :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<AdMissionBean, WatchDramaMissionViewHolder> {

    /**
     * The progress bar part runs only when detail has exactly three entries and watchSeconds is
     * non-null; otherwise the labels and button are bound but the bars keep their earlier layout.
     */
    override fun onBind(holder: WatchDramaMissionViewHolder, position: Int, item: AdMissionBean?) {
        val data = item ?: return
        val binding = holder.binding ?: return
        bindActionButton(holder, data)
        bindTitleAndBonus(holder, data)
        bindStartMilestone(holder, data)
        bindMiddleMilestone(holder, data)
        bindEndMilestone(holder, data)
        val progressList = data.detail ?: return
        if (progressList.size != 3) return

        val context = binding.root.context
        // Each of the three bars gets a third of the screen width after four 12dp gaps are
        // removed; for example, a 1080px screen at 3px per dp gives (1080 - 144) / 3 = 312px.
        val totalWidth = (ScreenUtils.getScreenWidth() - QMUIDisplayHelper.dp2px(context, 12) * 4f) / 3

        // A null entry falls back to 300, 600 or 900 seconds for that milestone.
        val start = progressList[0]?.seconds ?: 300
        val middle = progressList[1]?.seconds ?: 600
        val end = progressList[2]?.seconds ?: 900

        // Each bar spans from one midpoint to the next: bar one covers 0..startMiddle, bar two
        // covers startMiddle..middleEnd, and bar three covers middleEnd..end, so each milestone
        // sits near the centre of its own bar.
        val startMiddle = start + (middle - start) / 2  //中间点
        val middleEnd = middle + (end - middle) / 2  //中间点
        AppLogger.log("每一段的长度$totalWidth")
        //每一秒所占的实际长度
        val startMiddleSecondUnitWidth = totalWidth / (start * 2)
        val middleEndSecondUnitWidth = totalWidth / (middle - start)
        val endSecondUnitWidth = totalWidth / (end - middle)

        //已观看的秒:
        val watchSeconds = data.watchSeconds ?: return
        var processWidth = 0

        // All three bars are first reset to zero width, so a recycled holder does not keep widths
        // from an earlier item.
        val emptyParams = RelativeLayout.LayoutParams(0, QMUIDisplayHelper.dp2px(context, 4))
        emptyParams.addRule(RelativeLayout.CENTER_VERTICAL)
        binding.firstProgress.layoutParams = emptyParams
        binding.secondProgress.layoutParams = emptyParams
        binding.thirdProgress.layoutParams = emptyParams

        // With zero or fewer seconds watched, nothing is drawn on the bar.
        if (watchSeconds <= 0) {
            return
        }
        // Worked example, with widths 300 and milestones 300/600/900: 150 seconds gives 150 * 0.5
        // = 75px on bar one.
        if (watchSeconds < start) {
            processWidth = (watchSeconds.toInt() * startMiddleSecondUnitWidth).toInt()
            val firstParams = RelativeLayout.LayoutParams(
                processWidth,
                QMUIDisplayHelper.dp2px(context, 4)
            )
            firstParams.addRule(RelativeLayout.CENTER_VERTICAL)
            binding.firstProgress.apply {
                setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round))
                layoutParams = firstParams
            }
        } else if (watchSeconds < middle) {//观看时长在第一,第二段之间
            if (watchSeconds < startMiddle) {//在 start middle 之间
                // Up to start, the first unit fills half the bar, and the second unit covers the
                // rest up to startMiddle. For example, 400 seconds gives 300 * 0.5 + 100 * 1 =
                // 250px, and 450 seconds reaches the full 300px.
                processWidth =
                    (start * startMiddleSecondUnitWidth + (watchSeconds - start) * middleEndSecondUnitWidth).toInt()
                val firstParams = RelativeLayout.LayoutParams(
                    processWidth,
                    QMUIDisplayHelper.dp2px(context, 4)
                )
                firstParams.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.firstProgress.apply {
                    setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round))
                    layoutParams = firstParams
                }
            } else {//在 middle 附近
                // Bar one is full and switches to the drawable whose name marks only the start
                // end, since bar two now continues it.
                val firstParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dp2px(context, 4)
                )
                firstParams.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.firstProgress.apply {
                    setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round_4_start))
                    layoutParams = firstParams
                }

                // Bar two grows from startMiddle; for example, 500 seconds gives (500 - 450) * 1 =
                // 50px.
                val secondParams = RelativeLayout.LayoutParams(
                    ((watchSeconds - startMiddle) * middleEndSecondUnitWidth).toInt(),
                    QMUIDisplayHelper.dp2px(context, 4)
                )
                secondParams.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.secondProgress.apply {
                    setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round_4_end))
                    layoutParams = secondParams
                }
            }
        } else if (watchSeconds < end) {//观看时长在第二,第三段之间
            val firstParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.dp2px(context, 4)
            )
            firstParams.addRule(RelativeLayout.CENTER_VERTICAL)
            binding.firstProgress.apply {
                setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round_4_start))
                layoutParams = firstParams
            }
            if (watchSeconds < middleEnd) {
                // Bar two already holds middle - startMiddle seconds at the second unit, which is
                // 150px, and then adds time past middle at the third unit. For example, 700
                // seconds gives 150 + 100 = 250px, and middleEnd (750) gives the full 300px.
                val secondParams = RelativeLayout.LayoutParams(
                    (
                            (middle - startMiddle) * middleEndSecondUnitWidth + (watchSeconds - middle) * endSecondUnitWidth
                            ).toInt(),
                    QMUIDisplayHelper.dp2px(context, 4)
                )
                secondParams.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.secondProgress.apply {
                    setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round_4_end))
                    layoutParams = secondParams
                }
            } else {
                val secondParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    QMUIDisplayHelper.dp2px(context, 4)
                )
                secondParams.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.secondProgress.apply {
                    // Bar two lies between two filled bars, so it uses the plain drawable with no
                    // end variant.
                    setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff))
                    layoutParams = secondParams
                }

                // Bar three grows from middleEnd; for example, 800 seconds gives 50px. Just below
                // end, it has filled only half its width, (900 - 750) * 1 = 150px, until the
                // branch below fills it.
                val thirdParams = RelativeLayout.LayoutParams(
                    ((watchSeconds - middleEnd) * endSecondUnitWidth).toInt(),
                    QMUIDisplayHelper.dp2px(context, 4)
                )
                thirdParams.addRule(RelativeLayout.CENTER_VERTICAL)
                binding.thirdProgress.apply {
                    setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round_4_end))
                    layoutParams = thirdParams
                }
            }
        } else { //全部完成
            // At or past end, all three bars are full width and share one params object, with
            // start and end drawables on the outer bars.
            val firstStartParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.dp2px(context, 4)
            )
            firstStartParams.addRule(RelativeLayout.CENTER_VERTICAL)
            binding.firstProgress.apply {
                setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round_4_start))
                layoutParams = firstStartParams
            }

            binding.secondProgress.apply {
                setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff))
                layoutParams = firstStartParams
            }

            binding.thirdProgress.apply {
                setBackground(ContextCompat.getDrawable(this.context, R.drawable.reward_bg_ab5cff_round_4_end))
                layoutParams = firstStartParams
            }
        }
    }

    /**
     * Builds the holder from the parent alone; context and viewType are not read.
     */
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): WatchDramaMissionViewHolder {
        return WatchDramaMissionViewHolder(parent)
    }

    /**
     * Sets the button look, enabled state and label from showStatus; any value other than 0, 1 or
     * 2 leaves the button as a recycled holder last set it.
     */
    private fun bindActionButton(holder: WatchDramaMissionViewHolder, bean: AdMissionBean) {
        val binding = holder.binding ?: return
        val button = binding.statusButton
        when (bean.showStatus) {
            0 -> {//未完成
                button.background = ContextCompat.getDrawable(button.context, R.drawable.reward_red_round_btn_bg)
                button.isEnabled = true
                val seconds = bean.watchSeconds
                // The "go" label shows only when watchSeconds is exactly 0, and a null value gets
                // the "play" label.
                val label = if (seconds == 0) button.context.getString(com.draledor.common.R.string.reward_go)
                            else button.context.getString(com.draledor.common.R.string.reward_play)
                button.text = label
            }

            1 -> {//已领取
                button.background = ContextCompat.getDrawable(button.context, R.drawable.reward_done_round_btn_bg)
                button.isEnabled = false
                button.text = button.context.getString(com.draledor.common.R.string.reward_done)
            }

            2 -> {//待领取
                // The success event fires on each bind of a claimable row, so scrolling the row
                // back into view tracks it again.
                EventTracker.instance.trackEventWithPairs("reward_mission_success", arrayOf("type"), arrayOf("watch drama"))
                button.background = ContextCompat.getDrawable(button.context, R.drawable.reward_get_round_btn_bg)
                button.isEnabled = true
                button.text = button.context.getString(com.draledor.common.R.string.reward_get_bonus)
            }
        }
    }

    /**
     * Sets the mission name and a bonus line whose coin figure is highlighted in the accent color.
     */
    private fun bindTitleAndBonus(holder: WatchDramaMissionViewHolder, bean: AdMissionBean) {
        val binding = holder.binding ?: return
        binding.missionText.text = bean.name
        val isRtL = TextSpanUtil.isArabic()
        // totalCoin is parsed to Int for the format argument and gives null if it does not parse,
        // while the raw text is used for the highlight match.
        val coin = bean.totalCoin?.toIntOrNull()

        // In right-to-left Arabic text the plus sign follows the number, so the string to
        // highlight is built as "coin+" rather than "+coin".
        if (isRtL) {
            binding.missionBonusText.text = TextSpanUtil.highlightFirst(
                String.format(binding.missionText.context.getString(com.draledor.common.R.string.reward_bonus), coin),
                TextSpanUtil.getColor(com.draledor.common.R.color.color_AB5CFF),
                false,
                "${bean.totalCoin}+"
            )
        } else {
            binding.missionBonusText.text = TextSpanUtil.highlightFirst(
                String.format(binding.missionText.context.getString(com.draledor.common.R.string.reward_bonus), coin),
                TextSpanUtil.getColor(com.draledor.common.R.color.color_AB5CFF),
                false,
                "+${bean.totalCoin}"
            )
        }
    }

    private fun bindStartMilestone(holder: WatchDramaMissionViewHolder, bean: AdMissionBean) {
        val binding = holder.binding ?: return
        // Binds the first milestone: its dot size, its reward label and its minutes caption.
        val detailList = bean.detail
        // A missing entry at this index returns early, as a null detail list does.
        val startDetail = detailList?.getOrNull(0) ?: return
        // The dot stays 6dp when status is neither 1 nor 0, and the reward text view is then left
        // untouched.
        var pointSize = 6
        when (startDetail.status) {
            1 -> pointSize = markStageCompleted("Start", holder)
            0 -> pointSize = bindStageProgress("Start", holder, bean)
        }
        // The dot is sized square in dp and centred in its parent, so a larger size grows it
        // evenly around the same point.
        val pointParams = RelativeLayout.LayoutParams(
            QMUIDisplayHelper.dp2px(binding.startPointView.context, pointSize),
            QMUIDisplayHelper.dp2px(binding.startPointView.context, pointSize)
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        binding.startPointView.layoutParams = pointParams
        binding.startMinutesText.text = startDetail.name
    }

    /**
     * Callers reach this only after getOrNull found the entry at the stage's index, so the plain
     * get stays in range; a null watchSeconds counts as 0, and an unknown stage gives 0.
     */
    private fun bindStageProgress(stage: String, holder: WatchDramaMissionViewHolder, bean: AdMissionBean): Int {
        val binding = holder.binding ?: return 0
        when (stage) {
            "Start" -> {
                val detail = bean.detail?.get(0) ?: return 0
                return bindStageReward(binding.startText, detail, bean.watchSeconds ?: 0)
            }
            "Middle" -> {
                val detail = bean.detail?.get(1) ?: return 0
                return bindStageReward(binding.middleText, detail, bean.watchSeconds ?: 0)
            }
            "End" -> {
                val detail = bean.detail?.get(2) ?: return 0
                return bindStageReward(binding.endText, detail, bean.watchSeconds ?: 0)
            }
        }
        return 0
    }

    /**
     * Shows the stage coin reward with the plus sign placed by text direction and returns the dot
     * size. It gives 12 when the watched time has reached the stage seconds and 6 before that, so
     * 300 watched against 300 gives 12. A null seconds value leaves the background alone and
     * returns 0, which makes the dot 0dp.
     */
    private fun bindStageReward(view: TextView, detail: ProcessDetailBean, watchSeconds: Int): Int {
        var pointSize = 0
        view.text = buildString {
            if (TextSpanUtil.isArabic()) {
                append(detail.coin)
                append('+')
            } else {
                append('+')
                append(detail.coin)
            }
        }
        val seconds = detail.seconds
        if (seconds != null) {
            if (watchSeconds >= seconds) {
                pointSize = 12
                view.background = ContextCompat.getDrawable(view.context, R.mipmap.reward_bg_down)
            }else{
                pointSize = 6
                view.background = ContextCompat.getDrawable(view.context, R.mipmap.reward_bg_not_down)
            }
        }
        return pointSize
    }

    /**
     * Binds the second milestone in the same way, using detail entry 1 and the middle views.
     */
    private fun bindMiddleMilestone(holder: WatchDramaMissionViewHolder, bean: AdMissionBean) {
        val binding = holder.binding ?: return
        val detailList = bean.detail
        val middleDetail = detailList?.getOrNull(1) ?: return
        var pointSize = 6
        when (middleDetail.status) {
            1 -> pointSize = markStageCompleted("Middle", holder)
            0 -> pointSize = bindStageProgress("Middle", holder, bean)
        }
        val pointParams = RelativeLayout.LayoutParams(
            QMUIDisplayHelper.dp2px(binding.middlePointView.context, pointSize),
            QMUIDisplayHelper.dp2px(binding.middlePointView.context, pointSize)
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        binding.middlePointView.layoutParams = pointParams
        binding.middleMinutesText.text = middleDetail.name
    }

    /**
     * Binds the third milestone in the same way, using detail entry 2 and the end views.
     */
    private fun bindEndMilestone(holder: WatchDramaMissionViewHolder, bean: AdMissionBean) {
        val binding = holder.binding ?: return
        val detailList = bean.detail
        val endDetail = detailList?.getOrNull(2) ?: return
        var pointSize = 6
        when (endDetail.status) {
            1 -> pointSize = markStageCompleted("End", holder)
            0 -> pointSize = bindStageProgress("End", holder, bean)
        }
        val pointParams = RelativeLayout.LayoutParams(
            QMUIDisplayHelper.dp2px(binding.endPointView.context, pointSize),
            QMUIDisplayHelper.dp2px(binding.endPointView.context, pointSize)
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        binding.endPointView.layoutParams = pointParams
        binding.endMinutesText.text = endDetail.name
    }

    /**
     * Clears the reward text and shows the claimed background for the given stage. It always
     * returns 6 so that claimed stages keep the small dot, and an unknown stage changes nothing.
     */
    private fun markStageCompleted(stage: String, holder: WatchDramaMissionViewHolder): Int {
        val binding = holder.binding ?: return 6
        when (stage) {
            "Start" -> {
                binding.startText.text = ""
                binding.startText.background = ContextCompat.getDrawable(binding.startText.context, R.mipmap.reward_bg_get)
            }
            "Middle" -> {
                binding.middleText.text = ""
                binding.middleText.background = ContextCompat.getDrawable(binding.middleText.context, R.mipmap.reward_bg_get)
            }
            "End" -> {
                binding.endText.text = ""
                binding.endText.background = ContextCompat.getDrawable(binding.endText.context, R.mipmap.reward_bg_get)
            }
        }
        return 6
    }
}
