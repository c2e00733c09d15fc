/*
 * Runs the top-up screen: it loads product sections, lists them as chained adapters, and lets the
 * user pick a pay way and a product. A click stores the chosen RechargeBeanV2, reports events and
 * asks for a pre-order. The pre-order answer goes either to BillingPayManager (payType 1) or to an
 * external checkout URL, which onResume then polls through countDownTimer. Results come back
 * through LiveEventBus keys and view-model LiveData. On success, user info reloads and a
 * daily-gated task-status request may show bonus dialogs. The shared state is rechargeBean,
 * payType/payMethod, orderNo/paymentRequestId, rechargeSucceeded and retryCount.
 */
package com.quatetix.playlet.profile.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.QuickAdapterHelper
import com.google.gson.Gson
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.util.ClickGuard
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R
import com.draledor.common.databinding.CommonGooglePayWayLayoutBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseAdapter
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.AntPayResult
import com.quatetix.playlet.common.model.FbTaskBonusBean
import com.quatetix.playlet.common.model.FbTaskBonusStatusBean
import com.quatetix.playlet.common.model.InterstitialInfo
import com.quatetix.playlet.common.model.InterstitialScene
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PayResultBean
import com.quatetix.playlet.common.model.PayWayBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductListBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.LoginHelper
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.common.view.FbSignInBonusDialog
import com.quatetix.playlet.common.view.FbSignInGuideDialog
import com.quatetix.playlet.common.view.RewardLoginTipDialog
import com.quatetix.playlet.common.view.adapter.CommonDiscountHelpAdapter
import com.quatetix.playlet.common.view.adapter.CommonProductsHelpAdapter
import com.quatetix.playlet.common.view.adapter.CommonVipHelpAdapter
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.databinding.ProfileActivityNewTopUpLayoutBinding
import com.quatetix.playlet.profile.viewmodel.TopUpViewModel
import com.safedk.android.utils.Logger
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import session.UserSession

/**
 * Hilt entry point opened by the route path "/profile/activity_top_up". The binding and viewModel
 * used throughout are inherited from Hilt_TopUpActivity, parameterized with the top-up layout
 * binding and TopUpViewModel.
 */
@AndroidEntryPoint
@Route(path = "/profile/activity_top_up")
class TopUpActivity : Hilt_TopUpActivity<ProfileActivityNewTopUpLayoutBinding, TopUpViewModel>() {
    /**
     * Helper whose adapter is set on productList. Section adapters are appended with
     * addAfterAdapter, so list order follows the order of products in the section. It is set to
     * null once user info reports VIP; after that, addProductItem appends nothing and vip-adapter
     * removals do nothing.
     */
    private var concatAdapter: QuickAdapterHelper? = null
    /**
     * Each of these holds only the most recently created adapter of its type, because
     * addProductItem overwrites it. So if a section has two type-1 entries, only the last one gets
     * pay-way updates from updateAdapterPayType.
     */
    private var discountAdapter: CommonDiscountHelpAdapter? = null
    private var productsAdapter: CommonProductsHelpAdapter? = null
    private var vipAdapter: CommonVipHelpAdapter? = null
    /**
     * Bindings for the two pay-way buttons. Each button's click handler updates the selection on
     * both, so either may be null when only one way is shown; every access goes through ?.
     */
    private var googlePayBinding: CommonGooglePayWayLayoutBinding? = null
    private var googleWalletBinding: CommonGooglePayWayLayoutBinding? = null
    /**
     * Order number and payment request id of the checkout order opened by openCheckoutUrl.
     * onResume needs both non-empty before it starts polling, verifyPaymentOrder sends them, and
     * onDestroy clears them.
     */
    private var orderNo: String? = null
    private var paymentRequestId: String? = null
    /**
     * True once onResume has started polling for the current checkout order, so later resumes do
     * not restart countDownTimer. openCheckoutUrl sets it back to false for each new order.
     */
    private var checkoutPending = false
    private var lastClickTime: Long = 0
    /**
     * Counts polling ticks. observePayResult reports failure only when an unpaid result arrives
     * while this equals 3, and then resets it to 0.
     */
    private var retryCount = 0
    private var rewardLoginDialog: RewardLoginTipDialog? = null
    /**
     * Not assigned in this class, and every use goes through ?. When it is null, the isVip() ==
     * true checks fail and the SharedPrefs keys built with getUserId() end in the text "null".
     */
    @JvmField
    var userInfoService: IUserinfoService? = null
    /**
     * Set true after a successful store or checkout result. Once true, polling ticks do nothing,
     * later product loads leave the pay-way selector alone, and exitPage skips the interstitial.
     * openCheckoutUrl resets it.
     */
    private var rechargeSucceeded = false
    private var topUpCardName: String? = null
    /**
     * Never assigned here, so reportPayItem and launchGooglePay always fall back to "neutral" for
     * it.
     */
    private var uiMode: String? = null
    /**
     * Set by reportTopUpShow to "retail" or "default"; until then, pay items use "default".
     */
    private var templateName: String? = null
    /**
     * The product chosen in rechargeCallback. Every report and pay step returns early while it is
     * null. It is cleared after onPayReady and in onDestroy.
     */
    private var rechargeBean: RechargeBeanV2? = null
    private var rechargeSubscription = false
    private var fbSignInBonusDialog: FbSignInBonusDialog? = null
    /**
     * Copied from the chosen product's isSub. It selects "4" or "5" for the task-status request
     * and its daily prefs key. When true, the vip adapter is removed after a successful recharge.
     */
    private var facebookLoginType = false
    private var strategyName: String? = ""

    fun isSwipeEnabled(): Boolean {
        return false
    }

    /**
     * The system back button takes the same exit path as the title bar's right button.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        exitPage()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to LoginHelper after the default handling.
        LoginHelper.instance.onActivityResult(requestCode, resultCode, data)
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun getBarTitle(): String {
        return getString(R.string.profile_top_up)
    }

    override fun getRightClickListener(): View.OnClickListener {
        return View.OnClickListener { view: View? ->
            Tracker.onClick(view)
            exitPage()
        }
    }

    override fun getLayoutRes(): Int {
        return com.quatetix.playlet.profile.R.layout.profile_activity_new_top_up_layout
    }

    /**
     * The left title button uses backClickListener, which runs onOpenLoadingClick. That shows
     * loading and refreshes user info instead of leaving; the request_refresh_* bus events hide
     * the loading again.
     */
    override fun getLeftClickListener(): View.OnClickListener {
        return backClickListener
    }

