/*
 * Runs the VIP purchase screen: it loads the user's subscription state, lists purchasable products
 * with a choice of pay method, and turns a tap on binding.c into a server pre-order. The
 * pre-order's payType picks the path. Type 1 hands a PayItemBean to BillingPayManager (Play
 * Billing), whose listeners report back here. Type 11 opens a checkout URL outside the app and, on
 * return, polls the order with a timer. selectedProduct, payMethod/payType and
 * currentOrderNo/paymentRequestId are the shared state that ties selection, ordering and polling
 * together. Results come back through ViewModel LiveData and LiveEventBus keys, and reporting
 * beans are posted back onto the same bus.
 */
package com.quatetix.playlet.profile.ui.activity

import session.UserSession
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import viewext.throttleClick
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.draledor.common.R as CommonR
import com.draledor.common.databinding.CommonGooglePayWayLayoutBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.AntPayResult
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PayWayBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.common.util.LoginHelper
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.DateUtils
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.StatusBarUtil
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.common.view.FbSignInBonusDialog
import com.quatetix.playlet.common.view.FbSignInGuideDialog
import com.quatetix.playlet.common.view.RewardLoginTipDialog
import com.quatetix.playlet.common.view.adapter.VipExpressAdapter
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityVipExpressBinding
import com.quatetix.playlet.profile.viewmodel.VipChargeViewModel
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Observers are registered in initRequest and listeners in initListener. User info arriving with
 * subscriptionStatus 0 triggers the product fetch. Every payment result ends in a new
 * fetchUserInfo, which can switch the screen to the subscribed view.
 */
@AndroidEntryPoint
@Route(path = "/profile/activity_vip_express")
class VipExpressActivity : Hilt_VipExpressActivity<ProfileActivityVipExpressBinding, VipChargeViewModel>() {

    /**
     * Its templateId goes into the pre-order. It is set to the first product on load and replaced
     * on item click. onPayReady and onDestroy set it to null, after which submitPreOrder does
     * nothing until an item is tapped again.
     */
    private var selectedProduct: RechargeBeanV2? = null
    /**
     * Same list instance given to the adapter; isSelected flags are changed in place on it rather
     * than on copies.
     */
    private var productList: List<RechargeBeanV2>? = null
    /**
     * Filled in observeVipExpress from the product response and copied into every PayItemBean and
     * TopUpEventBean built here.
     */
    private var cardName: String? = null
    private var uiMode: String? = null
    /**
     * "retail" when the response has isMerchant true, otherwise "default"; PayItemBeans fall back
     * to "default" while it is still null.
     */
    private var templateName: String? = null
    private var rewardLoginDialog: RewardLoginTipDialog? = null
    /**
     * 0 leads to the product list being loaded, 1 or 2 to the subscribed view; any other value
     * changes nothing on screen.
     */
    private var subscriptionStatus: Int = 0
    private var userInfo: UserInfoBean? = null
    private var contractDialog: VipExpressContractDialog? = null
    /**
     * Set only by binding.b so the next vipExpress result can be reported as a retry_click "Yes"
     * or "No", then cleared by that result.
     */
    private var isRetrying: Boolean = false
    private var fbSignInBonusDialog: FbSignInBonusDialog? = null
    /**
     * Inflated per pay way in setupPayWays; both click handlers flip the selected state on both
     * chips, so either may still be null when the other is clicked.
     */
    private var googlePayBinding: CommonGooglePayWayLayoutBinding? = null
    private var googleWalletBinding: CommonGooglePayWayLayoutBinding? = null

    /**
     * Every use goes through ?., so a null value counts as not logged in, and string keys built
     * from getUserId() then end in "null".
     */
    @JvmField
    var userService: IUserinfoService? = null

    private var adapter: VipExpressAdapter = VipExpressAdapter()
    /**
     * Keeps the product fetch to the first user-info result with status 0; later user-info
     * refreshes after payments do not reload the list.
     */
    private var needRefresh = true
    /**
     * Both ids are set in startCheckout and read by onResume and each timer tick to query the
     * checkout order.
     */
    private var currentOrderNo: String? = null
    private var paymentRequestId: String? = null
    /**
     * Stops onResume from starting the timer again for the same order; only startCheckout clears
     * it.
     */
    private var isPayCheckPending = false
    private var topUpStartTime: Long = 0
    /**
     * Once true, further timer ticks skip the query, so a paid order is not polled again.
     */
    private var isPaySuccess = false
    /**
     * Counts timer-driven queries; a not-paid result is surfaced to the user only when this equals
     * 3, after which it returns to 0.
     */
    private var retryCount = 0
    /**
     * Taken from the tapped product's isSub (null means true); it chooses between
     * facebook_login_type "4" (true) and "5" (false).
     */
    private var isSubscription: Boolean = true
    private var payMethod: Int = 1 //支付方式 1:google-pay 2:google-wallet
    private var payType: Int = 1 //支付类型 1:原生 11:checkout
    /**
     * Empty means the pre-order is sent without pay_strategy_id.
     */
    private var payStrategyId: String = ""

