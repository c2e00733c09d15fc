/*
 * Shows a discounted subscription offer with a countdown and buys it through PaymentManager.
 * newInstance puts a DiscountBean into the arguments, and bindData reads it back to build a
 * ChargeProduct, fill the price and introduction views, and start a timer that dismisses the
 * dialog when it ends. The buy button builds a PayItemBean and launches the purchase. The listener
 * registered in bindListeners posts pending purchases to EventBus, tracks successes and hands them
 * to the view model for verification, and toasts failures. The dialog also closes when the view
 * model's togglePayBox emits true, and every dismissal cancels the timer and releases
 * PaymentManager.
 */
package com.quatetix.playlet.home.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.makeToast
import com.draledor.base.ext.android.runOnMain
import com.draledor.base.util.ClickThrottle
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.DiscountBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PendingBean
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.PaymentManager
import com.quatetix.playlet.common.util.TextFormatter
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeDialogVipProfitBinding
import com.quatetix.playlet.home.model.bean.ChargeProduct
import com.quatetix.playlet.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import eventbus.EventBus
import kotlin.jvm.JvmField

@AndroidEntryPoint
class HomeVipProfitDialog :
    Hilt_HomeVipProfitDialog<HomeDialogVipProfitBinding, HomeViewModel>() {
    /**
     * Receives the introduction text and the remaining milliseconds, and is called only from the
     * close button.
     */
    private var paymentCallback: ((String, Long) -> Unit)? = null
    /**
     * Called with false when buy is tapped and with true when togglePayBox emits true.
     */
    private var closeCallback: ((Boolean) -> Unit)? = null
    /**
     * Receives the failure message, or "unknown error" when the message is null.
     */
    private var errorCallback: ((String) -> Unit)? = null
    /**
     * Updated on each timer tick, in milliseconds; stays 0 until the first tick arrives.
     */
    private var remainingTime: Long = 0L
    /**
     * Stays null when the arguments hold no discount, so the buy button then does nothing.
     */
    private var chargeProduct: ChargeProduct? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Remains empty when the discount has no introduction, and that empty value is what
     * paymentCallback then receives.
     */
    private var introductionText = ""

    @Autowired
    @JvmField
    var userinfoService: IUserinfoService? = null

    companion object {
        /**
         * The "discount" key must match the key bindData reads.
         */
        fun newInstance(discount: DiscountBean): HomeVipProfitDialog {
            val fragment = HomeVipProfitDialog()
            val bundle = Bundle()
            bundle.putParcelable("discount", discount)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.home_dialog_vip_profit
    }

    override fun bindData() {
        super.bindData()
        // Without a discount, the method returns before the product, the views and the timer are
        // set up.
        val discount = arguments?.getParcelable<DiscountBean>("discount") ?: return

        // product
        var productId = discount.productId.toString()
        // A null platform id becomes an empty string and a null amount becomes "0".
        var platformProductId = discount.platformProductId ?: ""
        val amount = discount.productAmount ?: "0"
        val price = discount.price
        chargeProduct = ChargeProduct(
            amount = amount,
            chargeProductId = productId,
            platformProductId = platformProductId,
            isSub = true,
            price = price
        )

        // ui
        context?.let { ctx ->
            if (!discount.introduction.isNullOrEmpty()) {
                introductionText = discount.introduction ?: ""
                // The text is split on single spaces and only the first two pieces are shown, each
                // with a trailing space; "A B C" shows "A " and "B " and drops "C".
                val split = discount.introduction!!.split(" ")
                if (split.size > 1) {
                    vb.tvIntroduction.text = TextFormatter.formatIntroduction(ctx, "${split[0]} ")
                    vb.tvIntroductionSecond.visibility = View.VISIBLE
                    vb.tvIntroductionSecond.text = TextFormatter.formatIntroduction(ctx, "${split[1]} ")
                } else {
                    vb.tvIntroduction.text = TextFormatter.formatIntroduction(ctx, "${discount.introduction} ")
                    vb.tvIntroductionSecond.visibility = View.GONE
                }
            }
            vb.tvCurrency.text = price?.currency
            vb.tvPrice.text = "${price?.symbol}${price?.amount}"
            val originalPrice = discount.amount
            // Only an amount that parses to exactly 0 hides the original price; a null amount
            // compares unequal to 0F, so the view is shown.
            if (originalPrice?.toFloat() == 0F) {
                vb.tvOriginalPrice.visibility = View.GONE
            } else {
                vb.tvOriginalPrice.visibility = View.VISIBLE
                // The struck price is formatted from sourceAmount, while the main price line uses
                // amount.
                vb.tvOriginalPrice.text = TextFormatter.formatOriginalPrice(
                    String.format(
                        ctx.getString(
                            R.string.home_vip_dollar,
                            price?.currency,
                            price?.symbol,
                            price?.sourceAmount
                        )
                    )
                )
            }
            vb.tvHint.text = TextFormatter.highlightKeyword(ctx.getString(R.string.home_vip_hint), 16, true, "FREE!")
        }
        // The window length is treated as seconds, so startAt 0 and endAt 600 give a 600000 ms
        // countdown ticking every 10 ms, started fresh each time bindData runs.
        val time = discount.endAt - discount.startAt
        countDownTimer =
            FormattedCountDownTimer(time * 1000, 10, object : DownloadCallback {
                override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, totalMilliseconds: Long) {
                    remainingTime = totalMilliseconds
                    // Each text is indexed at 0 and 1, so two characters are expected; the hour
                    // value is ignored, and the display shows minutes, seconds and the first two
                    // millisecond digits.
                    vb.tvMinuteTens.text = minute[0].toString()
                    vb.tvMinuteUnits.text = minute[1].toString()
                    vb.tvSecondTens.text = second[0].toString()
                    vb.tvSecondUnits.text = second[1].toString()
                    vb.tvMillisTens.text = millisecond[0].toString()
                    vb.tvMillisUnits.text = millisecond[1].toString()
                }

                override fun onFinish() {
                    // When the timer ends, the dialog closes without invoking any callback.
                    dismissAllowingStateLoss()
                }
            }).also {
                it.start()
            }
    }

    override fun bindListeners() {
        super.bindListeners()
        vb.btnBuy.setOnClickListener {
            // Rapid repeat taps are dropped by the throttle.
            if (ClickThrottle.isFastClick()) return@setOnClickListener
            chargeProduct?.let {
                // The host is told false before the purchase flow starts; the dialog itself stays
                // open.
                closeCallback?.invoke(false)
                purchaseProduct()
            }
        }
        vb.btnClose.setOnClickListener {
            // The host receives the state first, then the timer stops before dismissal, so
            // remainingTime is the last tick's value.
            paymentCallback?.invoke(introductionText, remainingTime)
            countDownTimer?.cancel()
            dismissAllowingStateLoss()
        }

        // The listener is set on the shared PaymentManager instance, which onDismiss releases.
        PaymentManager.getInstance().setPurchaseListener(object : PaymentManager.PurchaseListener {
            override fun onPurchasePending(payItemBean: PayItemBean, purchase: Purchase) {
                // The store's purchase JSON fills the PendingBean, and then the fields below are
                // overwritten.
                val pendingBean = Gson().newBuilder().create()
                    .fromJson(purchase.originalJson, PendingBean::class.java)
                pendingBean.selfProductId = payItemBean.productId
                pendingBean.bookId = null
                pendingBean.chapterId = null
                pendingBean.payType = "discount"
                // payType "discount" and source 2 match the values purchaseProduct passes to
                // PayItemBean.
                pendingBean.source = 2

                // A pending purchase is only posted on the "google_pending" channel and the dialog
                // closes; it is not verified here.
                EventBus.get("google_pending", PendingBean::class.java).post(pendingBean)
                dismissAllowingStateLoss()
            }

            override fun onPurchaseSuccess(payItemBean: PayItemBean, purchase: Purchase) {
                // The "unitPrice" key is given the literal "USD", not a price.
                AnalyticsTracker.getInstance().track(
                    "recharge_succeeded",
                    arrayOf("productId", "unitPrice", "price", "transactionId", "local_value", "local_currency"),
                    arrayOf(
                        payItemBean.productId,
                        "USD",
                        payItemBean.price,
                        purchase.orderId,
                        payItemBean.localPrice,
                        payItemBean.localCurrency,
                    ),
                )
                // The dialog is not dismissed here; it closes through togglePayBox or the other
                // dismissal paths.
                handlePurchase(payItemBean, purchase)
            }

            override fun onPurchaseFailed(responseCode: Int, message: String?) {
                // The toast and errorCallback both run through runOnMain, and the toast falls back
                // to the application context when the dialog is detached.
                runOnMain {
                    makeToast(
                        this@HomeVipProfitDialog.context ?: getAppContext(),
                        message ?: "unknown error",
                        Toast.LENGTH_SHORT
                    ).show()
                    errorCallback?.invoke(message ?: "unknown error")
                }
            }
        })
    }

    override fun observeData() {
        super.observeData()
        // The fragment is the lifecycle owner, and a false value is ignored.
        vm?.togglePayBox()?.observe(this) {
            if (it) {
                // The gift box hide event is posted before the host receives true.
                EventBus.get("hide_profit_gift_box").post(Unit)
                countDownTimer?.cancel()
                closeCallback?.invoke(true)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setupWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        // A transparent background with a full-width window; because the dialog cannot be
        // cancelled, back presses and outside taps do not close it.
        window.setBackgroundDrawable(ColorDrawable(0))
        val attrs = window.attributes
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attrs
        setCancelable(false)
    }

    private fun purchaseProduct() {
        chargeProduct?.let {
            val productId = it.chargeProductId
            val platformProductId = it.platformProductId
            // A null isSub falls back to true, although bindData always sets true.
            val isSub = it.isSub ?: true
            val orderAmount = it.amount
            // The order currency is fixed to "USD", while the local currency and original amount
            // come from the displayed price; missing values become empty strings.
            val currency = "USD"
            val originalAmount = it.price?.amount ?: ""
            val localCurrency = it.price?.currency ?: ""
            val payItemBean = PayItemBean(productId, platformProductId, isSub, orderAmount, currency, originalAmount, localCurrency, 2, "discount", null, null)
            PaymentManager.getInstance().launchPurchase(payItemBean)
        }
    }

    private fun handlePurchase(payItemBean: PayItemBean, purchase: Purchase) {
        // The event is tagged with type "HomeVipDialog" before verification is delegated to the
        // view model.
        AnalyticsTracker.getInstance()
            .track("call_google_pay", arrayOf("type", "storeId", "productId"), arrayOf("HomeVipDialog", payItemBean.storeId, payItemBean.productId))
        vm?.verifyPurchase(payItemBean, purchase)
    }

    fun setPaymentCallback(callback: (String, Long) -> Unit) {
        this.paymentCallback = callback
    }

    fun setCloseCallback(callback: (Boolean) -> Unit) {
        this.closeCallback = callback
    }

    fun setErrorCallback(callback: (String) -> Unit) {
        this.errorCallback = callback
    }


    /**
     * Every dismissal path ends here, so the timer is cancelled and PaymentManager is released
     * even after a timer finish or a pending purchase.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer?.cancel()
        PaymentManager.getInstance().release()
    }
}