    override fun getSubtitle(): String {
        return getString(R.string.profile_refresh)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The current item is cleared on the shared BillingPayManager instance, so the selection
        // made on this screen does not stay in that singleton after the screen is gone.
        hideLoadingLayout()
        rechargeBean = null
        paymentRequestId = null
        orderNo = null
        BillingPayManager.instance.clearCurrentItem()
    }

    override fun onResume() {
        super.onResume()
        // On the store path, unconsumed purchases are queried on every resume. Otherwise, polling
        // starts only when a checkout order is stored and not yet being polled, which is the case
        // when the user comes back from the checkout URL.
        if (payType == 1) {
            BillingPayManager.instance.queryUnconsumedPurchases()
        } else if (!checkoutPending && !orderNo.isNullOrEmpty() && !paymentRequestId.isNullOrEmpty()) {
            countDownTimer.start()
            checkoutPending = true
        }
    }

    /**
     * Sends one poll for the stored checkout order; null ids are sent as empty strings. It clears
     * the splashShown flag that openCheckoutUrl set before leaving the app. The answer arrives on
     * payResultView.
     */
    private fun verifyPaymentOrder(orderNo: String?, paymentRequestId: String?) {
        showLoading()
        BaseApplication.instance.splashShown = false
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["order_no"] = orderNo.orEmpty()
        map["payment_request_id"] = paymentRequestId.orEmpty()
        viewModel.checkPayResult(map)
    }

    /**
     * Requests a pre-order for the chosen product. The key "pay_type" carries payMethod and
     * "pay_method" carries payType: with the wallet selected, that is pay_type=11 and
     * pay_method=2. pay_strategy_id is sent only when the section supplied one. The answer arrives
     * on preOrderView.
     */
    private fun requestRechargeDetail() {
        val productBean = rechargeBean ?: return
        val map: MutableMap<String, Any> = HashMap()
        map["pay_template_id"] = productBean.templateId ?: ""
        map["pay_type"] = payMethod
        map["pay_method"] = payType
        if (payStrategyId.isNotEmpty()) {
            map["pay_strategy_id"] = payStrategyId
        }
        viewModel.createPreOrder(map)
    }

    /**
     * A guest who has not recharged gets a request to show the QUIT_PAY interstitial, and the
     * finish is posted 500 ms later on popCoinsText. Everyone else finishes at once.
     */
    private fun exitPage() {
        if (!UserSession.isLoggedIn() && !rechargeSucceeded) {
            LiveEventBus.get<InterstitialInfo>("request_show_max_interstitial_ad").post(quitInterstitialInfo)
            binding.popCoinsText.postDelayed({
                finish()
            }, 500L)
        } else {
            finish()
        }
    }

    /**
     * Builds the same PayItemBean as launchGooglePay, with source "topup_me", "USD" and the
     * constant 2. Instead of paying, it saves the item to PayRecordRepository keyed by the
     * checkout order number.
     */
    private fun reportPayItem(orderNo: String, coin: String, discountIncome: String?, discountLocalValue: String?) {
        val productBean = rechargeBean ?: return
        val payItemBean = PayItemBean(
            productBean.templateId ?: "",
            productBean.product?.platformProductId ?: "",
            productBean.isSub ?: false,
            productBean.amount ?: "0",
            "USD",
            productBean.price?.amount ?: "",
            productBean.price?.currency ?: "",
            2,
            null,
            null,
            null,
            orderNo,
            "topup_me",
            topUpCardName,
            null,
            coin,
            templateName ?: "default",
            uiMode ?: "neutral",
            strategyName ?: "",
            testStrategyFlag ?: false,
            productBean.isHighlight ?: 0,
            productBean.isDynamic ?: 0,
            discountIncome,
            discountLocalValue,
            System.currentTimeMillis()
        )
        PayRecordRepository.savePurchaseRecord(payItemBean, orderNo)
    }

    /**
     * Sets splashShown before handing the item to BillingPayManager. The outcome comes only
     * through the listeners registered in initListener, so those must already be in place when a
     * pre-order arrives.
     */
    private fun launchGooglePay(coin: String, discountIncome: String?, discountLocalValue: String?, orderNo: String?) {
        val productBean = rechargeBean ?: return
        val payItemBean = PayItemBean(
            productBean.templateId ?: "",
            productBean.product?.platformProductId ?: "",
            productBean.isSub ?: false,
            productBean.amount ?: "0",
            "USD",
            productBean.price?.amount ?: "",
            productBean.price?.currency ?: "",
            2,
            null,
            null,
            null,
            orderNo ?: "",
            "topup_me",
            topUpCardName,
            null,
            coin,
            templateName ?: "default",
            uiMode ?: "neutral",
            strategyName ?: "",
            testStrategyFlag ?: false,
            productBean.isHighlight ?: 0,
            productBean.isDynamic ?: 0,
            discountIncome,
            discountLocalValue,
            System.currentTimeMillis()
        )
        BaseApplication.instance.splashShown = true
        BillingPayManager.instance.pay(payItemBean)
    }

    /**
     * Guests get the quit interstitial preloaded so exitPage can show it. The product sections
     * requested here with argument 2 are handled by observeProductSection.
     */
    override fun initData() {
        super.initData()
        loadInterstitialAd()
        reportWatchAllFreeChapters()
        viewModel.loadProductSections(2)
    }

