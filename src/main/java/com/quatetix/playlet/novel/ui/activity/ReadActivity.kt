/*
 * Runs a novel reader screen. It builds a ReaderEngine from book, catalog, content and typesetting
 * providers, then loads the book info and after it the chapter list before setting up the reader
 * layout. Menu, page-edge and touch events show toasts and update the read record. Purchases start
 * from an event-bus message: the chosen recharge item is stored, a top-up click is reported and a
 * pre-order is requested. The pre-order reply is turned into a PayItemBean and passed to the
 * shared BillingPayManager, whose callbacks save records, track success, verify recovered
 * purchases and show failures. rechargeBean and topUpCardName are shared between these steps and
 * must be set before the pre-order reply arrives.
 */
package com.quatetix.playlet.novel.ui.activity

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.android.billingclient.api.Purchase
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.network.error.RetrofitException
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelActivityReadBinding
import com.quatetix.playlet.novel.model.bean.CatalogData
import com.quatetix.playlet.novel.ui.providers.BookInfoProvider
import com.quatetix.playlet.novel.ui.providers.CatalogDataProvider
import com.quatetix.playlet.novel.ui.providers.ChapterContentProvider
import com.quatetix.playlet.novel.ui.providers.PageStateProvider
import com.quatetix.playlet.novel.ui.providers.ReaderSettings
import com.quatetix.playlet.novel.ui.providers.SubscribeTypesetter
import com.quatetix.playlet.novel.ui.providers.TextLineProvider
import com.quatetix.playlet.novel.ui.widget.ReaderViewLayout
import com.quatetix.playlet.novel.utils.BrightnessUtils
import com.quatetix.playlet.novel.viewmodel.ReadViewModel
import com.quatetix.reader.readerlib.ReaderEngine
import com.quatetix.reader.readerlib.model.PageChangedEvent
import com.quatetix.reader.readerlib.pager.FirstFinalListener
import com.quatetix.reader.readerlib.pager.TouchInfo
import com.quatetix.reader.readerlib.pager.TouchListener
import com.quatetix.reader.readerlib.receiver.ChangeListener
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import reader.paging.PageDataDecorator
import java.util.HashMap

@AndroidEntryPoint
@Route(path = "/novel/activity_novel_read")
class ReadActivity : Hilt_ReadActivity<NovelActivityReadBinding, ReadViewModel>() {

    @JvmField
    var hasCollected = false

    @JvmField
    var userInfoService: IUserinfoService? = null

    /**
     * Created by loadReader from initData, so it is null before then and most uses go through safe
     * calls.
     */
    private var readerEngine: ReaderEngine? = null

    private var toastCount: Int = 0

    /**
     * Used as the key for read records, auto-lock updates, pre-orders, chapter unlocks and the
     * per-novel subscriber-toast flag.
     */
    @JvmField
    var novelId: String = ""

    @JvmField
    var startChapterId: String = ""

    /**
     * Set from the purchase event and read again when the pre-order reply arrives. Reporting and
     * pre-ordering do nothing while it is null.
     */
    private var rechargeBean: RechargeBeanV2? = null
    private var orderNo: String? = null
    private var topUpCardName: String? = null
    private var rechargePending: Boolean = false
    /**
     * Set from PayItemBean.isSubscription when a payment is ready. Together with the new-user
     * check, it decides whether the subscriber toast can appear.
     */
    private var subscribed: Boolean = false

    override fun getLayoutId(): Int = R.layout.novel_activity_read

