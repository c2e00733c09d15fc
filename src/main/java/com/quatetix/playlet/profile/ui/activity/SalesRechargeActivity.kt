/*
 * Shows a list of discounted recharge products and runs a purchase through to a result toast.
 * Products are loaded in initData and shown through observeSalesProducts. Tapping an item stores
 * it in selectedItem, reports the click and asks the view model for a pre-order with an encrypted
 * template id. When the pre-order arrives, observePreOrder builds a PayItemBean from that same
 * selectedItem and starts billing. Purchase results and recovered orders come back through
 * BillingPayManager listeners and LiveEventBus channels, which hide the loading state and toast
 * success or failure.
 */
package com.quatetix.playlet.profile.ui.activity

import android.os.Build
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.google.gson.Gson
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.ext.android.runOnMainThread
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.CryptoUtil
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.EmailUtil
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivitySalesBinding
import com.quatetix.playlet.profile.model.bean.SalesProductItem
import com.quatetix.playlet.profile.ui.adapter.SalesProductAdapter
import com.quatetix.playlet.profile.viewmodel.SalesRechargeViewModel
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField
import viewext.throttleClick
@AndroidEntryPoint
@Route(path = "/profile/activity_sales_recharge")
class SalesRechargeActivity : Hilt_SalesRechargeActivity<ProfileActivitySalesBinding, SalesRechargeViewModel>() {

    /**
     * This field is filled by TheRouter autowiring. Every use goes through ?., so without a
     * service the verify call and the user id are skipped.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    private var productAdapter: SalesProductAdapter? = null
    /**
     * The last item the user tapped. observePreOrder, reportTopUpClick and submitRechargeOrder all
     * read it, so a second tap before a pre-order returns changes which product gets paid for.
     */
    private var selectedItem: SalesProductItem? = null
    /**
     * Card name from the loaded sales data. It stays null until the first emission, so a close
     * before loading reports an empty card name.
     */
    private var topUpCardName: String? = null
    private var topUpSource: String? = null
    private var TopUpChannel: String? = null

    //region 初始化UI
    private fun initRecyclerView() {
        // The adapter is created here, from initWidget. The child click listener in
        // initListener is registered through productAdapter?., so it attaches only if this has
        // already run.
        productAdapter = SalesProductAdapter()
        binding.rvProduct.layoutManager = LinearLayoutManager(this)
        binding.rvProduct.adapter = productAdapter
    }
    //endregion


