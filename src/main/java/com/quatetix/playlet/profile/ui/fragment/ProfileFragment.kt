/*
 * Shows the profile screen: the user id or nickname, coin balances, a VIP plan card, and
 * horizontal history and favorite lists. It also drives Facebook sign-in prompts and a one-plan
 * VIP purchase. Click listeners from initListeners start ProfileViewModel requests or route
 * elsewhere with TheRouter. Observers from initObservers write the view model's LiveData and
 * LiveEventBus events into the binding and into the mutable fields below, which the handlers
 * share. A purchase moves through several steps: updateRechargeList stores selectedRecharge, an
 * rlVip tap calls reportRecharge and then loadPreOrder, observePreOrder builds a PayItemBean for
 * BillingPayManager, and setupPayCallbacks plus onRechargeResult clear the loading and recharging
 * state.
 */
package com.quatetix.playlet.profile.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.bytedance.applog.AppLog
import com.google.gson.Gson
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.util.ImageUtils
import com.draledor.base.util.NetworkUtils2
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R as CommonR
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.ListAndHistoryBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PriceV2
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.FbSignInBonusDialog
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileFragmentMainBinding
import com.quatetix.playlet.profile.ui.activity.MyWalletActivity
import com.quatetix.playlet.profile.ui.adapter.ThreeHalfAdapter
import com.quatetix.playlet.profile.ui.dialog.LoginFbDialog
import com.quatetix.playlet.profile.viewmodel.ProfileViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import session.UserSession
import org.json.JSONObject

/**
 * 个人中心 Fragment：展示用户信息、会员套餐、历史/收藏列表，并处理登录、充值与奖励弹窗。
 */
