/*
 * Error handler for rank loads that discards every throwable, so rankLiveData stays unchanged.
 */
package com.quatetix.playlet.home.viewmodel

internal object IgnoreRankError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // 空实现：忽略错误
    }
}