    override fun initListener() {
        super.initListener()
        // The loading callbacks from BillingPayManager drive this screen's loading layout.
        BillingPayManager.instance.setLoadingListener(object : BillingPayManager.LoadingListener {
            override fun hideLoading() {
                this@TopUpActivity.hideLoadingLayout()
            }

            override fun showLoading() {
                this@TopUpActivity.showLoading()
            }
        })
        BillingPayManager.instance.setPayListener(object : BillingPayManager.PayListener {
            // Saves the purchase record keyed by the purchase token, then clears the manager's
            // current item and rechargeBean, so the next purchase needs a new product click.
            override fun onPayReady(payItemBean: PayItemBean, purchaseToken: String) {
                this@TopUpActivity.showLoading()
                PayRecordRepository.savePurchaseRecord(payItemBean, purchaseToken)
                BillingPayManager.instance.clearCurrentItem()
                rechargeBean = null
                this@TopUpActivity.hideLoadingLayout()
            }

            override fun onConsumed(purchaseToken: String) {
                AppLogger.i("Consume Success:" + purchaseToken)
            }

            override fun onPayFailed(responseCode: Int, debugMessage: String?) {
                AppLogger.i("Consume Fail:$responseCode-$debugMessage")
            }
        })
        BillingPayManager.instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            override fun onPurchaseSuccess(payItemBean: PayItemBean, purchase: Purchase) {
                // The two arrays pair up by position; the unitPrice slot carries the constant
                // "USD" and transactionId falls back to "" when the purchase has no order id.
                EventTracker.instance.trackEventWithPairs("recharge_succeeded", arrayOf<String>("productId", "unitPrice", "price", "transactionId",
                    "local_value", "local_currency"),
                    arrayOf<Any>(payItemBean.productId, "USD", payItemBean.price, purchase.orderId ?: "", payItemBean.localPrice, payItemBean.localCurrency))
            }

            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                // A recovered purchase is passed, with this activity, to PurchaseRestoreAction,
                // which runs on the main thread.
                runOnMainThread(block = PurchaseRestoreAction(this@TopUpActivity, productId, purchaseToken))
            }

