/*
 * Shows VIP subscription products, lets the user pick one, and starts a store purchase for it. On
 * the first user-info load, observeUserInfo triggers loadVipExpress. observeVipExpress then fills
 * rechargeList and preselects the first product. The buy buttons and item taps call
 * triggerReportRecharge, which asks the view model for a pre-order. observePreOrder turns the
 * returned order number into a PayItemBean and hands it to the shared BillingManager instance,
 * whose listeners are registered in bindListeners and released in onDestroy. Recharge results
 * arrive both through LiveBus and the view model, and both show a toast and reload the user info.
 */
package com.quatetix.playlet.profile.ui.activity

import session.UserSession

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import viewext.throttleClick
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.draledor.base.ext.android.content.dp2px
import com.draledor.base.ext.android.makeTextToast
import com.draledor.base.ext.android.makeToast
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.util.ClickUtils
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.ReportEventBean
import com.quatetix.playlet.common.model.TokenBean
import com.quatetix.playlet.common.model.TopBook
import com.quatetix.playlet.common.model.VipExpress
import com.quatetix.playlet.common.util.LoginHelper
import com.quatetix.playlet.common.util.BillingManager
import com.quatetix.playlet.common.util.DateUtil
import com.quatetix.playlet.common.util.EventReporter
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.PurchaseRecorder
import com.quatetix.playlet.common.view.CommonDialog
import com.quatetix.playlet.common.view.RewardLoginTipDialog
import com.quatetix.playlet.common.view.adapter.VipProductAdapter
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityVipChargeBinding
import com.quatetix.playlet.profile.model.bean.PreOrderBean
import com.quatetix.playlet.profile.ui.adapter.VipBannerAdapter
import com.quatetix.playlet.profile.viewmodel.VipChargeViewModel
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.therouter.TheRouter
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zhpan.bannerview.BannerViewPager

import dagger.hilt.android.AndroidEntryPoint

import eventbus.LiveBus

import java.util.HashMap

/**
 * Hilt entry point for the VIP charge screen; the fields below hold the state shared between the
 * view-model observers, the billing callbacks and the click handlers.
 */
