/*
 * Exposes a callback that posts a non-null recharge offer to the show channel and Unit to the hide
 * channel of LiveEventBus.
 */
package com.quatetix.playlet.main.ui

import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.RechargeBeanV2

/**
 * 充值弹窗显示/隐藏回调
 */
val RechargeBoxCallback: (RechargeBeanV2?) -> Unit = {
    if (it != null) {
        LiveEventBus.get<Any>("show_top_up_profit_box")
            .post(it)
    } else {
        LiveEventBus.get<Any>("hide_top_up_profit_box")
            .post(Unit)
    }
}
