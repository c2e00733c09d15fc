/*
 * Reads the offer from its arguments into the views, then runs a purchase in three hops. The buy
 * tap asks the view model for an order, and the preOrderData observer hands the order number to
 * BillingPayManager.pay. onPayReady then sends the order number and token for verification, and
 * the result on payLoadingData settles the purchase and reaches the host. purchaseToken carries
 * state from onPayReady to that last step, and a FormattedCountDownTimer updates remainingMillis
 * every second until it closes the dialog at zero.
 */
package com.quatetix.playlet.common.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.android.billingclient.api.Purchase
import com.draledor.base.util.ClickGuard
import com.draledor.common.R
import com.draledor.common.databinding.CommonDialogUserDiscountBinding
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.viewmodel.BaseLoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick

/**
 * The discounted top-up offer (a sale float tap on the home tab): its coins, bonus and price, a
 * mm:ss count-down of the offer, and a Google Play purchase. Buying creates an order for the
 * offer's template, pays it through BillingPayManager and has the backend verify the purchase;
 * the host hears the result, the close (with the time left) and the end of the offer.
 */
@AndroidEntryPoint
class UserProfitDialog : Hilt_UserProfitDialog<CommonDialogUserDiscountBinding, BaseLoginViewModel>() {

    /**
     * Used here only when a purchase that has been found again needs verifying; when it is null,
     * that verification is skipped.
     */
    @JvmField
    var userInfoService: IUserinfoService? = null

    private var rechargeBean: RechargeBeanV2? = null
    private var fromHome = false
    private var bookId: String? = null
    /**
     * Null when no chapter was passed; the order request and the pay item then carry no chapter.
     */
    private var chapterId: Int? = null

    /**
     * cardName, style and strategy come from setReportInfo. cardName goes into the verification
     * call, and all three go into the pay item.
     */
    private var cardName = ""
    private var style = ""
    private var strategy = ""

    /**
     * Milliseconds left on the offer. The host may set it before the timer is built, each tick
     * overwrites it, and the close listener receives it.
     */
    private var remainingMillis = 0L
    private var countDownTimer: FormattedCountDownTimer? = null
    /**
     * Kept from onPayReady so the purchase can be settled once payLoadingData reports that
     * verification succeeded.
     */
    private var purchaseToken: String? = null

    private var closeListener: ((Long) -> Unit)? = null
    private var finishListener: (() -> Unit)? = null
    private var payResultListener: ((Boolean) -> Unit)? = null

    override fun getLayoutId() = R.layout.common_dialog_user_discount

