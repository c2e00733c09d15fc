/*
 * Shows an episode's recharge offer as a dialog and drives the purchase that follows. Product
 * sections become adapters in one RecyclerView, payment-method cards go into llPayWays, and an
 * ad-unlock entry shows as a banner or as a list item. Tapping a product sets selectedRecharge,
 * posts tracking events and asks the view model for a pre-order. The observed pre-order then
 * starts a Google Play billing flow through BillingPayManager or opens a checkout URL. Results
 * arrive on LiveEventBus channels and view-model LiveData, and onDismiss reports to the host
 * whether an ad was watched or a result arrived.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.Purchase
import com.chad.library.adapter4.QuickAdapterHelper
import com.google.gson.Gson
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ClickGuard
import com.draledor.common.databinding.CommonGooglePayWayLayoutBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.ChargeProductsV2
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.PayWayBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ProductListBean
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.adapter.CommonDiscountHelpAdapter
import com.quatetix.playlet.common.view.adapter.CommonHVipHelpAdapter
import com.quatetix.playlet.common.view.adapter.CommonProductsHelpAdapter
import com.quatetix.playlet.common.view.adapter.RechargeLoadingDialog
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogEpisodeRechargeBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.ui.adapter.AdUnlockHelpAdapter
import com.quatetix.playlet.watchplaylet.viewmodel.WatchPlayletViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import java.util.HashMap
import javax.inject.Inject
import callback.ConfirmCallback
import kotlin.jvm.JvmField

/**
 * Hilt injects this dialog. The setters (setProductData, setPayWayAndType and the callbacks) must
 * run before initViews, because the pay ways, products, ad style and balance rows are built only
 * once, from productSection. onDismiss clears the selection, the flags and concatAdapter, so each
 * showing starts fresh.
 */
