/*
 * Shows one discounted recharge offer, the first element of the constructor's list. It displays
 * the coin count, the bonus, the price with the original price struck through, and a countdown tag
 * when the offer's effect duration is nonzero. The created holder is kept in a field because the
 * timer callback has no holder argument and writes the remaining time through it. Each bind
 * cancels any running timer before it starts a new one.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.common.R
import com.draledor.common.databinding.CommonDiscountRechargeLayoutBinding
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.TextSpanUtil

class DiscountProductSingleAdapter(val showStyle: Int?, private val data: List<RechargeBeanV2>?) : BaseSingleItemAdapter<List<RechargeBeanV2>,  DataBindingHolder<CommonDiscountRechargeLayoutBinding> >(){

    private var clickListener: ((selected: Boolean, item: RechargeBeanV2) -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last holder created; the countdown only ever updates this one, even if other holders exist.
     */
    private var holder: DiscountProductHolder? = null

    private var effectDuration = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<CommonDiscountRechargeLayoutBinding> {
        return DiscountProductHolder(R.layout.common_discount_recharge_layout, parent).also { holder = it }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<CommonDiscountRechargeLayoutBinding>,
        item: List<RechargeBeanV2>?
    ) {
        if (holder is DiscountProductHolder){
            val binding = holder.binding

            // The item argument is not read. With a null or empty constructor list the views keep
            // their inflated content and no timer starts.
            if (!data.isNullOrEmpty()) {
                val bean = data.get(0)
                effectDuration = bean.effectDuration

                binding.productRechargeAmount.text = bean.coin.toString()
                binding.awardRechargeAmount.text = String.format(holder.itemView.context.getString(R.string.free_bonus), bean.awardCoin)
                binding.rechargePrice.text = "${bean.price?.symbol}${bean.price?.amount}"
                binding.rechargeOriginPrice.text =  TextSpanUtil.strikethrough("${bean.price?.symbol}${bean.price?.sourceAmount}")

                // Zero hides the tag but keeps its space. Any other value shows the tag and is
                // converted to the timer length, e.g. 15 becomes 15 * 60 * 1000 = 900000.
                if (effectDuration != 0){
                    binding.rechargeTag.visibility = View.VISIBLE
                    startCountDown(effectDuration * 60 * 1000L)
                }else {
                    binding.rechargeTag.visibility = View.INVISIBLE
                }
            }

            // Reports true with the first offer; nothing happens when the list is null or empty or
            // no listener is set.
            binding.rootLayout.setOnClickListener {
                Tracker.onClick(it)
                this@DiscountProductSingleAdapter.data?.getOrNull(0)?.let { bean ->
                    clickListener?.invoke(true, bean)
                }
            }
        }
    }

    private fun startCountDown(remainSeconds: Long) {
        // Cancelling first keeps rebinds from leaving several timers writing to the same tag.
        countDownTimer?.cancel()
        // 2. 使用 FormattedCountDownTimer，并处理回调
        countDownTimer = FormattedCountDownTimer(remainSeconds, 1000, object :
            DownloadCallback {
            override fun onDownloadReady(
                hours: String,
                minutes: String,
                seconds: String,
                milliseconds: String,
                remainingSeconds: Long
            ) {
                // Only hours, minutes and seconds fill the discount_count_down format, and nothing
                // is written if holder is null. Because onFinish is empty, the tag keeps its last
                // text when the countdown ends.
                holder?.binding?.rechargeTag?.text = holder?.itemView?.context?.getString(R.string.discount_count_down)
                    ?.let { String.format(it, hours, minutes, seconds) }
            }

            // --- 处理倒计时结束 ---
            override fun onFinish() {

            }
        }).start()
    }

    fun setClickListener(listener: ((selected: Boolean, item: RechargeBeanV2) -> Unit)?) {
        this.clickListener = listener
    }

    class DiscountProductHolder(resId: Int, parent: ViewGroup): DataBindingHolder<CommonDiscountRechargeLayoutBinding>(resId, parent)
}