    override fun initViews() {
        super.initViews()
        arguments?.let {
            rechargeBean = it.getParcelable(KEY_RECHARGE)
            fromHome = it.getBoolean(KEY_FROM_HOME)
            bookId = it.getString(KEY_BOOK_ID)
            // getInt would return 0 for a missing key, so presence is checked and an absent
            // chapter stays null.
            chapterId = if (it.containsKey(KEY_CHAPTER_ID)) it.getInt(KEY_CHAPTER_ID) else null
        }
        // Without an offer bean the views keep their layout defaults; initData returns early too,
        // so no timer runs.
        val bean = rechargeBean ?: return
        binding.tvDiscount.text = bean.templateIntroduction ?: ""
        // Product figures take priority over the plain ones, and a bean with neither shows 0.
        binding.tvCoins.text = (bean.productCoin ?: bean.coin ?: 0).toString()
        val bonus = bean.productAwardCoin ?: bean.awardCoin ?: 0
        // The bonus row is hidden at 0 or below, but its text is still filled.
        binding.tvBonus.visibility = if (bonus > 0) View.VISIBLE else View.GONE
        binding.tvBonus.text = getString(R.string.free_bonus, bonus.toString())
        val price = bean.price
        // Currency, symbol and amount fill the price string, and any missing part becomes empty.
        binding.tvPrice.text = getString(R.string.common_dollar, price?.currency ?: "", price?.symbol ?: "", price?.amount ?: "")
        // The original price is shown struck through, and only when there is one.
        if (price?.sourceAmount.isNullOrEmpty()) {
            binding.tvLostPrice.visibility = View.GONE
        } else {
            binding.tvLostPrice.visibility = View.VISIBLE
            binding.tvLostPrice.text = getString(R.string.common_dollar, price?.currency ?: "", price?.symbol ?: "", price?.sourceAmount ?: "")
            // The or keeps whatever paint flags the view already had and only adds the
            // strike-through.
            binding.tvLostPrice.paintFlags = binding.tvLostPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.btnClose.throttleClick {
            // The host gets the time left before the timer is stopped and the dialog closed.
            closeListener?.invoke(remainingMillis)
            countDownTimer?.cancel()
            dismissAllowingStateLoss()
        }
        binding.btnPurchase.throttleClick {
            // Drops the tap when ClickGuard judges it too quick after the previous one, so
            // repeated taps don't each create an order.
            if (ClickGuard.isFastClick()) return@throttleClick
            val bean = rechargeBean ?: return@throttleClick
            // The order is created first; the purchase starts when its number arrives.
            val params = mutableMapOf<String, Any>("pay_template_id" to (bean.templateId ?: ""), "pay_type" to 1)
            // Book and chapter ids are added only when the dialog was opened with them.
            bookId?.let { params["book_id"] = it }
            chapterId?.let { params["chapter_id"] = it }
            // The reply comes back through preOrderData, which initViewModel observes.
            viewModel?.fetchPreOrder(params)
        }
        // BillingPayManager is shared, so these listeners replace those of any earlier screen.
        BillingPayManager.instance.setPayListener(object : BillingPayManager.PayListener {
            override fun onPayReady(item: PayItemBean, purchaseToken: String) {
                this@UserProfitDialog.purchaseToken = purchaseToken
                // Asks the backend to verify the order number and token; the outcome arrives on
                // payLoadingData.
                viewModel?.purchaseRecharge(
                    fromHome, cardName, item.coin ?: "", rechargeBean,
                    mapOf("order_no" to item.orderNo, "purchase_token" to purchaseToken)
                )
            }

            override fun onConsumed(purchaseToken: String) {
                // Consumption and payment failures are only logged here; the host learns of a
                // failure through onPurchaseFailed below.
                AppLogger.log("Consume Success:$purchaseToken")
            }

            override fun onPayFailed(code: Int, msg: String?) {
                AppLogger.log("Consume Fail:$code-$msg")
            }
        })
        BillingPayManager.instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            override fun onPurchaseSuccess(itemBean: PayItemBean, purchase: Purchase) {
                // Keys and values pair up by position, so both arrays must keep the same order and
                // length.
                EventTracker.instance.trackEventWithPairs(
                    "recharge_succeeded",
                    arrayOf("productId", "unitPrice", "price", "transactionId", "local_value", "local_currency"),
                    arrayOf(itemBean.productId, "USD", itemBean.price, purchase.orderId ?: "", itemBean.localPrice, itemBean.localCurrency)
                )
            }

            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                // A purchase that the billing layer finds again is verified through the user-info
                // service with its product id and token.
                userInfoService?.verifyPurchase(productId, purchaseToken)
            }

            override fun onPurchaseFailed(code: Int, msg: String?) {
                // Tells the host the purchase failed.
                payResultListener?.invoke(false)
            }
        })
    }

    override fun initViewModel() {
        super.initViewModel()
        // Second hop of a purchase: the order number from fetchPreOrder starts the Play payment. A
        // reply without an order number, or a missing offer, does nothing.
        viewModel?.preOrderData?.observeLiveData { order ->
            val bean = rechargeBean ?: return@observeLiveData
            val orderNo = order?.orderNo ?: return@observeLiveData
            BillingPayManager.instance.pay(toPayItem(bean, orderNo))
        }
        // True once the backend has verified the purchase; the purchase is then consumed.
        viewModel?.payLoadingData?.observeLiveData { success ->
            if (success) {
                // isSub chooses how the purchase is settled; a missing flag counts as not a
                // subscription.
                BillingPayManager.instance.settlePurchase(purchaseToken, rechargeBean?.isSub ?: false)
            }
            // The host hears both outcomes, true after settlement has been started and false
            // otherwise.
            payResultListener?.invoke(success)
        }
    }

    override fun initData() {
        super.initData()
        val bean = rechargeBean ?: return
        // The host passes the time left on its own float; without it the whole window runs.
        val millis = if (remainingMillis > 0) remainingMillis else (bean.endAt - bean.startAt) * 1000
        // If the host passed no time, an offer with startAt 1000 and endAt 1600 runs (1600 - 1000)
        // × 1000 = 600000 ms, or ten minutes, ticking once per second.
        countDownTimer = FormattedCountDownTimer(millis, 1000L, object : DownloadCallback {
            override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, remaining: Long) {
                // Kept current so that closing the dialog reports the time actually left.
                remainingMillis = remaining
                // minute and second are indexed at 0 and 1, so each must have at least two
                // characters; "07" fills the two views with 0 and 7.
                binding.tvMinute1.text = minute[0].toString()
                binding.tvMinute2.text = minute[1].toString()
                binding.tvSecond1.text = second[0].toString()
                binding.tvSecond2.text = second[1].toString()
            }

            override fun onFinish() {
                // When the offer runs out, the host is told first and then the dialog closes.
                finishListener?.invoke()
                dismissAllowingStateLoss()
            }
        })
        countDownTimer?.start()
    }

    /**
     * Builds the billing item for one order. productId is the template id, storeId the platform
     * product id, and price the plain amount labelled USD. The local price and currency come from
     * the price that is shown, and type depends on fromHome.
     */
    private fun toPayItem(bean: RechargeBeanV2, orderNo: String) = PayItemBean(
        productId = bean.templateId ?: "",
        storeId = bean.product?.platformProductId ?: "",
        isSubscription = bean.isSub ?: false,
        price = bean.amount ?: "",
        currency = "USD",
        localPrice = bean.price?.amount ?: "",
        localCurrency = bean.price?.currency ?: "",
        source = 2,
        payType = "discount",
        bookId = bookId,
        chapterId = chapterId,
        orderNo = orderNo,
        type = if (fromHome) "sale_float" else "topup_sale",
        cardName = cardName,
        bookName = null,
        coin = (bean.productCoin ?: bean.coin ?: 0).toString(),
        template = bean.templateId,
        style = style,
        strategy = strategy,
        isPayTestStrategy = bean.isTestStrategy,
        isHighLight = bean.isHighlight,
        isAnimation = bean.isDynamic,
        discountIncome = null,
        discountLocalValue = null,
        clickTimeMills = System.currentTimeMillis()
    )

    override fun applyWindowStyle(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Stretches the window to full width and leaves its height as it was.
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Only the close button, the end of the offer or a payment result closes it.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stops the timer, then detaches the purchase listener and clears the current item in the
        // shared BillingPayManager.
        super.onDismiss(dialog)
        countDownTimer?.cancel()
        BillingPayManager.instance.setPurchaseListener(null)
        BillingPayManager.instance.clearCurrentItem()
    }

    /**
     * The values are read when the order is verified and when the pay item is built, so call this
     * before a purchase starts.
     */
    fun setReportInfo(cardName: String, style: String, strategy: String) {
        this.cardName = cardName
        this.style = style
        this.strategy = strategy
    }

    fun setOnCloseListener(listener: (Long) -> Unit) {
        closeListener = listener
    }

    fun setOnFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    fun setOnPayResultListener(listener: (Boolean) -> Unit) {
        payResultListener = listener
    }

    /**
     * Takes effect only if it is set before initData builds the timer; a value of 0 or less lets
     * the whole offer window run.
     */
    fun setRemainingMillis(millis: Long) {
        remainingMillis = millis
    }

    companion object {
        private const val KEY_RECHARGE = "recharge_bean"
        private const val KEY_FROM_HOME = "from_home"
        private const val KEY_BOOK_ID = "book_id"
        private const val KEY_CHAPTER_ID = "chapter_id"

        /**
         * The offer and ids go into the arguments Bundle so a recreated fragment can read them
         * again in initViews; null ids are left out.
         */
        fun newInstance(bean: RechargeBeanV2, fromHome: Boolean, bookId: String?, chapterId: Int?): UserProfitDialog {
            return UserProfitDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_RECHARGE, bean)
                    putBoolean(KEY_FROM_HOME, fromHome)
                    bookId?.let { putString(KEY_BOOK_ID, it) }
                    chapterId?.let { putInt(KEY_CHAPTER_ID, it) }
                }
            }
        }
    }
}