            override fun onPurchaseFailed(responseCode: Int, debugMessage: String?) {
                // On failure, splashShown is cleared and the billing debug message is shown as a
                // long toast (empty text when it is null).
                BaseApplication.instance.splashShown = false
                runOnMainThread {
                    (this@TopUpActivity).createToastWithText(debugMessage ?: "", Toast.LENGTH_LONG, getGravity(), getXOffset(), getYOffset()).show()
                }
            }
        })
    }

    override fun initRequest() {
        super.initRequest()
        // These bus observers are bound to this activity's lifecycle. The three refresh events
        // each end the loading that onOpenLoadingClick started.
        LiveEventBus.get<Unit>("request_refresh_success").observe(this) { unused ->
            (this@TopUpActivity).createToastWithText(getString(R.string.refresh_success),
                0,
                getGravity(),
                getXOffset(),
                getYOffset()
            ).show()
            hideLoadingLayout()
        }
        LiveEventBus.get<Unit>("request_refresh_fail").observe(this) { unused ->
            (this@TopUpActivity).createToastWithText(getString(R.string.refresh_fail),
                0,
                getGravity(),
                getXOffset(),
                getYOffset()
            ).show()
            hideLoadingLayout()
        }
        LiveEventBus.get<Unit>("request_refresh_hide_loading").observe(this) { unused ->
            hideLoadingLayout()
        }
        LiveEventBus.get<LastPurchaseBean>("deal_supply_recharge").observe(this) { lastPurchaseBean: LastPurchaseBean ->
            hideLoadingLayout()
            // A stored last purchase is verified again; requestIapVerify does nothing when either
            // its order number or its token is empty.
            requestIapVerify(lastPurchaseBean.orderNo, lastPurchaseBean.purchaseToken)
        }
        observeProductSection()
        observePreOrder()
        observeRechargeResult()
        observeUserInfo()
        observeFbBonus()
        observePayResult()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeProductSection() {
        // The section's card name and strategy fields are stored before reportTopUpShow and the
        // pay-item builders read them.
        viewModel.productSectionsView.observe(this) { productSectionBean: ProductSectionBean? ->
            topUpCardName = productSectionBean?.topUpCardName
            strategyName = productSectionBean?.strategyName
            payStrategyId = productSectionBean?.payStrategyId ?: ""
            testStrategyFlag = productSectionBean?.isTestStrategy ?: false
            reportTopUpShow(productSectionBean)
            if (productSectionBean != null) {
                if (!rechargeSucceeded) {
                    val payWays = productSectionBean.payWays
                    // Exactly one pay way with payWay 1 hides the selector and forces the store
                    // path. Otherwise, payType takes defaultShowPayType (1 when null), and
                    // payMethod is 1 only when the default is exactly 1, else 11; for example, a
                    // default of 2 gives payType 2 and payMethod 11.
                    if (payWays != null && payWays.size == 1 && payWays[0]?.payWay == 1) {
                        binding.payWayLayout.visibility = View.GONE
                        payType = 1
                        payMethod = 1
                    } else {
                        payType = productSectionBean.defaultShowPayType ?: 1
                        payMethod = if (productSectionBean.defaultShowPayType == 1) 1 else 11
                        showPayWays(productSectionBean.defaultShowPayType, productSectionBean.payWays)
                    }
                }
                // The pay way is chosen before the adapters are built, so each one gets the
                // current payType. Each emission appends new adapters, and nothing here removes
                // earlier ones.
                val products = productSectionBean.products
                if (products != null) {
                    if (products.isEmpty()) {
                        return@observe
                    }
                    for (productListBean in products) {
                        addProductItem(productListBean)
                    }
                }
            }
        }
    }

    private fun observePreOrder() {
        // The pre-order's payType picks the flow: 1 launches the store purchase and 11 opens the
        // checkout URL. Any other value, or a null bean, is ignored.
        viewModel.preOrderView.observe(this) { preOrderBean: PreOrderBean? ->
            if (preOrderBean == null) return@observe
            if (preOrderBean.payType != null && preOrderBean.payType == 1) {
                startPreOrderPay(preOrderBean)
            } else if (preOrderBean.payType != null && preOrderBean.payType == 11) {
                openCheckoutUrl(preOrderBean)
            }
        }
    }

    private fun observeRechargeResult() {
        // Result of a store-purchase verification. Success marks rechargeSucceeded, reloads user
        // info and, for subscription products, removes the vip adapter. VIP users then get a
        // toast; other users trigger a task-status request at most once per day.
        LiveEventBus.get<Boolean>("get_recharge_result").observe(this) { rechargeResult: Boolean? ->
            BaseApplication.instance.splashShown = false
            hideLoadingLayout()
            if (rechargeResult!!) {
                rechargeSucceeded = true
                viewModel.loadUserInfo()
                if (facebookLoginType) {
                    vipAdapter?.let { concatAdapter?.removeAdapter(it) }
                }
                if (userInfoService?.isVip() == true) {
                    (this@TopUpActivity).createToastWithText(getString(R.string.recharge_success),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } else {
                    // The key combines the login type ("4" or "5") and the user id. Dates are
                    // stored as yyyy-MM-dd in the default locale, so any earlier day differs from
                    // today as a string.
                    val lastShowDate = SharedPrefs.getString(
                        "show_fb_dialog_last_date_top_" + (if (facebookLoginType) "4" else "5") + "_" + userInfoService?.getUserId()
                    )
                    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                        Date()
                    )
                    // The date is written as soon as the request is sent, whatever its answer, so
                    // a failed request is not retried the same day.
                    if (today != lastShowDate) {
                        val params: MutableMap<String, Any> = HashMap()
                        params["facebook_login_type"] = if (facebookLoginType) "4" else "5"
                        viewModel.loadTaskStatus(params)
                        SharedPrefs.putValue(
                            "show_fb_dialog_last_date_top_" + (if (facebookLoginType) "4" else "5") + "_" + userInfoService?.getUserId(),
                            today
                        )
                    }
                }
            } else {
                (this@TopUpActivity).createToastWithText(getString(R.string.recharge_fail),
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            }
        }
        // A separate verification outcome from the view model. Unlike get_recharge_result, success
        // here neither sets rechargeSucceeded nor reloads user info.
        viewModel.loadingStateView.observe(this) { verifyResult: Boolean? ->
            hideLoadingLayout()
            if (verifyResult!!) {
                if (userInfoService?.isVip() == true) {
                    (this@TopUpActivity).createToastWithText(getString(R.string.recharge_success),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } else {
                    // Guests flagged for the login pop get the reward login tip instead of the toast
                    val showLoginTip = SharedPrefs.getBoolean("need_show_fb_login_pop_" + userInfoService?.getUserId(), false) &&
                        UserSession.isVisitor()
                    if (!showLoginTip) {
                        (this@TopUpActivity).createToastWithText(getString(R.string.recharge_success),
                            0,
                            getGravity(),
                            getXOffset(),
                            getYOffset()
                        ).show()
                    } else {
                        showRewardLoginTip()
                    }
                }
            } else {
                (this@TopUpActivity).createToastWithText(getString(R.string.recharge_fail),
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            }
        }
    }

    private fun observeUserInfo() {
        // Coin balances are cached to SharedPrefs so that initWidget can show them on the next
        // open. For VIP users, concatAdapter is dropped, but the RecyclerView keeps the adapter it
        // already has.
        viewModel.userInfoView.observeLiveData { userInfoBean: UserInfoBean ->
            SharedPrefs.putValue("user_pop_coin", userInfoBean.amount)
            SharedPrefs.putValue("user_reward_coin", userInfoBean.awardAmount)
            binding.popCoinsText.text = String.format(
                getString(R.string.profile_popcoins),
                userInfoBean.amount.toString()
            )
            binding.bonusText.text = String.format(
                getString(R.string.profile_bonus),
                userInfoBean.awardAmount.toString()
            )
            if (userInfoBean.isVip) {
                concatAdapter = null
            }
        }
    }

    private fun observeFbBonus() {
        // Status 1 opens the sign-in guide dialog with the offered coin (0 when null) and the type
        // flag. Its callback does nothing.
        viewModel.taskStatusView.observe(this) { fbSignInBonusBean: FbTaskBonusStatusBean? ->
            if (fbSignInBonusBean != null && fbSignInBonusBean.status != null && fbSignInBonusBean.status == 1) {
                val fbDialog = FbSignInGuideDialog()
                fbDialog.setPurchaseInfo(
                    fbSignInBonusBean.coin ?: 0,
                    facebookLoginType,
                    "topup"
                )
                fbDialog.setCallback { _, _ -> }
                if (!fbDialog.isAdded) {
                    fbDialog.showSafely(supportFragmentManager, "fbSignInGuideDialog")
                }
            }
        }
        // Only login types 4 and 5 are tracked and trigger the bonus request, which sends the same
        // type back.
        LiveEventBus.get<Int>("visit_facebook_login_type").observe(this) { type: Int? ->
            if (type != null && type == 4 || type != null && type == 5) {
                EventTracker.instance
                    .trackEventWithPairs("fb_success", arrayOf<String>("type"), arrayOf<Any>("topup"))
                val params: MutableMap<String, Any> = HashMap()
                params["facebook_login_type"] = type!!
                viewModel.loadTaskBonus(params)
            }
        }
        // The bonus dialog shows only when the status is true and coin is above 0. One instance is
        // reused and not shown again while it is already added.
        viewModel.taskBonusView.observe(this) { fbSignInBonusBean: FbTaskBonusBean? ->
            if (fbSignInBonusBean != null && fbSignInBonusBean.status == true) {
                if ((fbSignInBonusBean.coin ?: 0) > 0) {
                    if (fbSignInBonusDialog == null) {
                        fbSignInBonusDialog = FbSignInBonusDialog()
                    }
                    fbSignInBonusDialog?.setBonusData(fbSignInBonusBean.coin, "topup")
                    EventTracker.instance.trackEventWithPairs("bonus_show")
                    if (fbSignInBonusDialog != null && !fbSignInBonusDialog!!.isAdded) {
                        fbSignInBonusDialog?.showSafely(
                            this@TopUpActivity.supportFragmentManager,
                            "mFbSignInBonusDialog"
                        )
                    }
                }
            }
        }
    }

    private fun observePayResult() {
        // Handles each poll answer. A paid order stops the timer, posts a successful AntPayResult
        // and takes the same success path as get_recharge_result. Unpaid answers are ignored until
        // retryCount is 3: for example, ticks 1 and 2 unpaid do nothing, and tick 3 unpaid posts
        // the failure and shows payResult.code or the generic fail text.
        viewModel.payResultView.observe(this) { payResult: PayResultBean? ->
            if (payResult == null) return@observe
            if (payResult.isPay == true) {
                hideLoadingLayout()
                countDownTimer.cancel()
                LiveEventBus.get<AntPayResult>("get_ant_order_info").post(
                    AntPayResult(
                        true,
                        payResult.orderNo ?: "",
                        null
                    )
                )
                rechargeSucceeded = true
                viewModel.loadUserInfo()
                if (facebookLoginType) {
                    vipAdapter?.let { concatAdapter?.removeAdapter(it) }
                }
                if (userInfoService?.isVip() == true) {
                    (this@TopUpActivity).createToastWithText(getString(R.string.recharge_success),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } else {
                    val lastShowDate = SharedPrefs.getString(
                        "show_fb_dialog_last_date_top_" + (if (facebookLoginType) "4" else "5") + "_" + userInfoService?.getUserId()
                    )
                    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                        Date()
                    )
                    if (today != lastShowDate) {
                        val params: MutableMap<String, Any> = HashMap()
                        params["facebook_login_type"] = if (facebookLoginType) "4" else "5"
                        viewModel.loadTaskStatus(params)
                        // The reversed condition gives the same "4"/"5" suffix as the key read
                        // above, so the read and the write use one key.
                        SharedPrefs.putValue(
                            "show_fb_dialog_last_date_top_" + (if (!facebookLoginType) "5" else "4") + "_" + userInfoService?.getUserId(),
                            today
                        )
                    }
                }
            } else if (retryCount == 3) {
                hideLoadingLayout()
                LiveEventBus.get<AntPayResult>("get_ant_order_info").post(
                    AntPayResult(
                        false,
                        payResult.orderNo ?: "",
                        payResult.code
                    )
                )
                (this@TopUpActivity).createToastWithText(payResult.code ?: getString(R.string.recharge_fail),
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
                retryCount = 0
            }
        }
    }

    /**
     * Only guests get the preload request, matching the guest-only show request in exitPage.
     */
    private fun loadInterstitialAd() {
        if (!UserSession.isLoggedIn()) {
            LiveEventBus.get<InterstitialInfo>("request_load_max_interstitial_ad").post(quitInterstitialInfo)
        }
    }

    private fun reportWatchAllFreeChapters() {
        // Posts a ReportEventBean with all eight fields null, as JSON.
        LiveEventBus.get<String>("watchAllFreeChapters")
            .post(Gson().toJson(ReportEventBean(null, null, null, null, null, null, null, null)))
    }

    /**
     * Fast repeat taps are dropped by ClickGuard before loading is shown, so one refresh produces
     * one loading state.
     */
    private fun onOpenLoadingClick(view: View) {
        Tracker.onClick(view)
        if (ClickGuard.isFastClick()) return
        showLoading()
        userInfoService?.refreshUserInfo()
    }

    /**
     * Until observeUserInfo delivers fresh values, the balances come from the cached SharedPrefs
     * counts. The left title view is mirrored for Arabic layouts.
     */
    override fun initWidget() {
        super.initWidget()
        initProductList()

        binding.popCoinsText.text = String.format(getString(R.string.profile_popcoins),
            SharedPrefs.getInt("user_pop_coin").toString())
        binding.bonusText.text = String.format(getString(R.string.profile_bonus),
            SharedPrefs.getInt("user_reward_coin").toString())
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorView(titleBar.leftView)
        }
    }

    private fun initProductList() {
        // The root BaseAdapter starts empty; section adapters are appended later, in the order the
        // products arrive.
        val adapter = BaseAdapter<Any>()
        concatAdapter = QuickAdapterHelper.Builder(adapter).build()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.productList.layoutManager = linearLayoutManager
        binding.productList.adapter = concatAdapter?.adapter
    }

    private fun addProductItem(productListBean: ProductListBean) {
        // Type 1 becomes a discount adapter (callback set through setCallback), type 2 a products
        // adapter and type 3 a vip adapter; any other type adds nothing. Each gets the current
        // payType and shares rechargeCallback.
        if (productListBean.type != null && productListBean.type == 1) {
            discountAdapter = CommonDiscountHelpAdapter()
            discountAdapter?.setPayWay(payType)
            discountAdapter?.setItem(productListBean, null)
            discountAdapter?.setCallback(rechargeCallback)
            if (concatAdapter != null && discountAdapter != null) concatAdapter!!.addAfterAdapter(discountAdapter!!)
        } else if (productListBean.type != null && productListBean.type == 2) {
            productsAdapter = CommonProductsHelpAdapter()
            productsAdapter?.setPayWay(payType)
            productsAdapter?.setItem(productListBean, null)
            productsAdapter?.setItemClickListener(rechargeCallback)
            if (concatAdapter != null && productsAdapter != null) concatAdapter!!.addAfterAdapter(productsAdapter!!)
        } else if (productListBean.type != null && productListBean.type == 3) {
            vipAdapter = CommonVipHelpAdapter()
            vipAdapter?.setPayWay(payType)
            vipAdapter?.setItem(productListBean, null)
            vipAdapter?.setItemClickListener(rechargeCallback)
            if (concatAdapter != null && vipAdapter != null) concatAdapter!!.addAfterAdapter(vipAdapter!!)
        }
    }

    private fun showPayWays(defaultShowPayType: Int?, payWays: List<PayWayBean>?) {
        // A null or empty list hides the selector. Only payWay 1 and 2 get buttons; the index
        // still counts skipped entries when it decides the margin.
        if (payWays == null || payWays.isEmpty()) {
            binding.payWayLayout.visibility = View.GONE
            return
        }
        binding.payWayLayout.visibility = View.VISIBLE
        for (i in payWays.indices) {
            if (payWays[i].payWay == 1) {
                addGooglePayWayView(defaultShowPayType, i, payWays[i])
            } else if (payWays[i].payWay == 2) {
                addGoogleWalletPayWayView(defaultShowPayType, i, payWays[i])
            }
        }
    }

    private fun addGooglePayWayView(defaultShowPayType: Int?, index: Int, payWays: PayWayBean) {
        val layoutInflater = LayoutInflater.from(this)
        // The view is inflated with no parent, so its layout params exist only after addView. That
        // is why the margin is applied after adding it. The button starts selected when the
        // default pay type equals its payWay.
        googlePayBinding = DataBindingUtil.inflate<CommonGooglePayWayLayoutBinding>(
            layoutInflater, R.layout.common_google_pay_way_layout, null, false
        )
        googlePayBinding?.ivPayWay?.background = ContextCompat.getDrawable(this, R.drawable.btn_google_pay_selector)
        googlePayBinding?.ivPayWay?.isSelected = defaultShowPayType == payWays.payWay
        googlePayBinding?.llDiscountTag?.background = ContextCompat.getDrawable(this, R.drawable.bg_tag_discount)
        googlePayBinding?.llDiscountTag?.isSelected = defaultShowPayType == payWays.payWay
        // The discount tag is hidden only when maxOff is exactly "+0%"; any other value, including
        // null, shows the tag with that text.
        if (payWays.maxOff != "+0%") {
            googlePayBinding?.llDiscountTag?.visibility = View.VISIBLE
            googlePayBinding?.tvDiscount?.text = payWays.maxOff
        } else {
            googlePayBinding?.llDiscountTag?.visibility = View.GONE
        }
        binding.payWayLayout.addView(googlePayBinding?.clPayWayRoot)
        if (index > 0) {
            val params = googlePayBinding?.clPayWayRoot?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginStart = dpToPx(this, 6)
            googlePayBinding?.clPayWayRoot?.layoutParams = params
        }
        bindGooglePayClick()
    }

    private fun addGoogleWalletPayWayView(defaultShowPayType: Int?, index: Int, payWays: PayWayBean) {
        val layoutInflater = LayoutInflater.from(this)
        // Same build as the store button, with the wallet drawable and the wallet click handler,
        // for payWay 2.
        googleWalletBinding = DataBindingUtil.inflate<CommonGooglePayWayLayoutBinding>(
            layoutInflater, R.layout.common_google_pay_way_layout, null, false
        )
        googleWalletBinding?.ivPayWay?.background = ContextCompat.getDrawable(this, R.drawable.btn_google_wallet_selector)
        googleWalletBinding?.ivPayWay?.isSelected = defaultShowPayType == payWays.payWay
        googleWalletBinding?.llDiscountTag?.background = ContextCompat.getDrawable(this, R.drawable.bg_tag_discount)
        googleWalletBinding?.llDiscountTag?.isSelected = defaultShowPayType == payWays.payWay
        if (payWays.maxOff != "+0%") {
            googleWalletBinding?.llDiscountTag?.visibility = View.VISIBLE
            googleWalletBinding?.tvDiscount?.text = payWays.maxOff
        } else {
            googleWalletBinding?.llDiscountTag?.visibility = View.GONE
        }
        binding.payWayLayout.addView(googleWalletBinding?.clPayWayRoot)
        if (index > 0) {
            val params = googleWalletBinding?.clPayWayRoot?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.marginStart = dpToPx(this, 6)
            googleWalletBinding?.clPayWayRoot?.layoutParams = params
        }
        bindGoogleWalletClick()
    }

    private fun bindGooglePayClick() {
        if (googlePayBinding != null && googlePayBinding?.clPayWayRoot != null) {
            // Switching to the store sets payType and payMethod to 1, highlights this button and
            // dims the wallet button. It then pushes the new type to the adapters; tapping the
            // already-selected way does nothing.
            googlePayBinding?.clPayWayRoot?.setOnClickListener(View.OnClickListener { view: View? ->
                Tracker.onClick(view)
                if (payType == 1) return@OnClickListener
                payType = 1
                payMethod = 1
                googlePayBinding?.ivPayWay?.setSelected(true)
                googlePayBinding?.llDiscountTag?.setSelected(true)
                googlePayBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_FFDA74
                    )
                )
                googleWalletBinding?.ivPayWay?.setSelected(false)
                googleWalletBinding?.llDiscountTag?.setSelected(false)
                googleWalletBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.white
                    )
                )
                updateAdapterPayType(payType)
            })
        }
    }

    private fun bindGoogleWalletClick() {
        if (googleWalletBinding != null && googleWalletBinding?.clPayWayRoot != null) {
            // Switching to the wallet sets payType 2 and payMethod 11 and swaps the highlight the
            // other way round.
            googleWalletBinding?.clPayWayRoot?.setOnClickListener(View.OnClickListener { view: View? ->
                Tracker.onClick(view)
                if (payType == 2) return@OnClickListener
                payType = 2
                payMethod = 11
                googlePayBinding?.ivPayWay?.setSelected(false)
                googlePayBinding?.llDiscountTag?.setSelected(false)
                googlePayBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.white
                    )
                )
                googleWalletBinding?.ivPayWay?.setSelected(true)
                googleWalletBinding?.llDiscountTag?.setSelected(true)
                googleWalletBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_FFDA74
                    )
                )
                updateAdapterPayType(payType)
            })
        }
    }

    /**
     * The discount adapter is updated through updatePayWay and the other two through
     * refreshPayWay, so all visible prices follow the selected way.
     */
    private fun updateAdapterPayType(payType: Int) {
        if (discountAdapter != null) {
            discountAdapter!!.updatePayWay(payType)
        }
        if (vipAdapter != null) {
            vipAdapter!!.refreshPayWay(payType)
        }
        if (productsAdapter != null) {
            productsAdapter!!.refreshPayWay(payType)
        }
    }

    /**
     * Works out the coin and discount values for the pay item. Store path: non-subscriptions get
     * coin + officialAwardCoin (100 + 20 gives "120"), subscriptions get "0", and the discounts
     * are "". Other path: type 3 keeps coin "0" and uses antUsAmount/antAmount; other types get
     * coin + antAwardCoin with amount and price.amount.
     */
    private fun startPreOrderPay(preOrderBean: PreOrderBean) {
        val productBean = rechargeBean ?: return
        var coin = "0"
        val discountIncome: String?
        var discountLocalValue: String? = null
        if (payType != 1) {
            if (productBean.type == 1) {
                coin = productBean.coin?.let { it + (productBean.antAwardCoin ?: 0) }.toString()
                discountIncome = productBean.amount
                discountLocalValue = productBean.price?.amount
            } else if (productBean.type == 3) {
                discountIncome = productBean.price?.antUsAmount
                discountLocalValue = productBean.price?.antAmount
            } else {
                coin = productBean.coin?.let { it + (productBean.antAwardCoin ?: 0) }.toString()
                discountIncome = productBean.amount
                discountLocalValue = productBean.price?.amount
            }
        } else {
            if (productBean.isSub != true) {
                coin = productBean.coin?.let { it + (productBean.officialAwardCoin ?: 0) }.toString()
            }
            discountIncome = ""
            discountLocalValue = ""
        }
        launchGooglePay(coin, discountIncome, discountLocalValue, preOrderBean.orderNo)
    }

    /**
     * Uses the same coin and discount rules as startPreOrderPay, but records the item for the
     * checkout order instead of paying; an empty order number records nothing.
     */
    private fun reportCheckoutPayItem(orderNo: String) {
        if (orderNo.isEmpty()) {
            return
        }
        val productBean = rechargeBean ?: return
        var coin = "0"
        val discountIncome: String?
        var discountLocalValue: String? = null
        if (payType != 1) {
            if (productBean.type == 1) {
                coin = productBean.coin?.let { it + (productBean.antAwardCoin ?: 0) }.toString()
                discountIncome = productBean.amount
                discountLocalValue = productBean.price?.amount
            } else if (productBean.type == 3) {
                discountIncome = productBean.price?.antUsAmount
                discountLocalValue = productBean.price?.antAmount
            } else {
                coin = productBean.coin?.let { it + (productBean.antAwardCoin ?: 0) }.toString()
                discountIncome = productBean.amount
                discountLocalValue = productBean.price?.amount
            }
        } else {
            if (productBean.isSub != true) {
                coin = productBean.coin?.let { it + (productBean.officialAwardCoin ?: 0) }.toString()
            }
            discountIncome = ""
            discountLocalValue = ""
        }
        reportPayItem(orderNo, coin, discountIncome, discountLocalValue)
    }

    private fun openCheckoutUrl(preOrderBean: PreOrderBean) {
        // Without a URL, nothing is recorded and no polling state is set.
        if (preOrderBean.checkOutUrl.isNullOrEmpty()) {
            return
        }
        reportCheckoutPayItem(preOrderBean.orderNo ?: "")
        BaseApplication.instance.splashShown = true
        // Reset so the next onResume starts polling for this order, and so its ticks are not
        // skipped because an earlier recharge succeeded.
        checkoutPending = false
        rechargeSucceeded = false
        // These ids are what onResume checks before it starts polling after the user returns.
        orderNo = preOrderBean.orderNo
        paymentRequestId = preOrderBean.paymentRequestId
        val uri = Uri.parse(preOrderBean.checkOutUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The URL is opened with ACTION_VIEW by whichever app handles it, which takes the user out
        // of this activity.
        startActivityWithSafeDk(this, intent)
    }

    /**
     * Sends a verification only when both the order number and the token are present. totalCoin is
     * coin + awardCoin (100 + 10 gives "110"). When rechargeBean or its coin is null, it is passed
     * as the string "null".
     */
    private fun requestIapVerify(orderNo: String?, purchaseToken: String?) {
        if (orderNo.isNullOrEmpty() || purchaseToken.isNullOrEmpty()) {
            return
        }
        val totalCoin = rechargeBean?.coin?.let { it + (rechargeBean?.awardCoin ?: 0) }
        val map: MutableMap<String, Any> = HashMap()
        map["order_no"] = orderNo
        map["purchase_token"] = purchaseToken
        viewModel.submitPayment(topUpCardName ?: "", totalCoin.toString(), rechargeBean, map)
    }

    /**
     * lastClickTime is stamped even when no product is selected. A test strategy reports an empty
     * strategy and the name under payTestName; otherwise it is the other way round. The coin and
     * discount fields follow the same rules as startPreOrderPay.
     */
    private fun reportTopUpClick() {
        lastClickTime = System.currentTimeMillis()
        val productBean = rechargeBean ?: return
        val event = TopUpEventBean()
        event.type = "topup_me"
        event.topUpCardName = topUpCardName
        event.template = templateName
        event.uiMode = "neutral"
        event.productId = productBean.templateId
        event.sku = productBean.product?.platformProductId
        event.strategy = if (testStrategyFlag == true) "" else strategyName
        event.payTestName = if (testStrategyFlag == true) strategyName else ""
        event.income = productBean.amount
        event.purchaseCurrency = "USD"
        event.localValue = productBean.price?.amount
        event.localCurrency = productBean.price?.currency
        if (payType == 1) {
            event.discountIncome = ""
            event.discountLocalValue = ""
            val isSub = productBean.isSub
            if (isSub == true) {
                event.coin = "0"
            } else {
                event.coin = productBean.coin?.let { it + (productBean.officialAwardCoin ?: 0) }.toString()
            }
        } else {
            if (productBean.type != null && productBean.type == 1) {
                event.coin = productBean.coin?.let { it + (productBean.antAwardCoin ?: 0) }.toString()
                event.discountIncome = productBean.amount
                event.discountLocalValue = productBean.price?.amount
            } else if (productBean.type != null && productBean.type == 3) {
                event.coin = "0"
                event.discountIncome = productBean.price?.antUsAmount
                event.discountLocalValue = productBean.price?.antAmount
            } else {
                event.coin = productBean.coin?.let { it + (productBean.antAwardCoin ?: 0) }.toString()
                event.discountIncome = productBean.amount
                event.discountLocalValue = productBean.price?.amount
            }
        }
        // Only the value 1 counts as Yes; null or any other value reports No.
        if (productBean.isHighlight != null && productBean.isHighlight == 1) {
            event.isHighLight = "Yes"
        } else {
            event.isHighLight = "No"
        }
        if (productBean.isDynamic != null && productBean.isDynamic == 1) {
            event.isAnimation = "Yes"
        } else {
            event.isAnimation = "No"
        }
        LiveEventBus.get<TopUpEventBean>("report_top_up_click").post(event)
    }

    /**
     * Sets templateName for the later pay items. isSale is Yes when any product has type 1, and
     * the pay-method label depends on whether defaultShowPayType is 1.
     */
    private fun reportTopUpShow(productSectionBean: ProductSectionBean?) {
        if (productSectionBean == null) {
            return
        }
        templateName = if (productSectionBean.isMerchant == true) "retail" else "default"
        val event = TopUpEventBean()
        event.type = "topup_me"
        event.topUpCardName = topUpCardName
        event.template = if (productSectionBean.isMerchant == true) "retail" else "default"
        event.uiMode = "neutral"
        event.strategy = if (productSectionBean.isTestStrategy == true) "" else productSectionBean.strategyName
        event.payTestName = if (productSectionBean.isTestStrategy == true) productSectionBean.strategyName else ""
        event.isHighLight = if (productSectionBean.isHighLight == true) "Yes" else "No"
        event.isAnimation = if ((productSectionBean.isAnimation == true)) "Yes" else "No"
        var productListBean: ProductListBean? = null
        val products = productSectionBean.products
        if (products != null) {
            for (leftBean in products) {
                if (leftBean.type != null && leftBean.type == 1) {
                    productListBean = leftBean
                    break
                }
            }
        }
        event.isSale = if (productListBean == null) "No" else "Yes"
        event.payMethod =
            if (productSectionBean.defaultShowPayType != null && productSectionBean.defaultShowPayType == 1) "googlePay商店" else "antomGooglePay"
        LiveEventBus.get<TopUpEventBean>("report_top_up_show").post(event)
    }

    private fun reportRechargeEvent(productBean: RechargeBeanV2?) {
        if (productBean == null) return
        // Only the chosen product's templateId is filled in; it is posted as JSON.
        val rechargeEvent = ReportEventBean(null, productBean.templateId, null, null, null, null, null, null)
        LiveEventBus.get<String>("report_recharge_event").post(Gson().toJson(rechargeEvent))
    }

    private fun showRewardLoginTip() {
        // The stored bonus text is passed as-is, or "" when absent. The token and other-login
        // callbacks do nothing; a logged-in callback opens a confirm dialog.
        val bonusEventBean = SharedPrefs.getString("fb_login_reward_coin") ?: ""
        if (rewardLoginDialog == null) {
            rewardLoginDialog = RewardLoginTipDialog()
        }
        rewardLoginDialog?.setType("Purchase")
        rewardLoginDialog?.setBonusCoins(bonusEventBean)
        rewardLoginDialog?.setTokenCallback { }
        rewardLoginDialog?.setOtherLoginCallback { }
        rewardLoginDialog?.setLoggedInCallback {
            // 弹出"确认要取消登录"弹框
            CancelConfirmDialog.Builder(this)
                .withTitle(getString(R.string.login_account_cancel_title))
                .withContent(getString(R.string.login_account_cancel_content))
                .withConfirmText(getString(R.string.login_confirm))
                .withShowSpannableContent(false)
                .withShowCloseIcon(true)
                .withConfirmListener { dialog, which ->
                    Tracker.onClick(dialog, which)
                    // 只关闭弹框，不关闭 activity
                    hideLoadingLayout()
                    dialog.dismiss()
                }
                .withCancelListener { dialog, which ->
                    Tracker.onClick(dialog, which)
                    // 只关闭弹框，不关闭 activity
                    hideLoadingLayout()
                    dialog.dismiss()
                }
                .create()
                .show()
        }
        rewardLoginDialog?.showSafely(supportFragmentManager, "RewardLoginTipDialog")
    }

    /**
     * Wired to the title bar's left button through getLeftClickListener.
     */
    private val backClickListener: View.OnClickListener = View.OnClickListener { view: View ->
        onOpenLoadingClick(view)
    }

    /**
     * One QUIT_PAY instance serves both the preload request and the show request.
     */
    private val quitInterstitialInfo: InterstitialInfo = InterstitialInfo(InterstitialScene.QUIT_PAY)
    /**
     * Copied from the section's isTestStrategy. It decides whether strategyName is reported as the
     * strategy or as the pay-test name.
     */
    private var testStrategyFlag: Boolean? = false

    private var previousTestFlag: Boolean? = false

    private var lastTestFlag: Boolean? = previousTestFlag

    /**
     * 1 means the store billing path and 2 the wallet button. It decides which branch the coin and
     * discount rules take.
     */
    private var payType = 1

    /**
     * 1 or 11, sent to the pre-order request under "pay_type".
     */
    private var payMethod = 1

    /**
     * Sent as pay_strategy_id only when it is non-empty; the empty default leaves the key out.
     */
    private var payStrategyId = ""

    /**
     * Runs when a product item is clicked. rechargeBean is assigned first because both
     * reportTopUpClick and requestRechargeDetail return early while it is null. The pre-order
     * request goes out last.
     */
    private var rechargeCallback: ((rechargeSubscription: Boolean, rechargeBean: RechargeBeanV2) -> Unit)? =
        { rechargeSubscription: Boolean, rechargeBean: RechargeBeanV2 ->
            this@TopUpActivity.rechargeBean = rechargeBean
            facebookLoginType = this@TopUpActivity.rechargeBean?.isSub ?: false
            this@TopUpActivity.rechargeSubscription = rechargeSubscription
            reportRechargeEvent(this@TopUpActivity.rechargeBean)
            reportTopUpClick()
            requestRechargeDetail()
        }

    /**
     * Built with 15000 ms and 5000 ms. Each onDownloadReady call polls the stored order once
     * unless a recharge has already succeeded, and counts toward the third-try failure in
     * observePayResult. onFinish does nothing.
     */
    private val countDownTimer = FormattedCountDownTimer(15000L, 5000L, object : DownloadCallback {
        // 轮询查询充值结果
        override fun onDownloadReady(
            hour: String, minute: String, second: String, millis: String, finishedSize: Long
        ) {
            if (rechargeSucceeded) return
            retryCount += 1
            verifyPaymentOrder(orderNo, paymentRequestId)
        }

        override fun onFinish() {
        }
    })

    companion object {
        @JvmStatic
        fun startActivityWithSafeDk(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
