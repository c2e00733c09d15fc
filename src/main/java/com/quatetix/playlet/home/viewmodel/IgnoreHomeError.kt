/*
 * Error handler for home detail loads that discards every throwable.
 */
package com.quatetix.playlet.home.viewmodel

internal object IgnoreHomeError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // 空实现：忽略错误
    }
}