    override fun initListeners() {
        super.initListeners()
        binding.readerViewLayout.setOnMenuClickListener(object : ReaderViewLayout.OnMenuClickListener {
            override fun onMenuDismissed() {
                onBackPressed()
            }

            // Sends has_collect as 1 when the novel was added and 2 when it was removed, along
            // with novel_id, and shows the matching toast.
            override fun onMenuToggled(collected: Boolean) {
                val fields: MutableMap<String, Any> = mutableMapOf()
                fields["novel_id"] = novelId
                if (collected) {
                    fields["has_collect"] = 1
                    (this@ReadActivity).createToastWithText(getString(com.draledor.common.R.string.added_my_list),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                } else {
                    fields["has_collect"] = 2
                    (this@ReadActivity).createToastWithText(getString(com.draledor.common.R.string.remove_from_my_list),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                }
                viewModel.updateReadRecord(fields)
            }
        })
        binding.readerViewLayout.pager.setFirstFinalListener(object : FirstFinalListener {
            override fun onFirstPage() {
                (this@ReadActivity).createToastWithText(getString(R.string.novel_read_toast_page_is_first),
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            }

            override fun onLastPage() {
                (this@ReadActivity).createToastWithText(getString(R.string.novel_read_toast_page_is_last),
                    0,
                    getGravity(),
                    getXOffset(),
                    getYOffset()
                ).show()
            }
        })
        // The posted object is cast to RechargeBeanV2, so posting any other type throws.
        // rechargeBean and topUpCardName are assigned before reporting and pre-ordering because
        // both of those steps read them.
        LiveEventBus.get<Any>("read_in_app_purchase").observe(this) { it ->
            rechargeBean = it as RechargeBeanV2
            topUpCardName = rechargeBean?.topupCardName
            reportTopUpClick()
            requestPreOrder()
        }
        // A null chapter id is allowed; unlockChapter then leaves out the chapter_id key. The
        // loading view shown here is hidden by the success observer.
        LiveEventBus.get<Any>("read_unlock_chapter").observe(this) { chapter_id ->
            showLoading()
            val id = chapter_id as String?
            unlockChapter(id)
        }
        // Assumes the engine has already been built, because the cast needs a non-null provider.
        // The in-memory novel flag is updated first, then the change is saved through setAutoLock
        // as 1 or 0.
        LiveEventBus.get<Any>("read_auto_unlock_switch").observe(this) { flag ->
            val auto = flag as Boolean
            val bookDataProvider = readerEngine?.bookDataProvider as BookInfoProvider
            bookDataProvider.getNovelDetailSection()?.novel?.isAutoLock = auto
            viewModel.setAutoLock(novelId, if (auto) 1 else 0)
        }

        LiveEventBus.get<Any>("get_recharge_result").observe(this) { success ->
            hideLoadingLayout()
            if (success as Boolean) {
                // Resets the flag that is set to true just before BillingPayManager.pay, so that
                // flag is cleared once a recharge succeeds.
                BaseApplication.instance.splashShown = false
                rechargePending = true
                readerEngine?.pager?.currentPageData
                binding.readerViewLayout.refreshPageTurnMode()
            }
        }
        LiveEventBus.get<Any>("refresh_chapter_content").observe(this) {
            binding.readerViewLayout.refreshPageTurnMode()
        }
        // BillingPayManager.instance is a shared singleton, and these setters register this
        // activity's callbacks on it.
        BillingPayManager.instance.setLoadingListener(object : BillingPayManager.LoadingListener {
            override fun hideLoading() {
                hideLoadingLayout()
            }

            override fun showLoading() {
                this@ReadActivity.showLoading()
            }

        })
        BillingPayManager.instance.setPayListener(object : BillingPayManager.PayListener {
            override fun onPayReady(payItemBean: PayItemBean, purchaseToken: String) {
                showLoading()
                // Remembers whether the paid item was a subscription, which enables the subscriber
                // toast for later page changes.
                subscribed = payItemBean.isSubscription
                PayRecordRepository.savePurchaseRecord(payItemBean, purchaseToken)
                hideLoadingLayout()
            }

            override fun onConsumed(purchaseToken: String) {
                AppLogger.log("Consume Success:${purchaseToken}")
            }

            override fun onPayFailed(code: Int, msg: String?) {
                AppLogger.log("Consume Fail:$code-$msg")
            }

        })
        BillingPayManager.instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            override fun onPurchaseSuccess(payItemBean: PayItemBean, purchase: Purchase) {
                // keys and values are parallel arrays: entry i in keys labels entry i in values,
                // so both lists must stay in the same order. An order with no orderId is reported
                // with an empty transactionId.
                val keys = arrayOf(
                    "productId",
                    "unitPrice",
                    "price",
                    "transactionId",
                    "local_value",
                    "local_currency"
                )
                val values: Array<Any> = arrayOf(
                    payItemBean.productId,
                    "USD",
                    payItemBean.price,
                    purchase.orderId ?: "",
                    payItemBean.localPrice,
                    payItemBean.localCurrency
                )
                EventTracker.instance.trackEventWithPairs("recharge_succeeded", keys, values)
            }

            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                // Posted to the main thread before showing the loading view and asking the user
                // info service to verify the recovered purchase token.
                runOnMainThread {
                    showLoading()
                    userInfoService?.verifyPurchase(productId, purchaseToken)
                }
            }

            override fun onPurchaseFailed(code: Int, message: String?) {
                // Toast and loading view are UI work, so they are posted to the main thread as in
                // onPurchaseRecovered.
                runOnMainThread {
                    // Clears the flag set before pay, so a failed purchase also resets it.
                    BaseApplication.instance.splashShown = false
                    (this@ReadActivity).createToastWithText(message ?: "unknown error",
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                    hideLoadingLayout()
                }
            }
        })
    }

    private fun unlockChapter(id: String?) {
        // The unlock result comes back through getSuccessLiveData, where observeSuccess hides the
        // loading view and refreshes the layout on success.
        val fields: MutableMap<String, Any> = HashMap()
        fields["novel_id"] = novelId
        id?.let { fields["chapter_id"] = id }
        viewModel.fetchWithLoading(fields)
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.getPreOrderLiveData().observe(this) {
            it?.let {
                // A null reply, or one with no order number, is ignored, and no payment starts.
                if (it.orderNo.isNullOrEmpty()) return@observe
                orderNo = it.orderNo
                // Builds the item from positional constructor arguments, so their order must stay
                // fixed. Example: coin 100 with awardCoin 20 gives the coin string "120".
                // Subscriptions pass null for coins and use the type "vip_novel".
                rechargeBean?.let { recharge ->
                    val payItemBean = PayItemBean(
                        recharge.templateId ?: "",
                        recharge.product?.platformProductId ?: "",
                        recharge.isSub ?: false,
                        recharge.amount ?: "",
                        "USD",
                        recharge.price?.amount ?: "",
                        recharge.price?.currency ?: "",
                        2,
                        null,
                        novelId,
                        null,
                        it.orderNo ?: "",
                        if (recharge.isSub == true) "vip_novel" else "topup_novel",
                        recharge.topupCardName,
                        readerEngine?.bookDataProvider?.data?.chapterName,
                        if (recharge.isSub == true) null else (recharge.coin?.plus(recharge.awardCoin ?: 0)).toString(),
                        "default",
                        "neutral",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        System.currentTimeMillis()
                    )
                    // Set just before launching billing; it is reset on recharge success or
                    // purchase failure.
                    BaseApplication.instance.splashShown = true
                    showLoading()
                    BillingPayManager.instance.pay(payItemBean)
                }
            }
        }
        observeSuccess()
    }

    private fun observeSuccess() {
        // Hides the loading view on every result, but only a true result refreshes the page-turn
        // mode.
        viewModel.getSuccessLiveData().observe(this) {
            hideLoadingLayout()
            if (it) {
                binding.readerViewLayout.refreshPageTurnMode()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Hides the system bars for full-screen reading and turns off the library's keyboard
        // handling.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
        val bs = ReaderSettings.getInstance()
        // A fixed brightness is applied only when automatic brightness is off.
        if (!bs.isAutoBrightness) {
            val brightness = bs.animationDuration
            BrightnessUtils.setBrightness(this, brightness)
        }
        loadReader()
    }

    private fun loadReader() {
        // Each call builds a new engine and registers a new page-change listener, and onRetry uses
        // this path too.
        readerEngine = createReaderEngine()
        // Shows the subscriber toast once per novel when a paid, unlocked chapter is displayed
        readerEngine?.textMeasurer?.register(object : ChangeListener<PageChangedEvent> {
            override fun onChanged(data: PageChangedEvent) {
                val catalogKey = "toast_subscriber$novelId"
                // The flag key is "toast_subscriber" followed by the novel id. Once it is stored,
                // page changes only increase the counter, so the toast shows at most once per
                // novel.
                if (SharedPrefs.getBoolean(catalogKey, false)) {
                    toastCount++
                    return
                }
                // The toast appears only when the current chapter's catalog entry has isFree false
                // and isLock false. If the entry or its bean is null, both comparisons fail and no
                // toast is shown.
                if (subscribed || userInfoService?.isNewUser() == true) {
                    val chapterKey = readerEngine?.indexProvider?.rectSource?.id
                    if (chapterKey != null) {
                        val catalogData = readerEngine?.indexProvider?.findIndexByKey(chapterKey) as? CatalogData
                        if (catalogData?.chapterListBean?.isFree == false && catalogData?.chapterListBean?.isLock == false) {
                            // The flag is saved before the toast is shown, so later page changes
                            // return early.
                            SharedPrefs.putValue("toast_subscriber$novelId", true)
                            (this@ReadActivity).createToastWithText("Dear subscriber, you are currently enjoying the exclusive content. ",
                                0,
                                Gravity.TOP,
                                getXOffset(),
                                getYOffset()
                            ).show()
                        }
                    }
                }
                toastCount++
            }
        })
        readerEngine?.let { engine ->
            binding.readerViewLayout.setReaderClient(engine)
            engine.pageProvider.setAudioReadMode(false)
            showLoading()
            val chapterProvider = engine.indexProvider as CatalogDataProvider
            val bookProvider = engine.bookDataProvider as BookInfoProvider
            // The chapter list loads only after the book info completes. A failure in either step
            // goes to the error callback.
            bookProvider.loadBookInfo().andThen(chapterProvider.loadChapterList())
                .subscribe({
                    AppLogger.logWithTag("initReader", "initReader success")
                    hideLoadingLayout()
                    // Falls back to false when no novel info was loaded.
                    hasCollected = (bookProvider.getNovelInfo()?.hasCollectd ?: false)
                    binding.readerViewLayout.init()
                },
                    { error ->
                        AppLogger.logWithTag("initReader", "initReader ${error.message}")
                        hideLoadingLayout()
                        // Publishes an error state whose message comes from RetrofitException.of,
                        // so the base error layout and its back button can appear.
                        viewModel.getStateLiveData().value =
                            viewModel.buildError(
                                "init reader failed: " + RetrofitException.of(
                                    error
                                ).msg
                            )
                    })
        }
    }

    private fun createReaderEngine(): ReaderEngine {
        // The catalog provider gets the book provider, the start chapter id and 0. Later code
        // casts the engine's providers back to BookInfoProvider and CatalogDataProvider, so the
        // instances passed here must keep those types.
        val bookDataProvider = BookInfoProvider(viewModel, novelId)
        val chapterProvider = CatalogDataProvider(viewModel, bookDataProvider, startChapterId, 0)
        val contentProvider = ChapterContentProvider(viewModel)
        val touchListener = object : TouchListener {
            override fun onReady() {}

            override fun onTouchCancel() {}

            override fun onTouchDown(point: TouchInfo) {
                // Touching while on the first page shows the first-page toast. onTouchMove does
                // the same for the last page, and it shows a toast on every move event.
                if (readerEngine?.pager?.hasPrevPage() == false) {
                    (this@ReadActivity).createToastWithText(getString(R.string.novel_read_toast_page_is_first),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                }
            }

            override fun onTouchMove(point: TouchInfo) {
                if (readerEngine?.pager?.hasNextPage() == false) {
                    (this@ReadActivity).createToastWithText(getString(R.string.novel_read_toast_page_is_last),
                        0,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()
                }
            }

            override fun onTouchUp(point: TouchInfo) {
                AppLogger.log("onMiddleClick")
            }
        }
        val pageStateProvider = PageStateProvider()
        val displayProvider = SubscribeTypesetter()
        return ReaderEngine.Builder(this)
            .setPageProvider(ReaderSettings.getInstance())
            .setBookDataProvider(bookDataProvider)
            .setIndexProvider(chapterProvider)
            .setDataProvider(contentProvider)
            .setChapterProvider(TextLineProvider())
            .setDisplayProvider(displayProvider)
            .setReaderTheme(pageStateProvider)
            .setPageFactory(touchListener)
            .addPlugins(PageDataDecorator())
            .build()
    }

    /**
     * Retrying rebuilds the whole engine instead of reloading into the existing one.
     */
    fun onRetry() {
        loadReader()
    }

    override fun showError(throwable: Throwable?) {
        super.showError(throwable)
        // Runs after the base error view is shown. It makes that layout's back button visible and
        // makes it close the screen; both lookups are null-safe if the layout is missing.
        val errorLayout = findViewById<View>(com.draledor.common.R.id.error_layout)
        val backButton = errorLayout?.findViewById<AppCompatImageButton>(com.draledor.common.R.id.btn_back)
        backButton?.visibility = View.VISIBLE
        backButton?.throttleClick {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val engine = readerEngine
        engine?.initialize()
    }

    private fun reportTopUpClick() {
        rechargeBean?.let {
            val eventData = TopUpEventBean().apply {
                // Subscriptions report "vip_novel" and a coin value of "0". Top-ups report
                // "topup_novel" and coin plus awardCoin, for example 100 plus 20 gives "120". The
                // unit currency is always "USD".
                type = if (it.isSub == true) "vip_novel" else "topup_novel"
                topUpCardName = this@ReadActivity.topUpCardName
                sku = it.product?.platformProductId
                productId = it.templateId
                income = it.amount
                purchaseCurrency = "USD"
                localValue = it.price?.amount
                localCurrency = it.price?.currency
                coin = if (it.isSub == true) "0" else (it.coin?.plus(it.awardCoin ?: 0)).toString()
            }
            LiveEventBus.get<Any>("report_top_up_click").post(eventData)
        }
    }

    private fun requestPreOrder() {
        rechargeBean?.let { it ->
            val fields: MutableMap<String, Any> = HashMap()
            fields["novel_id"] = novelId
            // Falls back to an empty chapter id when no page is loaded and to an empty template id
            // when the item has none. The reply arrives through getPreOrderLiveData.
            fields["chapter_id"] = readerEngine?.pager?.currentPageData?.chapterId ?: ""
            fields["pay_template_id"] = it.templateId ?: ""
            viewModel.loadPreOrder(fields)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the billing manager for unconsumed purchases every time the screen resumes.
        BillingPayManager.instance.queryUnconsumedPurchases()
    }
}
