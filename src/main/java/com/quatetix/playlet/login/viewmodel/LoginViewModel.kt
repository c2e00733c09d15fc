/*
 * Runs sign-in, token upkeep, user profile loading and purchase confirmation, sending each
 * LoginRepository call through the base class's liveDataCallBack with separate success and failure
 * handlers. Results reach the UI in two ways: LiveData fields for config, login types, loading and
 * the cancelled-account case, and named LiveEventBus events for everything else. Each login method
 * here ends its success path in saveLoginToken, which writes the token and the normal-or-visitor
 * flag into UserSession before it announces the login. refreshAccessToken is the one blocking
 * path: it returns a token directly, and it falls back to a visitor login whenever the refresh
 * cannot produce one.
 */
package com.quatetix.playlet.login.viewmodel

import android.icu.util.TimeZone
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.appsflyer.AppsFlyerLib
import com.bytedance.applog.AppLog
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayPurchaseRecordV2
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppInitializer
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.DateUtils
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.login.model.LoginRepository
import com.quatetix.playlet.login.model.bean.ConfigBean
import com.quatetix.playlet.login.model.bean.LoginTypeBean
import com.draledor.common.R
import dagger.hilt.android.lifecycle.HiltViewModel
import analytics.AnalyticsReportSwitch
import session.UserSession
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(private val loginModel: LoginRepository) : BaseViewModel() {

    /**
     * Set to true only by the Google and Facebook failure handlers, when the server message
     * mentions account cancellation. Successful logins are announced on the event bus instead.
     */
    private val loginSuccess = MutableLiveData<Boolean>()
    /**
     * Set true when a Google or Facebook login succeeds and false when it fails. Visitor login
     * never changes it.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Both this field and config receive null when their request fails, so observers must accept a
     * null value.
     */
    private val loginType = MutableLiveData<LoginTypeBean>()
    private val config = MutableLiveData<ConfigBean>()

    /**
     * Left null unless the owner assigns it. While it is null, expired-token handling skips
     * clearing stored user info.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    fun getConfigLiveData(): LiveData<ConfigBean> = config

    /**
     * Returned as the mutable type, so callers can also post values into it.
     */
    fun getLoginTypeLiveData(): MutableLiveData<LoginTypeBean> = loginType

    fun getLoginSuccessLiveData(): LiveData<Boolean> = loginSuccess

    fun getLoadingLiveData(): LiveData<Boolean> = loading

    /**
     * Sets the AppsFlyer and Facebook reporting switches from the config before publishing it. A
     * null config, or a missing flag, turns the matching switch off.
     */
    fun fetchConfig(params: HashMap<String, Any>) {
        liveDataCallBack(
            {
                loginModel.fetchConfig(params)
            },
            {
                AnalyticsReportSwitch.setAfReport(it?.afIsReport ?: false)
                AnalyticsReportSwitch.setFbReport(it?.fbIsReport ?: false)

                config.postValue(it)
            },
            { config.postValue(null) },
            true
        )
    }

    fun fetchLoginTypes() {
        liveDataCallBack(
            {
                loginModel.fetchLoginType()
            },
            {
                loginType.postValue(it)
            },
            { loginType.postValue(null) },
            true
        )
    }

    /**
     * Failures are only logged and broadcast as visit_login_failure. No LiveData field is touched
     * on either path.
     */
    fun visitorLogin(isFirstLaunch: Boolean = false) {
        liveDataCallBack(
            { loginModel.visitLogin() },
            {
                if (isFirstLaunch) {
                    // On first launch the token is saved, then the main screen is opened and user
                    // info is loaded with the first-launch flag.
                    saveLoginToken(it, false)
                    LiveEventBus.get("enter_to_main", Unit::class.java).post(Unit)
                    fetchUserInfo(true)
                } else {
                    saveLoginToken(it, false)
                }
            },
            {
                AppLogger.log("visitLogin fail: ${it.message}")
                LiveEventBus.get("visit_login_failure", Unit::class.java).post(Unit)
            }
        )
    }

    /**
     * Success stores the token as a normal, non-visitor login. On failure, a message containing
     * "accounts cancellation" is reported as loginSuccess true instead of a toast. Any other
     * message is shown as a toast, and a null message shows nothing and is only logged.
     */
    fun loginWithGoogle(token: String) {
        liveDataCallBack(
            {
                val map = LinkedHashMap<String, Any>()
                map["access_token"] = token
                loginModel.googleLogin(map)
            },
            {
                loading.value = true
                saveLoginToken(it, true)
            },
            {
                loading.value = false
                it.message?.let { message ->
                    if (message.contains("accounts cancellation")) {
                        loginSuccess.value = true
                    } else {
                        val tips = it.message ?: TextSpanUtil.getString2(R.string.login_login_fail)
                        AppContextHolder.getAppContext().createToastWithText(tips,
                            Toast.LENGTH_SHORT,
                            gravity = getGravity(),
                            xOffset = getXOffset(),
                            yOffset = getYOffset()
                        ).show()
                    }

                }
                AppLogger.log("googleLogin fail: ${it.message}")
            }
        )
    }

    /**
     * Same flow as loginWithGoogle, except the Facebook login type is also sent to the server.
     * After the token is stored, the type is rebroadcast on visit_facebook_login_type, so
     * listeners already see the updated session.
     */
    fun loginWithFacebook(token: String, loginType: Int) {
        liveDataCallBack(
            {
                val map = LinkedHashMap<String, Any>()
                map["access_token"] = token
                map["facebook_login_type"] = loginType
                loginModel.facebookLogin(map)
            },
            {
                loading.value = true
                saveLoginToken(it, true)
                LiveEventBus.get("visit_facebook_login_type", Int::class.java).post(loginType)
            },
            {
                loading.value = false
                it.message?.let { message ->
                    if (message.contains("accounts cancellation")) {
                        loginSuccess.value = true
                    } else {
                        val tips = it.message ?: TextSpanUtil.getString2(R.string.login_login_fail)
                        AppContextHolder.getAppContext().createToastWithText(tips,
                            Toast.LENGTH_SHORT,
                            gravity = getGravity(),
                            xOffset = getXOffset(),
                            yOffset = getYOffset()
                        ).show()
                    }
                }
                AppLogger.log("facebookLogin fail: ${it.message}")
            }
        )
    }

    /**
     * Clearing user info and showing the toast happen only for a logged-in session, but logout
     * runs every time. The toast goes through runOnMainThread because this is also reached from
     * the synchronous refreshAccessToken.
     */
    private fun handleExpiredToken(msg: String) {
        if (UserSession.isLoggedIn()) {
            userInfoService?.clearUserInfo()
            runOnMainThread {
                AppContextHolder.getAppContext().createToastWithText(msg, Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
            }
        }
        UserSession.logout()
    }

    // 同步刷新token；失败或无token时清除登录态并改用游客登录
    @Throws(IOException::class)
    fun refreshAccessToken(authorization: String): String {
        // First case: there is no token to refresh. All three fallback branches end the same way.
        // The session is reset, a visitor login runs synchronously and is saved as a visitor
        // session, and its token is returned, or an empty string if that login also fails.
        if (authorization.isEmpty()) {
            handleExpiredToken("token is null, please login again")
            val result = loginModel.syncVisitLogin()?.data
            result?.let {
                saveLoginToken(it, false)
            }
            return result?.accessToken ?: ""
        }

        val response = loginModel.refreshToken(authorization)
        // Second case: the refresh call answers with code -102, and the server's msg becomes the
        // toast text.
        if (response != null && response.code == -102) {
            handleExpiredToken("${response.msg}")
            val result0 = loginModel.syncVisitLogin()?.data
            result0?.let {
                saveLoginToken(it, false)
            }
            return result0?.accessToken ?: ""
        }

        val tokenData = response?.data
        // tokenData is stored even when it is null, before the fallback below runs. A null
        // response also leads here with null data.
        UserSession.setToken(tokenData)
        // Third case: the refresh returned no response or no token data.
        if (tokenData == null) {
            handleExpiredToken("token is null, please login again")
            val result1 = loginModel.syncVisitLogin()?.data
            result1?.let { result ->
                saveLoginToken(result, false)
            }
            return result1?.accessToken ?: ""
        }

        // Only the refreshed token is returned here; when tokenData is null the visitor token is
        // returned above instead.
        return tokenData?.accessToken ?: ""
    }

    /**
     * isNormal chooses one of two mutually exclusive flags. For example, false gives normal=false
     * and visitor=true and posts visit_login_success. The token is stored before the event is
     * posted, so listeners read the new session.
     */
    private fun saveLoginToken(data: TokenBean?, isNormal: Boolean = true) {
        UserSession.setNormalLogin(isNormal)
        UserSession.setVisitorLogin(isNormal.not())
        UserSession.setToken(data)
        if (isNormal) {
            LiveEventBus.get("normal_login_success", Unit::class.java).post(Unit)
        } else {
            LiveEventBus.get("visit_login_success", Unit::class.java).post(Unit)
        }
    }

    // 获取用户信息
    fun fetchUserInfo(
        isFirstLaunch: Boolean = false,
        userCountry: String = ""
    ) {
        liveDataCallBack(
            { loginModel.getUserInfo() },
            {
                // Session fields are written even when the user info is null, with VIP defaulting
                // to false.
                UserSession.setUserInfo(it)
                UserSession.setVip(it?.isVip ?: false)
                it?.let { userInfo ->
                    SharedPrefs.putValue("user_bonus", userInfo.amount)
                    SharedPrefs.putValue("user_id", userInfo.userId)
                    SharedPrefs.putValue("user_name", userInfo.nickname.orEmpty())
                    BaseApplication.instance.let { application ->
                        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(
                            userInfo.userId.toString(), application
                        )
                    }

                    AppLog.setUserUniqueID(userInfo.userId.toString())
                    val jsonObject = JSONObject()
                    if (userCountry.isNotEmpty()) {
                        jsonObject.put("User_Country", userCountry)
                    }
                    // The analytics profile gets the last decimal digit of the user id; for
                    // example, userId 12345 gives 5. User_Country is added only when a non-empty
                    // country was passed.
                    AppLogger.log("末位数Id-${userInfo.userId.toString().last().digitToInt()}")
                    jsonObject.put(
                        "UserId_Last_Digit", userInfo.userId.toString().last().digitToInt()
                    )
                    AppLog.profileSet(jsonObject)


                    // The key adjust_uid_<userId> makes the registration event fire once per user
                    // id in these prefs. Signing in again as the same user skips it, while a new
                    // id fires it again.
                    if (!SharedPrefs.getBoolean("adjust_uid_${userInfo.userId}", false)) {
                        AppLogger.log("首次安装上报CompleteRegistrationEvent")
                        SharedPrefs.putValue("adjust_uid_${userInfo.userId}", true)
                        EventTracker.instance.trackRegistration(userInfo.userId.toString())
                    }

                    if (isFirstLaunch) {
                        AppInitializer.startTracking()
                    }


                }
                // The device country, language and timezone events run only when isFirstLaunch is
                // false, so the first-launch call from visitorLogin skips them. They run even when
                // the user info was null, and they are followed by marking today's upload and
                // posting refresh_user_info_success.
                if (isFirstLaunch.not()) {
                    EventTracker.instance.trackEventWithPairs(
                        "country_sim", arrayOf("country_code"),
                        arrayOf(DeviceInfo.getCountryCode())
                    )
                    EventTracker.instance.trackEventWithPairs(
                        "country_language", arrayOf("language_code"),
                        arrayOf(Locale.getDefault().language)
                    )
                    EventTracker.instance.trackEventWithPairs(
                        "country_timezone", arrayOf("country_city", "GMT_offset"),
                        arrayOf(
                            TimeZone.getDefault().id,
                            TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT_GMT)
                        )
                    )
                    DateUtils.setSimInfoUploadedToday()
                    LiveEventBus.get("refresh_user_info_success", Unit::class.java).post(Unit)
                }
            },
            { AppLogger.log("userInfo fail: ${it.message}") }
        )
    }

    /**
     * params must hold the order number under order_no as a String, because the success branch
     * casts it directly. isSilent selects the result event: request_refresh_success or
     * request_refresh_fail for a visible purchase, and get_recharge_result true or false for a
     * silent one. Only success deletes the locally stored order record, so a failed verification
     * leaves it in place.
     */
    fun verifyPurchase(
        params: Map<String, Any>,
        isSilent: Boolean = false,
        record: PayPurchaseRecordV2?
    ) {
        liveDataCallBack(
            { loginModel.googlePay(params) },
            {
                LiveEventBus.get<Any>("hide_top_up_profit_box").post(Unit)
                LiveEventBus.get<Any>("googlePay_state").post(true)
                val orderNo = params["order_no"] as String
                PayRecordRepository.deleteOrderRecord(orderNo)
                if (isSilent.not()) {
                    LiveEventBus.get<Any>("request_refresh_success").post(Unit)
                } else {
                    LiveEventBus.get<Any>("get_recharge_result").post(true)
                }

                // Both branches report the outcome, so every verification produces one
                // report_top_up_pay_result event.
                reportTopUpResult(true, record)
            },
            {
                LiveEventBus.get<Any>("googlePay_state").post(false)
                if (isSilent.not()) {
                    LiveEventBus.get<Any>("request_refresh_fail").post(Unit)
                } else {
                    LiveEventBus.get<Any>("get_recharge_result").post(false)
                }

                reportTopUpResult(false, record)
            }
        )


    }

    private fun reportTopUpResult(
        isSuccess: Boolean, purchaseRecord: PayPurchaseRecordV2?
    ) {
        // 构建上报数据
        val reportData = TopUpEventBean().apply {
            type = purchaseRecord?.type
            topUpCardName = purchaseRecord?.topCardName
            template = purchaseRecord?.template
            uiMode = "neutral"
            sku = purchaseRecord?.sku
            // A record marked as a pay-test strategy puts its strategy value into payTestName and
            // leaves strategy blank; any other record does the reverse.
            val isTestStrategy = purchaseRecord?.isPayTestStrategy == true
            strategy = if (isTestStrategy) "" else purchaseRecord?.strategy
            payTestName = if (isTestStrategy) purchaseRecord?.strategy else ""
            income = purchaseRecord?.income?.toString()
            localValue = purchaseRecord?.localValue
            localCurrency = purchaseRecord?.localCurrency
            discountIncome = purchaseRecord?.discountIncome?.toString()
            discountLocalValue = purchaseRecord?.discountLocalValue
            coin = purchaseRecord?.coin
            bookId = purchaseRecord?.bookId
            bookName = purchaseRecord?.bookName
            // Only a value of exactly 1 gives "Yes". Zero, any other number or a missing record
            // gives "No".
            isHighLight = if (purchaseRecord?.isHighLight == 1) "Yes" else "No"
            isAnimation = if (purchaseRecord?.isAnimation == 1) "Yes" else "No"
            payMethod = "googlePay商店"
            this.isSuccess = isSuccess
            failReason = "接口报错"
            // duration is whole seconds from the purchase click to now, truncated; a click at
            // 10,000 ms reported at 15,500 ms gives 5. With no click time, the fallback reads the
            // clock again, which gives 0.
            val currentTime = System.currentTimeMillis()
            val clickTime = purchaseRecord?.clickTimeMills ?: System.currentTimeMillis()
            duration = ((currentTime - clickTime) / 1000).toInt() // 转换为秒
        }

        // 发送埋点事件
        LiveEventBus.get<Any>("report_top_up_pay_result").post(reportData)
    }


    // 根据内购结果传订单id
    fun requestLatestOrder(productId: String, purchaseToken: String) {
        // A null result hides loading, as noted below. An empty order number returns without any
        // event, and a failed request does nothing at all. Otherwise the order number is paired
        // with the purchase token and posted on deal_supply_recharge.
        liveDataCallBack(
            { loginModel.fetchLatestOrderNo(productId) },
            {
                if (it == null) {
                    // 说明订单id请求出问题，隐藏loading
                    LiveEventBus.get<Any>("request_refresh_hide_loading").post(Unit)
                    return@liveDataCallBack
                }
                if (it?.orderNo?.isEmpty() == true) {
                    return@liveDataCallBack
                }
                // 登记一次埋点：填写订单
                EventTracker.instance.trackEventWithPairs(
                    "fill_order",
                    arrayOf("orderNo"),
                    arrayOf(productId),
                )
                // A null orderNo passes the empty check above and is sent here as an empty string.
                LiveEventBus.get<Any>("deal_supply_recharge")
                    .post(LastPurchaseBean(it?.orderNo ?: "", purchaseToken))
            },
            { }
        )
    }
}
