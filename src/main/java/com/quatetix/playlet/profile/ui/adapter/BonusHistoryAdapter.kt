/*
 * Renders each BonusHistory row with taskName, createAt and the coin amount inserted into the
 * profile_bonus format string. The amount is then found again inside the formatted text and given
 * a colour span and a 20 dp size span, so only the number stands out. The plus sign goes after the
 * number when TextSpanUtil.isArabic() is true and before it otherwise.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileItemBonusHistoryBinding
import com.quatetix.playlet.profile.model.bean.BonusHistory

/**
 * 金币奖励记录
 */
class BonusHistoryAdapter : BaseQuickAdapter<BonusHistory, DataBindingHolder<ProfileItemBonusHistoryBinding>>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataBindingHolder<ProfileItemBonusHistoryBinding>, position: Int, item: BonusHistory?) {
        val binding = holder.binding
        // The binding is fetched first, but a null item returns before any view is written, so the
        // row keeps its previous content.
        item ?: return

        binding.reasonView.text = item.taskName

        // 处理 RTL 语言
        if (TextSpanUtil.isArabic()) {
            // For coin 50 the inserted token is "50+", and the span search below looks for exactly
            // that same token.
            val bonusString = String.format(context.getString(R.string.profile_bonus), item.coin.toString() + "+")
            val spannable = SpannableStringBuilder(bonusString).apply {
                // 设置颜色
                bonusString.indexOf(item.coin.toString() + "+").let {
                    setSpan(ForegroundColorSpan(context.getColor(R.color.color_FFED9C)),
                        it,
                        it + (item.coin.toString() + "+").length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 设置字体大小
                    setSpan((AbsoluteSizeSpan(20, true)),
                        it,
                        it + (item.coin.toString() + "+").length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            binding.amountView.text = spannable
        } else {
            // 其它地区在前面
            // 格式化字符串
            val bonusString = String.format(context.getString(R.string.profile_bonus), "+${item.coin}")
            val spannable = SpannableStringBuilder(bonusString).apply {
                // 设置颜色
                bonusString.indexOf("+${item.coin}").let {
                    setSpan(ForegroundColorSpan(context.getColor(R.color.color_FFED9C)),
                        it,
                        it + ("+${item.coin}").length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 设置字体大小
                    setSpan(AbsoluteSizeSpan(20, true),
                        it,
                        it + ("+${item.coin}").length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            binding.amountView.text = spannable
        }

        binding.dateView.text = item.createAt
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingHolder<ProfileItemBonusHistoryBinding> {
        return DataBindingHolder(com.quatetix.playlet.profile.R.layout.profile_item_bonus_history, parent)
    }
}
