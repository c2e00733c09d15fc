/*
 * Finishes a successful normal login: marks UserSession as a normal, non-first login, stores the
 * token, then posts normal_login_success on LiveEventBus.
 */
package com.quatetix.playlet.profile.ui.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.TokenBean
import session.UserSession

object LoginSuccessHandler {

    @Suppress("unused")
    fun onLoginSuccess(it: TokenBean) {
        UserSession.setNormalLogin(true)
        UserSession.setFirstLogin(false)
        UserSession.setToken(it)
        LiveEventBus.get("normal_login_success", Unit::class.java).post(Unit)
    }
}
