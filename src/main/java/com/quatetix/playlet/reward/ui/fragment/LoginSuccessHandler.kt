/*
 * Marks the shared user session as a normal, non-visitor login holding the given token, then posts
 * a Unit event on the normal_login_success channel for any listeners.
 */
package com.quatetix.playlet.reward.ui.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.TokenBean
import session.UserSession

/**
 * 普通登录成功处理工具类，可复用。
 */
object LoginSuccessHandler : (TokenBean) -> Unit {
    override fun invoke(p1: TokenBean) {
        UserSession.instance.apply {
            setNormalLogin(true)
            setVisitorLogin(false)
            setToken(p1)
        }
        LiveEventBus.get("normal_login_success", Unit::class.java).post(Unit)
    }
}
