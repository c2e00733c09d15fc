/*
 * Receives countdown ticks through the DownloadCallback interface and writes them into a watch-ads
 * row's status button. Each tick shows "minute:second", ignoring hours and milliseconds. onFinish
 * enables the button and sets the "go" text, using the holder's item view context.
 */
package com.quatetix.playlet.reward.ui.adapter

import com.draledor.common.R
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.reward.databinding.RewardItemWatchAdsDutyBinding

/**
 * 看广告倒计时监听器
 * 
 * 处理看广告任务的倒计时逻辑，包括倒计时显示和完成后的状态更新。
 *
 * @property binding 布局绑定对象
 * @property holder ViewHolder实例
 */
class WatchAdsCountdownListener(
    private val binding: RewardItemWatchAdsDutyBinding,
    private val holder: WatchAdsMissionViewHolder
) : DownloadCallback {

    override fun onDownloadReady(
        hour: String,
        minute: String,
        second: String,
        millisecond: String,
        totalMilliseconds: Long
    ) {
        // 更新倒计时显示
        binding.btnStatus.text = "$minute:$second"
    }
    
    override fun onFinish() {
        // 倒计时结束，更新状态
        binding.btnStatus.isEnabled = true
        binding.btnStatus.text = holder.itemView.context.getString(R.string.reward_go)
    }
}
