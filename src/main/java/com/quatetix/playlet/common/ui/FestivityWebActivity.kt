/*
 * Hosts a spin-wheel web page in a WebView and connects its JavaScript to native recharge,
 * rewarded-ad and notification-settings flows. The page calls the inner bridge, which stores the
 * page's logId and chosen product. It then either posts a top-up click event and asks the view
 * model for a pre-order, or posts a rewarded-ad request on the event bus. When the pre-order
 * arrives, the stored product becomes a PayItemBean handed to BillingPayManager. Billing callbacks
 * and bus events then hide loading, show toasts, report results and call page JavaScript back.
 * Shared state lives in mutable fields, so each new bridge call overwrites the last one's logId
 * and product.
 */
package com.quatetix.playlet.common.ui

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.bytedance.applog.tracker.Tracker
import com.google.gson.Gson
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.common.R
import com.draledor.common.databinding.CommonActivityFestivityWebLayoutBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.ExternalLinkOpener
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 节日活动抽奖页面
 *
 * 使用 WebView 加载活动页面。
 *
 * 已接入的 JS Bridge 接口：
 * - [toSystemSetting] 跳转系统通知设置
 * - [closePage] 关闭页面
 * - [toRecharge] 触发充值流程
 * - [toWatchAds] 发起广告请求
 *
 */