    //region 初始化点击事件
    override fun initListener() {
        super.initListener()

        // pairs and values are matched by index: type gets "topup_day" and topup_card_name gets
        // the card name.
        binding.btnBack.throttleClick {
            val trackName = "topup_close"
            val pairs = arrayOf(
                "type", "topup_card_name"
            )
            val values = arrayOf<Any>("topup_day", topUpCardName.orEmpty())
            EventTracker.instance.trackEventWithPairs(trackName, pairs, values)
            finish()
        }

        // 说明邮箱处理
        val perfectStr = TextSpanUtil.highlightColor(
            getString(com.draledor.common.R.string.profile_tips_content3),
            TextSpanUtil.getColor(com.draledor.common.R.color.color_FF698D),
            true,
            "service@app.example"
        )
        binding.tvTipContent3.text = perfectStr
        binding.tvTipContent3.throttleClick {
            val emailContent = getString(com.draledor.common.R.string.profile_email_content)
            // The arguments fill emailContent's placeholders in order. If userInfoService is null,
            // a null user id is passed in its place.
            val content = String.format(
                emailContent,
                userInfoService?.getUserId(),
                DeviceInfo.getOsVersion(),
                DeviceInfo.getDeviceModel(),
                DeviceInfo.getVersionName()
            )
            EmailUtil.sendEmail(
                this, arrayOf("service@app.example"), "feedback", content
            )
        }

        // The debounce guards against repeated taps firing several pre-orders for one item.
        productAdapter?.addOnDebouncedChildClick(R.id.ll_recharge) { _, _, pos ->
            val item = productAdapter?.items?.get(pos)
            // A null item also ends up here, because item?.payTemplateId is null and so counts as
            // empty. This guard means the calls below never see a null template id.
            if (item?.payTemplateId.isNullOrEmpty()) return@addOnDebouncedChildClick
            selectedItem = item
            reportTopUpClick()
            // Spaces in the template id are turned into '+' before encryption. The encrypted value
            // is the only thing sent to requestPreOrder.
            val encryptedTemplateId = CryptoUtil.encrypt(
                "YOUR_AES_KEY_HEX",
                item?.payTemplateId?.replace(" ", "+").toString(),
                "iv12123412341234"
            )!!
            val map = HashMap<String, Any>()
            map["pay_template_id"] = encryptedTemplateId
            viewModel.requestPreOrder(map)
            // This report carries the plain, unencrypted template id of the tapped item.
            LiveEventBus.get<String>("report_recharge_event").post(Gson().toJson(
                ReportEventBean(null, selectedItem?.payTemplateId, null, null, null, null, null, null)
            ))
        }

        // 注册支付回调
        BillingPayManager.apply {
            // 购买成功回调
            instance.setPayListener(object : BillingPayManager.PayListener {
                // The save is wrapped between showLoading and hideLoadingLayout, so the loading
                // state covers only the time this call takes.
                override fun onPayReady(payItemBean: PayItemBean, purchaseToken: String) {
                    showLoading()
                    PayRecordRepository.savePurchaseRecord(payItemBean, purchaseToken)
                    hideLoadingLayout()
                }

                override fun onConsumed(purchaseToken: String) {
                    AppLogger.log("Consume Success")
                }

                override fun onPayFailed(responseCode: Int, errorMsg: String?) {
                    AppLogger.log("Consume Fail:$responseCode-$errorMsg")
                }
            })

            instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
                override fun onPurchaseSuccess(payItemBean: PayItemBean, purchase: Purchase) {
                    // The two arrays are paired by position. For example, transactionId takes
                    // purchase.orderId, or an empty string when the order id is null.
                    EventTracker.instance.trackEventWithPairs(
                        "recharge_succeeded", arrayOf(
                            "productId",
                            "unitPrice",
                            "price",
                            "transactionId",
                            "local_value",
                            "local_currency"

                        ), arrayOf<Any>(
                            payItemBean.productId, "USD", payItemBean.price,
                            purchase.orderId.orEmpty(),
                            payItemBean.localPrice,
                            payItemBean.localCurrency
                        )
                    )
                }

                override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                    // Posted to the main thread because showLoading touches views.
                    runOnMainThread {
                        showLoading()
                        userInfoService?.verifyPurchase(productId, purchaseToken)
                    }
                }

                override fun onPurchaseFailed(pResponseCode: Int, errorMsg: String?) {
                    runOnMainThread {
                        // Undoes the splashShown = true set just before pay() in observePreOrder.
                        BaseApplication.instance.splashShown = false
                        hideLoadingLayout()
                        (this@SalesRechargeActivity).createToastWithText(errorMsg ?: "unknown error",
                            Toast.LENGTH_SHORT,
                            getGravity(),
                            getXOffset(),
                            getYOffset()
                        ).show()
                    }
                }
            })
        }
    }
    //endregion

    //region ViewModel观察
    override fun initRequest() {
        super.initRequest()
        observeSalesProducts()
        observePreOrder()
        observeRechargeResult()

        // 接收请求刷新组件关闭loading通知
        LiveEventBus.get<Unit>("request_refresh_hide_loading")
            .observe(this) {
                hideLoadingLayout()
            }

        // 接收请求补单事件通知
        LiveEventBus.get<LastPurchaseBean>("deal_supply_recharge").observe(this) { eventBus ->
            submitRechargeOrder(eventBus.orderNo, eventBus.purchaseToken)
        }
    }

    private fun observeSalesProducts() {
        viewModel.salesProduct.observe(this) { data ->
            if (data != null) {
                // This assignment sets the activity field. Inside the apply block below,
                // topUpCardName resolves to the bean's own property, because the apply receiver
                // takes precedence over the activity.
                topUpCardName = data.cardName
                val topUpBean = TopUpEventBean().apply {
                    type = "topup_day"
                    topUpCardName = data.cardName
                    uiMode = "neutral"
                    template = "default"
                }
                // The show event is posted even when the list turns out to be empty.
                LiveEventBus.get<TopUpEventBean>("report_top_up_show").post(topUpBean)

                // On an empty or null list the adapter is not updated, so any items from an
                // earlier emission stay on screen.
                if (data.list.isNullOrEmpty()) {
                    (this@SalesRechargeActivity).createToastWithText(getString(com.draledor.common.R.string.profile_sales_tip),
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                    return@observe
                }
                productAdapter?.submitList(data.list)
            }
        }
    }

    private fun observePreOrder() {
        viewModel.preOrder.observe(this) { data ->
            if (data != null && !data.orderNo.isNullOrEmpty()) {
                // Both checks must pass before billing starts: a non-empty orderNo and a
                // previously tapped item.
                val recharge = selectedItem ?: return@observe
                val payItemBean = PayItemBean(
                    productId = recharge.payTemplateId.orEmpty(),
                    storeId = recharge.product?.platformProductId.orEmpty(),
                    isSubscription = recharge.isSub == true,
                    price = recharge.amount.orEmpty(),
                    currency = "USD",
                    localPrice = recharge.price?.amount.orEmpty(),
                    localCurrency = recharge.price?.currency.orEmpty(),
                    source = 2,
                    payType = null,
                    bookId = null,
                    chapterId = null,
                    orderNo = data.orderNo.orEmpty(),
                    type = "topup_day",
                    cardName = topUpCardName,
                    bookName = null,
                    coin = (if (recharge.isSub == true) null else {
                        // Coins are the base plus the award. For example, coin 100 and awardCoin
                        // 20 give "120". A subscription, or a null coin, turns the null into the
                        // string "null". clickTimeMills is taken when the pre-order arrives, not
                        // at the tap.
                        recharge.coin?.let { it + (recharge.awardCoin ?: 0) }
                    }).toString(),
                    template = null,
                    style = null,
                    strategy = null,
                    isPayTestStrategy = null,
                    isHighLight = null,
                    isAnimation = null,
                    discountIncome = null,
                    discountLocalValue = null,
                    clickTimeMills = System.currentTimeMillis()
                )

                // This loading state stays up until onPurchaseFail, get_recharge_result, paying or
                // request_refresh_hide_loading calls hideLoadingLayout().
                showLoading()
                // The flag stays true until a failure callback or a get_recharge_result event sets
                // it back to false. The paying observer does not reset it.
                BaseApplication.instance.splashShown = true
                BillingPayManager.instance.pay(payItemBean)
            }
        }
    }

    private fun observeRechargeResult() {
        LiveEventBus.get<Boolean>("get_recharge_result")
            .observe(this) { isSuccess ->
                BaseApplication.instance.splashShown = false
                hideLoadingLayout()
                if (isSuccess)
                    (this@SalesRechargeActivity).createToastWithText(getString(com.draledor.common.R.string.recharge_success),
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                else
                    (this@SalesRechargeActivity).createToastWithText(getString(com.draledor.common.R.string.recharge_fail),
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
            }

        viewModel.paying
            .observe(this) { isSuccess ->
                hideLoadingLayout()
                // A null value counts as failure, so it shows the fail toast.
                if (isSuccess == true)
                    (this@SalesRechargeActivity).createToastWithText(getString(com.draledor.common.R.string.recharge_success),
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                else
                    (this@SalesRechargeActivity).createToastWithText(getString(com.draledor.common.R.string.recharge_fail),
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
            }
    }
    //endregion

    //region 初始化数据
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so unconsumed purchases are checked again each time the screen
        // comes back to the foreground.
        BillingPayManager.instance.queryUnconsumedPurchases()
    }

    override fun initData() {
        super.initData()
        viewModel.loadSalesProducts()
    }

    override fun getLayoutRes(): Int {
        return R.layout.profile_activity_sales
    }
    //endregion

    //region 上报事件
    private fun reportTopUpClick() {
        val recharge = selectedItem ?: return
        val topUpBean = TopUpEventBean().apply {
            type = "topup_day"
            // The explicit this@ qualifier is needed here. Without it, the name would resolve to
            // the bean's own property and assign that property to itself.
            this.topUpCardName = this@SalesRechargeActivity.topUpCardName
            productId = recharge.payTemplateId
            sku = recharge.product?.platformProductId
            income = recharge.amount
            purchaseCurrency = "USD"
            localValue = recharge.price?.amount
            localCurrency = recharge.price?.currency
            // Same sum as in observePreOrder. A null coin gives the string "null" whatever
            // awardCoin is.
            coin = recharge.coin?.let { it + (recharge.awardCoin ?: 0) }.toString()
        }
        LiveEventBus.get<TopUpEventBean>("report_top_up_click")
            .post(topUpBean)

    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initWidget() {
        super.initWidget()
        // The adapter must exist before initListener registers its child click, as noted in
        // initRecyclerView.
        initRecyclerView()
        reportWatchAllFreeChapters()
    }

    private fun reportWatchAllFreeChapters() {
        LiveEventBus.get<String>("watchAllFreeChapters")
            .post(
                Gson().toJson(
                    ReportEventBean(null, null, null, null, null, null, null, null)
                )
            )
    }
    //endregion

    private fun submitRechargeOrder(orderNo: String?, purchaseToken: String?) {
        if (orderNo.isNullOrEmpty() || purchaseToken.isNullOrEmpty()) return
        // Missing values count as 0. With no selected item, the coin string is "0" and null is
        // passed as the item.
        val mCoin = selectedItem?.coin ?: 0
        val mAwardCoin = selectedItem?.awardCoin ?: 0
        val orderMap = hashMapOf<String, Any>(
            "order_no" to orderNo.orEmpty(),
            "purchase_token" to purchaseToken.orEmpty()
        )
        // The order number and purchase token travel in params. The card name falls back to an
        // empty string when it has not loaded.
        viewModel.pay(
            topUpCardName.orEmpty(),
            (mCoin + mAwardCoin).toString(),
            selectedItem,
            params = orderMap
        )
    }
}