@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class EpisodeRechargeDialog : Hilt_EpisodeRechargeDialog<WatchplayletDialogEpisodeRechargeBinding, WatchPlayletViewModel>() {

    /**
     * Created in addProductSection, one per matching section type. A later section of the same
     * type replaces the field, so updatePayWaySelection reaches only the last adapter of each
     * type.
     */
    private var discountAdapter: CommonDiscountHelpAdapter? = null
    private var productsAdapter: CommonProductsHelpAdapter? = null
    private var vipAdapter: CommonHVipHelpAdapter? = null
    /**
     * Created only by updateAdUnlockStyleTwo. It is inserted at the front of concatAdapter and
     * removed again when the ad count is zero or exceeded.
     */
    private var adUnlockAdapter: AdUnlockHelpAdapter? = null
    /**
     * Built around the first section adapter. Later sections are appended after it and the
     * ad-unlock adapter is put before it. It stays null when no section has type 1, 2 or 3, and
     * onDismiss sets it back to null.
     */
    private var concatAdapter: QuickAdapterHelper? =
        null
    /**
     * One binding per pay-way card. Both click handlers flip the selected state on both cards, so
     * a null binding just skips its half of the toggle.
     */
    private var googlePayBinding: CommonGooglePayWayLayoutBinding? = null
    private var googleWalletBinding: CommonGooglePayWayLayoutBinding? = null

    // ==================== 服务引用 ====================

    @JvmField
    var userInfoService: IUserinfoService? = null

    // ==================== 数据 ====================

    /** 剧集详情（含用户信息等） */
    private var episodeDetail: EpisodeDetailBean? = null

    // ==================== 回调 ====================

    /** 充值成功回调 */
    private var onSuccessCallback: (() -> Unit)? = null
    /**
     * Receives adWatched || rechargeSucceeded when the dialog closes. For example, a tapped ad
     * gives true and a plain close gives false.
     */
    private var onDismissCallback: ((Boolean) -> Unit)? = null
    /**
     * Receives the ad placement. 1 comes from the top banner (rlUnlock); other values come from
     * AdUnlockHelpAdapter through onAdUnlockStyleCallback.
     */
    private var onAdWatchCallback: ((Int) -> Unit)? = null

    /**
     * Invoked only by the card click handlers, with (1, 1) for Google Pay or (2, 11) for Google
     * Wallet. initPayWays changes payWay without calling it.
     */
    private var onPayWayChangedCallback: ((Int, Int) -> Unit)? = null

    /** Checkout 下单回调：orderNo、paymentRequestId、rechargeBeanV2 */
    private var onOrderCreatedCallback: ConfirmCallback<String?, String?, RechargeBeanV2?, Unit>? = null

    // ==================== 状态变量 ====================

    /** 是否为订阅 */
    private var subscribed = false

    /** 当前选中的充值条目 */
    private var selectedRecharge: RechargeBeanV2? = null

    /** 充值商品数据 */
    private var chargeProducts: ChargeProductsV2? = null

    /** 充值商品数据 */
    private var productSection: ProductSectionBean? = null

    // ==================== 状态变量 ====================

    /** 是否已观看广告 */
    private var adWatched = false

    /** 是否收到充值结果 */
    private var rechargeSucceeded = false

    /** 是否允许观看广告解锁 */
    private var adUnlockEnabled = true

    /**
     * Copied from the section in setProductData. It is used as cardName in both PayItemBean builds
     * and as topUpCardName in the top-up click event.
     */
    private var topUpCardName: String? = null

    /**
     * When true, reportTopUpClick sends strategyName as payTestName and an empty strategy.
     * Otherwise it does the reverse. It can become null when setProductData gets null data.
     */
    private var testStrategy: Boolean? = false
    /**
     * Passed as strategy in PayItemBean regardless of testStrategy. Only reportTopUpClick splits
     * it by the test flag.
     */
    private var strategyName: String? = ""

    //    ui模板类型
    private var uiMode: String? = null

    // ==================== 支付方式 ====================

    /** 支付方式：1=Google Pay, 2=Google Wallet */
    private var payWay: Int = 1

    /** 支付类型：1=Google Play, 11=Checkout */
    private var payType: Int = 1

    /** pay_strategy 获取的 strategy id */
    private var payStrategyId: String = ""

    /**
     * Layout behind WatchplayletDialogEpisodeRechargeBinding, following data binding's naming of
     * binding classes after layout files.
     */
    override fun getLayoutId(): Int = R.layout.watchplaylet_dialog_episode_recharge

    /**
     * Inflates one Google Pay card and appends it to llPayWays. The card is preselected when
     * paytype equals the entry's payWay, and its discount tag is shown unless maxOff is exactly
     * "+0%". With no context attached, nothing is added and no click is bound.
     */
    private fun addGooglePayWayView(
        paytype: Int?,
        index: Int,
        data: PayWayBean,
    ) {
        this.context?.also {
            val binding2 = DataBindingUtil.inflate<CommonGooglePayWayLayoutBinding>(
                LayoutInflater.from(this.context),
                com.draledor.common.R.layout.common_google_pay_way_layout,
                null,
                false
            )
            // Overwrites any earlier Google Pay card binding. If the list held two entries with
            // payWay 1, the click handlers would only touch the second.
            googlePayBinding = binding2
            googlePayBinding?.ivPayWay?.background = ContextCompat.getDrawable(
                it, com.draledor.common.R.drawable.btn_google_pay_selector
            )
            // Example: paytype 1 (the default way from initPayWays) with data.payWay 1 makes the
            // icon and the tag selected; paytype 2 leaves both unselected.
            googlePayBinding?.ivPayWay?.isSelected = paytype == data.payWay

            googlePayBinding?.llDiscountTag?.background = ContextCompat.getDrawable(
                it, com.draledor.common.R.drawable.bg_tag_discount
            )
            googlePayBinding?.llDiscountTag?.isSelected = paytype == data.payWay

            // Plain string comparison: only the text "+0%" hides the tag, and any other maxOff
            // text is shown as given.
            if (data.maxOff != "+0%") {
                googlePayBinding?.llDiscountTag?.visibility = View.VISIBLE
                googlePayBinding?.tvDiscount?.text = data.maxOff
            } else {
                googlePayBinding?.llDiscountTag?.visibility = View.GONE
            }

            // The root was inflated with a null parent, so it has no layout params until addView
            // gives it the parent's defaults. The margin can only be read and changed after this
            // call.
            binding.llPayWays.addView(googlePayBinding?.clPayWayRoot)
            // Spacing depends on the entry's position in the payWays list, not on how many cards
            // were actually added. An unknown payWay at index 0 still gives the next card a
            // margin.
            if (index > 0) {
                val layoutParams =
                    googlePayBinding?.clPayWayRoot?.layoutParams as? ViewGroup.MarginLayoutParams
                // 6 dp start margin separates this card from the one before it; with an as? cast
                // that yields null, no margin is applied.
                layoutParams?.marginStart = it.dpToPx(6)
                googlePayBinding?.clPayWayRoot?.layoutParams = layoutParams
            }
            // Binds the click after the card is in the layout; the handler reads the shared payWay
            // field, so it always compares against the live selection.
            bindGooglePayClick()
        }
    }

    /**
     * Same flow as addGooglePayWayView, but it uses the Google Wallet selector drawable, stores
     * into googleWalletBinding and binds bindGoogleWalletClick.
     */
    private fun addGoogleWalletWayView(
        paytype: Int?,
        index: Int,
        data: PayWayBean,
    ) {
        this.context?.also {
            val binding2 = DataBindingUtil.inflate<CommonGooglePayWayLayoutBinding>(
                LayoutInflater.from(this.context),
                com.draledor.common.R.layout.common_google_pay_way_layout,
                null,
                false
            )
            googleWalletBinding = binding2
            googleWalletBinding?.ivPayWay?.background = ContextCompat.getDrawable(
                it, com.draledor.common.R.drawable.btn_google_wallet_selector
            )
            googleWalletBinding?.ivPayWay?.isSelected = paytype == data.payWay

            googleWalletBinding?.llDiscountTag?.background = ContextCompat.getDrawable(
                it, com.draledor.common.R.drawable.bg_tag_discount
            )
            googleWalletBinding?.llDiscountTag?.isSelected = paytype == data.payWay

            // Only the exact text "+0%" hides the wallet discount tag.
            if (data.maxOff != "+0%") {
                googleWalletBinding?.llDiscountTag?.visibility = View.VISIBLE
                googleWalletBinding?.tvDiscount?.text = data.maxOff
            } else {
                googleWalletBinding?.llDiscountTag?.visibility = View.GONE
            }

            // Added to llPayWays before its layout params exist, as with the Google Pay card.
            binding.llPayWays.addView(googleWalletBinding?.clPayWayRoot)
            if (index > 0) {
                val layoutParams =
                    googleWalletBinding?.clPayWayRoot?.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.marginStart = it.dpToPx(6)
                googleWalletBinding?.clPayWayRoot?.layoutParams = layoutParams
            }

            bindGoogleWalletClick()
        }
    }

    /**
     * Maps a section's type to an adapter: 1 discount, 2 products, 3 VIP; any other type is
     * skipped. Each adapter gets the current payWay, the section and onRechargeResultCallback. The
     * first adapter created becomes the base of concatAdapter and is set on rvProducts, and later
     * ones are appended, so the list keeps the order of productSection.products.
     */
    private fun addProductSection(channel: ProductListBean) {
        when (channel.type) {
            1 -> {
                discountAdapter = CommonDiscountHelpAdapter()
                discountAdapter?.setPayWay(payWay)
                discountAdapter?.setItem(channel, null)
                // Discount and VIP adapters take the callback through setCallback, the products
                // adapter through setItemClickListener. All three call the same lambda, so every
                // product tap goes through requestPreOrder.
                discountAdapter?.setCallback(onRechargeResultCallback)
                discountAdapter?.also { adapter3 ->
                    val g = concatAdapter
                    if (g == null) {
                        // Only the first section reaches this branch; it wires rvProducts once,
                        // and every later section is added to the existing helper.
                        concatAdapter = QuickAdapterHelper.Builder(adapter3).build()
                        binding.rvProducts.adapter = concatAdapter?.adapter
                    } else {
                        g.addAfterAdapter(adapter3)
                    }
                }
            }

            2 -> {
                productsAdapter = CommonProductsHelpAdapter()
                productsAdapter?.setPayWay(payWay)
                productsAdapter?.setItem(channel, null)
                productsAdapter?.setItemClickListener(onRechargeResultCallback)
                productsAdapter?.also { adapter3 ->
                    val g = concatAdapter
                    if (g == null) {
                        concatAdapter = QuickAdapterHelper.Builder(adapter3).build()
                        binding.rvProducts.adapter = concatAdapter?.adapter
                    } else {
                        g.addAfterAdapter(adapter3)
                    }
                }
            }

            3 -> {
                vipAdapter = CommonHVipHelpAdapter()
                vipAdapter?.setPayWay(payWay)
                vipAdapter?.setItem(channel, null)
                vipAdapter?.setCallback(onRechargeResultCallback)
                vipAdapter?.also { adapter3 ->
                    val g = concatAdapter
                    if (g == null) {
                        concatAdapter = QuickAdapterHelper.Builder(adapter3).build()
                        binding.rvProducts.adapter = concatAdapter?.adapter
                    } else {
                        g.addAfterAdapter(adapter3)
                    }
                }
            }
        }
    }

    /**
     * Wires the top ad banner and registers this dialog's pay and purchase listeners on the
     * BillingPayManager.instance singleton. The purchase listener is set back to null in
     * onDestroyView.
     */
    override fun initListeners() {
        super.initListeners()

        binding.rlUnlock.throttleClick {
            // Second guard on top of throttleClick; a fast repeat tap is dropped before
            // onAdWatchClicked can dismiss the dialog twice.
            if (ClickGuard.isFastClick()) {
                return@throttleClick
            }
            // adType 1 marks the banner above the list; onAdWatchClicked maps it to placement
            // "above_pop1".
            onAdWatchClicked(1) // 上面的广告解锁
        }

        BillingPayManager.instance.setPayListener(PurchaseResultListener())

        BillingPayManager.instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            override fun onPurchaseSuccess(
                payItemBean: PayItemBean,
                mPurchase: Purchase,
            ) {
                // Keys and values are paired by position: productId, then unitPrice with the
                // literal "USD", price, transactionId from the Play order id ("" when null),
                // local_value and local_currency.
                EventTracker.instance.trackEventWithPairs(
                    "recharge_succeeded", arrayOf(
                        "productId", "unitPrice", "price", "transactionId", "local_value",
                        "local_currency",
                    ), arrayOf(
                        payItemBean.productId,
                        "USD",
                        payItemBean.price,
                        mPurchase.orderId ?: "",
                        payItemBean.localPrice,
                        payItemBean.localCurrency,
                    )
                )
            }

            // Hops to the main thread because the loader is a fragment transaction. It shows the
            // loader and hands the product and token to userInfoService for verification; when the
            // service is null only the loader appears.
            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                runOnMainThread {
                    showLoading()
                    userInfoService?.verifyPurchase(productId, purchaseToken)
                }
            }

            override fun onPurchaseFailed(
                code: Int,
                msg: String?,
            ) {
                // Clears the flag that startGooglePay and openCheckoutUrl set before leaving the
                // app, then toasts the billing message, or "unknown error" when it is null.
                BaseApplication.instance.splashShown = false
                val text = msg ?: "unknown error"
                (context ?: getAppContext()).createToastWithText(text, 0, getGravity(), getXOffset(), getYOffset()).show()
            }
        })
    }

    /**
     * Stores the section and derives the strategy and merchant fields from it. Nothing is
     * re-rendered here, so a call after initViews changes only later pre-orders and reports. With
     * null data, payStrategyId becomes "" and merchantType becomes "default".
     */
    fun setProductData(
        data: ProductSectionBean?,
    ) {
        this.topUpCardName = data?.topUpCardName
        this.strategyName = data?.strategyName
        this.testStrategy = data?.isTestStrategy
        this.payStrategyId = data?.payStrategyId ?: ""
        // isMerchant true gives "retail"; false or null gives "default". The value goes out as
        // template in PayItemBean and the top-up click event.
        merchantType = if (data?.isMerchant == true) "retail" else "default"
        this.productSection = data
    }

    fun setOnSuccessCallback(callback: () -> Unit) {
        this.onSuccessCallback = callback
    }

    fun setOnDismissCallback(callback: (isBuy: Boolean) -> Unit) {
        this.onDismissCallback = callback
    }

    /**
     * Only takes effect when productSection is null, because initPayWays overwrites both fields
     * whenever a section is set.
     */
    fun setPayWayAndType(payWay: Int, payType: Int) {
        this.payWay = payWay
        this.payType = payType
    }

    fun setOnPayWayChangedCallback(callback: (Int, Int) -> Unit) {
        this.onPayWayChangedCallback = callback
    }

    fun setOnAdWatchCallback(callback: (Int) -> Unit) {
        this.onAdWatchCallback = callback
    }

    /**
     * Registers everything that reacts to outside events. Observers are bound to this dialog's
     * lifecycle, so they stop with it.
     */
    override fun initData() {
        super.initData()

        // BillingPayManager may call from any thread; both callbacks post to the main thread
        // before touching the fragment manager.
        BillingPayManager.instance.setLoadingListener(object : BillingPayManager.LoadingListener {
            override fun hideLoading() {
                runOnMainThread {
                    dismissLoading()
                }
            }

            override fun showLoading() {
                runOnMainThread {
                    this@EpisodeRechargeDialog.showLoading()
                }
            }
        })

        observeRechargeResult()
        observePreOrder()

        // After a login finishes, a product already tapped is sent for pre-order again without a
        // second tap; with no selection nothing happens.
        LiveEventBus.get("normal_login_success", Unit::class.java)
            .observe(this) {
                if (selectedRecharge != null) {
                    requestPreOrder()
                }
            }

        // Shows the loader and forwards the stored order number and purchase token for server
        // processing. If either is empty, consumePurchase returns and the loader stays until
        // another hide arrives.
        LiveEventBus.get<LastPurchaseBean>("deal_supply_recharge").observe(this) {
            showLoading()
            consumePurchase(it.orderNo, it.purchaseToken)
        }

        LiveEventBus.get<Unit>("request_refresh_hide_loading").observe(this) {
            dismissLoading()
        }
    }

    /**
     * The order matters. loadingDialog must exist before any showLoading call. initPayWays builds
     * concatAdapter, and updateAdUnlockStyle runs after it because style two inserts its adapter
     * into that helper.
     */
    override fun initViews() {
        super.initViews()
        loadingShown = true
        // Null when the argument is absent; the balance row then shows no price or coin values.
        episodeDetail = arguments?.getParcelable<EpisodeDetailBean>("episodeDetail")

        // A fresh loader per view creation; showLoading is a no-op while this is still null.
        loadingDialog = RechargeLoadingDialog()

        // 更新余额项UI
        updateBalanceUi()

        // 初始化支付方式和商品
        initPayWays()

        // 初始化广告样式
        updateAdUnlockStyle()
    }

    /**
     * Shown in parentFragmentManager under the tag "LoadingDialog", so showLoading and
     * dismissLoading find it by tag rather than through this field.
     */
    private var loadingDialog: RechargeLoadingDialog? = null
    private var loadingShown = false

    /**
     * Does nothing unless the dialog is added. The tag lookup prevents a second copy of the loader
     * from being shown. DialogFragment.show commits a transaction, which throws
     * IllegalStateException after state is saved; that case is caught and only printed.
     */
    fun showLoading() {
        if (!this.isAdded) {
            return
        }
        val fragmentManager: FragmentManager = this.parentFragmentManager
        val loadingFragment = fragmentManager.findFragmentByTag("LoadingDialog")

        if (loadingFragment == null) {
            fragmentManager.also {
                try {
                    loadingDialog?.show(it, "LoadingDialog")
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Looks the loader up by tag and dismisses it with state loss allowed, so it also works after
     * onSaveInstanceState. With no loader present it does nothing.
     */
    fun dismissLoading() {
        val loadingDialog = this.parentFragmentManager.findFragmentByTag("LoadingDialog")
        loadingDialog?.let {
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Sends the "topup_close" event, clears the selection and the billing manager's current item,
     * and reports the outcome. The flags are reset only after the callback has read them.
     * concatAdapter is dropped so the next initViews builds a new one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loadingShown = false
        // topup_card_name comes from chargeProducts, falling back to "" when that is null.
        EventTracker.instance.trackEventWithPairs(
            "topup_close", arrayOf(
                "type", "topup_card_name",
            ), arrayOf("topup_pop", this.chargeProducts?.cardName ?: "")
        )
        selectedRecharge = null
        BillingPayManager.instance.clearCurrentItem()

        if (onDismissCallback != null) {
            // true when an ad was tapped or a recharge result was observed during this showing.
            onDismissCallback?.invoke(this.adWatched || this.rechargeSucceeded)
        }
        this.adWatched = false
        this.rechargeSucceeded = false
        concatAdapter = null
    }

    /**
     * Detaches the purchase listener before the view goes away, so billing callbacks no longer
     * reach this dialog, and clears any loader still shown.
     */
    override fun onDestroyView() {
        BillingPayManager.instance.setPurchaseListener(null)
        super.onDestroyView()
        dismissLoading()
    }

    /**
     * Shows a single way that is Google Play (payWay 1) without a selector, forced to payWay 1 and
     * payType 1. Otherwise the default way (Google Play when none is given) is selected, with
     * payType 1 for Google Play and 11 (Checkout) for the other way.
     */
    private fun initPayWays() {
        // With a null productSection no cards, products or ad item are built. Example: payWays
        // [{payWay 2}, {payWay 1}] with defaultShowPayType 2 gives payWay 2, payType 11, and two
        // cards with the wallet card selected.
        productSection?.also { productSection ->
            if (productSection.payWays?.size == 1 && productSection.payWays?.get(0)?.payWay == 1) {
                // A lone Google Play option needs no chooser, so the card row stays hidden and the
                // pay state is pinned to 1/1.
                binding.llPayWays.visibility = View.GONE
                payWay = 1
                payType = 1
            } else {
                // 默认展示的支付方式
                payWay = productSection.defaultShowPayType ?: 1
                // Google Play (1) pairs with payType 1; any other way, such as 2, pairs with 11
                // (Checkout).
                payType =
                    if (payWay == 1) 1 else 11
                // The chosen payWay is passed as the selected type, so exactly the matching card
                // starts selected.
                addPayWayViews(payWay, productSection.payWays)
            }
            productSection.products?.also {
                // Returns from initPayWays itself, so an empty list leaves rvProducts without an
                // adapter.
                if (it.isEmpty()) return
                it.forEach { channel ->
                    addProductSection(channel)
                }
                // Refreshes the combined adapter once, after all sections have been added.
                concatAdapter?.adapter?.notifyDataSetChanged()
            }
        }
    }

    // 添加支付方式卡片
    private fun addPayWayViews(
        payType: Int?,
        payWaysChannels: List<PayWayBean>?,
    ) {
        // A null or empty list hides the row. Otherwise each entry with payWay 1 or 2 gets a card,
        // in list order, and other values are skipped.
        if (payWaysChannels.isNullOrEmpty()) {
            binding.llPayWays.visibility = View.GONE
        } else {
            binding.llPayWays.visibility = View.VISIBLE
            val amount = payWaysChannels.size
            for (index in 0 until amount) {
                when (payWaysChannels[index].payWay) {
                    1 -> {
                        addGooglePayWayView(payType, index, payWaysChannels[index])
                    }

                    2 -> {
                        addGoogleWalletWayView(payType, index, payWaysChannels[index])
                    }
                }
            }
        }
    }

    /**
     * styleType 1 uses the rlUnlock banner and 2 uses a list item. For any other value rlUnlock
     * keeps its layout visibility and adUnlockEnabled stays true.
     */
    private fun updateAdUnlockStyle() {
        productSection?.also {
            when (it.styleType) {
                1 -> {
                    updateAdUnlockStyleOne(it)
                }

                2 -> {
                    updateAdUnlockStyleTwo(it)
                }
            }
        }
    }

    /**
     * Fills and styles the banner from dayWatched and firstAdPopUnlockCount. A count of exactly 0
     * hides it. If either value is null, the tip text is still set but the method returns before
     * visibility or adUnlockEnabled change.
     */
    private fun updateAdUnlockStyleOne(data: ProductSectionBean?) {
        data?.also {
            if (it.firstAdPopUnlockCount == 0) {
                binding.rlUnlock.visibility = View.GONE
                return
            }
            // 有广告解锁
            binding.tvAdUnlockTip.text = String.format(
                requireContext().getString(com.draledor.common.R.string.watchplaylet_ad_unlock_tip),
                it.dayWatched,
                it.firstAdPopUnlockCount
            )
            val dayWatchedNumber = it.dayWatched?.toInt() ?: return
            val firstAdPopUnLockCountNumber = it.firstAdPopUnlockCount?.toInt() ?: return

            // Arabic locale gets a mirrored background and a mirrored arrow, so the banner reads
            // right to left.
            if (TextSpanUtil.isArabic()) {
                binding.rlUnlock.background = ContextCompat.getDrawable(
                    requireContext(), com.draledor.common.R.drawable.bg_btn_unlock_episode_ar
                )
            } else {
                binding.rlUnlock.background = ContextCompat.getDrawable(
                    requireContext(), com.draledor.common.R.drawable.bg_btn_unlock_episode
                )
            }

            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.mirrorView(binding.ivArrow)
            }

            when {
                // Example with a count of 3: dayWatched 2 shows the banner in white and enables
                // it; 3 shows it in gray and disables it; 4 hides it and disables it.
                dayWatchedNumber < firstAdPopUnLockCountNumber -> {
                    binding.rlUnlock.visibility = View.VISIBLE
                    adUnlockEnabled = true
                    binding.tvAdUnlockTip.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), com.draledor.common.R.color.white
                        )
                    )
                    binding.ivArrow.background = ContextCompat.getDrawable(
                        requireContext(), R.mipmap.watchplaylet_ic_arrow
                    )
                    binding.ivAd.background = ContextCompat.getDrawable(
                        requireContext(), R.mipmap.watchplaylet_ic_ad
                    )
                }

                dayWatchedNumber > firstAdPopUnLockCountNumber -> {
                    adUnlockEnabled = false
                    binding.rlUnlock.visibility = View.GONE
                }

                else -> {
                    // Limit reached exactly: the banner stays visible but disabled, so a tap only
                    // shows the tip toast from onAdWatchClicked.
                    adUnlockEnabled = false
                    binding.rlUnlock.visibility = View.VISIBLE
                    binding.tvAdUnlockTip.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), com.draledor.common.R.color.color_8875A2
                        )
                    )
                    binding.ivArrow.background = ContextCompat.getDrawable(
                        requireContext(), R.mipmap.watchplaylet_ic_arrow_gray
                    )
                    binding.ivAd.background = ContextCompat.getDrawable(
                        requireContext(), R.mipmap.watchplaylet_ic_ad_unlock_gray
                    )
                }
            }
        }
    }

    /**
     * List-item variant. A count of 0 or dayWatched above the count removes any existing ad item.
     * Otherwise a new AdUnlockHelpAdapter goes in front of the sections, unless products is an
     * empty list. At dayWatched equal to the count the item is added but adUnlockEnabled is false.
     */
    private fun updateAdUnlockStyleTwo(data: ProductSectionBean?) {
        data?.also {
            if (it.firstAdPopUnlockCount == 0) {
                // On the first call from initViews adUnlockAdapter is still null, so nothing is
                // removed.
                adUnlockAdapter?.also { adapter ->
                    concatAdapter?.removeAdapter(adapter)
                }
            } else {
                val dayWatchedNumber = it.dayWatched?.toInt()
                val firstAdPopUnLockCountNumber = it.firstAdPopUnlockCount?.toInt()

                if (dayWatchedNumber != null && firstAdPopUnLockCountNumber != null) {
                    // Example: 1 of 3 watched enables it; 3 of 3 disables it but still shows the
                    // item.
                    adUnlockEnabled = dayWatchedNumber < firstAdPopUnLockCountNumber

                    if (dayWatchedNumber > firstAdPopUnLockCountNumber) {
                        adUnlockAdapter?.also { adapter ->
                            concatAdapter?.removeAdapter(adapter)
                        }
                    } else if (it.products?.size == 0) {
                        AppLogger.log("No Products")
                    } else {
                        // Needs concatAdapter; when no product section built one, the item is
                        // created but never displayed.
                        adUnlockAdapter = AdUnlockHelpAdapter()
                        adUnlockAdapter?.setItem(data, null)
                        adUnlockAdapter?.setUnlockListener(onAdUnlockStyleCallback)
                        adUnlockAdapter?.also { adapter ->
                            concatAdapter?.addBeforeAdapter(0, adapter)
                        }
                    }
                }
            }
            // Runs on every branch, including when nothing changed, so removals and insertions
            // show at once.
            concatAdapter?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Bridge for AdUnlockHelpAdapter; forwards whatever placement it reports into the same path as
     * the banner.
     */
    private var onAdUnlockStyleCallback: ((Int) -> Unit)? = {
        onAdWatchClicked(it)
    }

    /**
     * 处理广告观看
     */
    private fun onAdWatchClicked(adType: Int) {
        // When ads are allowed it marks adWatched, sends "ad_watch_go" (placement "above_pop1" for
        // 1 and "in_pop1" for anything else), tells the host and closes; onDismiss then reports
        // true. When they are not allowed it only shows the tip toast.
        if (adUnlockEnabled) {
            this.adWatched = true
            val payPlacement = if (adType == 1) "above_pop1" else "in_pop1"
            EventTracker.instance.trackEventWithPairs(
                "ad_watch_go", arrayOf(
                    "placement"
                ), arrayOf(payPlacement)
            )

            onAdWatchCallback?.invoke(adType)
            dismiss()
        } else {
            val text = getString(com.draledor.common.R.string.watchplaylet_watch_ad_unlock_tip)
            (context ?: getAppContext()).createToastWithText(text, 0, getGravity(), getXOffset(), getYOffset()).show()
        }
    }

    /**
     * Requires a selected product. It sends chapter and book ids (0 when unknown), the template id
     * ("" when null), and the current payType and payWay. pay_strategy_id is sent only when it is
     * non-empty. The reply comes back through observePreOrder.
     */
    private fun requestPreOrder() {
        val item = selectedRecharge ?: return
        showLoading()
        val map: MutableMap<String, Any> = HashMap()
        map["chapter_id"] = episodeDetail?.chapterInfo?.chapterId ?: 0
        map["book_id"] = episodeDetail?.bookInfo?.bookId ?: 0
        map["pay_template_id"] = item.templateId ?: ""
        map["pay_type"] = payType
        map["pay_method"] = payWay
        if (payStrategyId.isNotEmpty()) {
            map["pay_strategy_id"] = payStrategyId
        }
        viewModel?.loadPreOrder(map)
    }

    /**
     * 观察预下单结果：1=Google Play 支付，11=打开 Checkout 链接
     */
    private fun observePreOrder() {
        // Every emission hides the loader. The branch follows the server's payType, not the local
        // one, and a null result or any other payType stops there.
        viewModel?.preOrderData?.observe(this) { data: PreOrderBean? ->
            dismissLoading()
            data?.also {
                when (it.payType) {
                    1 -> startGooglePay(it)
                    11 -> openCheckoutUrl(it)
                }
            }
        }
    }

    /**
     * Needs both a selection and episodeDetail. It posts a JSON ReportEventBean that carries only
     * the book id and template id, with all other fields null.
     */
    private fun reportRecharge() {
        val item = this.selectedRecharge ?: return
        episodeDetail?.also { episodeDetail ->
            LiveEventBus.get<String>("report_recharge_event")
                .post(
                    Gson().toJson(
                        ReportEventBean(
                            episodeDetail.bookInfo.bookId,
                            item.templateId,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                )
        }
    }


    /**
     * 观察充值结果：订阅则刷新解锁状态，否则触发回调
     */
    private fun observeRechargeResult() {
        // On true it toasts success and then either posts "refresh_unlock_status" for a
        // subscription or calls onSuccessCallback for a coin top-up. On false it only toasts
        // failure and the dialog stays open.
        LiveEventBus.get<Boolean>("get_recharge_result")
            .observe(this) { success ->
                BaseApplication.instance.splashShown = false
                rechargeSucceeded = true

                if (success) {
                    val text = getString(com.draledor.common.R.string.recharge_success)
                    (context ?: getAppContext()).createToastWithText(text, 0, getGravity(), getXOffset(), getYOffset()).show()
                    if (subscribed) {
                        LiveEventBus.get("refresh_unlock_status", Unit::class.java).post(Unit)
                    } else {
                        onSuccessCallback?.invoke()
                    }
                    // Carries the subscribed flag of the current selection to listeners on this
                    // channel.
                    LiveEventBus.get("get_recharge_result_facebook_login_type", Boolean::class.java)
                        .post(subscribed)
                    dismiss()
                } else {
                    val text = getString(com.draledor.common.R.string.recharge_fail)
                    (context ?: getAppContext()).createToastWithText(text, 0, getGravity(), getXOffset(), getYOffset()).show()
                }
            }

        // Second result path from the view model: it uses the same success branch but never
        // dismisses, resets splashShown or sets rechargeSucceeded. An exception while toasting
        // failure is swallowed.
        this.viewModel?.also {
            it.getLoadingLiveData().observeLiveData { success ->
                if (success) {
                    val text = getString(com.draledor.common.R.string.recharge_success)
                    (context ?: getAppContext()).createToastWithText(text, 0, getGravity(), getXOffset(), getYOffset()).show()
                    if (subscribed) {
                        LiveEventBus.get("refresh_unlock_status", Unit::class.java).post(Unit)
                    } else {
                        onSuccessCallback?.invoke()
                    }
                } else {
                    try {
                        (context ?: getAppContext()).createToast(com.draledor.common.R.string.recharge_fail, 0, getGravity(), getXOffset(), getYOffset()).show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Needs a non-empty orderNo and a selection. For a non-subscription, coin is coin plus
     * awardCoin, e.g. 100 + 20 = "120", with a null awardCoin counted as 0. For a subscription
     * coin is null. Without episodeDetail, toString on the null bookId yields the text "null".
     */
    private fun startGooglePay(data: PreOrderBean?) {
        data?.also {
            if (it.orderNo.isNullOrEmpty()) return
            selectedRecharge?.also { recharge ->
                val itemBean = PayItemBean(
                    recharge.templateId ?: "",
                    recharge.product?.platformProductId ?: "",
                    recharge.isSub == true,
                    recharge.amount ?: "0.00",
                    "USD",
                    recharge.price?.amount ?: "",
                    recharge.price?.currency ?: "",
                    source = 1,
                    payType = null,
                    bookId = episodeDetail?.bookInfo?.bookId.toString(),
                    chapterId = null,
                    orderNo = it.orderNo ?: "",
                    type = recharge.appProductType ?: "",
                    cardName = topUpCardName ?: "",
                    bookName = episodeDetail?.bookInfo?.bookName,
                    coin = if (recharge.isSub == true) null else (recharge.coin?.plus(
                        recharge.awardCoin ?: 0
                    )?.toString()),
                    template = this@EpisodeRechargeDialog.merchantType ?: "default",
                    style = this@EpisodeRechargeDialog.uiMode ?: "neutral",
                    strategy = this@EpisodeRechargeDialog.strategyName ?: "",
                    isPayTestStrategy = this@EpisodeRechargeDialog.testStrategy ?: false,
                    isHighLight = recharge.isHighlight ?: 0,
                    isAnimation = recharge.isDynamic ?: 0,
                    discountIncome = null,
                    discountLocalValue = null,
                    clickTimeMills = System.currentTimeMillis()
                )
                // Marked before billing starts; the failure listener and the recharge-result
                // observer set it back to false.
                BaseApplication.instance.splashShown = true
                BillingPayManager.instance.pay(itemBean)
            }
        }
    }

    /**
     * Written only in setProductData, as "retail" or "default".
     */
    private var merchantType: String? = null


    /**
     * A null or empty URL aborts. Otherwise it saves the order record, marks splashShown, passes
     * orderNo, paymentRequestId and the selection to the host, and hands the URL to any app that
     * handles ACTION_VIEW.
     */
    private fun openCheckoutUrl(data: PreOrderBean?) {
        data?.also {
            if (it.checkOutUrl.isNullOrEmpty()) return
            reportPayOrder(it.orderNo ?: "")
            BaseApplication.instance.splashShown = true
            this@EpisodeRechargeDialog.onOrderCreatedCallback?.invoke(
                it.orderNo, it.paymentRequestId, selectedRecharge
            )
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.checkOutUrl)))
        }
    }

    /**
     * Builds a PayItemBean for the checkout order and saves it under the order number; the Play
     * path saves under the purchase token in PurchaseResultListener instead. Empty orderNo or no
     * selection saves nothing.
     */
    private fun reportPayOrder(orderNo: String) {
        if (orderNo.isEmpty()) {
            return
        }
        val item = this.selectedRecharge ?: return
        var antAwardCoin: String = "0"
        var antImportValue: String? = null
        var antLocalValue: String? = null
        when (payWay) {
            1 -> {
                if (item.isSub != true) {
                    // Play path: coin plus officialAwardCoin, e.g. 100 + 10 = "110". A null coin
                    // gives the text "null", and a subscription keeps "0". Both discount fields
                    // are "".
                    antAwardCoin = item.coin?.plus(item.officialAwardCoin ?: 0).toString()
                }
                antImportValue = ""
                antLocalValue = ""
            }

            else -> {
                // Other ways: type 3 sends coin "0" with antUsAmount/antAmount as discount values.
                // Every other type adds antAwardCoin to coin and sends amount with price.amount.
                when (item.type) {
                    1 -> {
                        antAwardCoin = item.coin?.plus(item.antAwardCoin ?: 0).toString()
                        antImportValue = item.amount
                        antLocalValue = item.price?.amount
                    }

                    3 -> {
                        antAwardCoin = "0"
                        antImportValue = item.price?.antUsAmount
                        antLocalValue = item.price?.antAmount
                    }

                    else -> {
                        antAwardCoin = item.coin?.plus(item.antAwardCoin ?: 0).toString()
                        antImportValue = item.amount
                        antLocalValue = item.price?.amount
                    }
                }
            }
        }

        val itemBean = PayItemBean(
            item.templateId ?: "",
            item.product?.platformProductId ?: "",
            item.isSub ?: false,
            item.amount ?: "0.00",
            "USD",
            item.price?.amount ?: "",
            item.price?.currency ?: "",
            source = 1,
            payType = null,
            bookId = episodeDetail?.bookInfo?.bookId.toString(),
            chapterId = null,
            orderNo = orderNo,
            type = item.appProductType ?: "",
            cardName = topUpCardName ?: "",
            bookName = episodeDetail?.bookInfo?.bookName,
            coin = antAwardCoin,
            template = merchantType ?: "default",
            style = this@EpisodeRechargeDialog.uiMode ?: "neutral",
            strategy = strategyName ?: "",
            isPayTestStrategy = testStrategy ?: false,
            isHighLight = item.isHighlight ?: 0,
            isAnimation = item.isDynamic ?: 0,
            discountIncome = antImportValue,
            discountLocalValue = antLocalValue,
            clickTimeMills = System.currentTimeMillis()
        )

        PayRecordRepository.savePurchaseRecord(itemBean, orderNo)
    }

    /**
     * Billing callbacks for the Google Play path: a ready purchase is saved under its token, and
     * consume results are only logged.
     */
    inner class PurchaseResultListener : BillingPayManager.PayListener {
        override fun onPayReady(
            itemBean: PayItemBean,
            purchaseToken: String,
        ) {
            // Keyed by purchaseToken here, whereas reportPayOrder keys checkout orders by orderNo.
            PayRecordRepository.savePurchaseRecord(itemBean, purchaseToken)
        }

        override fun onConsumed(purchaseToken: String) {
            AppLogger.log("Consume Success:$purchaseToken")
        }

        override fun onPayFailed(code: Int, message: String?) {
            AppLogger.log("Consume Fail:$code-$message")
        }
    }

    /**
     * Both values must be non-empty, or nothing is sent. They go to the view model as order_no and
     * purchase_token.
     */
    private fun consumePurchase(orderNo: String?, purchaseToken: String?) {
        if (orderNo.isNullOrEmpty() || purchaseToken.isNullOrEmpty()) return
        val params: MutableMap<String, Any> = HashMap()
        params["order_no"] = orderNo
        params["purchase_token"] = purchaseToken
        viewModel?.processGooglePayAndPost(params)
    }

    fun setOnOrderCreatedCallback(callback: (ConfirmCallback<String?, String?, RechargeBeanV2?, Unit>)) {
        this.onOrderCreatedCallback = callback
    }

    /**
     * Selecting Google Pay while it is already selected does nothing. Otherwise it sets payWay
     * 1/payType 1, notifies the host, highlights this card's icon and tag with the FFDA74 discount
     * text and resets the wallet card to white. The product adapters are updated last.
     */
    private fun bindGooglePayClick() {
        googlePayBinding?.clPayWayRoot?.setOnClickListener { view ->
            if (payWay == 1) {
                return@setOnClickListener
            }
            context?.also {
                payWay = 1
                payType = 1
                onPayWayChangedCallback?.invoke(1, payType)
                googlePayBinding?.ivPayWay?.isSelected = true
                googlePayBinding?.llDiscountTag?.isSelected = true
                googlePayBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(it, com.draledor.common.R.color.color_FFDA74)
                )
                googleWalletBinding?.ivPayWay?.isSelected = false
                googleWalletBinding?.llDiscountTag?.isSelected = false
                googleWalletBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(it, com.draledor.common.R.color.white)
                )
            }
            updatePayWaySelection(1)
        }
    }

    /**
     * Mirror of bindGoogleWalletClick's counterpart: it switches to payWay 2 with payType 11
     * (Checkout), notifies the host, highlights the wallet card and resets the Google Pay card.
     */
    private fun bindGoogleWalletClick() {
        googleWalletBinding?.clPayWayRoot?.setOnClickListener { view ->
            if (payWay == 2) {
                return@setOnClickListener
            }
            context?.also {
                payWay = 2
                payType = 11
                onPayWayChangedCallback?.invoke(2, payType)
                // 选中 Google Wallet
                googlePayBinding?.ivPayWay?.isSelected = false
                googlePayBinding?.llDiscountTag?.isSelected = false
                googlePayBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(it, com.draledor.common.R.color.white)
                )

                googleWalletBinding?.ivPayWay?.isSelected = true
                googleWalletBinding?.llDiscountTag?.isSelected = true
                googleWalletBinding?.tvDiscount?.setTextColor(
                    ContextCompat.getColor(
                        it, com.draledor.common.R.color.color_FFDA74
                    )
                )
            }
            updatePayWaySelection(2)
        }
    }

    /**
     * Pushes the new way to every section adapter that exists. Discount and VIP use updatePayWay
     * and products uses refreshPayWay. The ad-unlock adapter is not told.
     */
    private fun updatePayWaySelection(currentPay: Int) {
        discountAdapter?.updatePayWay(currentPay)
        vipAdapter?.updatePayWay(currentPay)
        productsAdapter?.refreshPayWay(currentPay)
    }

    /**
     * Only showBalance == true shows the price and balance rows; null or false hides both.
     */
    private fun updateBalanceUi() {
        if (productSection?.showBalance == true) {
            binding.llEpisodePrice.visibility = View.VISIBLE
            binding.llUserBalance.visibility = View.VISIBLE
            binding.tvEpisodePrice.text = this.episodeDetail?.price?.toString()
            // The formatted text contains the coin and bonus numbers, which highlightBoldAll then
            // marks white and bold at size 12.
            val popAndBonus = String.format(
                getString(com.draledor.common.R.string.pop_and_bonus),
                this.episodeDetail?.userPopCoins?.toString(),
                this.episodeDetail?.userBonus?.toString()
            )
            binding.tvUserBalance.text = TextSpanUtil.highlightBoldAll(
                popAndBonus,
                TextSpanUtil.getColor(com.draledor.common.R.color.white),
                12,
                this.episodeDetail?.userPopCoins?.toString() ?: "",
                this.episodeDetail?.userBonus?.toString() ?: ""
            )
        } else {
            binding.llEpisodePrice.visibility = View.GONE
            binding.llUserBalance.visibility = View.GONE
        }
    }

    /**
     * Adapters call this with (isOnced, recharge). appProductType is written on the tapped object
     * itself. Examples: a subscription gives "vip_pop", a one-time sale gives "topup_sale",
     * anything else gives "topup_pop". Tracking is posted before the pre-order request, so it
     * reads the new selection.
     */
    private var onRechargeResultCallback: ((Boolean, RechargeBeanV2) -> Unit)? = { isOnced,
        recharge ->
        selectedRecharge = recharge
        subscribed = selectedRecharge?.isSub == true
        selectedRecharge?.appProductType = (
            if (recharge.isSub == true) {
                "vip_pop"
            } else if (isOnced) {
                "topup_sale"
            } else {
                "topup_pop"
            }
        )
        this.saleTopUp = isOnced
        reportAll()
        requestPreOrder()
    }
    /**
     * Holds isOnced from the latest product tap.
     */
    private var saleTopUp: Boolean = false

    /**
     * Both reports read selectedRecharge, so this must run after the selection is set.
     */
    private fun reportAll() {
        reportRecharge()
        reportTopUpClick()
    }

    /**
     * Posts a TopUpEventBean for the tap. type is always "topup_pop" and uiMode is always
     * "neutral". Example: testStrategy true with strategyName "A" gives strategy "" and
     * payTestName "A".
     */
    private fun reportTopUpClick() {
        val item = this.selectedRecharge ?: return
        val trackParams = TopUpEventBean()
        trackParams.type = "topup_pop"
        trackParams.topUpCardName = this.topUpCardName
        trackParams.template = this.merchantType
        trackParams.uiMode = "neutral"
        trackParams.productId = item.templateId
        trackParams.sku = item.product?.platformProductId
        trackParams.strategy = if (this.testStrategy == true) "" else this.strategyName
        trackParams.payTestName = if (this.testStrategy == true) this.strategyName else ""
        trackParams.income = item.amount
        trackParams.purchaseCurrency = "USD"
        trackParams.localValue = item.price?.amount
        trackParams.localCurrency = item.price?.currency
        // Same coin and discount split as reportPayOrder, except that a Play subscription sets
        // coin to "0" explicitly.
        when (payWay) {
            1 -> {
                trackParams.discountIncome = ""
                trackParams.discountLocalValue = ""
                if (item.isSub == true) {
                    trackParams.coin = "0"
                } else {
                    trackParams.coin =
                        item.coin?.plus(item.officialAwardCoin ?: 0).toString()
                }
            }

            else -> {
                when (item.type) {
                    1 -> {
                        trackParams.coin =
                            item.coin?.plus(item.antAwardCoin ?: 0).toString()
                        trackParams.discountIncome = item.amount
                        trackParams.discountLocalValue = item.price?.amount
                    }

                    3 -> {
                        trackParams.coin = "0"
                        trackParams.discountIncome = item.price?.antUsAmount
                        trackParams.discountLocalValue = item.price?.antAmount
                    }

                    else -> {
                        trackParams.coin =
                            item.coin?.plus(item.antAwardCoin ?: 0).toString()
                        trackParams.discountIncome = item.amount
                        trackParams.discountLocalValue = item.price?.amount
                    }
                }
            }
        }
        // Only the exact value 1 counts as "Yes"; 0, null or any other number gives "No".
        trackParams.isHighLight = if (item.isHighlight == 1) "Yes" else "No"
        trackParams.isAnimation = if (item.isDynamic == 1) "Yes" else "No"
        // Published on "report_top_up_click" for whichever listener sends the event.
        LiveEventBus.get<TopUpEventBean>("report_top_up_click").post(trackParams)
    }
}
