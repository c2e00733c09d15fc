/*
 * Shows a timed discount offer read from the DiscountBean that newInstance puts in the arguments,
 * fills the coin, bonus and price views, and runs a countdown that dismisses the dialog when it
 * ends. A purchase tap turns the stored ChargeProduct into a PayItemBean and hands it to the
 * PaymentManager singleton, whose listener is registered in initListener. On success the purchase
 * goes to the view model, and a true paySuccess value then closes the dialog. A pending purchase
 * is posted on the event bus, and errors go through ErrorToastAction on the main thread. Callers
 * supply pay, hide and error callbacks, and onDismiss cancels the timer and releases the payment
 * manager.
 */
package com.quatetix.playlet.home.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.draledor.base.ext.android.ToastDelayer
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
import com.quatetix.playlet.home.databinding.HomeDialogTopUpProfitBinding
import com.quatetix.playlet.home.model.bean.ChargeProduct
import com.quatetix.playlet.home.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import eventbus.EventBus
import kotlin.jvm.JvmField

// 充值利润弹窗
@AndroidEntryPoint
class HomeTopUpProfitDialog : Hilt_HomeTopUpProfitDialog<HomeDialogTopUpProfitBinding, HomeViewModel>() {

    @Autowired
    @JvmField
    var userInfoService: IUserinfoService?=null

    // 关闭时回调介绍文本和剩余时间
    private var payAction: ((String, Long) -> Unit)?=null
    /**
     * Invoked with false when a purchase starts and with true once payment succeeds.
     */
    private var hideAction: ((Boolean) -> Unit)?=null
    /**
     * Internal so ErrorToastAction can invoke it with the failure message.
     */
    internal var errorAction: ((String) -> Unit)?=null
    /**
     * Holds the last remaining value from the countdown tick and stays 0 if the dialog is closed
     * before the first tick.
     */
    private var remainingTime=0L
    /**
     * Stays null when the arguments carry no discount, and the purchase button does nothing while
     * it is null.
     */
    private var chargeProduct: ChargeProduct?=null
    private var countDownTimer: CountDownTimer?=null
    /**
     * Stays empty unless the discount has a non-empty introduction, and is handed to payAction on
     * close.
     */
    private var introduction=""

    override fun getLayoutId()=R.layout.home_dialog_top_up_profit

    override fun observeData() {
        super.observeData()
        viewModel?.paySuccess()?.observe(this) {
            // Only a true value closes the dialog, and false results are ignored.
            if (!it) {
                return@observe
            }
            EventBus.get("hide_profit_gift_box").post(Unit)
            // Cancelling before dismissing stops a later tick or onFinish from touching the
            // dismissed dialog.
            countDownTimer?.cancel()
            hideAction?.invoke(true)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        super.initData()
        arguments?.let {
            // Without a discount, initData returns early, so no product is set and no timer
            // starts.
            val discount= it.getParcelable<DiscountBean>("discount") ?: return
            // A null platform ID becomes "" and a null amount becomes "0", and the product is
            // never a subscription.
            chargeProduct= ChargeProduct(chargeProductId =discount.productId.toString(),
                platformProductId = discount.platformProductId?:"",
                amount = discount.productAmount?:"0",
                isSub = false,
                price = discount.price)

            binding.tvCoin.text= discount.productCoin?.toString()
            context?.let { ctx ->
                binding.tvFreeBonus.text=String.format(ctx.getString(R.string.home_free_bonus), discount.productAwardCoin)
                // The last-bonus line is hidden only when both coin and awardCoin are zero.
                if (discount.coin == 0 && discount.awardCoin == 0) {
                    binding.tvLastBonus.visibility = View.GONE
                } else {
                    binding.tvLastBonus.visibility = View.VISIBLE
                    binding.tvLastBonus.text = TextFormatter.formatText(String.format(ctx.getString(R.string.home_last_bonus), discount.coin, discount.awardCoin))
                }
                if (!discount.introduction.isNullOrEmpty()) {
                    introduction=discount.introduction ?: ""
                    // Splits on single spaces and shows at most two pieces, so "A B C" shows "A "
                    // and "B ", and "C" is not shown.
                    val introductions=discount.introduction!!.split(" ")
                    if (introductions.size>1) {
                        binding.tvIntroduction.text= TextFormatter.formatRichText(ctx, introductions[0] + " ")
                        binding.tvIntroductionSecond.visibility= View.VISIBLE
                        binding.tvIntroductionSecond.text= TextFormatter.formatRichText(ctx, introductions[1] + " ")
                    } else {
                        binding.tvIntroduction.text= TextFormatter.formatRichText(ctx, discount.introduction + " ")
                        binding.tvIntroductionSecond.visibility= View.GONE
                    }
                }
                val sourcePrice=discount.price
                binding.tvPrice.text=String.format(ctx.getString(R.string.home_dollar),
                    sourcePrice?.currency, sourcePrice?.symbol, sourcePrice?.amount)
                // The original price is hidden only when amount parses to zero. A null amount
                // compares unequal and shows it, and non-numeric text throws.
                if (discount.amount?.toFloat() == 0f) {
                    binding.tvOriginalPrice.visibility = View.GONE
                } else {
                    binding.tvOriginalPrice.visibility = View.VISIBLE
                    // The struck price uses sourceAmount, while the current price above uses
                    // amount.
                    binding.tvOriginalPrice.text = TextFormatter.formatText(String.format(ctx.getString(R.string.home_dollar,
                        sourcePrice?.currency, sourcePrice?.symbol, sourcePrice?.sourceAmount)))
                }
            }
            // Uses the whole start-to-end span in seconds, not the time left from now; for
            // example, startAt 1000 and endAt 1600 give 600000 ms.
            val timeMills=(discount.endAt-discount.startAt)*1000
            // Ticks every 10 ms so the two-digit millisecond display keeps moving.
            countDownTimer=FormattedCountDownTimer(timeMills, 10L, object : DownloadCallback {
                override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, remaining: Long) {
                    remainingTime=remaining
                    // Assumes the minute, second and millisecond strings each have at least two
                    // characters, and the hour value is not shown.
                    binding.tvMinuteTens.text=minute[0].toString()
                    binding.tvMinuteUnits.text=minute[1].toString()
                    binding.tvSecondTens.text=second[0].toString()
                    binding.tvSecondUnits.text=second[1].toString()
                    binding.tvMillisTens.text=millisecond[0].toString()
                    binding.tvMillisUnits.text=millisecond[1].toString()
                }

                override fun onFinish() {
                    // Expiry closes the dialog without calling payAction.
                    dismissAllowingStateLoss()
                }
            })
            countDownTimer?.start()
        }
    }

