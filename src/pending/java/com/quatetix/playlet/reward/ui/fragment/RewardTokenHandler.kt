/*
 * Callback for a reward string; the fragment handles the token before the event is posted, and the
 * event carries the integer 7.
 */
package com.quatetix.playlet.reward.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 奖励返回值处理：非空且不为 "0" 时交给 fragment 处理并请求观看激励视频。
 */
class RewardTokenHandler(private val fragment: RewardFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (p1 != null && "0" != p1) {
            fragment.handleRewardToken(p1)
            LiveEventBus.get<Any>("request_watch_reward_ad").post(7)
        }
    }
}
