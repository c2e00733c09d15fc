/*
 * Wraps Google Play Billing in one shared instance that connects on demand, looks up a product,
 * opens the purchase screen on the top activity and sends the outcome to listeners the caller
 * registers. A purchase runs pay → ensureConnected → startPurchase → googlePay →
 * launchBillingFlow; the result comes back through purchasesListener into onPurchasesUpdated,
 * which gives the token to payListener.onPayReady. Later, settlePurchase consumes or acknowledges
 * that token. currentItem is shared state: startPurchase sets it, and onPurchasesUpdated and
 * reportPayFailure read it. queryUnconsumedPurchases separately finds purchased but unacknowledged
 * orders and settles them here as well.
 */
package com.quatetix.playlet.common.util

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.draledor.base.util.ActivityStackManager
import com.draledor.common.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PurchaseOriginBean
import com.quatetix.playlet.common.model.TopUpEventBean
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 充值支付管理类
 */
class BillingPayManager private constructor() {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the manager only on the first read of instance, even if
         * several threads race; that first read also runs init, which builds the BillingClient.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BillingPayManager() }
        val instance: BillingPayManager by lazyInstance
    }

    private val TAG = BillingPayManager::class.java.simpleName
    /**
     * queryPurchases reads this to decide whether recovered orders are also consumed or
     * acknowledged here, on top of being reported to purchaseListener; no shown code changes it.
     */
    private var retryEnabled = true // 是否允许重试
    /**
     * pay and reconnectBilling share this counter: pay resets it to 1, and each reconnect attempt
     * raises it until it passes maxRetry.
     */
    private var retryCount = 1
    private val maxRetry = 3
    /**
     * resetBillingClient sets this to null and then rebuilds it, so every use goes through a
     * null-safe call.
     */
    private var billingClient: BillingClient? = null
    private var payListener: PayListener? = null // 支付流程
    private var loadingListener: LoadingListener? = null
    /**
     * The item of the purchase in progress; onPurchasesUpdated needs it to call onPayReady, and
     * reportPayFailure needs it to build its event.
     */
    private var currentItem: PayItemBean? = null //当前购买项
    private var topUpListener: TopUpListener? = null //充值页面
    private var purchaseListener: PurchaseListener? = null

    // 购买结果监听
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below
     * purchasesListener, which setListener reads; the code constants below are not yet set here,
     * and initBillingClient does not read them.
     */
    init {
        initBillingClient()
    }

    /**
     * 定义常见错误码常量
     */
    private val BILLING_RESPONSE_RESULT_OK = 0
    /**
     * These values are the codes compared against BillingResult.responseCode in every callback in
     * this class.
     */
    private val BILLING_RESPONSE_RESULT_USER_CANCELED = 1
    private val BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2
    private val BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3
    private val BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4
    private val BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5
    private val BILLING_RESPONSE_RESULT_ERROR = 6
    private val BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7
    private val BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8
    private val BILLING_RESPONSE_RESULT_SERVICE_DISCONNECTED = -1
    private val BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED = -2
    private val BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT = -3

    /**
     * 获取错误描述
     * 细化错误码判断
     */
    private fun getBillingErrorMsg(errorCode: Int): String {
        // An example: code 7 gives "item already owned"; OK (0) and any code not listed fall to
        // the localized failure string from resources.
        val msg = when (errorCode) {
            BILLING_RESPONSE_RESULT_USER_CANCELED -> "user cancel pay"
            BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE -> "service unavailable"
            BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE -> "billing unavailable"
            BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE -> "item unavailable"
            BILLING_RESPONSE_RESULT_DEVELOPER_ERROR -> "developer error"
            BILLING_RESPONSE_RESULT_ERROR -> "google play internal error, please try again later"
            BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED -> "item already owned"
            BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED -> "item not owned"
            BILLING_RESPONSE_RESULT_SERVICE_DISCONNECTED -> "service disconnected"
            BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED -> "feature not supported"
            BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT -> "service timeout"
            else -> BaseApplication.instance.getString(R.string.purchase_faill)
        }
        return msg
    }

    /**
     * 初始化 BillingClient
     */
    private fun initBillingClient() {
        // Pending one-time purchases are enabled, so updates can arrive in a pending state;
        // onPurchasesUpdated passes on only state 1, so pending ones are skipped there.
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        billingClient = BillingClient.newBuilder(BaseApplication.instance)
            .setListener(purchasesListener)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()
    }

    //MARK: 根据当前商品实体信息进行谷歌支付
    private fun googlePay(config: PayItemBean) {
        // The product query runs only when this feature check answers OK; otherwise the method
        // returns, and no listener or loading state is touched.
        var result = billingClient?.isFeatureSupported("fff")
        if (result?.responseCode == BILLING_RESPONSE_RESULT_OK) {
            // The query asks for one product, config.storeId, with type "subs" or "inapp" chosen
            // by config.isSubscription.
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(config.storeId).setProductType(
                        if (config.isSubscription) "subs" else "inapp"
                    ).build()
                )
            ).build()
            billingClient?.queryProductDetailsAsync(queryProductDetailsParams){billResult, productDetailsList ->
                if (billResult.responseCode == BILLING_RESPONSE_RESULT_OK && productDetailsList.isNotEmpty()) {
                    // The list is known to be non-empty, but first throws NoSuchElementException
                    // if no entry has productId equal to storeId.
                    val productDetail =
                        productDetailsList.first { it?.productId == config.storeId }
                    // 获取offerToken
                    val offerToken = productDetail.subscriptionOfferDetails?.takeIf { it.isNotEmpty() }?.get(0)?.offerToken ?: ""
                    val myItemList = listOf(
                        if (config.isSubscription) {
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail)
                                .setOfferToken(offerToken)
                                .build()
                        } else {
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail)
                                .build()
                        }
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(myItemList)
                        .build()
                    // 判断跳转到支付界面
                    ActivityStackManager.instance.getTopActivity()?.apply {
                        val result = billingClient?.launchBillingFlow(this, billingFlowParams)

                        // The tracked value is true only when launchBillingFlow itself returns OK;
                        // the actual purchase result arrives later through onPurchasesUpdated.
                        EventTracker.instance.trackEventWithPairs(
                            "Google_Pay_sdk_init",
                            arrayOf("result"),
                            arrayOf(result?.responseCode == BILLING_RESPONSE_RESULT_OK)
                        )
                    }
                } else {
                    // A failed query or an empty product list ends here: loading is hidden and
                    // purchaseListener gets the code along with its mapped message.
                    loadingListener?.hideLoading()
                    AppLogger.e("Purchase fail reason ${getBillingErrorMsg(billResult.responseCode)}")
                    purchaseListener?.onPurchaseFailed(billResult.responseCode, getBillingErrorMsg(billResult.responseCode))
                }
            }
        }
    }

    //MARK: 处理购买结果
    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Purchases are handled one by one; only those in state 1 (purchased) go further, so
        // pending or other states are ignored here.
        if (billingResult.responseCode == BILLING_RESPONSE_RESULT_OK && !purchases.isNullOrEmpty()) {
            // 购买成功,查询成功
            purchases.forEach { purchase ->
                if (purchase.purchaseState==1) {
                        // A null orderId makes contains return null, which is not true, so that
                        // purchase is tracked under an empty orderId and never passed to
                        // onPayReady.
                        if(purchase.orderId?.contains("GPA") == true){
                            // After clearCurrentItem, or if pay was never called, currentItem is
                            // null and onPayReady is skipped even for a valid purchase.
                            currentItem?.apply {
                                payListener?.onPayReady(this, purchase.purchaseToken) //后台验证
                            }
                        } else {
                            EventTracker.instance.trackEventWithPairs(
                                "purchase_invalid_order_id",
                                arrayOf("orderId"),
                                arrayOf(purchase.orderId.orEmpty())
                            )
                        }
                }
            }
        } else if (billingResult.responseCode == BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
            //已拥有该商品,处理未消耗订单-查询订单
            loadingListener?.hideLoading()
            // Already owned means an earlier order was never settled, so both product types are
            // queried and their unacknowledged orders recovered.
            queryUnconsumedPurchases()
        } else {
            loadingListener?.hideLoading()
            //购买失败埋点
            reportPayFailure(billingResult.responseCode)
            // This catches user cancel, real errors and also OK with a null or empty list; for
            // example OK with no purchases reports code 0 with the localized failure string.
            purchaseListener?.onPurchaseFailed(billingResult.responseCode, getBillingErrorMsg(billingResult.responseCode))
        }
    }

    /**
     * 查询已经购买但未确认的订单（包括订阅与一次性商品）
     * 需要在客户端消耗（如果消耗失败需要进行重试）
     */
    fun queryUnconsumedPurchases(){
        // The two queries run on their own async paths, so their results can come back in either
        // order.
        queryPurchases(true)
        queryPurchases(false)
    }

    private fun queryPurchases(subs: Boolean) {
        // 先确保已连接
        ensureConnected { ready ->
            if (!ready) return@ensureConnected
            billingClient?.let { client ->
                val queryParams = QueryPurchasesParams.newBuilder().setProductType(if(subs) "subs" else "inapp").build()
                // It runs only after ensureConnected reports true; when it does not, the query is
                // dropped and nothing is reported.
                client.queryPurchasesAsync(queryParams){ billingResult, purchases ->
                    // 处理响应
                    if (billingResult.responseCode == BILLING_RESPONSE_RESULT_OK && purchases.isNotEmpty()) {
                        purchases.forEach {
                            AppLogger.e("订单状态-${it.purchaseState}")
                            if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    // Gson reads productId and purchaseToken from the purchase's
                                    // raw JSON so they can be handed to the recovery listener.
                                    var purchaseOriginBean = Gson().fromJson(it.originalJson, PurchaseOriginBean::class.java)
                                    // Acknowledged orders are skipped; each unacknowledged one is
                                    // first reported to purchaseListener and then, when
                                    // retryEnabled is set, consumed or acknowledged according to
                                    // the subs flag.
                                    if (!it.isAcknowledged) {
                                        purchaseListener?.onPurchaseRecovered(purchaseOriginBean.productId, purchaseOriginBean.purchaseToken)//需要后台验证并消耗
                                        if(retryEnabled){
                                            processPurchase(it, subs)
                                        }
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 充值失败埋点
     *
     * @param errorCode
     */
    private fun reportPayFailure(errorCode: Int) {
        // Nothing is posted when currentItem is null, so a failure that arrives after
        // clearCurrentItem is not reported.
        currentItem?.apply {
            var event = TopUpEventBean()
            event.type = type
            event.topUpCardName = cardName
            event.template = template
            event.uiMode = "neutral"
            event.sku = storeId
            // Exactly one of strategy and payTestName holds currentItem.strategy; the flag
            // isPayTestStrategy picks which one.
            event.strategy = if (isPayTestStrategy == true ) "" else strategy
            event.payTestName = if (isPayTestStrategy == true) strategy else ""

            event.income = price
            event.discountIncome = discountIncome
            event.localValue = localPrice
            event.discountLocalValue = discountLocalValue
            event.localCurrency = localCurrency
            event.coin = coin

            event.isHighLight = if (isHighLight == 1) "Yes" else "No"
            event.isAnimation = if (isAnimation == 1) "Yes" else "No"
            event.bookId = bookId
            event.bookName = bookName
            event.payMethod = "googlePay商店"
            event.isSuccess = false
            event.failReason = getBillingErrorMsg(errorCode)
            // 付费耗时-毫秒，转换为秒
            event.duration = ((System.currentTimeMillis() - (clickTimeMills ?: System.currentTimeMillis())) / 1000).toInt()
            // The failure event is posted on the "report_top_up_pay_result" channel for whoever
            // observes it.
            LiveEventBus.get<Any>("report_top_up_pay_result").post(event)
        }
    }

    /**
     * 网络或服务断开时尝试重连（最多重试 maxRetry 次），之后重新初始化
     */
    private fun reconnectBilling() {
        // runBlocking holds the calling thread until the launched IO coroutine has finished its
        // loop and the reset.
        runBlocking {
            coroutineScope {
                launch(Dispatchers.IO){
                    var isConnected = false
                    do {
                        try {
                            // startConnection returns at once and reports later, so isConnected
                            // can only be seen as true once onBillingSetupFinished has already
                            // run.
                            billingClient?.startConnection(object : BillingClientStateListener {
                                override fun onBillingSetupFinished(billingResult: BillingResult) {
                                    if (billingResult.responseCode == BILLING_RESPONSE_RESULT_OK) {
                                        isConnected = true
                                        topUpListener?.onSetupSuccess()
                                    }
                                }

                                override fun onBillingServiceDisconnected() {

                                }

                            })
                        } catch (e: Exception) {
                            e.message?.apply {AppLogger.d(TAG, this) }
                        }
                        // With retryCount reset to 1 by pay, attempts move it 1→2, 2→3 and 3→4, so
                        // there are at most three tries; if it is already above 3, the do-while
                        // still makes one attempt.
                        retryCount++
                    } while (retryCount <= maxRetry && !isConnected)

                    //再次初始化
                    resetBillingClient()
                }
            }
        }
    }

    /**
     * 确保billing已经连接，未连接则尝试连接，并回调结果
     */
    private fun ensureConnected(callback: (Boolean) -> Unit) {
        // A local copy lets the null check smart-cast, because the field can be swapped by
        // resetBillingClient.
        val client = billingClient
        if (client == null) {
            AppLogger.e("初始化失败:mBillingClient==null")
            topUpListener?.onClientUnavailable()
            callback(false)
            return
        }
        // When the client is not ready, the callback is called later from the connection listener,
        // and the return below stops it from also getting true right away.
        if (!client.isReady) {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BILLING_RESPONSE_RESULT_OK) {
                        topUpListener?.onSetupSuccess()
                    } else {
                        topUpListener?.onSetupFailed(billingResult.responseCode)
                    }
                    callback(billingResult.responseCode == BILLING_RESPONSE_RESULT_OK)
                }

                override fun onBillingServiceDisconnected() {
                    // A dropped service first runs reconnectBilling, which blocks, and only
                    // afterwards tells the waiting caller false.
                    reconnectBilling()
                    callback(false)
                }
            })
            return
        }
        // A client that is already ready answers at once, on the caller's thread.
        callback(true)
    }

    /**
     * 订阅商品消耗
     */
    private fun acknowledgePurchase(purchaseToken: String?, isRetry: Boolean) {
        // A null token does nothing, and then no callback of any kind fires.
        purchaseToken?.apply {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingClient?.acknowledgePurchase(params) { result ->

                onAcknowledgeResult(purchaseToken, isRetry, result)
            }
        }
    }

    /**
     * 处理订阅响应回调
     */
    private fun onAcknowledgeResult(purchaseToken: String, isRetry: Boolean, result: BillingResult) {
        // OK reports onConsumed, ITEM_NOT_OWNED is ignored with no callback, and any other code
        // retries once. Example: a first attempt failing with 6 retries with isRetry false; if
        // that fails too, onPayFailed(6, "google play internal error, please try again later") is
        // called.
        when (result.responseCode) {
            BILLING_RESPONSE_RESULT_OK -> payListener?.onConsumed(purchaseToken)
            BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED -> {
            }

            else -> {
                if (isRetry) {
                    //重新确认订单
                    acknowledgePurchase(purchaseToken, false)
                } else {
                    payListener?.onPayFailed(result.responseCode, getBillingErrorMsg(result.responseCode))
                }
            }
        }
    }

    /**
     * 勾兑购买的商品（非订阅商品的消耗）
     *
     * @param isRetry true 则进行重试一次
     */
    private fun consumePurchase(purchaseToken: String?, isRetry: Boolean) {
        purchaseToken?.apply {
            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // The second value the callback gets is not read by onConsumeResult.
            billingClient?.consumeAsync(consumeParams) { result, s ->
                onConsumeResult(purchaseToken, isRetry, result, s)
            }
        }
    }


    /**
     * 订单消耗的回调处理
     *
     */
    private fun onConsumeResult(purchaseToken: String, isRetry: Boolean, result: BillingResult, s: String) {
        // Same rules as onAcknowledgeResult: OK → onConsumed, ITEM_NOT_OWNED → silent, anything
        // else gets one retry and then onPayFailed.
        when (result.responseCode) {
            BILLING_RESPONSE_RESULT_OK -> payListener?.onConsumed(purchaseToken)
            BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED -> {
                //已经被消耗了
            }

            else -> {
                if (isRetry) {
                    consumePurchase(purchaseToken, false)
                } else {
                    payListener?.onPayFailed(result.responseCode, getBillingErrorMsg(result.responseCode))
                }
            }
        }
    }

    /**
     * 结算购买的商品
     * @param purchaseToken  要消耗的商品的 token
     * @param isSubscription true:需要使用订阅商品消耗 ，false:需要使用一次商品消耗
     */
    fun settlePurchase(purchaseToken: String?, isSubscription:Boolean = false) {
        // Both paths start with isRetry true, so each call makes at most two attempts, either
        // consume or acknowledge.
        if(isSubscription){
            acknowledgePurchase(purchaseToken, true)
        }else {
            consumePurchase(purchaseToken, true)
        }
    }

    /**
     * 统一处理已经购买的商品消耗
     */
    private fun processPurchase(purchase: Purchase?, isSubscription: Boolean?) {
        val purchaseToken = purchase?.purchaseToken
        // A null purchase or a null token is only logged; nothing is settled.
        if (purchase == null || purchaseToken == null) {
            AppLogger.e("消耗失败：purchaseToken为空")
            return
        }
        // Acknowledged orders are left alone; a null isSubscription counts as a one-time product
        // and is consumed.
        if (purchase.isAcknowledged) return // 如果已确认
        //需要根据所购买订单来判断进行订单消耗或者确定订阅
        if (isSubscription == true) {
            acknowledgePurchase(purchaseToken, true)
        } else {
            consumePurchase(purchaseToken, true)
        }
    }

    //启动支付
    private fun startPurchase(item: PayItemBean?) {
        // Stored before the null check, so passing null also clears currentItem.
        currentItem = item
        item?.apply {
            //充值埋点
            EventTracker.instance.trackEventWithPairs(
                "action_recharge",
                arrayOf("storeId", "productId", "unitPrice", "price", "local_value", "local_currency"),
                arrayOf(storeId, productId, "USD", price, localPrice, localCurrency)
            )
            googlePay(item)
        }
    }

    /**
     * 重试后重置配置
     */
    private fun resetBillingClient() {
        // The connection is ended and the field set to null before building a new client, which
        // must be connected again through ensureConnected before use.
        billingClient?.endConnection()
        billingClient = null
        initBillingClient()
    }

    // 查询历史购买订单
    interface PurchaseQueryListener {
        /**
         * No shown code uses this interface.
         */
        fun onResult(purchases: List<Purchase>?)
        fun onError()
    }

    // 查询历史购买记录
    interface PurchaseHistoryListener {
        /**
         * No shown code uses this interface.
         */
        fun onHistory(historyList: List<PurchaseHistoryRecord>?)
        fun onError()
    }

    //支付流程
    interface PayListener {
        /**
         * Gets currentItem with the token of a purchase whose state is 1 and whose orderId passed
         * the check; settlePurchase takes that same token.
         */
        fun onPayReady(item: PayItemBean, purchaseToken: String)

        /**
         * Called once consume or acknowledge returns OK.
         */
        fun onConsumed(purchaseToken: String)

        /**
         * Called only after the retry of a consume or acknowledge has failed.
         */
        fun onPayFailed(code: Int, msg: String?)
    }

    interface LoadingListener {
        /**
         * Shown by pay once the client is connected; hidden on query failure, on purchase failure
         * or when already owned, and when the connection fails.
         */
        fun showLoading()

        fun hideLoading()
    }

    /**
     * 充值页面监听者
     */
    interface TopUpListener {
        /**
         * Fired by ensureConnected and reconnectBilling when a connection is set up.
         */
        fun onSetupSuccess()
        /**
         * Fired only by ensureConnected, with the setup code.
         */
        fun onSetupFailed(code: Int)
        /**
         * Fired when ensureConnected finds billingClient null.
         */
        fun onClientUnavailable()
    }

    /**
     * 购买监听者
     */
    interface PurchaseListener {
        /**
         * 购买成功
         *
         * @param itemBean
         * @param purchase
         */
        fun onPurchaseSuccess(itemBean: PayItemBean, purchase: Purchase)

        /**
         * 订单恢复购买成功
         *
         * @param productId   产品id
         * @param purchaseToken 商品令牌
         */
        fun onPurchaseRecovered(productId: String, purchaseToken: String)

        /**
         * Called on a failed product query and on any purchase update that is neither a success
         * nor already owned.
         */
        fun onPurchaseFailed(code: Int, msg: String?)

    }

    public fun setPayListener(listener: PayListener){
        // Each listener field holds one listener, so a later set replaces the earlier one.
        payListener = listener
    }

    public fun setLoadingListener(listener: LoadingListener){
        loadingListener = listener
    }

    public fun setPurchaseListener(listener: PurchaseListener?){
        // This setter alone takes null, which detaches the purchase listener.
        this.purchaseListener = listener
    }

    public fun setTopUpListener(listener: TopUpListener){
        topUpListener = listener
    }

    public fun clearCurrentItem(){
        // After this, a late purchase update no longer reaches onPayReady and a late failure is
        // not reported.
        currentItem = null
    }
    /**
     * 调用launchBillingFlow进行购买
     */
    public fun pay(itemBean: PayItemBean){
        // Connection comes first; when it fails, only loading is hidden, so no purchase or failure
        // callback fires for this call.
        ensureConnected {
            connected ->
            if (connected) {
                // Resetting the counter here gives a later reconnectBilling its full three
                // attempts.
                retryCount =1
                loadingListener?.showLoading()
                startPurchase(itemBean)
            } else {
                loadingListener?.hideLoading()
            }
        }
    }

}