    // 初始化用户行为监听事件
    override fun initListener() {
        super.initListener()
        binding.btnPurchase.setOnClickListener {
            // Rapid repeat taps are dropped so one click cannot start two payments.
            if (ClickThrottle.isFastClick()) return@setOnClickListener
            if (chargeProduct != null) {
                hideAction?.invoke(false)
                requestDiscountPurchase()
            }
        }
        binding.btnClose.setOnClickListener {
            // Reports the introduction and the last remaining time before stopping the timer, so
            // the caller can resume the offer elsewhere.
            payAction?.invoke(introduction, remainingTime)
            countDownTimer?.cancel()
            dismissAllowingStateLoss()
        }
        // The listener belongs to a shared singleton, and onDismiss releases that manager.
        PaymentManager.getInstance().setPayListener(object : PaymentManager.PaymentListener {
            override fun onSuccess(bean: PayItemBean, purchase: Purchase) {
                AnalyticsTracker.getInstance().logEvent("recharge_succeeded",
                    arrayOf("productId", "unitPrice", "price", "transactionId", "local_value", "local_currency"),
                    arrayOf(bean.productId, "USD", bean.price, purchase.orderId, bean.localPrice, bean.localCurrency))
                // handlePurchase in the view model is what drives the paySuccess observer that
                // finally closes the dialog.
                trackGooglePay(bean, purchase)
            }

            override fun onPending(bean: PayItemBean, purchase: Purchase) {
                // Builds the pending record from the purchase's own JSON, then overrides the
                // product ID, clears the book and chapter IDs and tags it as a discount from
                // source 2.
                val pendingBean = Gson().newBuilder().create().fromJson(purchase.originalJson,
                    PendingBean::class.java)
                pendingBean.selfProductId = bean.productId
                pendingBean.bookId = null
                pendingBean.chapterId = null
                pendingBean.payType = "discount"
                pendingBean.source = 2
                EventBus.get("google_pending", PendingBean::class.java).post(pendingBean)
                dismissAllowingStateLoss()
            }

            override fun onError(i: Int, s: String?) {
                // runOnMainThread makes sure the error callback and toast run on the main thread.
                ToastDelayer.runOnMainThread(action = ErrorToastAction(this@HomeTopUpProfitDialog, s))
            }
        })
    }

    private fun requestDiscountPurchase() {
        chargeProduct?.let {
            // A null isSub counts as false and missing price fields become empty strings; source 2
            // and "discount" match the values used for pending purchases.
            val bean=PayItemBean(it.chargeProductId, it.platformProductId, it.isSub?:false,
                it.amount, "USD", it.price?.amount?:"", it.price?.currency?:"",
                2, "discount", null, null)
            PaymentManager.getInstance().pay(bean)
        }
    }

    private fun trackGooglePay(bean: PayItemBean, purchase: Purchase) {
        AnalyticsTracker.getInstance().logEvent("call_google_pay", arrayOf("type", "storeId", "productId"),
            arrayOf("HomeProfitDialog", bean.storeId, bean.productId))
        viewModel?.handlePurchase(bean, purchase)
    }

    override fun initWindow(window: Window) {
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // Back presses and outside taps cannot close the dialog, so only the close button, the
        // timer or a payment outcome ends it.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here also covers exits that do not cancel the timer themselves, such as timer
        // expiry and a pending purchase.
        countDownTimer?.cancel()
        PaymentManager.getInstance().release()
    }

    /**
     * payAction runs only from the close button, and it receives the introduction and the
     * remaining time.
     */
    fun setPayCallback(callback: (String, Long) -> Unit) {
        payAction=callback
    }

    fun setHideCallback(callback: (Boolean) -> Unit) {
        hideAction=callback
    }

    fun setErrorCallback(callback: (String) -> Unit) {
        errorAction=callback
    }

    companion object {
        /**
         * The discount travels in the arguments under "discount", which initData reads back when
         * the dialog is set up.
         */
        fun newInstance(discount: DiscountBean): HomeTopUpProfitDialog {
            return HomeTopUpProfitDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("discount", discount)
                }
            }
        }
    }

}