    /**
     * Polls the checkout order. Each onDownloadReady callback does one payOrder query, and
     * observePayResult cancels the timer once the server reports the order paid.
     */
    private var countDownTimer = FormattedCountDownTimer(15000, 5000, object : DownloadCallback {
        override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, totalSeconds: Long) {
            if (isPaySuccess) {
                return
            }
            // Incremented before the query so the result observer sees the count including this
            // call; the third query's not-paid result is the one that reports failure.
            retryCount++
            submitPayQuery(currentOrderNo, paymentRequestId)
        }

        // Nothing happens when the timer ends; failure is only reported from the third not-paid
        // result.
        override fun onFinish() {}
    })

    override fun getLayoutRes(): Int = R.layout.profile_activity_vip_express

    fun useDefaultStatusBar(): Boolean = false

    override fun initData() {
        super.initData()
        // Starts the chain: observeUserInfo decides from the returned status whether to request
        // products.
        viewModel.fetchUserInfo()
    }

    override fun initListener() {
        super.initListener()
        // 注册充值中回调
        BillingPayManager.instance.setLoadingListener(object : BillingPayManager.LoadingListener {
            override fun hideLoading() {
                hideLoadingLayout()
            }

            override fun showLoading() {
                this@VipExpressActivity.showLoading()
            }
        })

        //注册支付结果回调
        BillingPayManager.instance.setPayListener(object : BillingPayManager.PayListener {
            // Stores the record keyed by purchaseToken, then drops the manager's current item and
            // the local selection, so the next purchase needs a fresh tap on an item.
            override fun onPayReady(
                payItemBean: PayItemBean,
                purchaseToken: String
            ) {
                showLoading()
                // 写入google支付记录
                PayRecordRepository.savePurchaseRecord(payItemBean, purchaseToken)
                BillingPayManager.instance.clearCurrentItem()
                selectedProduct = null
                hideLoadingLayout()
            }

            override fun onConsumed(purchaseToken: String) {
                AppLogger.log("Consume Success:$purchaseToken")
            }

            override fun onPayFailed(code: Int, reason: String?) {
                AppLogger.log("Consume Fail:$code-$reason")
            }
        })

        //注册购买回调
        BillingPayManager.instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            override fun onPurchaseSuccess(
                payItemBean: PayItemBean,
                purchase: Purchase
            ) {
                EventTracker.instance
                    .trackEventWithPairs(
                        "recharge_succeeded",
                        arrayOf("productId", "unitPrice", "price", "transactionId", "local_value", "local_currency"),
                        arrayOf<Any>(
                            payItemBean.productId,  //商品ID
                            "USD", //货币单位
                            payItemBean.price,  //商品价格
                            purchase.orderId ?: "", //交易id
                            payItemBean.localPrice,
                            payItemBean.localCurrency
                        )
                    )
            }

            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                // Purchases found by queryUnconsumedPurchases (see onResume) are handed to
                // PurchaseAction on the main thread with their product id and token.
                runOnMainThread(block = PurchaseAction(this@VipExpressActivity, productId, purchaseToken))
            }

            // Only the overlay is cleared on failure; no message is shown from here.
            override fun onPurchaseFailed(responseCode: Int, msg: String?) {
                runOnMainThread {
                    hideLoadingLayout()
                }
            }
        })

        //设置点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val selectedItem = productList?.get(position)
            selectedProduct = selectedItem
            isSubscription = selectedItem?.isSub ?: true
            reportTopUpClick()
            productList?.forEachIndexed { index, item ->
                item.isSelected = (index == position)
            }
            // A full refresh is used because both the old and the new selected rows change their
            // isSelected flag.
            adapter.notifyDataSetChanged()
        }

        // A throttled click on binding.a ends the activity.
        binding.a.throttleClick {
            finish()
        }

        // A throttled click on binding.c starts the purchase; it does nothing while
        // selectedProduct is null.
        binding.c.throttleClick {
            submitPreOrder()
        }

        // Throttled to 1000 ms; the dialog instance is created once in initWidget and shown again
        // on each click.
        binding.k.throttleClick(1000L) {
            contractDialog?.showSafely(
                supportFragmentManager,
                "VipExpressContractDialog"
            )
        }

        // The flag is set before the fetch so observeVipExpress can attribute the next result to
        // this retry.
        binding.b.throttleClick {
            isRetrying = true
            viewModel.fetchVipExpress()
        }
    }

    override fun initRequest() {
        super.initRequest()
        observeUserInfo()
        observeVipExpress()
        observePreOrder()
        observeRechargeResult()
        observePayResult()
        observeFbTaskStatus()

        // The toast is built on the application context and any exception from it is swallowed, so
        // the overlay is hidden even when the toast fails.
        LiveEventBus.get<Unit>("request_refresh_success").observe(this) {
            val gravity = getGravity()
            val xOffset = getXOffset()
            val yOffset = getYOffset()
            val context = AppContextHolder.getAppContext()
            try {
                context.createToast(CommonR.string.refresh_success, 0, gravity, xOffset, yOffset).show()
            } catch (e: Exception) {
                // 忽略toast显示异常
            }
            hideLoadingLayout()
        }
        LiveEventBus.get<Unit>("request_refresh_fail").observe(this) {
            this.createToastWithText(getString(CommonR.string.refresh_fail), 0, getGravity(), getXOffset(), getYOffset()).show()
            hideLoadingLayout()
        }
        LiveEventBus.get<Unit>("request_refresh_hide_loading").observe(this) {
            hideLoadingLayout()
        }
        // Another part of the app posts a pending order and token here; checkPayResult submits
        // them for server-side recharge if both are present.
        LiveEventBus.get<LastPurchaseBean>("deal_supply_recharge").observe(this) {
            hideLoadingLayout()
            checkPayResult(it.orderNo, it.purchaseToken)
        }
    }

    override fun initWidget() {
        super.initWidget()
        if (StatusBarUtil.isImmersive()) {
            // binding.m is handed to StatusBarUtil only in immersive mode.
            StatusBarUtil.setStatusBarView(binding.m)
        }
        initRecyclerView()
        initContractDialog()
        // Posts an event bean whose fields are all null, serialized with Gson.
        reportWatchAllFreeChapters()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        // Every row gets a 10 dp bottom gap and no other spacing.
        binding.j.addItemDecoration(object : UniversalItemDecoration() {
            override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                return UniversalItemDecoration.Decoration().apply {
                    setBottom(dpToPx(this@VipExpressActivity, 10))
                    setLeft(0)
                    setRight(0)
                    setTop(0)
                }
            }
        })
        binding.j.layoutManager = layoutManager
        binding.j.adapter = adapter
    }

    private fun observeUserInfo() {
        // Each user-info update refreshes the session VIP flag and the cached subscription status
        // before choosing which content to show.
        viewModel.userInfo.observeLiveData {
            UserSession.setVip(it.isVip)
            userInfo = it
            subscriptionStatus = it.subscriptionStatus
            when (subscriptionStatus) {
                0 -> {
                    if (needRefresh) {
                        viewModel.fetchVipExpress()
                        needRefresh = false
                    }
                }
                // Subscribed users see binding.h with the next billing date instead of the product
                // list.
                1, 2 -> showSubscribedContent()
            }
        }
    }

    private fun initContractDialog() {
        contractDialog = VipExpressContractDialog()
    }

    /**
     * Swaps binding.i out for binding.h. A null vipEndAt is passed to DateUtils as an empty
     * string.
     */
    private fun showSubscribedContent() {
        binding.i.visibility = View.GONE
        binding.h.visibility = View.VISIBLE
        userInfo?.let {
            binding.l.text =
                String.format(getString(CommonR.string.next_billing_date), DateUtils.formatDate(it.vipEndAt.orEmpty()))
        }
    }

    /**
     * Caches the pay strategy and product list and preselects index 0. If products is null,
     * productList keeps its previous value and the adapter gets that list again.
     */
    private fun setSelectedProduct(vipExpress: VipExpress?) {
        if (vipExpress == null) {
            return
        }
        payStrategyId = vipExpress.payStrategyId ?: ""
        vipExpress.products?.let { products ->
            productList = products
            // Index 0 exists because observeVipExpress sends empty product lists to the
            // empty-state branch.
            selectedProduct = products[0]
            products.forEachIndexed { index, item ->
                item.isSelected = (index == 0)
            }
        }
        // 商品超过3个时固定列表高度
        if ((productList?.size ?: 0) > 3) {
            // With 4 or more products the list is fixed at 350 dp high with 16 dp margins on all
            // sides and scrolls; with 3 or fewer the layout is left as it is.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.height = dpToPx(this, 350)
            params.setMargins(dpToPx(this, 16), dpToPx(this, 16), dpToPx(this, 16), dpToPx(this, 16))
            binding.j.layoutParams = params
        }
        // payMethod was already set from defaultShowPayType by observeVipExpress, so the adapter
        // has the current method when the list is submitted.
        adapter.setPayWay(payMethod)
        adapter.submitList(productList)
        // Shows binding.g and hides binding.e, the reverse of what the empty branch of
        // observeVipExpress does.
        binding.g.visibility = View.VISIBLE
        binding.e.visibility = View.GONE
    }

    private fun observeVipExpress() {
        viewModel.vipExpress.observe(this) { data ->
            if (data == null || data.products?.isEmpty() == true) {
                if (isRetrying) {
                    EventTracker.instance.trackEventWithPairs("retry_click", arrayOf("is_success"), arrayOf<Any>("No"))
                    isRetrying = false
                }
                binding.g.visibility = View.GONE
                binding.e.visibility = View.VISIBLE
                showMainContent()
            } else {
                reportTopUpShow(data)
                cardName = data.cardName ?: ""
                templateName = if (data.isMerchant == true) "retail" else "default"
                // The style value maps 0 to "neutral", 1 to "VIP" and 2 to "Topup"; null or any
                // other value falls back to "neutral".
                uiMode = when (data.style?.value) {
                    0 -> "neutral"
                    1 -> "VIP"
                    2 -> "Topup"
                    else -> "neutral"
                }
                // Example: defaultShowPayType 2 gives payMethod 2 and payType 11 (checkout); a
                // value of 1 gives 1 and 1 (native billing).
                payMethod = data.defaultShowPayType ?: 1
                payType = if (data.defaultShowPayType == 1) 1 else 11
                if (isRetrying) {
                    EventTracker.instance.trackEventWithPairs("retry_click", arrayOf("is_success"), arrayOf<Any>("Yes"))
                    isRetrying = false
                }
                showMainContent()
                // Called after payMethod is set so setSelectedProduct passes the final method to
                // the adapter.
                setSelectedProduct(data)
                //只有google支付时不显示支付方式
                if (data.payWays?.size == 1 && data.payWays?.get(0)
                        ?.payWay == 1
                ) {
                    // With one pay way of type 1, the chip row stays hidden and the method is
                    // forced to native billing. The early return skips setupPayWays, so no chips
                    // are inflated.
                    binding.f.visibility = View.GONE
                    payMethod = 1
                    payType = 1
                    return@observe
                } else {
                    payMethod = data.defaultShowPayType ?: 1
                    payType = if (data.defaultShowPayType == 1) 1 else 11
                }
                // Chips are added to binding.f in payWays order.
                setupPayWays(data.defaultShowPayType, data.payWays)
            }
        }
    }

    /**
     * Pay way 1 and 2 each add a chip; other payWay values are skipped but still count toward the
     * index that decides the leading margin.
     */
    private fun setupPayWays(defaultPayWay: Int?, payWays: List<PayWayBean>?) {
        if (payWays.isNullOrEmpty()) {
            binding.f.visibility = View.GONE
        } else {
            binding.f.visibility = View.VISIBLE
            payWays.forEachIndexed { index, payWayBean ->
                when (payWayBean.payWay) {
                    1 -> addGooglePayWay(defaultPayWay, index, payWayBean)
                    2 -> addGoogleWalletWay(defaultPayWay, index, payWayBean)
                }
            }
        }
    }

    private fun observePreOrder() {
        // The path comes from the pre-order response's own payType, not the local field. 1 goes to
        // Play Billing, 11 to browser checkout, and any other value is ignored.
        viewModel.preOrder.observe(this) { data ->
            data?.run {
                when (this.payType) {
                    1 -> reportPreOrderSuccess(this)
                    11 -> startCheckout(this)
                }
            }
        }
    }

    /**
     * Re-binds every row so the adapter shows data for the newly chosen pay method.
     */
    private fun selectPayMethod(type: Int) {
        adapter.setPayWay(type)
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the click report for the current selection; the coin and discount fields depend on
     * payMethod and product.type. Nothing is posted when nothing is selected.
     */
    private fun reportTopUpClick() {
        topUpStartTime = System.currentTimeMillis()
        selectedProduct?.let { product ->
            val bean = TopUpEventBean()
            bean.type = "vip_me"
            bean.topUpCardName = cardName
            bean.template = templateName
            bean.uiMode = "neutral"
            bean.productId = product.templateId
            bean.sku = product.product?.platformProductId
            bean.income = product.amount
            bean.purchaseCurrency = "USD"
            bean.localValue = product.price?.amount
            bean.localCurrency = product.price?.currency
            // Method 1 example: a non-subscription product with coin 100 and officialAwardCoin 20
            // reports coin "120"; a subscription reports "0". A null coin becomes the text "null"
            // through toString().
            when (payMethod) {
                1 -> {
                    bean.discountIncome = ""
                    bean.discountLocalValue = ""
                    bean.coin = if (product.isSub == true) "0"
                    else (product.coin?.plus(product.officialAwardCoin ?: 0)).toString()
                }
                else -> {
                    // Type 3 reports 0 coins and takes antUsAmount/antAmount as the discount
                    // values. Every other type adds antAwardCoin to coin and reuses amount and
                    // price.amount; for example coin 100 plus 30 gives "130".
                    when (product.type) {
                        1 -> {
                            bean.coin = (product.coin?.plus(product.antAwardCoin ?: 0)).toString()
                            bean.discountIncome = product.amount
                            bean.discountLocalValue = product.price?.amount
                        }
                        3 -> {
                            bean.coin = "0"
                            bean.discountIncome = product.price?.antUsAmount
                            bean.discountLocalValue = product.price?.antAmount
                        }
                        else -> {
                            bean.coin = (product.coin?.plus(product.antAwardCoin ?: 0)).toString()  //到账金币
                            bean.discountIncome = product.amount
                            bean.discountLocalValue = product.price?.amount
                        }
                    }
                }
            }

            bean.isHighLight = if (product.isHighlight == 1) "Yes" else "No"
            bean.isAnimation = if (product.isDynamic == 1) "Yes" else "No"
            LiveEventBus.get<TopUpEventBean>("report_top_up_click").post(bean)
        }
    }

    /**
     * Only templateId is filled in; the bean is sent as a JSON string.
     */
    private fun reportRechargeEvent() {
        selectedProduct?.run {
            LiveEventBus.get<String>("report_recharge_event")
                .post(Gson().toJson(
                    ReportEventBean(null, this.templateId, null, null, null, null, null, null)
                ))
        }
    }

    /**
     * Posted once per non-empty product response. The pay-method label depends only on whether
     * defaultShowPayType is exactly 1.
     */
    private fun reportTopUpShow(vipExpress: VipExpress) {
        LiveEventBus.get<TopUpEventBean>("report_top_up_show")
            .post(TopUpEventBean().apply {
                type = "vip_me"
                topUpCardName = vipExpress.cardName
                template = if (vipExpress.isMerchant == true) "retail" else "default"
                uiMode = "neutral"
                payMethod = if (vipExpress.defaultShowPayType == 1) "googlePay商店" else "antomGooglePay"
            })
    }

    private fun reportWatchAllFreeChapters() {
        LiveEventBus.get<String>("watchAllFreeChapters")
            .post(Gson().toJson(
                ReportEventBean(null, null, null, null, null, null, null, null)
            ))
    }

    /**
     * Records a checkout order before the app leaves for the browser, keyed by orderNo where the
     * Play Billing path uses the purchase token. An empty order number or no selection stores
     * nothing.
     */
    private fun savePayRecord(orderNo: String) {
        if (orderNo.isEmpty()) {
            return
        }
        selectedProduct?.let { product ->
            val discountIncome: String?
            val discountLocalValue: String?
            if (payMethod != 1) {
                when (product.type) {
                    1 -> {
                        discountIncome = product.amount
                        discountLocalValue = product.price?.amount
                    }
                    3 -> {
                        discountIncome = product.price?.antUsAmount
                        discountLocalValue = product.price?.antAmount
                    }
                    else -> {
                        discountIncome = product.amount
                        discountLocalValue = product.price?.amount
                    }
                }
            } else {
                discountIncome = ""
                discountLocalValue = ""
            }
            // Arguments are positional, so their order must match the PayItemBean constructor
            // exactly.
            val bean = PayItemBean(
                product.templateId ?: "",
                product.product?.platformProductId ?: "",
                true,
                product.amount ?: "",
                "USD",
                product.price?.amount ?: "",
                product.price?.currency ?: "",
                2,
                null,
                null,
                null,
                orderNo,
                "vip_me",
                cardName,
                null,
                null,
                templateName ?: "default",
                uiMode ?: "neutral",
                null,
                null,
                product.isHighlight,
                product.isDynamic,
                discountIncome,
                discountLocalValue,
                System.currentTimeMillis()
            )
            PayRecordRepository.savePurchaseRecord(bean, orderNo)
        }
    }

    /**
     * Turns a type-1 pre-order into a Play Billing purchase. A null or empty order number stops
     * here, and so does having no selected product. Unlike savePayRecord, the highlight and
     * discount slots are left null.
     */
    private fun reportPreOrderSuccess(preOrder: PreOrderBean?) {
        if (preOrder?.orderNo.isNullOrEmpty()) {
            return
        }
        selectedProduct?.let { product ->
            val bean = PayItemBean(
                product.templateId ?: "",
                product.product?.platformProductId ?: "",
                true,
                product.amount ?: "",
                "USD",
                product.price?.amount ?: "",
                product.price?.currency ?: "",
                2,
                null,
                null,
                null,
                preOrder?.orderNo ?: "",
                "vip_me",
                cardName,
                null,
                null,
                templateName ?: "default",
                uiMode ?: "neutral",
                null,
                null,
                null,
                null,
                null,
                null,
                System.currentTimeMillis()
            )
            // The flag is set before the billing flow starts and cleared again by submitPayQuery
            // and by the get_recharge_result handler.
            BaseApplication.instance.splashShown = true
            showLoading()
            BillingPayManager.instance.pay(bean)
        }
    }

    /**
     * An empty checkout URL returns before anything is recorded, so no polling state is set for
     * that order.
     */
    private fun startCheckout(preOrderBean: PreOrderBean) {
        if (preOrderBean.checkOutUrl.isNullOrEmpty()) {
            return
        }
        // The record is written before the browser opens, so it exists even if this activity is
        // destroyed while the user is away.
        savePayRecord(preOrderBean.orderNo ?: "")
        BaseApplication.instance.splashShown = true
        // These fields must be set before leaving for the browser, because onResume reads them on
        // return to start polling. isPaySuccess is cleared so this order's polling is not skipped.
        isPayCheckPending = false
        isPaySuccess = false
        currentOrderNo = preOrderBean.orderNo
        paymentRequestId = preOrderBean.paymentRequestId
        // ACTION_VIEW lets whichever app handles the URL show the checkout page; the result is
        // only learned by polling.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(preOrderBean.checkOutUrl))
        startActivity(intent)
    }

    /**
     * Submits only when both the order number and the token are non-empty. The current cardName
     * and selectedProduct travel with the request.
     */
    private fun checkPayResult(orderNo: String?, purchaseToken: String?) {
        if (!orderNo.isNullOrEmpty() && !purchaseToken.isNullOrEmpty()) {
            val params = HashMap<String, Any>()
            params["order_no"] = orderNo
            params["purchase_token"] = purchaseToken
            viewModel.submitRecharge(cardName ?: "", selectedProduct, params)
        }
    }

    /**
     * Example params: pay_template_id from the product, pay_type 11 and pay_method 2 when the
     * wallet chip is chosen, plus pay_strategy_id when one was returned.
     */
    private fun submitPreOrder() {
        reportRechargeEvent()
        selectedProduct?.let { product ->
            val param = HashMap<String, Any>()
            param["pay_template_id"] = product.templateId ?: ""
            param["pay_type"] = payType
            param["pay_method"] = payMethod
            if (payStrategyId.isNotEmpty()) {
                param["pay_strategy_id"] = payStrategyId
            }
            viewModel.createPreOrder(param)
        }
    }

    /**
     * Null ids are sent as empty strings; LinkedHashMap keeps the two keys in insertion order.
     */
    private fun submitPayQuery(orderNo: String?, paymentRequestId: String?) {
        showLoading()
        BaseApplication.instance.splashShown = false
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["order_no"] = orderNo.orEmpty()
        params["payment_request_id"] = paymentRequestId.orEmpty()
        viewModel.payOrder(params)
    }

    private fun observePayResult() {
        // A paid result stops the timer, blocks later ticks and announces success on
        // get_ant_order_info. A not-paid result stays silent, with the overlay still up, until the
        // query with retryCount 3 reports failure.
        viewModel.payResult.observe(this) { data ->
            if (data != null) {
                if (data.isPay == true) {
                    hideLoadingLayout()
                    countDownTimer.cancel()
                    isPaySuccess = true
                    LiveEventBus.get<AntPayResult>("get_ant_order_info")
                        .post(AntPayResult(true, data.orderNo ?: "", null))
                    // Logged-in users get a toast; a visitor whose per-user pref flag is set is
                    // offered the reward login dialog instead.
                    if (userService?.isLoggedIn() == true) {
                        this.createToastWithText(getString(CommonR.string.recharge_success), 0,
                            getGravity(), getXOffset(), getYOffset()
                        ).show()
                    } else if (SharedPrefs
                            .getBoolean("need_show_fb_login_pop_" + userService?.getUserId(), false) && UserSession.isVisitor()
                    ) {
                        promptRewardLogin()
                    }
                    // Reloading user info lets observeUserInfo switch to the subscribed view if
                    // the purchase changed subscriptionStatus.
                    viewModel.fetchUserInfo()
                } else {
                    if (retryCount == 3) {
                        hideLoadingLayout()
                        isPaySuccess = false
                        LiveEventBus.get<AntPayResult>("get_ant_order_info")
                            .post(AntPayResult(false, data.orderNo ?: "", data.code))
                        // The server's code text is shown when present, otherwise the generic
                        // failure string.
                        this.createToastWithText(data.code ?: getString(CommonR.string.recharge_fail), 0,
                            getGravity(), getXOffset(), getYOffset()
                        ).show()
                        retryCount = 0
                    }
                }
            }
        }
    }

    /**
     * Reuses one dialog instance and re-applies its type, bonus text and callbacks on every call.
     * A token from the dialog turns the session into a normal login, announces it on the bus and
     * reloads user info.
     */
    private fun promptRewardLogin() {
        val s = SharedPrefs.getString("fb_login_reward_coin") ?: ""
        if (rewardLoginDialog == null) {
            rewardLoginDialog = RewardLoginTipDialog()
        }
        rewardLoginDialog?.setType("VIP")
        rewardLoginDialog?.setBonusCoins(s)
        rewardLoginDialog?.setTokenCallback { token: TokenBean ->
            UserSession.setNormalLogin(true)
            UserSession.setVisitorLogin(false)
            UserSession.setToken(token)
            LiveEventBus
                .get("normal_login_success", Unit::class.java)
                .post(Unit)
            viewModel.fetchUserInfo()
        }
        rewardLoginDialog?.setLoginClickCallback { }
        // Both buttons of the confirm dialog do the same thing: hide the overlay and dismiss.
        rewardLoginDialog?.setLoggedInCallback {
            CancelConfirmDialog.Builder(this)
                .withTitle(getString(CommonR.string.login_account_cancel_title))
                .withContent(getString(CommonR.string.login_account_cancel_content))
                .withConfirmText(getString(CommonR.string.login_confirm))
                .withShowSpannableContent(false)
                .withShowCloseIcon(true)
                .withConfirmListener { dialog: DialogInterface, _: Int ->
                    hideLoadingLayout()
                    dialog.dismiss()
                }
                .withCancelListener { dialog: DialogInterface, _: Int ->
                    hideLoadingLayout()
                    dialog.dismiss()
                }
                .create()
                .show()
        }
        rewardLoginDialog?.showSafely(
            supportFragmentManager,
            "RewardLoginTipDialog"
        )
    }


    /**
     * Two sources feed in here: the bus key carries native recharge results and viewModel.loading
     * carries a Boolean outcome. true is success; false shows the failure toast.
     */
    private fun observeRechargeResult() {
        LiveEventBus.get<Boolean>("get_recharge_result").observe(this) {
            BaseApplication.instance.splashShown = false
            hideLoadingLayout()
            if (it) {
                // 充值成功
                if (userService?.isLoggedIn() == true) {
                    val gravity = getGravity()
                    val xOffset = getXOffset()
                    val yOffset = getYOffset()
                    val context = AppContextHolder.getAppContext()
                    try {
                        context.createToast(CommonR.string.recharge_success, 0, gravity, xOffset, yOffset).show()
                    } catch (e: Exception) {
                        // 忽略toast显示异常
                    }
                } else {
                    // Example key: show_fb_dialog_last_date_vip_4_ followed by the user id, for a
                    // subscription purchase.
                    val key = "show_fb_dialog_last_date_vip_" +
                            (if (isSubscription) "4" else "5") +
                            "_" +
                            userService?.getUserId()

                    val lastDate = SharedPrefs.getString(key)
                    // The date is formatted with the default locale, and compared as a string to
                    // the stored one.
                    val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(Date())

                    // The date is stored as soon as the status is requested, so a second success
                    // on the same day for the same type and user skips the request.
                    if (today != lastDate) {
                        viewModel.fetchFbTaskStatus(HashMap<String, Any>().apply {
                            put("facebook_login_type", if (isSubscription) "4" else "5")
                        })
                        val dateKey = "show_fb_dialog_last_date_vip_" +
                                (if (isSubscription) "4" else "5") +
                                "_" +
                                userService?.getUserId()
                        SharedPrefs.putValue(dateKey, today)
                    }
                }
                viewModel.fetchUserInfo()
            } else {
                // 充值失败
                val gravity = getGravity()
                val xOffset = getXOffset()
                val yOffset = getYOffset()
                val context = AppContextHolder.getAppContext()
                try {
                    context.createToast(CommonR.string.recharge_fail, 0, gravity, xOffset, yOffset).show()
                } catch (e: Exception) {
                    // 忽略toast显示异常
                }
            }
        }
        // Unlike the bus handler above, a successful result for a user who is not logged in goes
        // straight to the reward login prompt, with no daily limit.
        viewModel.loading.observeLiveData {
            hideLoadingLayout()
            if (it) {
                // 充值成功
                if (userService?.isLoggedIn() == true) {
                    val gravity = getGravity()
                    val xOffset = getXOffset()
                    val yOffset = getYOffset()
                    val context = AppContextHolder.getAppContext()
                    try {
                        context.createToast(CommonR.string.recharge_success, 0, gravity, xOffset, yOffset).show()
                    } catch (e: Exception) {
                        // 忽略toast显示异常
                    }
                } else {
                    if (SharedPrefs
                            .getBoolean("need_show_fb_login_pop_" + userService?.getUserId(), false)
                        && UserSession.isVisitor()
                    ) {
                        promptRewardLogin()
                    }
                }
                viewModel.fetchUserInfo()
            } else {
                // 充值失败
                val gravity = getGravity()
                val xOffset = getXOffset()
                val yOffset = getYOffset()
                val context = AppContextHolder.getAppContext()
                try {
                    context.createToast(CommonR.string.recharge_fail, 0, gravity, xOffset, yOffset).show()
                } catch (e: Exception) {
                    // 忽略toast显示异常
                }
            }
        }
    }

    private fun observeFbTaskStatus() {
        // Status 1 shows the guide dialog, passing the task's coin count (null becomes 0) and
        // whether the purchase was a subscription.
        viewModel.fbTaskStatus.observe(this) { bean ->
            if (bean != null && bean.status == 1) {
                val dialog = FbSignInGuideDialog()
                dialog.setPurchaseInfo(
                    bean.coin ?: 0,
                    isSubscription,
                    "vip"
                )
                dialog.setCallback { _, _ -> }
                val fragmentManager = supportFragmentManager
                if (!dialog.isAdded) {
                    dialog.showSafely(
                        fragmentManager,
                        "fbSignInGuideDialog"
                    )
                }
            }
        }
        // Only login types 4 and 5, the values this screen sends as facebook_login_type, trigger
        // the bonus request.
        LiveEventBus.get<Int>("visit_facebook_login_type").observe(this) { type ->
            if (type == 4 || type == 5) {
                EventTracker.instance
                    .trackEventWithPairs("fb_success", arrayOf("type"), arrayOf<Any>("vip"))
                viewModel.fetchFbTaskBonus(HashMap<String, Any>().apply {
                    put("facebook_login_type", type)
                })
            }
        }
        // The bonus dialog appears only when status is true and coin is above 0. The instance is
        // reused, and the isAdded check keeps it from being added twice.
        viewModel.fbTaskBonus.observe(this) { bean ->
            if (bean != null && bean.status == true) {
                if ((bean.coin ?: 0) > 0) {
                    if (fbSignInBonusDialog == null) fbSignInBonusDialog = FbSignInBonusDialog()
                    fbSignInBonusDialog?.setBonusData(bean.coin, "vip")
                    val fragmentManager = supportFragmentManager
                    EventTracker.instance.trackEventWithPairs("bonus_show")
                    if (fbSignInBonusDialog?.isAdded == false) {
                        fbSignInBonusDialog?.showSafely(fragmentManager, "mFbSignInBonusDialog")
                    }
                }
            }
        }
    }

    /**
     * Inflates one chip, selected when it matches the default pay way. The discount tag shows
     * maxOff unless the value is exactly "+0%".
     */
    private fun addGooglePayWay(defaultPayWay: Int?, index: Int, payWayBean: PayWayBean) {
        googlePayBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            CommonR.layout.common_google_pay_way_layout,
            null,
            false
        )
        googlePayBinding?.ivPayWay?.background = ContextCompat.getDrawable(this, CommonR.drawable.btn_google_pay_selector)
        googlePayBinding?.ivPayWay?.isSelected = defaultPayWay == payWayBean.payWay
        googlePayBinding?.llDiscountTag?.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_tag_discount)
        googlePayBinding?.llDiscountTag?.isSelected = defaultPayWay == payWayBean.payWay
        if (payWayBean.maxOff != "+0%") {
            googlePayBinding?.llDiscountTag?.visibility = View.VISIBLE
            googlePayBinding?.tvDiscount?.text = payWayBean.maxOff
        } else {
            googlePayBinding?.llDiscountTag?.visibility = View.GONE
        }
        // addView gives the chip layout params from the parent, so the margin can only be adjusted
        // afterwards; reassigning the params makes the change take effect.
        binding.f.addView(googlePayBinding?.clPayWayRoot)
        if (index > 0) {
            (googlePayBinding?.clPayWayRoot?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                marginStart = dpToPx(this@VipExpressActivity, 6)
                googlePayBinding?.clPayWayRoot?.layoutParams = this
            }
        }
        bindGooglePayClick()
    }

    /**
     * Same steps as addGooglePayWay but with the wallet selector drawable, and it binds the wallet
     * click handler.
     */
    private fun addGoogleWalletWay(defaultPayWay: Int?, index: Int, payWayBean: PayWayBean) {
        googleWalletBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            CommonR.layout.common_google_pay_way_layout,
            null,
            false
        )
        googleWalletBinding?.ivPayWay?.background = ContextCompat.getDrawable(this, CommonR.drawable.btn_google_wallet_selector)
        googleWalletBinding?.ivPayWay?.isSelected = defaultPayWay == payWayBean.payWay
        googleWalletBinding?.llDiscountTag?.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_tag_discount)
        googleWalletBinding?.llDiscountTag?.isSelected = defaultPayWay == payWayBean.payWay
        if (payWayBean.maxOff != "+0%") {
            googleWalletBinding?.llDiscountTag?.visibility = View.VISIBLE
            googleWalletBinding?.tvDiscount?.text = payWayBean.maxOff
        } else {
            googleWalletBinding?.llDiscountTag?.visibility = View.GONE
        }
        binding.f.addView(googleWalletBinding?.clPayWayRoot)
        if (index > 0) {
            (googleWalletBinding?.clPayWayRoot?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                marginStart = dpToPx(this@VipExpressActivity, 6)
                googleWalletBinding?.clPayWayRoot?.layoutParams = this
            }
        }

        bindGoogleWalletClick()
    }

    /**
     * Clicking the method already in use does nothing. Otherwise both chips swap selection and
     * discount-text colour, and the product rows are re-bound.
     */
    private fun bindGooglePayClick() {
        googlePayBinding?.clPayWayRoot?.setOnClickListener { _ ->
            if (payMethod == 1) return@setOnClickListener
            payMethod = 1
            // Google Pay always goes through native Play Billing (1).
            payType = 1
            googlePayBinding?.ivPayWay?.isSelected = true
            googlePayBinding?.llDiscountTag?.isSelected = true
            googlePayBinding?.tvDiscount?.setTextColor(ContextCompat.getColor(this, CommonR.color.color_FFDA74))
            googleWalletBinding?.ivPayWay?.isSelected = false
            googleWalletBinding?.llDiscountTag?.isSelected = false
            googleWalletBinding?.tvDiscount?.setTextColor(ContextCompat.getColor(this, CommonR.color.white))
            selectPayMethod(1)
        }
    }

    private fun bindGoogleWalletClick() {
        googleWalletBinding?.clPayWayRoot?.setOnClickListener { _ ->
            if (payMethod == 2) return@setOnClickListener
            // Method 2 is paired with payType 11, so the next pre-order goes down the browser
            // checkout path.
            payMethod = 2
            payType = 11
            googlePayBinding?.ivPayWay?.isSelected = false
            googlePayBinding?.llDiscountTag?.isSelected = false
            googlePayBinding?.tvDiscount?.setTextColor(ContextCompat.getColor(this, CommonR.color.white))
            googleWalletBinding?.ivPayWay?.isSelected = true
            googleWalletBinding?.llDiscountTag?.isSelected = true
            googleWalletBinding?.tvDiscount?.setTextColor(ContextCompat.getColor(this, CommonR.color.color_FFDA74))
            selectPayMethod(2)
        }
    }

    /**
     * Inverse of showSubscribedContent: shows binding.i and hides binding.h.
     */
    private fun showMainContent() {
        binding.i.visibility = View.VISIBLE
        binding.h.visibility = View.GONE
    }

    /**
     * Drops the selection and the order ids and clears the billing manager's current item.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedProduct = null
        currentOrderNo = null
        paymentRequestId = null
        BillingPayManager.instance.clearCurrentItem()
    }

    /**
     * Method 1 re-checks unconsumed purchases, which come back through onPurchaseRecovered.
     * Otherwise polling starts once per checkout order: after startCheckout the flag is false and
     * both ids are set, so the timer starts. Later resumes see the flag set and skip.
     */
    override fun onResume() {
        super.onResume()
        if (payMethod == 1) {
            BillingPayManager.instance.queryUnconsumedPurchases()
        } else {
            if (!isPayCheckPending && !currentOrderNo.isNullOrEmpty() && !paymentRequestId.isNullOrEmpty()) {
                countDownTimer.start()
                isPayCheckPending = true
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to LoginHelper after the default handling.
        LoginHelper.instance.onActivityResult(requestCode, resultCode, data)
    }
}