@AndroidEntryPoint
class VipChargeActivity :
    Hilt_VipChargeActivity<ProfileActivityVipChargeBinding, VipChargeViewModel>() {
    private var rewardLoginTipDialog: RewardLoginTipDialog? = null
    /**
     * cardName, templateStyle and merchantType are filled from the VipExpress response and then
     * sent in analytics events and in the PayItemBean; until that response arrives they are null
     * and every use falls back to "", "neutral" or "default".
     */
    private var cardName: String? = null
    private var templateStyle: String? = null
    private var merchantType: String? = null

    @JvmField
    var userInfoService: IUserinfoService? = null

    /**
     * Copied from each user-info emission: 0 selects the product view, 1 or 2 the VIP view, and
     * updatePriceText acts only on 0 and 2.
     */
    private var subscriptionStatus = 0
    /**
     * Product the next purchase uses: set to the first product on load, changed by snap scrolling
     * or an item tap, and cleared after a purchase is recorded and in onDestroy; while null,
     * trackTopupClick, triggerReportRecharge and observePreOrder do nothing.
     */
    private var selectedRecharge: RechargeBeanV2? = null
    /**
     * Same list that is submitted to productAdapter, so adapter and layout positions index
     * straight into it.
     */
    private var rechargeList: List<RechargeBeanV2>? = null
    private var bannerPager: BannerViewPager<TopBook>? = null
    /**
     * Keeps the topup_show event to one report per activity instance, even though the VipExpress
     * LiveData can emit again.
     */
    private var topupReported = false
    private var userInfo: UserInfoBean? = null
    /**
     * Ensures loadVipExpress runs only after the first user-info load; later reloads (after login
     * or a recharge) only redraw the user views.
     */
    private var firstLoad = true

    private var productAdapter: VipProductAdapter = VipProductAdapter(isVip = true)
    /**
     * Shared by initRecyclerView, which attaches it, and the scroll listener, which asks it for
     * the snapped card.
     */
    private val snapHelper = PagerSnapHelper()

    override fun allowsOverlayLoading(): Boolean = false

    override fun getLayoutId() = R.layout.profile_activity_vip_charge

    override fun isFullScreen(): Boolean = true

    override fun getNavIconRes() = R.mipmap.profile_golden_arrow

    override fun getTitleText(): String {
        return getString(R.string.profile_vip_express)
    }

    override fun getRightText(): String {
        return getString(R.string.profile_restore)
    }

    // Restores earlier purchases from the title bar's right button
    private val clickListener = View.OnClickListener { v ->
        if (ClickUtils.isFastClick()) return@OnClickListener
        // Loading is shown before the restore request; the request_refresh_success, _fail and
        // _hide_loading observers in observeViewModels are the handlers that hide it.
        showLoading()
        userInfoService?.restorePurchase()
    }

    override fun getRightClickListener(): View.OnClickListener {
        return clickListener
    }

    private fun initRecyclerView() {
        // A transparent 8dp divider only adds a gap between the horizontal product cards.
        getBinding().recyclerView.addItemDecoration(
            VerticalDividerItemDecoration.Builder(this).colorResId(android.R.color.transparent)
                .size(SmartUtil.dp2px(8f)).build()
        )

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        getBinding().recyclerView.layoutManager = layoutManager
        getBinding().recyclerView.adapter = productAdapter
        // SnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView already
        // has a fling listener, so it is cleared first.
        getBinding().recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(getBinding().recyclerView)
    }

    private fun initBanner() {
        // Each banner item is a third of the screen width minus 8dp; for example, at 1080px and
        // density 3 this gives 360 - 24 = 336px.
        val itemWidth = resources.displayMetrics.widthPixels / 3 - dp2px(8)
        // If the layout has no vp_banner view, bannerPager stays null, this setup is skipped, and
        // the banner update in observeVipExpress is skipped too.
        bannerPager = findViewById(R.id.vp_banner)
        bannerPager?.let { bp ->
            bp.W(VipBannerAdapter())
            bp.O(lifecycle)
            bp.n0(8)
            bp.u0(dp2px(16))
            bp.F0(1200)
            bp.z0(itemWidth)
            bp.q0(3)
            bp.L0(true)
            bp.l()
        }
    }

    private fun showLoginRewardDialog() {
        // The reward text comes from preferences, with "" when absent, and is given both to the
        // dialog and to the full login route.
        val fbLoginReward = SharedPrefs.getString("fb_login_reward_coin") ?: ""
        // The dialog instance is created once and reused, and its callbacks are set again on every
        // call.
        if (rewardLoginTipDialog == null) {
            rewardLoginTipDialog = RewardLoginTipDialog()
        }
        rewardLoginTipDialog?.setFrom("VIP")
        rewardLoginTipDialog?.setRewardCoin(fbLoginReward)
        // A successful login switches the session from visitor to normal, stores the token,
        // broadcasts normal_login_success, and reloads user info so observeUserInfo redraws the
        // screen for the new account.
        rewardLoginTipDialog?.setOnLoginSuccess { t: TokenBean ->
            UserSession.setNormalLogin(true)
            UserSession.setVisitorLogin(false)
            UserSession.setToken(t)
            LiveBus.get(
                "normal_login_success",
                Unit::class.java
            ).post(Unit)
            getViewModel().loadUserInfo()
        }

        rewardLoginTipDialog?.setOnOtherLoginClick {
            TheRouter.build("/login/activity_login").withString("from", "VIP")
                .withString("fbLoginReward", fbLoginReward).navigation()
        }

        // Cancelling shows a non-cancelable, single-button notice; both of its handlers hide
        // loading and dismiss it.
        rewardLoginTipDialog?.setOnLoginCancel {
            val title =
                getString(com.quatetix.playlet.login.R.string.login_account_cancel_title)
            val content =
                getString(com.quatetix.playlet.login.R.string.login_account_cancel_content)
            val confirm =
                getString(com.quatetix.playlet.login.R.string.login_confirm)

            CommonDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setConfirmText(confirm)
                .setCancelable(false)
                .setSingleButton(true)
                .setOnConfirmClickListener { dialog: DialogInterface, which: Int ->
                    hideLoading()
                    dialog.dismiss()
                }
                .setOnCancelClickListener { dialog: DialogInterface, which: Int ->
                    hideLoading()
                    dialog.dismiss()
                }
                .build().show()
        }
        rewardLoginTipDialog?.showDialog(
            supportFragmentManager,
            "RewardLoginTipDialog"
        )
    }

    override fun initViews() {
        super.initViews()
        getTitleBar().setTitleColor(ContextCompat.getColor(this, com.draledor.common.R.color.color_E7C79C))
        getTitleBar().setRightTextColor(ContextCompat.getColor(this, com.draledor.common.R.color.color_E7C79C))
        initBanner()
        initRecyclerView()
    }

    override fun bindListeners() {
        super.bindListeners()
        // Both buy buttons take the same path, guarded by the 1000ms throttle and by
        // ClickUtils.isFastClick; trackTopupClick and triggerReportRecharge each return early when
        // no product is selected.
        getBinding().btnCharge.throttleClick(1000L) { _ ->
            if (ClickUtils.isFastClick()) return@throttleClick
            trackTopupClick()
            triggerReportRecharge()
        }
        getBinding().btnJoin.throttleClick(1000L) { _ ->
            if (ClickUtils.isFastClick()) return@throttleClick
            trackTopupClick()
            triggerReportRecharge()
        }

        // On every scroll state change, the card the snap helper has settled on becomes the
        // selection, with a null position falling back to 0; for example, swiping to the third
        // card selects rechargeList[2] and refreshes the price text without starting a purchase.
        getBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                val snapView = snapHelper.findSnapView(getBinding().recyclerView.layoutManager)
                if (snapView != null) {
                    val currentPosition =
                        getBinding().recyclerView.layoutManager?.getPosition(snapView)
                    selectedRecharge =
                        if (rechargeList != null) rechargeList!![currentPosition ?: 0] else null
                    updatePriceText()
                }
            }
        })

        // Unlike swiping, tapping a card both selects it and starts the purchase at once.
        productAdapter.setOnItemClickListener { _, _, position ->
            if (ClickUtils.isFastClick()) return@setOnItemClickListener
            selectedRecharge =
                if (rechargeList != null) rechargeList!![position] else null
            trackTopupClick()
            triggerReportRecharge()
        }

        // The billing loading callbacks drive this screen's loading view, which stays up from
        // pay() until the manager hides it or a failure callback does.
        BillingManager.getInstance().setLoadingListener(object : BillingManager.LoadingListener {
            override fun onHideLoading() {
                hideLoading()
            }

            override fun onShowLoading() {
                showLoading()
            }
        })

        BillingManager.getInstance().setConsumeListener(object : BillingManager.ConsumeListener {
            // After a purchase the pay item and purchase are recorded and the manager is released;
            // the selection is cleared, so further buy taps do nothing until a swipe or tap
            // selects a product again.
            override fun onPurchased(payItemBean: PayItemBean, purchase: String) {
                showLoading()
                PurchaseRecorder.record(payItemBean, purchase)
                BillingManager.getInstance().release()
                selectedRecharge = null
                hideLoading()
            }

            override fun onConsumeSuccess(purchase: String) {
                AppLogger.log("Consume Success:$purchase")
            }

            override fun onConsumeFail(code: Int, msg: String?) {
                AppLogger.log("Consume Fail:$code-$msg")
            }
        })

        BillingManager.getInstance().setPurchaseListener(object : BillingManager.PurchaseListener {
            // Keys and values are matched by position in the two arrays; a missing order id is
            // sent as "".
            override fun onPurchaseSuccess(payItemBean: PayItemBean, purchase: Purchase) {
                EventReporter.getInstance().logEvent(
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

            // runOnMainThread moves to the main thread before loading is shown and the
            // subscription is sent to the user service for verification with the product id and
            // purchase string.
            override fun onSubscribed(productId: String, purchase: String) {
                runOnMainThread {
                    showLoading()
                    userInfoService?.verifySubscription(
                        productId,
                        purchase
                    )
                }
            }

            // The store's message, or "unknown error" if there is none, is shown, and loading is
            // cleared so the screen becomes usable again.
            override fun onPurchaseFail(code: Int, msg: String?) {
                runOnMainThread {
                    this@VipChargeActivity.makeTextToast(
                        msg ?: "unknown error",
                        Toast.LENGTH_SHORT
                    ).show()
                    hideLoading()
                }
            }
        })
    }

    /**
     * Sends a supply-recharge report only when both the order number and the token are non-empty,
     * together with cardName and the current selection; it is driven by the deal_supply_recharge
     * event.
     */
    private fun reportPurchase(orderNo: String?, token: String?) {
        if (orderNo.isNullOrEmpty() || token.isNullOrEmpty()) return

        val reportParams: MutableMap<String, Any?> = HashMap()
        reportParams["order_no"] = orderNo
        reportParams["purchase_token"] = token
        getViewModel().reportSupplyRecharge(cardName ?: "", selectedRecharge, reportParams)
    }

    /**
     * The two arrays pair up by position; income is the product amount parsed as a float, so
     * "9.99" gives 9.99f, while null or a non-numeric amount gives 0f.
     */
    private fun trackTopupClick() {
        val rb = selectedRecharge ?: return
        EventReporter.getInstance().logEvent(
            "topup_click",
            arrayOf(
                "type",
                "sku",
                "productId",
                "local_value",
                "local_currency",
                "income",
                "purchase_currency",
                "topup_card_name",
                "template",
                "UI"
            ),
            arrayOf(
                "vip_me",
                rb.product?.platformProductId ?: "",
                rb.templateId ?: "",
                rb.price?.amount ?: "",
                rb.price?.currency ?: "",
                if (rb.amount != null && rb.amount?.toFloatOrNull() != null) rb.amount!!.toFloat() else 0f,
                "USD",
                cardName ?: "",
                merchantType ?: "default",
                templateStyle ?: "neutral"
            )
        )
    }

    /**
     * First broadcasts a ReportEventBean carrying only the template id as JSON, then requests a
     * pre-order keyed by pay_template_id; observePreOrder picks up the result and starts payment.
     */
    private fun triggerReportRecharge() {
        val rb = selectedRecharge ?: return
        LiveBus.get<String>("report_recharge_event")
            .post(
                Gson().toJson(
                    ReportEventBean(
                        null,
                        rb.templateId,
                        null,
                        null,
                        null,
                        null
                    )
                )
            )
        val params: MutableMap<String, Any?> = HashMap()
        params["pay_template_id"] = rb.templateId ?: ""
        getViewModel().createPreOrder(params)
    }

    override fun onReload() {
        super.onReload()
        // Reloading refetches user info; because firstLoad was already cleared, the product list
        // is fetched again only if the first load never completed.
        getViewModel().loadUserInfo()
    }

    override fun onError(throwable: Throwable?) {
    }

    /**
     * All observers are bound to this activity's lifecycle; the three refresh events answer the
     * restore button and each of them hides loading.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        observeUserInfo()
        observeVipExpress()
        observePreOrder()
        observeRechargeResult()

        LiveBus.get<Unit>("request_refresh_success")
            .observe(this) {
                // The toast is wrapped so that a failure to show it cannot skip the hideLoading
                // call after it.
                try {
                    makeToast(
                        com.draledor.common.R.string.refresh_success,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (_: Exception) {
                }
                hideLoading()
            }
        LiveBus.get<Unit>("request_refresh_fail")
            .observe(this) {
                try {
                    makeToast(
                        com.draledor.common.R.string.refresh_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (_: Exception) {
                }
                hideLoading()
            }
        LiveBus.get<Unit>("request_refresh_hide_loading")
            .observe(this) { hideLoading() }

        // Hides loading and passes the order number and token on; reportPurchase drops the report
        // if either of them is empty.
        LiveBus.get<LastPurchaseBean>("deal_supply_recharge")
            .observe(this) { bean: LastPurchaseBean? ->
                hideLoading()
                reportPurchase(bean!!.orderNo, bean.purchaseToken)
            }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also forwarded to LoginHelper after the default handling.
        LoginHelper.instance.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the selection and releases the shared billing manager so it does not keep using
        // this destroyed screen.
        selectedRecharge = null
        BillingManager.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        BillingManager.getInstance().onResume()
    }

    /**
     * Recharge results come from two sources, this LiveBus event and the view-model LiveData
     * below, and both apply the same rules. On success, a logged-in user gets a toast. Otherwise,
     * a guest whose per-user flag is set (for example, the key need_show_fb_login_pop_123 for user
     * id 123) gets the login reward dialog. User info is reloaded in both success cases, and a
     * failure only shows the fail toast.
     */
    private fun observeRechargeResult() {
        LiveBus.get<Boolean?>("get_recharge_result")
            .observe(this) { success ->
                hideLoading()
                if (success!!) {
                    if (userInfoService?.isLoggedIn() == true) {
                        try {
                            makeToast(
                                com.draledor.common.R.string.recharge_success,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                        }
                    } else {
                        if (SharedPrefs.getBoolean("need_show_fb_login_pop_" + userInfoService?.getUserId(), false)) {
                            if (userInfoService?.isGuest() == true) showLoginRewardDialog()
                        }
                    }
                    getViewModel().loadUserInfo()
                } else {
                    try {
                        makeToast(
                            com.draledor.common.R.string.recharge_fail,
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                }
            }
        // Same handling as the LiveBus branch above, for results delivered by the view model.
        observeLiveData(getViewModel().getRechargeResult()) { success: Boolean ->
            hideLoading()
            if (success) {
                if (userInfoService?.isLoggedIn() == true) {
                    try {
                        makeToast(
                            com.draledor.common.R.string.recharge_success,
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                } else {
                    if (SharedPrefs.getBoolean("need_show_fb_login_pop_" + userInfoService?.getUserId(), false)) {
                        if (userInfoService?.isGuest() == true) showLoginRewardDialog()
                    }
                }
                getViewModel().loadUserInfo()
            } else {
                try {
                    makeToast(
                        com.draledor.common.R.string.recharge_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun observeUserInfo() {
        // Each user-info emission updates the session VIP flag and picks the layout; statuses
        // other than 0, 1 and 2 leave the current layout as it is. Only the first emission
        // triggers loading of the product list.
        observeLiveData(getViewModel().getUserInfo()) { userInfoBean: UserInfoBean ->
            UserSession.setVip(userInfoBean.isVip)
            this.userInfo = userInfoBean
            subscriptionStatus = userInfoBean.subscriptionStatus
            when (subscriptionStatus) {
                0 -> {
                    showLoggedInView()
                }

                1, 2 -> {
                    showVipView()
                }
            }
            if (firstLoad) {
                getViewModel().loadVipExpress()
                firstLoad = false
            }
        }
    }

    // Not subscribed: hide the VIP card and show the product list
    private fun showLoggedInView() {
        getBinding().layoutVip.visibility = View.GONE
        getBinding().layoutNormal.visibility = View.VISIBLE
        getBinding().recyclerView.visibility = View.VISIBLE
        userInfo?.let {
            // An empty nickname is shown as the guest label.
            getBinding().tvNickname.text = it.nickname.ifEmpty { getString(R.string.profile_guest) }
        }
    }

    // Subscribed: show the VIP card with user id and expiry date
    private fun showVipView() {
        getBinding().layoutVip.visibility = View.VISIBLE
        getBinding().layoutNormal.visibility = View.GONE
        getBinding().recyclerView.visibility = View.GONE
        userInfo?.let {
            getBinding().tvVipNickname.text = it.nickname.ifEmpty { getString(R.string.profile_guest) }
            getBinding().tvUserId.text = String.format(getString(R.string.profile_user_id), it.userId)
            getBinding().tvVipEndTime.text = DateUtil.format(it.vipEndAt)
            // In status 1 the price row is hidden; in status 2 it is left to updatePriceText,
            // which still runs for that status.
            if (subscriptionStatus == 1) {
                getBinding().thirdRelativeLayout.visibility = View.GONE
                getBinding().firstLayout.visibility = View.GONE
            }
        }
    }

    private fun observeVipExpress() {
        getViewModel().getVipExpress().observe(this) { vipExpressBean: VipExpress? ->
            if (vipExpressBean != null) {
                // style value 1 maps to "VIP", 2 to "Topup" and anything else, including null, to
                // "neutral"; isMerchant true maps to "retail" and false or null to "default".
                cardName = vipExpressBean.cardName ?: ""
                merchantType = if (vipExpressBean.isMerchant == true) "retail" else "default"

                templateStyle = when (vipExpressBean.style?.value) {
                    1 -> "VIP"
                    2 -> "Topup"
                    else -> "neutral"
                }

                // Only a non-empty product list replaces the selection and the list, and it
                // preselects the first product so the buy button works without a swipe; an empty
                // or null list keeps the previous state.
                if (!vipExpressBean.products.isNullOrEmpty()) {
                    selectedRecharge = vipExpressBean.products!!.first()
                    rechargeList = vipExpressBean.products
                    productAdapter.setStyle(vipExpressBean.style?.value ?: 0)
                    productAdapter.submitList(rechargeList)
                }

                if (!topupReported) {
                    EventReporter.getInstance().logEvent(
                        "topup_show",
                        arrayOf("type", "topup_card_name", "template", "UI"),
                        arrayOf(
                            "vip_me",
                            cardName ?: "",
                            merchantType ?: "default",
                            templateStyle ?: "neutral"
                        )
                    )
                    topupReported = true
                }
            }
            // Both of these run even when the emission is null; in that case the banner receives
            // null and the price text reflects whatever selection already exists.
            updatePriceText()
            bannerPager?.M(vipExpressBean?.topBooks)
        }
    }

    private fun updatePriceText() {
        // The price button is only updated for subscription states 0 and 2
        if (subscriptionStatus != 0 && subscriptionStatus != 2) return
        // With no amount the whole price row is hidden. Otherwise product type 1, 4 or 5 picks the
        // yearly, monthly or weekly format, which is filled with the currency, symbol and amount;
        // for example, type 4 with USD, $ and 4.99 fills profile_vip_every_month with those three
        // values. Any other type leaves the button text unchanged.
        if (selectedRecharge?.amount == null) {
            getBinding().thirdRelativeLayout.visibility = View.GONE
            getBinding().firstLayout.visibility = View.GONE
        } else {
            getBinding().thirdRelativeLayout.visibility = View.VISIBLE
            getBinding().firstLayout.visibility = View.VISIBLE
            val period = when (selectedRecharge?.product?.type) {
                1 -> R.string.profile_vip_every_year
                4 -> R.string.profile_vip_every_month
                5 -> R.string.profile_vip_every_week
                else -> -1
            }
            if (period != -1) {
                getBinding().btnCharge.text = String.format(
                    getString(period),
                    selectedRecharge?.price?.currency,
                    selectedRecharge?.price?.symbol,
                    selectedRecharge?.price?.amount
                )
            }
        }
    }

    private fun observePreOrder() {
        // A pre-order only starts payment when it carries an order number and a product is still
        // selected. The PayItemBean constructor arguments are positional: the template and
        // platform ids, the amount in USD, the local price and currency, then the order number and
        // the analytics labels. Loading is shown before pay(), and the billing loading or failure
        // callbacks clear it.
        getViewModel().getPreOrder().observe(this) { bean: PreOrderBean? ->
            if (bean != null && !bean.orderNo.isNullOrEmpty()) {
                val rb = selectedRecharge ?: return@observe
                val item = PayItemBean(
                    rb.templateId ?: "",
                    rb.product?.platformProductId ?: "",
                    true,
                    rb.amount ?: "",
                    "USD",
                    rb.price?.amount ?: "",
                    rb.price?.currency ?: "",
                    2,
                    null,
                    null,
                    null,
                    bean.orderNo,
                    "vip_me",
                    cardName,
                    null,
                    null,
                    merchantType ?: "default",
                    templateStyle ?: "neutral",
                    null,
                    null,
                    null,
                    null
                )
                showLoading()
                BillingManager.getInstance().pay(item)
            }
        }
    }
}