@AndroidEntryPoint
class FestivityWebActivity :
    Hilt_FestivityWebActivity<CommonActivityFestivityWebLayoutBinding, BaseLoginViewModel>() {

    /**
     * Public JVM field with no assignment in this class; while it stays null, recovered purchases
     * are not verified.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    /**
     * Page address read once in setupWebView; when null, no page is loaded.
     */
    @JvmField
    var url: String? = null

    /**
     * Together with strategy and testGroup, copied into the PayItemBean at pay time; a null
     * testGroup or strategy becomes "default" or "neutral" there.
     */
    private var source: String? = null
    private var strategy: String? = null
    private var testGroup: String? = null
    /**
     * Product chosen by the page; read by the top-up report, the pre-order request and the
     * pre-order observer, and set back to null in onPayReady.
     */
    private var rechargeBean: RechargeBeanV2? = null
    /**
     * Set just before opening notification settings so onResume can tell a return from settings
     * apart from any other resume.
     */
    private var waitingForSettings = false
    private var testMode: Boolean? = false
    private var payTestName: String? = ""
    /**
     * Last id passed by the page; both recharge and ad flows overwrite it, and reportRecharge maps
     * send whichever value is current when their event arrives.
     */
    private var logId: String = ""

    /**
     * JavaScript 桥接类
     */
    inner class JsBridge {
        /**
         * Ends the activity directly, unlike the other bridge methods.
         */
        @JavascriptInterface
        fun closePage() {
            finish()
        }

        @JavascriptInterface
        fun toSystemSetting() {
            // JavaScript interface methods are invoked on a WebView background thread, so the flag
            // change and settings launch are posted to the main thread.
            runOnMainThread {
                waitingForSettings = true
                ExternalLinkOpener.openAppNotificationSettings(this@FestivityWebActivity)
            }
        }

        @JavascriptInterface
        fun toRecharge(productJson: String, logId: String) {
            runOnMainThread {
                this@FestivityWebActivity.logId = logId
                // Malformed JSON makes Gson throw here, so neither the report nor the order
                // request runs.
                rechargeBean = Gson().fromJson(productJson, RechargeBeanV2::class.java)
                // The report reads rechargeBean, so it must run after the assignment;
                // requestPayTemplate then leads to observePreOrder, which launches the payment.
                invokeReportTopUp()
                requestPayTemplate()
            }
        }

        @JavascriptInterface
        fun toWatchAds(type: String, logId: String) {
            runOnMainThread {
                showLoading()
                this@FestivityWebActivity.logId = logId
                // Type "1" maps to reward 5 and placement "spin_double"; any other string, e.g.
                // "2", maps to 6 and "spin_lot".
                val rewardType = if (type == "1") 5 else 6
                val placement = if (type == "1") "spin_double" else "spin_lot"
                // Keys and values are matched by position, so both arrays must stay in step.
                EventTracker.instance.trackEventWithPairs(
                    "ad_watch_go",
                    arrayOf("placement"),
                    arrayOf(placement)
                )
                // observeLiveEvents maps the same 5 and 6 on the completion key to a doubled
                // recharge report or a draw-count check.
                LiveEventBus.get<Int>("request_watch_reward_ad").post(rewardType)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.common_activity_festivity_web_layout

    override fun initListener() {
        super.initListener()
        // Billing loading states drive this screen's loading layout.
        BillingPayManager.instance.setLoadingListener(object : BillingPayManager.LoadingListener {
            override fun showLoading() {
                this@FestivityWebActivity.showLoading()
            }

            override fun hideLoading() {
                this@FestivityWebActivity.hideLoadingLayout()
            }
        })

        BillingPayManager.instance.setPayListener(object : BillingPayManager.PayListener {
            override fun onPayReady(payItemBean: PayItemBean, purchaseToken: String) {
                this@FestivityWebActivity.showLoading()
                // After saving the record, the current item and rechargeBean are cleared, so a
                // repeated pre-order emission finds no product and launches nothing.
                PayRecordRepository.savePurchaseRecord(payItemBean, purchaseToken)
                BillingPayManager.instance.clearCurrentItem()
                rechargeBean = null
                hideLoadingLayout()
            }

            override fun onConsumed(purchaseToken: String) {
                AppLogger.log("Consume Success:$purchaseToken")
            }

            override fun onPayFailed(code: Int, message: String?) {
                AppLogger.log("Consume Fail:$code-$message")
            }
        })

        BillingPayManager.instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            override fun onPurchaseSuccess(payItemBean: PayItemBean, purchase: Purchase) {
                // Keys and values are paired by position; reordering one array without the other
                // mislabels the event.
                EventTracker.instance.trackEventWithPairs(
                    "recharge_succeeded",
                    arrayOf(
                        "productId",
                        "unitPrice",
                        "price",
                        "transactionId",
                        "local_value",
                        "local_currency"
                    ),
                    arrayOf(
                        payItemBean.productId,
                        "USD",
                        payItemBean.price,
                        purchase.orderId ?: "",
                        payItemBean.localPrice,
                        payItemBean.localCurrency
                    )
                )
            }

            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                runOnMainThread {
                    showLoading()
                    // Recovered purchases found by queryUnconsumedPurchases are re-verified with a
                    // loading layout shown.
                    userInfoService?.verifyPurchase(productId, purchaseToken)
                }
            }

            override fun onPurchaseFailed(code: Int, debugMessage: String?) {
                // Resets the flag set to true just before pay in observePreOrder.
                BaseApplication.instance.splashShown = false
                runOnMainThread {
                    hideLoadingLayout()
                    (this@FestivityWebActivity).createToastWithText(debugMessage ?: "unknown error",
                        android.widget.Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                }
            }
        })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeWheelResult()
        observeDrawCount()
        observePreOrder()
    }

    private fun observePreOrder() {
        // Empty or missing order numbers are skipped, and nothing happens when rechargeBean is
        // already null.
        viewModel.preOrderData.observe(this) { data ->
            if (data == null || data.orderNo.isNullOrEmpty()) return@observe
            rechargeBean?.let { bean ->
                // 触发支付唤起
                val payItemBean = PayItemBean(
                    bean.templateId ?: "",
                    bean.product?.platformProductId ?: "",
                    bean.isSub ?: false,
                    bean.amount ?: "0",
                    "USD",
                    bean.price?.amount ?: "",
                    bean.price?.currency ?: "",
                    2,
                    null,
                    null,
                    null,
                    data.orderNo,
                    "spin",
                    source,
                    null,
                    bean.coin?.let { it + (bean.awardCoin ?: 0) }.toString(),
                    testGroup ?: "default",
                    strategy ?: "neutral",
                    payTestName ?: "",
                    testMode ?: false,
                    bean.isHighlight ?: 0,
                    bean.isDynamic ?: 0,
                    null,
                    null,
                    System.currentTimeMillis()
                )

                // Set before launching billing; both onPurchaseFailed and the get_recharge_result
                // handler set it back to false.
                BaseApplication.instance.splashShown = true
                BillingPayManager.instance.pay(payItemBean)
            }
        }
    }

    private fun observeWheelResult() {
        viewModel.wheelResultData.observe(this) { wheelResult ->
            if (wheelResult.status) {
                // Any true status closes the page's win modal; the double-bonus toast appears only
                // when the result did not come after a recharge.
                binding.webView.evaluateJavascript(
                    "javascript:window.closeWinModalFromApp();"
                ) { ignoreJsResult(it) }
                if (!wheelResult.isAfterRecharge) {
                    (this@FestivityWebActivity).createToastWithText(getString(R.string.reward_double_bonus),
                        android.widget.Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                }
            }
        }
    }

    private fun observeDrawCount() {
        // Only true values refresh the page's draw count and show a toast; false is ignored.
        viewModel.checkingData.observe(this) { data ->
            if (data) {
                binding.webView.evaluateJavascript(
                    "javascript:window.refreshLuckyWheelDrawCount();"
                ) { ignoreJsResult(it) }
                (this@FestivityWebActivity).createToastWithText(getString(R.string.reward_plus_draw_count),
                    android.widget.Toast.LENGTH_SHORT,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            }
        }
    }

    override fun initView() {
        super.initView()
        EventTracker.instance.trackEventWithPairs("spin_show")
        setupWebView()
        observeLiveEvents()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.domStorageEnabled = true
            // The page reaches these methods through the global name "Android", e.g.
            // window.Android.closePage().
            addJavascriptInterface(JsBridge(), "Android")
        }

        url?.let { targetUrl ->
            // 追加通知开启状态参数
            val urlWithParams = "$targetUrl${if (targetUrl.contains("?")) "&" else "?"}isOpenNotification=${isNotificationEnabled()}"
            Tracker.loadUrl(binding.webView, urlWithParams)
        }
    }

    /**
     * 监听 LiveEventBus 事件
     */
    private fun observeLiveEvents() {
        // Values 5 and 6 are the reward types chosen in toWatchAds; other values are ignored.
        LiveEventBus.get<Int>("request_complete_watch_spin_reward_ad").observe(
            this, Observer { i ->
                when (i) {
                    5 -> {
                        val logMap = mutableMapOf<String, Any>()
                        logMap["log_id"] = this.logId
                        // A value of 1 marks the ad-doubled report; the recharge-success path
                        // sends 0 with the same log_id field.
                        logMap["is_double"] = 1
                        viewModel.reportRecharge(logMap)
                    }

                    6 -> {
                        viewModel.checkStatus()
                    }
                }
            }
        )
        // Both a closed ad and a completed ad hide the loading layout shown by toWatchAds.
        LiveEventBus.get<Unit>("request_watch_reward_ad_closed").observe(
            this, Observer { hideLoadingLayout() }
        )
        LiveEventBus.get<Boolean>("get_recharge_result").observe(
            this, Observer { success ->
                BaseApplication.instance.splashShown = false
                hideLoadingLayout()
                if (success) {
                    // Asks the page to reload its win records, then reports the recharge with the
                    // stored logId.
                    binding.webView.evaluateJavascript(
                        "javascript:window.refreshWinRecordsAfterPay()"
                    ) {
                        ignoreRechargeJsResult(it)
                    }

                    (this@FestivityWebActivity).createToastWithText(getString(R.string.recharge_success),
                        android.widget.Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                    val logMap = mutableMapOf<String, Any>()
                    logMap["log_id"] = this.logId
                    logMap["is_double"] = 0
                    viewModel.reportRecharge(logMap)
                } else {
                    (this@FestivityWebActivity).createToastWithText(getString(R.string.recharge_fail),
                        android.widget.Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                }
            }
        )
        LiveEventBus.get<Int>("request_complete_watch_reward_ad").observe(
            this, Observer { hideLoadingLayout() }
        )
    }

    /**
     * 拉取支付订单
     */
    private fun requestPayTemplate() {
        rechargeBean?.let { bean ->
            val params = mutableMapOf<String, Any>()
            // Only the template id is sent; a null id is sent as an empty string, and nothing is
            // requested when rechargeBean is null.
            params["pay_template_id"] = bean.templateId ?: ""
            viewModel.fetchPreOrder(params)
        }
    }

    /**
     * 上报充值点击
     */
    private fun invokeReportTopUp() {
        rechargeBean?.let { bean ->
            val topUpEventBean = TopUpEventBean()
            topUpEventBean.type = "spin"
            topUpEventBean.topUpCardName = bean.topupCardName
            // A test strategy puts strategyName into payTestName and leaves strategy empty;
            // otherwise strategyName goes to strategy and payTestName stays empty.
            topUpEventBean.strategy =
                if (bean.isTestStrategy == true) "" else bean.strategyName
            topUpEventBean.payTestName =
                if (bean.isTestStrategy == true) bean.strategyName else ""
            topUpEventBean.sku = bean.product?.platformProductId
            topUpEventBean.income = bean.amount
            topUpEventBean.purchaseCurrency = "USD"
            topUpEventBean.localValue = bean.price?.amount
            topUpEventBean.localCurrency = bean.price?.currency
            // Total coins include the award, e.g. coin 100 and awardCoin 20 give "120"; a null
            // award counts as 0.
            topUpEventBean.coin = bean.coin?.let { it + (bean.awardCoin ?: 0) }.toString()
            // Only an exact 1 gives "Yes"; null or any other value gives "No".
            topUpEventBean.isHighLight = if (bean.isHighlight == 1) "Yes" else "No"
            topUpEventBean.isAnimation = if (bean.isDynamic == 1) "Yes" else "No"
            LiveEventBus.get<TopUpEventBean>("report_top_up_click")
                .post(topUpEventBean)
        }
    }

    /**
     * 是否开启系统通知
     */
    private fun isNotificationEnabled(): Boolean {
        // If the service is absent or not a NotificationManager, notifications are reported as
        // disabled.
        val manager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        return manager?.areNotificationsEnabled() ?: false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the page's own history and leaves the activity only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so purchases left unconsumed are picked up and reach
        // onPurchaseRecovered.
        BillingPayManager.instance.queryUnconsumedPurchases()

        if (waitingForSettings) {
            // Returning from settings with notifications still off does nothing, but the flag is
            // cleared either way.
            if (isNotificationEnabled()) {
                EventTracker.instance.trackEventWithPairs("spin_supush_click")
                (this@FestivityWebActivity).createToastWithText(getString(R.string.reward_tomorrow_draw_tip),
                    android.widget.Toast.LENGTH_SHORT,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
                binding.webView.evaluateJavascript(
                    "javascript:window.setNotificationEnabled();"
                ) { ignoreNotificationJsResult(it) }
            }
            waitingForSettings = false
        }
    }

    /**
     * Callbacks that discard the return values of evaluateJavascript.
     */
    companion object {
        private fun ignoreJsResult(@Suppress("UNUSED_PARAMETER") value: String?) = Unit
        private fun ignoreRechargeJsResult(@Suppress("UNUSED_PARAMETER") value: String?) = Unit
        private fun ignoreNotificationJsResult(@Suppress("UNUSED_PARAMETER") value: String?) =
            Unit
    }
}
