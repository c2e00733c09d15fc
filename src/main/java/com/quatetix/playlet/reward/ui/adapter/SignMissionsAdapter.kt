/*
 * Binds each SignMissionBean to a mission row through data binding. The status value picks the
 * button's text, color and background, and for status 1 the category refines that choice. For
 * status 2 the category also selects a one-time exposure report, which is guarded by two flags
 * shared by every binding of this adapter. After the button, the row sets the mission name, colors
 * the character after its first "(", and highlights the coin amount inside the bonus text.
 */
package com.quatetix.playlet.reward.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.reward.databinding.RewardItemSignMissionBinding
import com.quatetix.playlet.reward.model.bean.SignMissionBean
import org.json.JSONObject

class SignMissionsAdapter : BaseQuickAdapter<SignMissionBean, DataBindingHolder<RewardItemSignMissionBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<RewardItemSignMissionBinding>,
        position: Int,
        item: SignMissionBean?
    ) {
            // A null item leaves every view as the previous binding left it.
            holder.binding.run {
            item?.run {
                // A status other than 1, 2 or 3 leaves the button untouched.
                when (status) {
                    // Status 2 shows the claim-bonus button. The reward_mission_success event is
                    // sent on every bind of such a row, including rebinds after scrolling, with
                    // typeName or an empty string as the type.
                    2 -> {
//                      任务完成上报
                        EventTracker.instance.trackEventWithPairs("reward_mission_success",
                            arrayOf("type"),
                            arrayOf<Any>(item.typeName ?: "")
                        )
                        // Only the checkIn and signIn categories register an exposure observation
                        // on the row root, and only the first time either is bound in this
                        // adapter's lifetime.
                        if (category == "checkIn") {
                            if (!checkInReported) {
                                EventTracker.instance.observeExposure("reward_checkin_success", root, JSONObject())
                                // Set immediately after registering so later binds of any checkIn
                                // row in this adapter skip the observation.
                                checkInReported = true
                            }
                        } else if (category == "signIn") {
                            if (!signInReported) {
                                EventTracker.instance.observeExposure("reward_signin_success", root, JSONObject())
                                signInReported = true
                            }
                        }

                        btnStatus.setTextColor(context.getColor(R.color.white))
                        btnStatus.text = context.getString((R.string.reward_get_bonus))
                        btnStatus.background =
                            ContextCompat.getDrawable(
                                context,
                                com.quatetix.playlet.reward.R.drawable.reward_get_round_btn_bg
                            )
                    }

                    // Status 3 shows the done label in translucent white on the done background.
                    3 -> {
                        btnStatus.setTextColor(context.getColor(R.color.color_a35_FFFFFF))
                        btnStatus.text = context.getString(R.string.reward_done)
                        btnStatus.background =
                            ContextCompat.getDrawable(
                                context,
                                com.quatetix.playlet.reward.R.drawable.reward_done_round_btn_bg
                            )
                    }

                    // Status 1 first applies white text; the category branches below then set the
                    // final color, text and background.
                    1 -> {
                        btnStatus.setTextColor(context.getColor(R.color.white))
                        // Any category not listed here gets only the white color, and its text and
                        // background stay as the recycled view held them.
                        when (category) {
                            "checkIn" -> {
                                btnStatus.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_BE65FF
                                    )
                                )
                                btnStatus.text = context.getString((R.string.reward_in_process))
                                // The in-process label has no background, so it reads as plain
                                // purple text rather than a button.
                                btnStatus.background = null
                            }

                            "signIn" -> {
                                btnStatus.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                btnStatus.text = context.getString((R.string.reward_go))
                                btnStatus.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg
                                    )
                            }

                            "follow" -> {
                                btnStatus.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                btnStatus.text = context.getString((R.string.reward_go))
                                btnStatus.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg
                                    )
                            }

                            "bindEmail" -> {
                                btnStatus.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                btnStatus.text = context.getString((R.string.reward_go))
                                btnStatus.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg
                                    )
                            }

                            "notification" -> {
                                btnStatus.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                btnStatus.text = context.getString((R.string.reward_go))
                                btnStatus.background =
                                    ContextCompat.getDrawable(
                                        context,
                                        com.quatetix.playlet.reward.R.drawable.reward_red_round_btn_bg
                                    )
                            }
                        }
                    }
                }

                // The name must be set before highlightBracket, which reads the TextView's current
                // text.
                tvMission.text = item.name 

                highlightBracket(tvMission)
                // The highlighted fragment puts the sign after the coin for Arabic and before it
                // otherwise. For example, coin 50 passes "50+" or "+50" to highlightFirst, which
                // colors it with color_AB5CFF inside the formatted bonus string.
                if(TextSpanUtil.isArabic()) {
                    tvMissionBonus.text = TextSpanUtil.highlightFirst(String.format(context.getString(R.string.reward_bonus), item.coin),TextSpanUtil.getColor(R.color.color_AB5CFF),false,"${item.coin}+")
                }
                else {
                    tvMissionBonus.text = TextSpanUtil.highlightFirst(String.format(context.getString(R.string.reward_bonus), item.coin),TextSpanUtil.getColor(R.color.color_AB5CFF),false,"+${item.coin}" )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<RewardItemSignMissionBinding> {
        return DataBindingHolder(com.quatetix.playlet.reward.R.layout.reward_item_sign_mission,parent)
    }


    /**
     * 标题带有 ( 时，( 后面的第一个字符标黄色
     */
    private fun highlightBracket( textView: TextView) {
        // Empty text returns without any span being set.
        val text = textView.text
        if (text.length > 0) {
            // Only the first "(" is used; later brackets get no color.
            if (textView.text.contains("(")) {
                // 找到 ( 所在的位置
                val start = textView.text.indexOf("(")
                // Example: "Watch (3) ads" has "(" at index 6, so the span runs from 7 to 8 and
                // colors only the "3". The span relies on at least one character following the
                // "(".
                val end = start + 1  // 只修改 "(" 后面的一个字符
                // 设置新文本及其样式
                val spannableContent = SpannableString(textView.text)
                spannableContent.setSpan(
                    ForegroundColorSpan(Color.parseColor("#fdd836")),
                    start + 1,
                    end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The span is applied to a copy, and that copy replaces the text, so earlier spans
                // on the TextView are carried over.
                textView.text = spannableContent
            }
        }
    }

    /**
     * These flags live as long as the adapter instance and are never reset, so each category
     * reports its exposure at most once per adapter.
     */
    private var checkInReported = false
    private var signInReported = false


}
