/*
 * Shows one egg-themed discount offer from the first entry of the bound ProductListBean's data. It
 * displays coins, bonus, price and struck-through original price, plus a countdown when the effect
 * duration is nonzero. The created holder is kept in a field so the timer callback can write the
 * formatted time into it. Each bind cancels the running timer before starting another. A finished
 * timer restarts itself, so the countdown repeats until something cancels it.
 */
package com.quatetix.playlet.common.view.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.appContext
import com.draledor.common.R
import com.draledor.common.databinding.EggDiscountRechargeLayoutBinding
import com.quatetix.playlet.common.model.ProductListBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.SpanHelper

class EggDiscountHelpAdapter :  BaseSingleItemAdapter<ProductListBean,  DataBindingHolder<EggDiscountRechargeLayoutBinding>>(){

    private var clickListener: ((selected: Boolean,item: RechargeBeanV2) -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Only the most recently created holder receives countdown text.
     */
    private var holder: EggDiscountHelpAdapterHolder? = null

    private var effectDuration = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<EggDiscountRechargeLayoutBinding> {
        return EggDiscountHelpAdapterHolder(
            R.layout.egg_discount_recharge_layout,
            parent
        ).also { holder = it }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<EggDiscountRechargeLayoutBinding>,
        item: ProductListBean?
    ) {
        val binding = holder.binding
        val data = item?.data
        // With a null item or empty data, the texts keep their previous content and no timer
        // starts. The click and background setup below still run.
        if (!data.isNullOrEmpty()) {
            val bean = data.get(0)
            effectDuration = bean.effectDuration
            binding.tvCoin.text = bean.coin.toString()
            binding.tvBonus.text =
                String.format(holder.itemView.context.getString(R.string.free_bonus), bean.awardCoin)
            binding.tvPrice.text = "${bean.price?.symbol}${bean.price?.amount}"
            binding.tvOriginalPrice.text = SpanHelper.strikeThrough("${bean.price?.symbol}${bean.price?.sourceAmount}")

            // Zero hides the view but keeps its space. Any other value is converted to the timer
            // length, e.g. 10 becomes 10 * 60 * 1000 = 600000.
            if (effectDuration != 0) {
                binding.tvCountDown.visibility = View.VISIBLE
                startCountDown(effectDuration * 60 * 1000L)
            } else {
                binding.tvCountDown.visibility = View.INVISIBLE
            }
        }

        binding.layoutContent.setOnClickListener {
            Tracker.onClick(it)
            // Reports true with the first bean of the bound item's data. Nothing happens if there
            // is no data or no listener.
            item?.data?.getOrNull(0)?.let { bean ->
                clickListener?.invoke(true, bean)
            }
        }

        // Both images are set again on every bind. SpanHelper.useDrawableBackground() decides
        // whether they go through SpanHelper with drawables loaded from the application context or
        // through setBackgroundResource.
        if (SpanHelper.useDrawableBackground()) {
            SpanHelper.setBackgroundDrawable(
                binding.ivBg,
                AppCompatResources.getDrawable(appContext(), R.mipmap.bg_egg_discount)
            )

            SpanHelper.setBackgroundDrawable(
                binding.ivBg1,
                AppCompatResources.getDrawable(appContext(), R.mipmap.ic_egg_rabbit)
            )
        }else {
            binding.ivBg.setBackgroundResource(R.mipmap.bg_egg_discount)
            binding.ivBg1.setBackgroundResource(R.mipmap.ic_egg_rabbit)
        }
    }

    private fun startCountDown(remainSeconds: Long) {
        // Cancelling first keeps rebinds and restarts from stacking timers on one view.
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
                // Only hours, minutes and seconds fill the format string, and nothing is written
                // if holder is null.
                holder?.binding?.tvCountDown?.text = holder?.itemView?.context?.getString(R.string.discount_count_down)
                    ?.let { String.format(it, hours, minutes, seconds) }
            }

            // --- 处理倒计时结束 ---
            override fun onFinish() {
                // Uses effectDuration as it stands when the timer ends, which may come from a
                // later bind.
                startCountDown(effectDuration * 60 * 1000L)
            }
        }).start()
    }

    fun setClickListener(callback:((selected: Boolean,item: RechargeBeanV2)->Unit)?) {
        clickListener = callback
    }

    class EggDiscountHelpAdapterHolder(resId: Int, parent: ViewGroup): DataBindingHolder<EggDiscountRechargeLayoutBinding>(resId, parent)
}
