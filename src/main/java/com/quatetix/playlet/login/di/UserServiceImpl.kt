/*
 * Implements IUserinfoService as a lazily created singleton. Session queries (tokens, user id, VIP
 * and privacy flags) read UserSession directly, while visitor login, user info fetches, token
 * refresh and purchase checks are passed to a LoginViewModel built in init. That view model gets
 * this service back through userInfoService. Purchase records live in an ObjectBox box of
 * PayPurchaseRecordV2 and are matched to the current user by comparing their userId with the
 * "user_id" int in SharedPrefs.
 */
package com.quatetix.playlet.login.di

import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.PayPurchaseRecordV2
import com.quatetix.playlet.common.model.PayPurchaseRecordV2_
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.login.model.LoginRepository
import com.quatetix.playlet.login.viewmodel.LoginViewModel
import com.therouter.TheRouter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.objectbox.query.QueryBuilder
import session.UserSession
import java.io.IOException

class UserServiceImpl: IUserinfoService {

    /**
     * Hilt does not create this class, so this entry point is how it pulls LoginRepository out of
     * the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoginEntryPoint {
        fun getLoginRepository(): LoginRepository
    }

    companion object {
        /** The one service the router hands out for IUserinfoService. */
        private val instanceLazy = lazy { UserServiceImpl() }

        @JvmStatic
        fun getInstance() = instanceLazy.value
    }

    /**
     * Assigned once in init, and all network-backed calls below go through it.
     */
    private var viewModel : LoginViewModel? = null
    /**
     * BaseApplication.instance must already be set, since the repository comes from the Hilt
     * singleton component.
     */
    init {
        val context = BaseApplication.instance
        val entryPoint = EntryPointAccessors.fromApplication(context, LoginEntryPoint::class.java)
        val loginRepository = entryPoint.getLoginRepository()
        viewModel = LoginViewModel(loginRepository)
        viewModel?.userInfoService = this
    }

    override fun logout() {
        UserSession.logout()
    }

    override fun handleFirstLaunch(isFirstLaunch: Boolean) {
        viewModel?.visitorLogin(isFirstLaunch)
    }

    override fun getRefreshToken(): String {
        // Returns an empty string rather than null when there is no token bean or no refresh
        // token.
        return UserSession.getTokenBean()?.refreshToken ?: ""
    }

    override fun getAccessToken(): String {
        return UserSession.getTokenBean()?.accessToken ?: ""
    }

    override fun isLoggedIn(): Boolean {
        // Only checks that user info is stored; an expired token still counts as logged in here.
        return UserSession.getUserInfo() != null
    }

    /** Signed in with Facebook: the server's loginType 3 (1 is Google, 0 a visitor). */
    override fun isFbLogin(): Boolean {
        return UserSession.getUserInfo()?.loginType == 3
    }

    override fun isTokenExpired(): Boolean {
        return UserSession.isTokenExpired()
    }

    override fun clearUserInfo() {
        // Stored data is not cleared here; this only opens the login screen with from set to
        // SwitchAccount.
        TheRouter.build("/login/activity_login").withString("from", "SwitchAccount").navigation()
    }

    override fun getUserId(): Int {
        // Returns 0 when no user info is stored.
        return UserSession.getUserInfo()?.userId ?: 0
    }

    override fun verifyPurchase(productId: String, purchaseToken: String) {
        //查询本地是否已有该购买凭证的订单记录
        val queryBuilder = ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java).query()
        queryBuilder.equal(PayPurchaseRecordV2_.purchaseToken, purchaseToken, QueryBuilder.StringOrder.CASE_SENSITIVE)
        // If several records share the token, only the first match is used.
        val query = queryBuilder.build().findFirst()

        query?.let {
            // A record that belongs to another user, or has no userId, does nothing: the lookup of
            // the latest order runs only when no record was found at all.
            if(it.userId != null && it.userId == SharedPrefs.getInt("user_id")){
                viewModel?.verifyPurchase(mapOf("order_no" to (it.orderNo ?: ""), "purchase_token" to (it.purchaseToken ?: "")), true, it)
            }
        } ?: run {
            //订单不在Box中，请求最新订单
            if(productId.isNotEmpty())
                // If there is no local record and productId is empty, nothing is requested.
                viewModel?.requestLatestOrder(productId,purchaseToken)

        }

    }

    override fun setUserCountry(userCountry: String) {
        viewModel?.fetchUserInfo(userCountry = userCountry)
    }

    override fun isVip(): Boolean {
        return UserSession.isVip()
    }

    override fun getTokenType(): String {
        val tokenType = UserSession.getTokenBean()?.tokenType ?: ""
        return tokenType
    }

    override fun isNewUser(): Boolean {
        return UserSession.isNewUser()
    }

    override fun hasAgreedPrivacy(): Boolean {
        return UserSession.hasAgreedPrivacy()
    }

    override fun refreshUserInfo() {
        // Deletes records whose purchaseTime is before now minus 86,400,000 ms (24 hours), so only
        // recent purchases are re-verified.
        ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java).query().run {
            //按购买时间与24小时前比较
            order(PayPurchaseRecordV2_.purchaseTime)
                .less(PayPurchaseRecordV2_.purchaseTime, System.currentTimeMillis() - 24 * 60 * 60 * 1000)
        }.build().remove()
        ObjectBoxHelper.getAll(PayPurchaseRecordV2::class.java).run {
            if(isEmpty()){
                // This return leaves refreshUserInfo itself, because run is inline, and the fail
                // event fires only when nothing is left after pruning.
                LiveEventBus.get<Unit>("request_refresh_fail").post(Unit)
                return
            }
            forEach {
                // Records of other users are skipped, and no fail event is posted even if none
                // match.
                if(it.userId != null && it.userId == SharedPrefs.getInt("user_id")){
                    viewModel?.verifyPurchase(mapOf("order_no" to (it.orderNo ?: ""),"purchase_token" to (it.purchaseToken ?: "")),false, null)
                }
            }
        }

    }

    /**
     * Declared for Java callers, and IOException from refreshAccessToken propagates; an empty
     * string is returned only if viewModel is null.
     */
    @Throws(IOException::class)
    override fun refreshToken(authorization: String): String {
        return viewModel?.refreshAccessToken(authorization) ?: ""
    }
}