@AndroidEntryPoint
@Route(path = "/profile/fragment_profile")
class ProfileFragment :
    Hilt_ProfileFragment<ProfileFragmentMainBinding, ProfileViewModel>() {

    /**
     * Set in observeVipExpress from the config style (1 gives "VIP", 2 gives "Topup", anything
     * else "neutral"). observePreOrder sends it with the payment item and falls back to "neutral"
     * while it is null.
     */
    private var uiMode: String? = null
    /**
     * The last user info received in observeUserInfo. bindUserInfo does nothing while this is
     * null, and the ID double-tap copies an empty string until it is set.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * The card name from the latest VIP config. It goes into both the click report and the payment
     * item.
     */
    private var cardName: String? = null
    /**
     * Time of the previous tap on tvUserId, used to detect a quick double tap.
     */
    private var lastCopyTime: Long = 0L
    /**
     * True from the moment a payment starts in observePreOrder until onPurchaseFailed or
     * onRechargeResult. While it is true, onResume does not reload the history and favorite lists.
     */
    private var recharging: Boolean = false
    /**
     * "retail" when the VIP config is a merchant config, otherwise "default". observePreOrder
     * falls back to "default" while it is null.
     */
    private var template: String? = null
    /**
     * Reward text passed to the login route as fbLoginReward. It stays empty until user info
     * arrives, or when the reward is null.
     */
    private var fbRewardText: String = ""
    /**
     * Set to true once any user info has been received.
     */
    private var userLoaded = false
    /**
     * Mirrors userInfo.isVip and is pushed into UserSession each time user info arrives.
     */
    private var isVipUser: Boolean = false
    /**
     * Created on first use in observeFbTaskBonus and reused afterwards.
     */
    private var signInBonusDialog: FbSignInBonusDialog? = null
    /**
     * Inflated in initWidgets and installed as the history adapter's state view when the list
     * comes back empty.
     */
    private var historyEmptyView: View? = null
    /**
     * Same as the history empty view, but for the favorite list.
     */
    private var favoriteEmptyView: View? = null
    /**
     * The plan that reportTopUp, reportRecharge and observePreOrder use. updateRechargeList fills
     * it and onPayReady clears it, so rlVip taps do nothing until the next non-empty VIP config
     * arrives.
     */
    private var selectedRecharge: RechargeBeanV2? = null
    private var historyAdapter: ThreeHalfAdapter? = null
    private var favoriteAdapter: ThreeHalfAdapter? = null
    /**
     * Created once in showFbLoginDialog. Its sign-in route keeps the reward string from the call
     * that created it, while later calls pass their string through setBonusReward.
     */
    private var loginFbDialog: LoginFbDialog? = null
    /**
     * True only when fbLoginReward is exactly 0; a null reward leaves it false. It hides the
     * reward layout for visitors and is sent to the login route as usedFbLogin.
     */
    private var fbRewardZero: Boolean = false
    private val copyIntervalMs = 300 // 300ms 内连点才复制

    // 充值点击上报的规则类型
    private var topUpType: Int = 1

    // 用户服务（登录/会员状态、验单等）
    @JvmField
    var userInfoService: IUserinfoService? = null

    override fun getLayoutRes(): Int {
        return R.layout.profile_fragment_main
    }

    override fun initData() {
        super.initData()
        // Before any user info loads, the id comes from the value that bindUserInfo and
        // observeUserInfo cached in SharedPrefs, and the nickname shows the guest string.
        binding.tvUserId.text = String.format(
            getString(CommonR.string.profile_user_id),
            SharedPrefs.getInt("user_id")
        )
        binding.tvNickname.text = getString(CommonR.string.profile_guest)
    }

    override fun initListeners() {
        super.initListeners()
        // These safe calls attach handlers only if initWidgets has already inflated the empty
        // views; if it has not, the buttons stay without listeners.
        historyEmptyView?.findViewById<Button>(CommonR.id.btn_watch_drama)?.throttleClick {
            // 历史空态按钮：切到首页 Tab
            LiveEventBus.get<Unit>("switch_to_home_fragment").post(Unit)
        }
        favoriteEmptyView?.findViewById<Button>(CommonR.id.btn_watch_drama)?.throttleClick {
            // 收藏空态按钮：切到首页 Tab
            LiveEventBus.get<Unit>("switch_to_home_fragment").post(Unit)
        }

        binding.vipBadge.setOnClickListener {
            // VIP 套餐页入口
            TheRouter.build("/profile/activity_vip_express").navigation()
        }
        // Copies the user id on a quick double tap, with copyIntervalMs as the window.
        binding.tvUserId.setOnClickListener {
            // 300ms 内连点 2 次算一次“快速双击”
            val now = System.currentTimeMillis()
            // Example: taps at 1000 ms and 1250 ms are 250 ms apart, which is under 300, so the id
            // is copied. A further tap at 1600 ms is 350 ms after the previous one, so nothing is
            // copied. Three taps 200 ms apart copy twice.
            if (now - lastCopyTime < copyIntervalMs) {
                // 复制用户 ID
                EventTracker.instance.trackEventWithPairs(
                    "copyUID", arrayOf("from"), arrayOf<Any>("me")
                )
                TextSpanUtil.copyToClipboard(
                    requireContext(),
                    userInfo?.userId?.toString() ?: ""
                )
                (context ?: getAppContext()).createToastWithText(getString(CommonR.string.copy_success),
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            }
            // This is updated on every tap, copied or not, so each tap opens a new window measured
            // from itself.
            lastCopyTime = now
        }
        binding.tvDefaultMore.throttleClick {
            // 默认套餐区的“更多”按钮进入完整套餐页
            TheRouter.build("/profile/activity_vip_express").navigation()
        }
        // Both calls return at once when selectedRecharge is null, so taps before a plan arrives,
        // or after a completed payment, do nothing.
        binding.rlVip.throttleClick {
            // 点击套餐区域：上报并触发充值下单
            reportTopUp()
            reportRecharge()
        }
        // Passes false for isVip while user info has not loaded yet.
        binding.btnTopUp.throttleClick {
            TheRouter.build("/profile/activity_top_up")
                .withBoolean("isVip", userInfo?.isVip ?: false)
                .navigation()
        }
        // Does nothing when the fragment is not attached to an activity.
        binding.rlWallet.throttleClick {
            activity?.let { activity ->
                activity.startActivity(Intent(activity, MyWalletActivity::class.java))
            }
        }
        // Login type 2 is used here and type 3 is used from the reward dialog; these are the two
        // values onFacebookLoginType turns into a bonus request.
        binding.btnSignIn.throttleClick {
            // Facebook 登录：领取登录奖励
            TheRouter.build("/login/activity_login")
                .withString("from", "Me")
                .withInt("facebookLoginType", 2)
                .withBoolean("usedFbLogin", fbRewardZero)
                .withString("fbLoginReward", fbRewardText)
                .navigation()
        }
        binding.imgSetting.throttleClick(1000) {
            // 打开设置弹窗
            EventTracker.instance.trackEventWithPairs("set_click")
            // Posts true for signed-in users and false for visitors.
            LiveEventBus.get<Boolean>("request_show_setting_dialog")
                .post(!UserSession.isVisitor())
        }
        binding.rlListTitle.throttleClick {
            // 打开“我的列表”
            EventTracker.instance.trackEventWithPairs("List_enter")
            TheRouter.build("/profile/activity_my_list").navigation()
        }
        binding.rlHistoryTitle.throttleClick {
            // 打开播放历史页
            EventTracker.instance.trackEventWithPairs(
                "History_enter", arrayOf("from"), arrayOf<Any>("Me")
            )
            TheRouter.build("/profile/activity_play_history").navigation()
        }
        // Only reloads user info. The network-error layout is hidden only by the online branch of
        // onResume.
        binding.btnDiscover.throttleClick {
            // 重试加载用户信息
            viewModel.loadUserInfo()
            EventTracker.instance.trackEventWithPairs(
                "retry_click", arrayOf("is_success"), arrayOf<Any>("No")
            )
        }
        // These click setups use the adapters created in setupFavoriteList and setupHistoryList;
        // if the adapters were null, the safe calls would register nothing.
        setupFavoriteClick()
        setupHistoryClick()
        setupPayCallbacks()
    }

    override fun initObservers() {
        super.initObservers()
        observeLoginEvents()
        observeUserInfo()
        observePreOrder()
        observeVipExpress()
        observeHistory()
        observeFavorite()
        observeRechargeResult()
        observeFbTaskBonus()
    }

    override fun initWidgets() {
        super.initWidgets()
        // 初始化空态视图
        historyEmptyView =
            LayoutInflater.from(requireContext()).inflate(CommonR.layout.profile_history_empty_view, null)
        favoriteEmptyView =
            LayoutInflater.from(requireContext()).inflate(CommonR.layout.profile_history_empty_view, null)
        mirrorTitleIcons()
        setupFavoriteList()
        setupHistoryList()
        // The same adLoaded flag also hides the VIP card in observeVipExpress and adds type 2 to
        // list requests in loadHistoryOrFavorite.
        if (BaseApplication.instance.adLoaded) {
            // 空态提示改为小说相关文案
            historyEmptyView?.findViewById<TextView>(CommonR.id.tv_tips)
                ?.text = context?.getText(CommonR.string.common_no_novels)
            favoriteEmptyView?.findViewById<TextView>(CommonR.id.tv_tips)
                ?.text = context?.getText(CommonR.string.common_no_novels)
            // 空态按钮改为小说相关文案
            historyEmptyView?.findViewById<Button>(CommonR.id.btn_watch_drama)
                ?.text = context?.getText(CommonR.string.common_watch_novels)
            favoriteEmptyView?.findViewById<Button>(CommonR.id.btn_watch_drama)
                ?.text = context?.getText(CommonR.string.common_watch_novels)
        }
    }

    fun isTitleBarVisible(): Boolean {
        return false
    }

    /**
     * 绑定登录/注销/FB 登录相关事件，保证登录态变化能驱动 UI 和列表刷新。
     */
    private fun observeLoginEvents() {
        // 登出成功
        LiveEventBus.get("sign_out_or_delete_success", Unit::class.java)
            .observe(this) {
                // 退出登录成功，清理 UI 与规则限制缓存
                onSignOutSuccess(it)
            }
        // 普通登录成功
        LiveEventBus.get<Unit>("normal_login_success")
            .observe(this) {
                onNormalLoginSuccess(it)
            }
        // 游客登录成功
        LiveEventBus.get<Unit>("visit_login_success")
            .observe(this) {
                onVisitLoginSuccess(it)
            }
        LiveEventBus.get<Int>("visit_facebook_login_type")
            .observe(this) {
                onFacebookLoginType(it)
            }
    }

    /**
     * 登出成功后的 UI 清理与限制缓存重置。
     *
     * @param unit 事件载荷（无实际用途）
     */
    private fun onSignOutSuccess(unit: Unit) {
        // 登出后回到顶部并刷新展示
        binding.scrollView.scrollTo(0, 0)
        // Re-binds the userInfo already held, with isRefresh set so the cached user_id is not
        // overwritten before the comparison below.
        bindUserInfo(isRefresh = true)
        // The cached id is compared with the session's current user. Example: if the cache holds
        // 1001 and the session now holds 1002, the daily prompt state is reset and 1002 is stored.
        // If the session has no user, the state is reset and 0 is stored.
        val currentUserId = SharedPrefs.getInt("user_id", 0)
        val nowUserInfo = UserSession.getUserInfo()
        // 如果是切换用户场景（新userId != 原userId），清除今日弹窗状态
        if (nowUserInfo == null || currentUserId != nowUserInfo.userId) {
            // Clears every daily-limit entry together, so the rate-dialog flag, the record date,
            // the usage time and the submit flag all start fresh for the new user.
            LimitConfigPrefs.putBoolean(requireContext(), "today_show_rate_dialog", false)
            LimitConfigPrefs.putInt(requireContext(), "user_id", nowUserInfo?.userId ?: 0)
            LimitConfigPrefs.putString(requireContext(), "record_date", "")
            LimitConfigPrefs.putLong(requireContext(), "APP_USE_TIME", 0)
            LimitConfigPrefs.putBoolean(requireContext(), "has_submit", false)
        }
    }

    /**
     * 普通登录成功后刷新用户信息。
     *
     * @param unit 事件载荷（无实际用途）
     */
    private fun onNormalLoginSuccess(unit: Unit) {
        // 登录成功后滚动到顶部并拉取最新数据
        binding.scrollView.scrollTo(0, 0)
        viewModel.loadUserInfo()
    }

    /**
     * 游客登录成功后刷新用户信息。
     *
     * @param unit 事件载荷（无实际用途）
     */
    private fun onVisitLoginSuccess(unit: Unit) {
        // 游客登录同样拉取用户信息
        binding.scrollView.scrollTo(0, 0)
        viewModel.loadUserInfo()
    }

    /**
     * FB 登录成功后拉取任务奖励。
     *
     * @param integer Facebook 登录类型（2 或 3 时拉取奖励）
     */
    private fun onFacebookLoginType(integer: Int?) {
        // fb 登录成功
        when (integer) {
            // Only types 2 and 3 request the bonus; any other value, or null, is ignored.
            2, 3 -> {
                EventTracker.instance.trackEventWithPairs(
                    "fb_success", arrayOf("type"), arrayOf<Any>("me")
                )
                val params = HashMap<String, Any>()
                // This cannot be null here, because a null subject matches neither 2 nor 3.
                params["facebook_login_type"] = integer!!
                viewModel.loadFbTaskBonus(params)
            }
        }
    }


    /**
     * 收到预下单结果后组装支付参数并发起 Google 支付。
     */
    private fun observePreOrder() {
        viewModel.preOrderLiveData.observe(this) {
            // 收到预下单结果后进入支付流程
            it ?: return@observe
            // A missing or empty order number ends the flow before anything is charged.
            if (it.orderNo.isNullOrEmpty()) {
                return@observe
            }
            // The plan must still be selected. It is cleared by onPayReady, so a late pre-order
            // result after a finished payment is dropped.
            val recharge = selectedRecharge ?: return@observe
            // Built from the selected plan, the order number, the "vip_me" source, cardName, and
            // the template and uiMode fields with their defaults, plus the current time. All blank
            // values become empty strings.
            val item = PayItemBean(
                recharge.templateId ?: "",
                recharge.product?.platformProductId ?: "",
                true,
                recharge.amount ?: "",
                "USD",
                recharge.price?.amount ?: "",
                recharge.price?.currency ?: "",
                2,
                null,
                null,
                null,
                it.orderNo ?: "",
                "vip_me",
                cardName,
                null,
                null,
                template ?: "default",
                uiMode ?: "neutral",
                null,
                null,
                null,
                null,
                null,
                null,
                System.currentTimeMillis()
            )
            // Set to true for the duration of the payment; onPurchaseFailed and onRechargeResult
            // set it back to false.
            BaseApplication.instance.splashShown = true
            // Marks a payment in progress so that onResume does not reload the lists until a
            // failure or a recharge result arrives.
            recharging = true
            showLoading()
            BillingPayManager.instance.pay(item)
        }
    }

    /**
     * 绑定用户信息到 UI，并按游客/登录态切换展示与 FB 登录奖励提示。
     *
     * @param isRefresh 是否来自刷新（刷新时不写入用户 ID 缓存）
     */
    private fun bindUserInfo(isRefresh: Boolean = false) {
        // 将用户信息写入 UI，并处理游客/登录态差异
        val info = userInfo ?: return

        // observeUserInfo has already cached user_id by the time it calls this, so skipping the
        // write on refresh only matters for the sign-out path.
        if (isRefresh.not()) {
            SharedPrefs.putValue("user_id", info.userId)
        }
        // 余额缓存
        SharedPrefs.putValue("user_pop_coin", info.amount)
        SharedPrefs.putValue("user_reward_coin", info.awardAmount)

        // 基础资产信息
        binding.tvUserId.text = String.format(getString(CommonR.string.profile_user_id), info.userId)
        binding.tvCoin.text = info.amount.toString()
        binding.tvRewardCoin.text = info.awardAmount.toString()
        // 根据登录态切换展示
        if (UserSession.isVisitor()) {
            binding.layoutVisitorInfo.visibility = VISIBLE
            binding.tvUserId.visibility = VISIBLE
            binding.tvUserId.text = String.format(getString(CommonR.string.profile_user_id), info.userId)
            // 游客隐藏昵称与头像，展示 FB 登录区
            binding.tvNickname.visibility = GONE
            binding.imgAvatar.visibility = GONE
            binding.layoutFbLogin.visibility = VISIBLE
            // The reward strip is hidden only when the reward is exactly 0.
            binding.layoutFbReward.visibility = if (fbRewardZero) GONE else VISIBLE
            binding.tvFbLoginReward.text = info.fbLoginReward.toString()
            // 首次登录奖励提示
            if (info.usedFbLogin == false && info.fbLoginTaskReward != null &&
                (info.fbLoginTaskReward ?: 0) > 0
            ) {
                // showFbLoginDialog shows the prompt at most once per day for each user id.
                showFbLoginDialog("${info.fbLoginTaskReward}")
            }
            SharedPrefs.putValue(
                "fb_login_reward_coin", info.fbLoginReward.toString()
            )
        } else {
            binding.layoutVisitorInfo.visibility = GONE
            binding.tvUserId.visibility = GONE
            binding.tvNickname.visibility = VISIBLE
            // 已登录：隐藏 FB 登录区，展示昵称与头像
            binding.layoutFbLogin.visibility = GONE
            binding.tvNickname.text = info.nickname
            binding.imgAvatar.visibility = VISIBLE
            // A null or empty avatar falls back to the bundled head image.
            if (info.avatar.isNullOrEmpty()) {
                ImageUtils.loadImage(
                    binding.imgAvatar, R.mipmap.profile_ic_head
                )
            } else {
                ImageUtils.loadImage(binding.imgAvatar, info.avatar)
            }
        }
        // VIP 标识与套餐区
        if (info.isVip) {
            binding.vipBadge.visibility = VISIBLE
            binding.rlVip.visibility = GONE
        } else {
            binding.vipBadge.visibility = GONE
        }
    }

    /**
     * 监听用户信息返回，并同步登录态、缓存、埋点与 UI。
     */
    private fun observeUserInfo() {
        // 用户信息返回后更新全局状态与 UI
        viewModel.userInfoLiveData.observeData {
            userLoaded = true
            userInfo = it
            isVipUser = userInfo?.isVip ?: false
            UserSession.setVip(isVipUser)
            // A null reward makes this false and the text empty, so the reward strip stays
            // visible.
            fbRewardZero = userInfo?.fbLoginReward == 0
            fbRewardText = userInfo?.fbLoginReward?.toString() ?: ""
            // 登录态相关缓存
            SharedPrefs.putValue(
                "user_id", userInfo?.userId ?: 0
            )
            SharedPrefs.putValue(
                "user_login_type", userInfo?.loginType ?: 0
            )
            // 设置用户唯一 ID
            AppLog.setUserUniqueID(it.userId.toString())
            // This local shadows the userInfo field and only builds the property object for
            // AppLog.
            val userInfo = JSONObject()
            val str = it.userId.toString()
            // Sends the last digit of the user id, for example 12345 becomes 5.
            userInfo.put("UserId_Last_Digit", str.last().digitToInt())
            // 绑定用户属性
            AppLog.profileSet(userInfo)
            // Binds without the refresh flag, so user_id is written once more.
            bindUserInfo()
        }
    }

    /**
     * 监听 VIP 套餐配置并驱动套餐区 UI 与展示上报。
     */
    private fun observeVipExpress() {
        // 充值套餐配置：控制套餐区展示与上报
        viewModel.vipExpressLiveData.observe(this) {
            // 套餐配置为空：隐藏套餐区
            if (it == null) {
                // A null config hides the card and leaves selectedRecharge, template and uiMode
                // unchanged.
                binding.rlVip.visibility = GONE
                return@observe
            }
            // In Arabic the background goes through TextSpanUtil's mirroring; other languages set
            // the drawable directly.
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyBackgroundMirror(
                    binding.rlVip,
                    AppCompatResources.getDrawable(requireContext(), CommonR.mipmap.bg_vip_express)
                )
            } else {
                binding.rlVip.background =
                    ContextCompat.getDrawable(requireContext(), CommonR.mipmap.bg_vip_express)
            }
            cardName = it.cardName
            // The show event is sent for every non-null config, even when the card ends up hidden
            // below.
            reportTopUpShow(it)
            // 无套餐或 adLoaded 时隐藏套餐区
            binding.rlVip.visibility =
                if (it.products.isNullOrEmpty() || BaseApplication.instance.adLoaded) {
                    GONE
                } else {
                    VISIBLE
                }
            // Called even when the card is hidden, so selectedRecharge still follows the first
            // product.
            updateRechargeList(it.products)
            // template and uiMode are set after reportTopUpShow runs; the show report works out
            // its own template value.
            template =
                if (it.isMerchant == true) "retail" else "default"
            uiMode = when (it.style?.value) {
                1 -> "VIP"
                2 -> "Topup"
                else -> "neutral"
            }
        }
    }

    /**
     * 上报“点击充值”事件，包含货币、价格与金币信息。
     */
    private fun reportTopUp() {
        // Without a selected plan nothing is reported.
        val recharge = selectedRecharge ?: return
        // 上报“充值点击”事件
        val data = TopUpEventBean()
        data.type = "vip_me"
        data.topUpCardName = cardName
        data.template = template
        data.uiMode = "neutral"
        data.productId = recharge.templateId
        data.sku = recharge.product?.platformProductId
        data.income = recharge.amount
        data.purchaseCurrency = "USD"
        data.localValue = recharge.price?.amount
        data.localCurrency = recharge.price?.currency
        // topUpType starts at 1, which selects the else branch. There, both discount fields are
        // empty, subscriptions report 0 coins, and other plans report coin plus officialAwardCoin.
        // Example: 100 + 20 gives "120". A null coin produces the text "null".
        if (topUpType != 1) {
            // On the other branch, type-3 plans report 0 coins with the ant prices; other plans
            // report coin plus antAwardCoin, and their normal prices count as the discount values.
            if (recharge.type == 3) {
                data.coin = "0"
                data.discountIncome = recharge.price?.antUsAmount
                data.discountLocalValue = recharge.price?.antAmount
            } else {
                data.coin = (recharge.coin?.plus(recharge.antAwardCoin ?: 0)).toString()
                data.discountIncome = recharge.amount
                data.discountLocalValue = recharge.price?.amount
            }
        } else {
            data.discountIncome = ""
            data.discountLocalValue = ""
            if (recharge.isSub == true) {
                data.coin = "0"
            } else {
                data.coin = (recharge.coin?.plus(recharge.officialAwardCoin ?: 0)).toString()
            }
        }
        // A value of exactly 1 maps to "Yes"; any other value, including null, maps to "No".
        data.isHighLight = if (recharge.isHighlight == 1) "Yes" else "No"
        data.isAnimation = if (recharge.isDynamic == 1) "Yes" else "No"
        LiveEventBus.get<TopUpEventBean>("report_top_up_click").post(data)
    }

    /**
     * 上报“套餐展示”事件，记录默认支付方式与 UI 模式。
     *
     * @param vipExpress VIP 套餐配置
     */
    private fun reportTopUpShow(vipExpress: VipExpress?) {
        // A null config sends nothing.
        vipExpress ?: return

        // 上报“充值展示”事件
        val data = TopUpEventBean()
        data.type = "vip_me"
        data.topUpCardName = vipExpress.cardName
        data.template = if (vipExpress.isMerchant == true) "retail" else "default"
        data.uiMode = "neutral"
        // A default pay type of 1 gives the first label; any other value, including null, gives
        // the second.
        data.payMethod = if (vipExpress.defaultShowPayType == 1) "googlePay商店" else "antomGooglePay"
        LiveEventBus.get<TopUpEventBean>("report_top_up_show").post(data)
    }

    /**
     * 注册支付相关回调：loading 显隐、支付确认与消耗、购买成功与验单。
     */
    private fun setupPayCallbacks() {
        // All three listeners are set on the shared BillingPayManager instance and call back into
        // this fragment.
        val payManager = BillingPayManager.instance
        // 订阅 loading 显示/隐藏
        payManager.setLoadingListener(object : BillingPayManager.LoadingListener {
            override fun showLoading() {
                this@ProfileFragment.showLoading()
            }

            override fun hideLoading() {
                this@ProfileFragment.hideLoadingView()
            }
        })
        // 订阅支付结果与消耗回调
        payManager.setPayListener(object : BillingPayManager.PayListener {
            // Saves the purchase record with its token, then clears the manager's current item and
            // selectedRecharge. Another rlVip tap therefore needs a fresh VIP config first.
            override fun onPayReady(item: PayItemBean, purchaseToken: String) {
                showLoading()
                PayRecordRepository.savePurchaseRecord(item, purchaseToken)
                BillingPayManager.instance.clearCurrentItem()
                selectedRecharge = null
                hideLoadingView()
            }

            override fun onConsumed(purchaseToken: String) {
                AppLogger.log("Consume Success:$purchaseToken")
            }

            override fun onPayFailed(code: Int, debugMsg: String?) {
                AppLogger.log("Consume Fail:$code-$debugMsg")
            }
        })
        // 订阅购买成功、验单与失败回调
        payManager.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            // The names and values are paired by position, so both arrays must keep the same order
            // and length.
            override fun onPurchaseSuccess(item: PayItemBean, purchase: Purchase) {
                // 上报“充值成功”事件
                EventTracker.instance.trackEventWithPairs(
                    "recharge_succeeded",
                    arrayOf("productId", "unitPrice", "price", "transactionId", "local_value", "local_currency"),
                    arrayOf<Any>(
                        item.productId,
                        "USD",
                        item.price,
                        purchase.orderId ?: "",
                        item.localPrice,
                        item.localCurrency
                    )
                )
            }

            // Moves to the main thread, shows loading and asks userInfoService to verify the
            // recovered purchase. If no service is set, only the loading shows.
            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                runOnMainThread {
                    showLoading()
                    userInfoService?.verifyPurchase(productId, purchaseToken)
                }
            }

            // Resets the same flags as onRechargeResult, so onResume can reload the lists again. A
            // null message is shown as "unknown error".
            override fun onPurchaseFailed(code: Int, debugMsg: String?) {
                runOnMainThread {
                    BaseApplication.instance.splashShown = false
                    recharging = false
                    val msg = debugMsg ?: "unknown error"
                    (context ?: getAppContext()).createToastWithText(msg,
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                    hideLoadingView()
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // When online, every resume reloads user info, reloads both lists unless a payment is
        // running, and queries unconsumed purchases.
        if (NetworkUtils2.isNetworkAvailable()) {
            // 进入页面即请求用户信息
            viewModel.loadUserInfo()
            binding.layoutNetworkError.visibility = GONE
            if (!recharging) {
                loadHistoryOrFavorite("favorite")
                loadHistoryOrFavorite("history")
            }
            BillingPayManager.instance.queryUnconsumedPurchases()
        } else {
            // 网络不可用：隐藏套餐与列表区域，展示重试视图
            if (UserSession.isVisitor()) {
                binding.tvUserId.visibility = VISIBLE
                binding.tvUserId.text = String.format(getString(CommonR.string.profile_user_id), SharedPrefs.getInt("user_id"))
            } else {
                binding.tvUserId.visibility = GONE
            }

            // The VIP card and both list sections are hidden, and the error layout with its retry
            // button is shown instead.
            binding.rlVip.visibility = GONE
            binding.layoutListSection.visibility = GONE
            binding.layoutHistorySection.visibility = GONE
            binding.layoutNetworkError.visibility = VISIBLE
            EventTracker.instance.trackEventWithPairs(
                "retry_show", arrayOf("reason", "from"), arrayOf<Any>("Network Error", "Me")
            )
        }
    }

    /**
     * 加载历史或收藏列表。
     *
     * @param tabType 列表类型（history/favorite）
     */
    private fun loadHistoryOrFavorite(tabType: String) {
        // Example: "favorite" with adLoaded set sends tab=favorite and type=2; without adLoaded
        // only the tab is sent.
        val params = HashMap<String, Any>()
        params["tab"] = tabType
        if (BaseApplication.instance.adLoaded) {
            params["type"] = 2
        }
        viewModel.loadHistoryOrFavorite(params)
    }

    /**
     * 监听充值结果。
     */
    private fun observeRechargeResult() {
        // 充值结果回调：刷新用户信息并提示
        LiveEventBus.get<Boolean>("get_recharge_result").observe(this) {
            onRechargeResult(it)
        }
    }

    /**
     * 充值结果处理：释放 loading，提示结果并刷新用户信息。
     *
     * @param isSuccess 充值是否成功
     */
    private fun onRechargeResult(isSuccess: Boolean) {
        // 充值完成后统一释放 loading 状态
        BaseApplication.instance.splashShown = false
        // Both outcomes clear the payment flags and the loading view before anything else.
        recharging = false
        hideLoadingView()
        // On success, only users whom userInfoService reports as VIP get the success toast; user
        // info is reloaded for every user.
        if (isSuccess) {
            if (userInfoService?.isVip() == true) {
                try {
                    (context ?: getAppContext()).createToast(CommonR.string.recharge_success,
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } catch (e: Exception) {
                }
            } else {
                if (SharedPrefs.getBoolean("need_show_fb_login_pop_${userInfoService?.getUserId()}", false)) {
                    if (UserSession.isVisitor()) {
                    }
                }
            }
            // 充值成功后刷新用户信息
            viewModel.loadUserInfo()
        } else {
            // A failed recharge only shows the failure toast and does not reload user info.
            try {
                (context ?: getAppContext()).createToast(CommonR.string.recharge_fail,
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 展示 Facebook 登录领取奖励弹窗，并根据当日记录避免重复提示。
     *
     * @param loginFbReward 登录奖励信息
     */
    private fun showFbLoginDialog(loginFbReward: String) {
        // 避免每天重复弹出 FB 登录领取奖励
        val key = "show_fb_dialog_last_date_${userInfoService?.getUserId()}"
        val lastShowDate = SharedPrefs.getString(key)
        // Today's date is formatted as year-month-day in the default locale. If it equals the
        // stored date, the prompt has already been shown today.
        val todayDate = SimpleDateFormat(
            "yyyy-MM-dd", Locale.getDefault()
        ).format(Date())
        if (todayDate == lastShowDate) {
            return
        }
        // “领奖励”弹窗：跳转到 FB 登录领取奖励
        if (loginFbDialog == null) {
            loginFbDialog = LoginFbDialog.newInstance()
            loginFbDialog?.setSignInListener {
                // Type 3 is one of the two login types that onFacebookLoginType turns into a bonus
                // request.
                TheRouter.build("/login/activity_login")
                    .withString("from", "me")
                    .withBoolean("usedFbLogin", false)
                    .withInt("facebookLoginType", 3)
                    .withString("fbLoginReward", loginFbReward)
                    .navigation()
            }
        }
        loginFbDialog?.setBonusReward(loginFbReward)
        // If the fragment is not resumed, nothing is stored, so a later bind can try again on the
        // same day.
        if (isResumed) {
            val manager = childFragmentManager
            EventTracker.instance.trackEventWithPairs("bonus_show")
            // The date is stored only when the dialog is actually shown. The bonus_show event is
            // tracked even when the dialog is already added.
            if (loginFbDialog?.isAdded == false) {
                loginFbDialog?.showSafely(manager, "mLoginFbDialog")
                SharedPrefs.putValue(key, todayDate)
            }
        }
    }

    /**
     * 监听 FB 任务奖励返回，并在合适的条件下展示奖励弹窗。
     */
    private fun observeFbTaskBonus() {
        viewModel.fbTaskBonusLiveData.observe(this) {
            // Results that arrive while the fragment is not resumed are dropped.
            if (!isResumed) return@observe
            // The dialog needs a true status and a positive coin count; a null coin counts as 0.
            if (it?.status == true && (it.coin ?: 0) > 0) {
                if (signInBonusDialog == null) {
                    signInBonusDialog = FbSignInBonusDialog()
                }
                signInBonusDialog?.setBonusData(it.coin, "me")
                val manager = childFragmentManager

                // 上报“奖励展示”事件
                EventTracker.instance.trackEventWithPairs("bonus_show")
                if (signInBonusDialog?.isAdded == false) {
                    signInBonusDialog?.showSafely(manager, "mFbSignInBonusDialog")
                }
            }
        }
    }

    /**
     * 初始化历史列表并绑定装饰与适配器。
     */
    private fun setupHistoryList() {
        binding.rvHistory.addItemDecoration(object : UniversalItemDecoration() {
            // Every position gets the same decoration: zero width, 8 dp height, no left offset and
            // the shared dark color.
            override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                return UniversalItemDecoration.Decoration().apply {
                    setWidth(0)
                    setHeight(requireContext().dpToPx(8))
                    setLeft(0)
                    setColor(
                        TextSpanUtil.getColor(CommonR.color.color_18171F)
                    )
                }
            }
        })
        historyAdapter = ThreeHalfAdapter("history")
        // The state view must be enabled so that the empty view assigned in observeHistory can be
        // displayed.
        historyAdapter?.isStateViewEnable = true
        // Horizontal, so history items scroll sideways.
        val historyLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHistory.layoutManager = historyLayoutManager
        binding.rvHistory.adapter = historyAdapter
    }

    /**
     * RTL 语言下镜像标题图标，避免方向感错位。
     */
    private fun mirrorTitleIcons() {
        // Only the Arabic locale flips the arrow icons.
        if (!TextSpanUtil.isArabic()) return
        TextSpanUtil.mirrorImage(binding.imgListMore)
        TextSpanUtil.mirrorImage(binding.imgHistoryMore)
        TextSpanUtil.mirrorImage(binding.imgWalletMore)
    }

    /**
     * 初始化收藏列表并绑定装饰与适配器。
     */
    private fun setupFavoriteList() {
        binding.rvFavorite.addItemDecoration(object : UniversalItemDecoration() {
            // Same decoration as the history list.
            override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                return UniversalItemDecoration.Decoration().apply {
                    setWidth(0)
                    setHeight(requireContext().dpToPx(8))
                    setLeft(0)
                    setColor(
                        TextSpanUtil.getColor(CommonR.color.color_18171F)
                    )
                }
            }
        })
        favoriteAdapter = ThreeHalfAdapter("favorite")
        // Enabled so that observeFavorite can show its empty view.
        favoriteAdapter?.isStateViewEnable = true
        val favoriteLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvFavorite.layoutManager = favoriteLayoutManager
        binding.rvFavorite.adapter = favoriteAdapter
    }

    /**
     * 绑定历史列表数据，并在空态时展示空视图。
     */
    private fun observeHistory() {
        viewModel.getHistoryBeans().observe(this) {
            // Only a non-null empty list installs the empty view. A null list goes to the else
            // branch and is submitted as it is.
            if (it != null && it.isEmpty()) {
                historyAdapter?.submitList(listOf())
                historyAdapter?.stateView = historyEmptyView
            } else {
                historyAdapter?.submitList(it)
            }
        }
    }

    /**
     * 绑定收藏列表数据，并在空态时展示空视图。
     */
    private fun observeFavorite() {
        viewModel.getFavoriteBeans().observe(this) {
            // Same rule as history: only a non-null empty list installs the empty view.
            if (it != null && it.isEmpty()) {
                favoriteAdapter?.submitList(listOf())
                favoriteAdapter?.stateView = favoriteEmptyView
            } else {
                favoriteAdapter?.submitList(it)
            }
        }
    }

    /**
     * 注册历史列表点击事件，用于跳转播放、详情或阅读。
     */
    private fun setupHistoryClick() {
        // Item type 1 opens the player; type 2 opens the novel reader when novelLength is 2 and
        // the novel detail page otherwise. Any other type does nothing.
        historyAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentList = adapter.items
            (currentList[position] as ListAndHistoryBean).let { item ->
                when (item.type) {
                    1 -> {
                        // A null id is sent as 0, and the player is asked to seek to the saved
                        // position.
                        val routeRequest = TheRouter.build("/watchplaylet/main")
                            .withInt("bookId", item.id ?: 0)
                            .withBoolean("needSeek", true)
                            .withString("from", "History")
                        routeRequest
                            .withString("coverUrl", item.coverUrl ?: "")
                            .withString("bookName", item.title)
                            .navigation()
                    }
                    2 -> {
                        item.novelLength.let {
                            if (it == 2) {
                                TheRouter.build("/novel/activity_novel_read").withString("bookId", "${item.id}").withString("from", "List")
                                    .navigation()
                            } else {
                                TheRouter.build("/novel/activity_novel_detail")
                                    .withInt("novelId", item.id ?: 0)
                                    .withString("from", "List")
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册收藏列表点击事件，用于跳转播放、详情或阅读。
     */
    private fun setupFavoriteClick() {
        // Routes the same way as the history click, but marks player opens as coming from "List".
        favoriteAdapter?.setOnItemClickListener { adapter, _, position ->
            val currentList = adapter.items
            (currentList[position] as ListAndHistoryBean).let { item ->
                when (item.type) {
                    1 -> {
                        val routeRequest = TheRouter.build("/watchplaylet/main")
                            .withInt("bookId", item.id ?: 0)
                            .withBoolean("needSeek", true)
                            .withString("from", "List")
                        routeRequest
                            .withString("coverUrl", item.coverUrl ?: "")
                            .withString("bookName", item.title)
                            .navigation()
                    }
                    2 -> {
                        item.novelLength.let {
                            if (it == 2) {
                                TheRouter.build("/novel/activity_novel_read").withString("bookId", "${item.id}").withString("from", "List")
                                    .navigation()
                            } else {
                                TheRouter.build("/novel/activity_novel_detail")
                                    .withInt("novelId", item.id ?: 0)
                                    .withString("from", "List")
                                    .navigation()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 使用最新套餐数据刷新充值卡片 UI，并保存当前选中套餐。
     *
     * @param rechargeList VIP 套餐列表
     */
    private fun updateRechargeList(rechargeList: List<RechargeBeanV2>?) {
        // A null or empty list keeps the previous selection and the texts already shown.
        if (rechargeList.isNullOrEmpty()) {
            return
        }
        // Only the first product is used; any later products are ignored.
        val recharge = rechargeList.first()
        selectedRecharge = recharge
        // 刷新充值卡片标题、价格与续费说明
        binding.tvProductName.text = recharge.product?.name?.let { "$it " }
        binding.tvProductDesc.text = recharge.product?.desc + " "
        binding.tvAutoRenew.text = getString(CommonR.string.auto_renew_) + " "
        binding.tvCancelAnytime.text = getString(CommonR.string.cancel_anytime_) + " "
        val productType = recharge.product?.type
        val price = recharge.price
        // Types 4, 1 and 5 select the month, year and week texts. Any other type keeps the
        // previous price text.
        when (productType) {
            4 -> binding.tvPlanPrice.text = formatPlanText(CommonR.string.profile_vip_every_month, price)
            1 -> binding.tvPlanPrice.text = formatPlanText(CommonR.string.profile_vip_every_year, price)
            5 -> binding.tvPlanPrice.text = formatPlanText(CommonR.string.profile_vip_every_week, price)
        }
    }

    /**
     * 将套餐价格格式化为展示文案。
     *
     * @param resId 模板资源 ID
     * @param price 价格信息
     * @return 已格式化的展示文案
     */
    private fun formatPlanText(@StringRes resId: Int, price: PriceV2?): String {
        // Example: symbol "$" and amount "9.99" fill the first two placeholders, and the third
        // gets an empty string. A null price passes nulls, which String.format prints as "null".
        return String.format(getString(resId), price?.symbol, price?.amount, "")
    }

    /**
     * 上报充值点击事件，并创建预下单请求。
     */
    private fun reportRecharge() {
        // Nothing happens without a selected plan, so the pre-order depends on updateRechargeList
        // having run.
        val recharge = selectedRecharge ?: return
        // “充值点击”上报：记录充值套餐点击
        LiveEventBus.get<String>("report_recharge_event").post(
            Gson().toJson(
                ReportEventBean(null, recharge.templateId, null, null, null, null, null, null)
            )
        )
        val params = HashMap<String, Any>()
        // The pre-order goes out with the template id, or an empty string when it is null.
        // observePreOrder continues the purchase when the order number comes back.
        params["pay_template_id"] = recharge.templateId ?: ""
        viewModel.loadPreOrder(params)
    }

}
