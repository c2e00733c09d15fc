/*
 * Keeps the sign-in state in SharedPrefs under fixed keys, with the token and user stored as Gson
 * JSON and parsed again on every read. Nothing is cached in memory, so each read sees the latest
 * write. setToken stamps the save time that isTokenExpired measures from, and logout removes the
 * sign-in keys.
 */
package session

import analytics.AnalyticsReportSwitch
import com.draledor.base.util.SharedPrefs
import com.google.gson.Gson
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.login.model.bean.UserInfoBean

/**
 * The signed-in session, kept across starts: the token (with the time it was saved, for its
 * expiry), the user, and whether the sign-in is a normal (Google, Facebook) or a visitor one.
 */
object UserSession {
    private const val KEY_TOKEN = "session_token"
    private const val KEY_TOKEN_TIME = "session_token_time"
    private const val KEY_USER = "session_user_info"
    private const val KEY_NORMAL = "session_normal_login"
    private const val KEY_VISITOR = "session_visitor_login"
    private const val KEY_VIP = "session_vip"
    private const val KEY_FIRST_LOGIN = "session_first_login"
    private const val KEY_LOCK = "session_lock_enabled"

    private val gson = Gson()

    val instance: UserSession get() = this

    fun setToken(token: TokenBean?) {
        // A null token is written as an empty string, which getTokenBean reads back as null; the
        // save time is stamped even then.
        SharedPrefs.putValue(KEY_TOKEN, token?.let { gson.toJson(it) } ?: "")
        SharedPrefs.putValue(KEY_TOKEN_TIME, System.currentTimeMillis())
    }

    fun getTokenBean(): TokenBean? =
        SharedPrefs.getString(KEY_TOKEN)?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, TokenBean::class.java) }

    /** Past its expires_in since it was saved, or no token at all. */
    fun isTokenExpired(): Boolean {
        val token = getTokenBean() ?: return true
        // expiresIn is taken as seconds. With 3600 saved at time t, the token counts as expired
        // from t + 3,600,000 ms, including that exact moment, because the test is >=.
        return System.currentTimeMillis() - SharedPrefs.getLong(KEY_TOKEN_TIME) >= token.expiresIn * 1000L
    }

    fun setUserInfo(userInfo: UserInfoBean?) =
        SharedPrefs.putValue(KEY_USER, userInfo?.let { gson.toJson(it) } ?: "")

    fun getUserInfo(): UserInfoBean? =
        SharedPrefs.getString(KEY_USER)?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, UserInfoBean::class.java) }

    /**
     * This flag and the visitor flag are separate keys, so both could be true at once.
     */
    fun setNormalLogin(normal: Boolean) = SharedPrefs.putValue(KEY_NORMAL, normal)

    fun setVisitorLogin(visitor: Boolean) = SharedPrefs.putValue(KEY_VISITOR, visitor)

    /** Signed in with Google or Facebook (not as a visitor). */
    fun isLoggedIn(): Boolean = SharedPrefs.getBoolean(KEY_NORMAL, false)

    fun isVisitor(): Boolean = SharedPrefs.getBoolean(KEY_VISITOR, false)

    fun setVip(vip: Boolean) = SharedPrefs.putValue(KEY_VIP, vip)

    fun isVip(): Boolean = SharedPrefs.getBoolean(KEY_VIP, false)

    fun setFirstLogin(first: Boolean) = SharedPrefs.putValue(KEY_FIRST_LOGIN, first)

    /** Until the first sign-in goes through. */
    fun isNewUser(): Boolean = SharedPrefs.getBoolean(KEY_FIRST_LOGIN, true)

    /**
     * Privacy consent is read from the analytics switch, not from these prefs.
     */
    fun hasAgreedPrivacy(): Boolean = AnalyticsReportSwitch.isEnabled()

    fun isLockEnabled(): Boolean = SharedPrefs.getBoolean(KEY_LOCK, false)

    /** Forgets the token, the user and the sign-in kind. */
    fun logout() {
        // The first-login and lock keys are kept, so isNewUser and isLockEnabled keep their values
        // after logout.
        listOf(KEY_TOKEN, KEY_TOKEN_TIME, KEY_USER, KEY_NORMAL, KEY_VISITOR, KEY_VIP).forEach { SharedPrefs.remove(it) }
    }
}
