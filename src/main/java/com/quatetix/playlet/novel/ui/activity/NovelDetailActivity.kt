/*
 * Shows a novel as one continuous scroll of chapters and handles unlocking or paying for locked
 * ones. loadChapters sends each request through NovelViewModel, and three section observers handle
 * the replies: the opening chapter fills the list, a preceding chapter is inserted at the top and
 * a following one is appended, while a locked chapter adds unlock or recharge panels after the
 * list through the QuickAdapterHelper. readRecords keeps each chapter's item count in list order,
 * so the scroll listener can turn the first visible position into a chapter id and line.
 * saveReadingProgress sends that position on pause and on every fifth non-settling scroll-state
 * change. Payment runs from a panel click through a pre-order request to BillingPayManager, and a
 * confirmed payment, unlock or recharge result reloads the chapter held in pendingChapterId.
 */
package com.quatetix.playlet.novel.ui.activity

import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.QuickAdapterHelper
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.ext.android.runOnMainThread
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.BillingPayManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.PayRecordRepository
import com.quatetix.playlet.common.util.ReportSender
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.databinding.NovelActivityDetailBinding
import com.quatetix.playlet.novel.model.bean.NovelChapterBean
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean
import com.quatetix.playlet.novel.model.bean.NovelMultiChapterBean
import com.quatetix.playlet.novel.model.bean.NovelRecordBean
import com.quatetix.playlet.novel.model.bean.PayInfo
import com.quatetix.playlet.novel.ui.adapter.NovelRechargeAdapter
import com.quatetix.playlet.novel.ui.adapter.NovelShortChapterAdapter
import com.quatetix.playlet.novel.ui.adapter.NovelShortChapterFooterAdapter
import com.quatetix.playlet.novel.ui.adapter.NovelVipProductAdapter
import com.quatetix.playlet.novel.ui.adapter.UnlockNovelDiscountAdapter
import com.quatetix.playlet.novel.ui.adapter.UnlockNovelInfoAdapter
import com.quatetix.playlet.novel.ui.adapter.UnlockRechargeInfoAdapter
import com.quatetix.playlet.novel.viewmodel.NovelViewModel
import com.therouter.TheRouter
import com.therouter.router.Route
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import kotlin.jvm.JvmField
import kotlin.math.abs

/**
 * Novel detail/reading entry activity.
 */
@AndroidEntryPoint
@Route(path = "/novel/activity_novel_detail")
class NovelDetailActivity : Hilt_NovelDetailActivity<NovelActivityDetailBinding, NovelViewModel>() {
    /**
     * Chapter to request when reading forward: the following chapter's id after an append, or the
     * locked chapter's id while a pay panel is shown. A value of 0 means there is none, and the
     * scroll listener then starts no forward load.
     */
    private var pendingChapterId = 0
    /**
     * Id of the chapter most recently appended at the bottom; a forward load starts only while the
     * reader is inside this chapter.
     */
    private var lastLoadedChapterId = 0
    /**
     * Id of the chapter most recently inserted at the top; a backward load starts only while the
     * reader is inside this chapter.
     */
    private var firstLoadedChapterId = 0
    /**
     * Size shown for seek bar progress 0; the shown size is this plus the progress, so progress 4
     * shows 20.
     */
    private var baseFontSize = 16
    private var fontSize = 16
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Chapter ids already requested or placed, so repeated scroll-state changes never request the
     * same id twice; it can also hold null when a neighbour id was null.
     */
    private val requestedChapterIds = mutableSetOf<Int?>()
    private var chapterAdapter: NovelShortChapterAdapter? = null
    private var footerAdapter = NovelShortChapterFooterAdapter()
    private var concatAdapter: QuickAdapterHelper? = null
    /**
     * All line items of the loaded chapters in display order: for each chapter, one title item
     * followed by one item per content line.
     */
    private var chapterItems: MutableList<NovelMultiChapterBean> = ArrayList()
    /**
     * True while the list is idle or being dragged, and false while it settles after a fling.
     */
    private var canLoadMore = false
    private var selectedRecharge: RechargeBeanV2? = null
    private var orderNo: String? = null
    private var topUpCardName: String? = null
    private var payPage: String? = null
    private var buyStyle: String? = null
    /**
     * Every section received, in arrival order rather than display order; used to find the section
     * of the chapter being read.
     */
    private val sections = mutableListOf<NovelDetailSectionBean>()
    /**
     * Name, id and item count of each loaded chapter, kept in the same order as the list, so that
     * summing counts maps a list position to a chapter. Prepended chapters go to index 0 and
     * appended ones to the end.
     */
    private val readRecords = mutableListOf<NovelRecordBean>()
    /**
     * Adapter position of the first visible item, or null before a layout manager exists.
     */
    private var visibleLine: Int? = 0
    /**
     * Position of the first visible item inside its chapter, with the title item as 0; it starts
     * from the server's saved readLines.
     */
    private var readLineCount = 0
    /**
     * Seek bar offset read from preferences at start. The adapter receives this offset, never the
     * summed size.
     */
    private var savedFontOffset = 0
    private var isFirstLoad = true
    private var payInfo: PayInfo? = null
    /**
     * Set true after a positive dy, which moves toward later items, and false after a negative
     * one; it decides whether an idle list loads the following or the preceding chapter.
     */
    private var isScrollingUp = false
    /**
     * Holds a chapter id, not an index: the chapter under the first visible item, compared with
     * lastLoadedChapterId and firstLoadedChapterId.
     */
    private var currentChapterIndex = 0
    /**
     * Set when the opening chapter has neighbours on both sides, so that the following chapter is
     * requested only after the preceding one has been inserted.
     */
    private var hasPendingPrevLoad = false
    /**
     * Shared by the scroll listener and observeChapterDetail, so the VIP toast appears at most
     * once per screen.
     */
    private var vipToastShown = false
    /**
     * Set after a successful recharge or verification; a later VIP chapter reply then reopens this
     * screen at that chapter.
     */
    private var isVipUnlocked = false
    private var novelName = ""
    private var currentSection: NovelDetailSectionBean? = null
    /**
     * Counts non-settling scroll-state changes; every fifth change saves progress.
     */
    private var scrollCount = 0
    /**
     * These five panels are added after the chapter items by showPayState, and are removed by
     * clearAfterAdapters.
     */
    private val unlockInfoAdapter = UnlockNovelInfoAdapter()
    private val unlockRechargeAdapter = UnlockRechargeInfoAdapter()
    private val unlockDiscountAdapter = UnlockNovelDiscountAdapter()
    private val vipProductAdapter = NovelVipProductAdapter()
    private val rechargeAdapter = NovelRechargeAdapter()
    private var toolbarVisible = false

    @JvmField
    var userInfoService: IUserinfoService? = null

    @JvmField
    var novelId = 0

    /**
     * Opening chapter for a DeepLink start. Afterwards updateReadLine overwrites it with the
     * chapter under the first visible item, so progress, the VIP toast and unlocks follow the
     * reader.
     */
    @JvmField
    var chapterId = 0

    @JvmField
    var keepReading = false

    private var chapterLineCount = 0
    private var prevChapterId = 0
    private var nextChapterId = 0
    /**
     * Preceding chapter of the topmost loaded chapter; 0 stops backward loading.
     */
    private var prevLoadChapterId = 0

    @JvmField
    var sourceFrom = "Novel"

    @JvmField
    var codeId = ""

    override fun getLayoutId(): Int = com.quatetix.playlet.novel.R.layout.novel_activity_detail

    /**
     * Reports how the reader arrived, adding code_id only for a Code start. It then builds the
     * chapter list and restores the saved font offset on the label and the seek bar.
     */
    override fun initViews() {
        super.initViews()
        if (sourceFrom == "Code") {
            EventTracker.instance.trackEventWithPairs("read_entrance", arrayOf("from", "code_id"), arrayOf(sourceFrom, codeId))
        } else {
            EventTracker.instance.trackEventWithPairs("read_entrance", arrayOf("from"), arrayOf(sourceFrom))
        }
        chapterAdapter = NovelShortChapterAdapter()
        // Wrapping the chapter adapter lets pay panels and the end footer sit after the chapter
        // items without changing the chapter list.
        concatAdapter = QuickAdapterHelper.Builder(chapterAdapter!!).build()
        layoutManager = LinearLayoutManager(this)
        binding.rvNovel.layoutManager = layoutManager
        binding.rvNovel.adapter = concatAdapter?.adapter
        // The stored value is the seek bar offset, default 0; with offset 4 the label reads 20.
        savedFontOffset = SharedPrefs.getInt("user_font_size", 0)
        binding.tvMinSize.text = (baseFontSize + savedFontOffset).toString()
        binding.sbFontSize.progress = savedFontOffset
        // In Arabic the back arrow is mirrored and the title is laid out right to left.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding.imgBack)
            TextSpanUtil.applyRtl(binding.tvNovelBackTitle)
        }
    }

    /**
     * Only a DeepLink start sends chapterId. Any other start passes null, which loadChapters
     * leaves out of the request, so chapter_id is not sent.
     */
    override fun initData() {
        super.initData()
        if (sourceFrom == "DeepLink") {
            loadChapters(novelId, chapterId, 0)
        } else {
            loadChapters(novelId, null, 0)
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Sends has_collect 1 when the box is checked and 2 when it is unchecked, using the
        // checked state the throttled handler sees. Adding also hides the separate collect button;
        // removing does not show it again.
        binding.cbCollect.throttleClick(1000L) {
            val params = mutableMapOf<String, Any>()
            params["novel_id"] = novelId
            if (binding.cbCollect.isChecked) {
                params["has_collect"] = 1
                val msg = getString(com.draledor.common.R.string.added_my_list)
                (this@NovelDetailActivity).createToastWithText(msg, Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
                EventTracker.instance.trackEventWithPairs("favorite_success", arrayOf("from"), arrayOf("novel"))
                binding.btnCollect.visibility = View.GONE
            } else {
                params["has_collect"] = 2
                val msg = getString(com.draledor.common.R.string.remove_from_my_list)
                (this@NovelDetailActivity).createToastWithText(msg, Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
                EventTracker.instance.trackEventWithPairs("favorite_cancel", arrayOf("from"), arrayOf("novel"))
            }
            viewModel.collect(params)
        }
        binding.rvNovel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SCROLL_STATE_SETTLING is excluded, so loading and saving happen only when the
                // list is idle or dragged, not during a fling.
                canLoadMore = newState != RecyclerView.SCROLL_STATE_SETTLING
                AppLogger.log("onScrollStateChanged 是否可以加载数据 = $canLoadMore")
                if (canLoadMore) {
                    scrollCount++
                    if (scrollCount % 5 == 0) saveReadingProgress()
                    if (isScrollingUp) {
                        // A forward load needs a known following chapter, and the reader must be
                        // inside the last appended chapter.
                        if (pendingChapterId == 0 || currentChapterIndex != lastLoadedChapterId) return
                        if (requestedChapterIds.contains(pendingChapterId)) return
                        // The id is marked before the request, so the next state change cannot
                        // request it again before the reply arrives.
                        requestedChapterIds.add(pendingChapterId)
                        loadChapters(novelId, pendingChapterId, 2)
                    } else {
                        // A backward load needs a known preceding chapter, and the reader must be
                        // inside the topmost loaded chapter.
                        if (prevLoadChapterId == 0 || currentChapterIndex != firstLoadedChapterId) return
                        if (requestedChapterIds.contains(prevLoadChapterId)) return
                        requestedChapterIds.add(prevLoadChapterId)
                        loadChapters(novelId, prevLoadChapterId, 1)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleLine = layoutManager?.findFirstVisibleItemPosition()
                AppLogger.log("可视Pos--$visibleLine")
                updateReadLine(visibleLine)
                // Same once-per-screen VIP toast as observeChapterDetail, checked against the
                // chapter now under the first visible item. Any exception from building or showing
                // the toast is swallowed.
                if (!vipToastShown) {
                    val matchedSection = sections.find { it.currentChapter?.chapterId == chapterId }
                    if (matchedSection != null && matchedSection.currentChapter?.unlockType == "Vip") {
                        val toastGravity = getGravity()
                        val toastXOffset = getXOffset()
                        val toastYOffset = getYOffset()
                        val context = AppContextHolder.getAppContext()
                        try {
                            context.createToast(com.draledor.common.R.string.novel_unlock_vip_toast, Toast.LENGTH_SHORT, toastGravity, toastXOffset, toastYOffset).show()
                        } catch (e: Exception) {
                            // a toast that cannot be shown is ignored
                        }
                        vipToastShown = true
                    }
                }
                AppLogger.log("当前观看章节--$chapterId")
                // Any vertical movement while the toolbar is shown hides it: the title bar becomes
                // invisible at once and GONE 300 ms later, and the font panel becomes GONE at
                // once.
                if (abs(dy) > 0 && toolbarVisible) {
                    binding.rlBackTitle.visibility = View.INVISIBLE
                    binding.rlBackTitle.setAnimation(ReportSender.topOutAnimation())
                    binding.rlFontSetting.setAnimation(ReportSender.bottomOutAnimation())
                    binding.rlFontSetting.visibility = View.GONE
                    toolbarVisible = false
                    binding.rlBackTitle.postDelayed({ binding.rlBackTitle.visibility = View.GONE }, 300)
                }
                val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
                // For example, with lastVisible 12, dy 8 sets isScrollingUp true and dy -8 sets it
                // false. With lastVisible 0, or with dy 0, the flag is unchanged.
                val toTop = lastVisible > 0 && dy < 0
                if (lastVisible > 0 && dy > 0) {
                    isScrollingUp = true
                } else if (toTop) {
                    isScrollingUp = false
                }
            }
        })
        binding.rlBack.throttleClick { finish() }
        binding.sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label and the stored offset update while dragging; the text itself changes
                // only when the thumb is released.
                fontSize = baseFontSize + progress
                AppLogger.log("progress = $fontSize")
                binding.tvMinSize.text = fontSize.toString()
                SharedPrefs.putValue("user_font_size", progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Tracker.onStopTrackingTouch(seekBar)
                EventTracker.instance.trackEventWithPairs("fontsize_click")
                // On release the adapter receives the progress offset, as on first load, and
                // redraws every item.
                chapterAdapter?.setFontSize(seekBar?.progress?.toFloat() ?: 0f)
                chapterAdapter?.notifyDataSetChanged()
            }
        })
        // Tapping any chapter item toggles the title bar and font panel with slide animations, and
        // reports fontsize_show when opening them.
        chapterAdapter?.setOnItemClickListener { _, _, _ ->
            if (!toolbarVisible) {
                EventTracker.instance.trackEventWithPairs("fontsize_show")
                binding.rlBackTitle.setAnimation(ReportSender.topInAnimation())
                binding.rlBackTitle.visibility = View.VISIBLE
                binding.rlFontSetting.setAnimation(ReportSender.bottomInAnimation())
                binding.rlFontSetting.visibility = View.VISIBLE
                toolbarVisible = true
            } else {
                binding.rlBackTitle.setAnimation(ReportSender.topOutAnimation())
                binding.rlBackTitle.visibility = View.INVISIBLE
                binding.rlFontSetting.setAnimation(ReportSender.bottomOutAnimation())
                binding.rlFontSetting.visibility = View.GONE
                // The delayed step is posted on rlFontSetting but hides rlBackTitle, 500 ms after
                // it turns invisible.
                binding.rlFontSetting.postDelayed({ binding.rlBackTitle.visibility = View.GONE }, 500)
                toolbarVisible = false
            }
        }
        // The loading and pay listeners are set on the shared BillingPayManager instance and drive
        // this screen's loading view.
        BillingPayManager.instance.setLoadingListener(object : BillingPayManager.LoadingListener {
            override fun showLoading() {
                this@NovelDetailActivity.showLoading()
            }

            override fun hideLoading() {
                hideLoadingLayout()
            }
        })
        BillingPayManager.instance.setPayListener(object : BillingPayManager.PayListener {
            override fun onPayReady(bean: PayItemBean, purchaseToken: String) {
                showLoading()
                // The purchase is stored together with its token while the loading view is shown.
                PayRecordRepository.savePurchaseRecord(bean, purchaseToken)
                hideLoadingLayout()
            }

            override fun onConsumed(purchaseToken: String) {
                AppLogger.log("Consume Success")
            }

            override fun onPayFailed(code: Int, message: String?) {
                AppLogger.log("Consume Fail:$code-$message")
            }
        })
        BillingPayManager.instance.setPurchaseListener(object : BillingPayManager.PurchaseListener {
            override fun onPurchaseSuccess(bean: PayItemBean, purchase: Purchase) {
                // Reports a successful purchase with the product, prices and the order id, using
                // an empty string when the order id is null.
                EventTracker.instance.trackEventWithPairs(
                    "recharge_succeeded",
                    arrayOf("productId", "unitPrice", "price", "transactionId", "local_value", "local_currency"),
                    arrayOf(
                        bean.productId,
                        "USD",
                        bean.price,
                        purchase.orderId ?: "",
                        bean.localPrice,
                        bean.localCurrency
                    )
                )
            }

            override fun onPurchaseRecovered(productId: String, purchaseToken: String) {
                // Verification of a recovered purchase runs on the main thread through
                // userInfoService; nothing is verified when that field is null.
                runOnMainThread {
                    showLoading()
                    userInfoService?.verifyPurchase(productId, purchaseToken)
                }
            }

            override fun onPurchaseFailed(resultCode: Int, message: String?) {
                // On failure the shown message is the billing message, or "unknown error" when
                // that is null, and the loading view is hidden.
                runOnMainThread {
                    BaseApplication.instance.splashShown = false
                    (this@NovelDetailActivity).createToastWithText(message ?: "unknown error", Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
                    hideLoadingLayout()
                }
            }
        })
    }

    /**
     * Connects the section, pre-order, unlock and recharge observers, and three bus events.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeChapterDetail()
        observeNextChapter()
        observeChapterLoad()
        observePreOrder()
        observeRefresh()
        observeLoginState()
        LiveEventBus.get<Any>("get_recharge_result").observe(this) { result ->
            hideLoadingLayout()
            // A true recharge result marks VIP as unlocked and reloads the pending chapter as a
            // following one. The payload is cast to Boolean.
            if (result as Boolean) {
                BaseApplication.instance.splashShown = false
                isVipUnlocked = true
                loadChapters(novelId, pendingChapterId, 2)
            }
        }
        LiveEventBus.get<Any>("deal_supply_recharge").observe(this) { item ->
            val bean = item as LastPurchaseBean
            // The posted purchase's order number and token go to createOrder, which ignores them
            // if either is empty.
            createOrder(bean.orderNo, bean.purchaseToken)
        }
        LiveEventBus.get<Any>("request_refresh_hide_loading").observe(this) {
            hideLoadingLayout()
        }
    }

    /**
     * After the base error view is shown, its back button, when the layout has one, is made
     * visible and closes the screen.
     */
    override fun showError(throwable: Throwable?) {
        super.showError(throwable)
        val errorLayout = findViewById<View?>(com.draledor.common.R.id.error_layout)
        val btnBack = errorLayout?.findViewById<AppCompatImageButton>(com.draledor.common.R.id.btn_back)
        if (btnBack != null) {
            btnBack.visibility = View.VISIBLE
            btnBack.throttleClick { finish() }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onPause() {
        // Progress is saved before the base pause runs, each time the screen leaves the
        // foreground.
        saveReadingProgress()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground asks the billing manager for unconsumed purchases.
        BillingPayManager.instance.queryUnconsumedPurchases()
    }

    fun isBackEnabled(): Boolean = true

    /**
     * Rebuilds the panels after the chapter list from payInfo. It first removes them all, then
     * stops with none shown if payInfo, the balance or the price is null. If the price fits the
     * balance (price 30, balance 50), only the unlock panel is added, and its button unlocks
     * through fetchChapterRecord. Otherwise (balance 20), the recharge info panel is followed by a
     * VIP, discount or recharge panel for each product group present.
     */
    private fun showPayState() {
        concatAdapter?.clearAfterAdapters()
        if (payInfo == null) return
        if (payInfo!!.userBalance == null) return
        if (payInfo!!.needPayPrice == null) return
        if (payInfo!!.needPayPrice!!.toInt() <= payInfo!!.userBalance!!.toInt()) {
            unlockInfoAdapter.setItem(payInfo, null)
            unlockInfoAdapter.setUnlockListener { fetchChapterRecord() }
            concatAdapter?.addAfterAdapter(unlockInfoAdapter)
        } else {
            unlockRechargeAdapter.setItem(payInfo, null)
            concatAdapter?.addAfterAdapter(unlockRechargeAdapter)
            if (!payInfo!!.product?.member.isNullOrEmpty()) {
                vipProductAdapter.setItemClickListener { viewHolder, _ ->
                    selectedRecharge = viewHolder
                    requestPayOrder()
                }
                // The first VIP product is preselected before the panel is bound.
                payInfo!!.product?.member?.get(0)?.isSelected = true
                vipProductAdapter.setItem(payInfo, null)
                concatAdapter?.addAfterAdapter(vipProductAdapter)
            } else {
                concatAdapter?.removeAdapter(vipProductAdapter)
            }
            if (payInfo!!.product?.priority != null) {
                unlockDiscountAdapter.setItem(payInfo, null)
                unlockDiscountAdapter.setRechargeListener { viewHolder, _ ->
                    selectedRecharge = viewHolder
                    requestPayOrder()
                }
                concatAdapter?.addAfterAdapter(unlockDiscountAdapter)
            } else {
                concatAdapter?.removeAdapter(unlockDiscountAdapter)
            }
            if (!payInfo!!.product?.recharge.isNullOrEmpty()) {
                rechargeAdapter.setItemClickListener { viewHolder, _ ->
                    selectedRecharge = viewHolder
                    requestPayOrder()
                }
                rechargeAdapter.setItem(payInfo, null)
                concatAdapter?.addAfterAdapter(rechargeAdapter)
            } else {
                concatAdapter?.removeAdapter(rechargeAdapter)
            }
        }
    }

    /**
     * The click is reported before the null check; reportTopUpClick does its own check. The
     * pre-order reply then drives observePreOrder.
     */
    private fun requestPayOrder() {
        reportTopUpClick()
        if (selectedRecharge == null) return
        val params = HashMap<String, Any>()
        params["novel_id"] = novelId
        params["chapter_id"] = chapterId
        params["pay_template_id"] = selectedRecharge!!.templateId ?: ""
        viewModel.createPreOrder(params)
    }

    /**
     * Pads orders below 10 to two digits: 7 gives "07" and 12 gives "12". Null gives an empty
     * title.
     */
    private fun formatChapterOrder(chapterOrder: Int?): String {
        if (chapterOrder == null) return ""
        return if (chapterOrder < 10) "0$chapterOrder" else chapterOrder.toString()
    }

    /**
     * Turns one chapter into list items: a type 0 title, then one type 1 item per line of content
     * split on newlines, each formatted through the novel_first_line string. Content with 3 lines
     * yields 4 items; null content yields only the title.
     */
    private fun buildChapterItems(data: NovelChapterBean): MutableList<NovelMultiChapterBean> {
        val items = ArrayList<NovelMultiChapterBean>()
        val title = formatChapterOrder(data.chapterOrder)
        items.add(NovelMultiChapterBean(0, title))
        val contentLines = data.content?.split("\n")
        contentLines?.forEach { line ->
            val text = String.format(getString(com.draledor.common.R.string.novel_first_line), line)
            items.add(NovelMultiChapterBean(1, text))
        }
        // Side effect callers rely on: they read chapterLineCount right after this call for
        // readRecords and for insert counts.
        chapterLineCount = items.size
        return items
    }

    /**
     * Walks readRecords in list order, subtracting each chapter's item count until the position
     * falls inside a chapter. With records A:30 and B:40 and position 45: 45-30 leaves 15, and
     * 15-40 is negative, so the chapter is B and the line is 15. A position beyond all records
     * changes nothing.
     */
    private fun updateReadLine(visibleLine: Int?) {
        if (readRecords.isEmpty()) return
        if (visibleLine == null) return
        var remaining = visibleLine
        for (record in readRecords) {
            if (remaining - record.chapterLines >= 0) {
                remaining -= record.chapterLines
                continue
            }
            chapterId = record.chapterId ?: 0
            readLineCount = remaining
            AppLogger.log("当前章节行数-$remaining--${record.chapterName}--${record.chapterId}")
            currentChapterIndex = record.chapterId ?: 0
            break
        }
    }

    /**
     * Callers pass type 0 for the opening chapter, 1 for a preceding chapter and 2 for a following
     * one. A null id is left out of the request rather than sent.
     */
    private fun loadChapters(novelId: Int?, chapterId: Int?, type: Int) {
        val params = HashMap<String, Any>()
        if (novelId != null) params["novel_id"] = novelId
        if (chapterId != null) params["chapter_id"] = chapterId
        viewModel.getNovelDetail(params, type)
    }

    /**
     * Posts a top-up click event for the selected product. A subscription counts as vip_novel with
     * coin "0"; otherwise it is topup_novel with coin plus award, so 100 and 20 give "120".
     */
    private fun reportTopUpClick() {
        val recharge = selectedRecharge ?: return
        val event = TopUpEventBean().apply {
            type = if (recharge.isSub == true) "vip_novel" else "topup_novel"
            topUpCardName = this@NovelDetailActivity.topUpCardName
            sku = recharge.product?.platformProductId
            productId = recharge.templateId
            income = recharge.amount
            purchaseCurrency = "USD"
            localValue = recharge.price?.amount
            localCurrency = recharge.price?.currency
            coin = if (recharge.isSub == true) "0" else {
                (recharge.coin?.plus(recharge.awardCoin ?: 0)).toString()
            }
        }
        LiveEventBus.get<Any>("report_top_up_click").post(event)
    }

    /**
     * Sends the line inside the chapter being read. It uses the section of chapterId, or the first
     * section received when none matches; it does nothing before any section arrives.
     */
    private fun saveReadingProgress() {
        if (sections.isEmpty()) return
        currentSection = sections.find { it.currentChapter?.chapterId == chapterId } ?: sections[0]
        viewModel.updateReadingDuration(
            novelId,
            currentSection?.currentChapter?.chapterId ?: 0,
            readLineCount,
            currentSection?.currentChapter?.chapterOrder ?: 0
        )
    }

    private fun fetchChapterRecord() {
        val params = HashMap<String, Any>()
        params["novel_id"] = novelId
        // The locked next chapter waits in pendingChapterId; chapterId is the one being read.
        params["chapter_id"] = if (pendingChapterId != 0) pendingChapterId else chapterId
        viewModel.unlockNovel(params)
    }

    /**
     * Reports the read with the chapter name and unlock type, each empty when missing.
     */
    private fun trackRead(data: NovelDetailSectionBean) {
        EventTracker.instance.trackEventWithPairs(
            "novels_read",
            arrayOf("novel_id", "chapter_name", "way"),
            arrayOf(novelId, data.currentChapter?.chapterName ?: "", data.currentChapter?.unlockType ?: "")
        )
    }

    /**
     * Both the order number and the token must be non-empty. The payment request carries the card
     * name, novel and selected product.
     */
    private fun createOrder(orderNo: String?, purchaseToken: String?) {
        if (orderNo.isNullOrEmpty() || purchaseToken.isNullOrEmpty()) return
        val params = HashMap<String, Any>()
        params["order_no"] = orderNo
        params["purchase_token"] = purchaseToken
        viewModel.payByGooglePay(topUpCardName ?: "", novelId, novelName, selectedRecharge, params)
    }

    /**
     * Handles the opening chapter. It restores the saved line, the collect state and the title,
     * shows the VIP toast once, then either fills the list and requests neighbours or, for a
     * locked or deleted chapter, shows the pay panels or reopens at the last free chapter.
     */
    private fun observeChapterDetail() {
        viewModel.getDefaultSectionLiveData().observe(this) { data ->
            if (data == null) return@observe
            readLineCount = data.currentChapter?.readLines ?: 0
            AppLogger.log("章节阅读记录--章节名" + data.currentChapter?.chapterName + "--阅读行数" + readLineCount)
            novelName = data.novel?.novelName ?: ""
            // The collect button shows only when hasCollectd is exactly false; null hides it and
            // leaves the box unchecked.
            if (data.novel?.hasCollectd == false) {
                binding.btnCollect.visibility = View.VISIBLE
            } else {
                binding.btnCollect.visibility = View.GONE
            }
            binding.cbCollect.isChecked = data.novel?.hasCollectd ?: false
            trackRead(data)
            // The saved font offset reaches the adapter only with the first opening chapter.
            if (isFirstLoad) {
                chapterAdapter?.setFontSize(savedFontOffset.toFloat())
                isFirstLoad = false
            }
            val isVipChapter = data.currentChapter?.unlockType == "Vip"
            if (isVipChapter && !vipToastShown) {
                val toastGravity = getGravity()
                val toastXOffset = getXOffset()
                val toastYOffset = getYOffset()
                val context = AppContextHolder.getAppContext()
                try {
                    context.createToast(com.draledor.common.R.string.novel_unlock_vip_toast, Toast.LENGTH_SHORT, toastGravity, toastXOffset, toastYOffset).show()
                } catch (e: Exception) {
                    // a toast that cannot be shown is ignored
                }
                vipToastShown = true
            }
            binding.tvNovelBackTitle.text = data.novel?.novelName
            val currentChapter = data.currentChapter
            // Null lock and delete flags count as readable here.
            if (currentChapter?.isLock != true && currentChapter?.isDelete != true) {
                sections.add(data)
                if (currentChapter != null) {
                    // chapterItems is replaced rather than extended, since this is the opening
                    // chapter.
                    chapterItems = buildChapterItems(currentChapter)
                    readRecords.add(NovelRecordBean(currentChapter.chapterName, currentChapter.chapterId, chapterLineCount))
                    requestedChapterIds.add(currentChapter.chapterId)
                    chapterAdapter?.submitList(chapterItems)
                    prevChapterId = currentChapter.prevChapterId ?: 0
                    nextChapterId = currentChapter.nextChapterId ?: 0
                    // A previous id other than 0, including null, counts as present. With both
                    // neighbours, only the preceding chapter is requested now and the following
                    // one waits for it. At the last chapter the footer is added and only the
                    // preceding one is requested. At the first chapter only the following one is
                    // requested.
                    if (currentChapter.prevChapterId == null || currentChapter.prevChapterId != 0) {
                        if (currentChapter.nextChapterId == null || currentChapter.nextChapterId != 0) {
                            hasPendingPrevLoad = true
                            requestedChapterIds.add(currentChapter.prevChapterId)
                            loadChapters(novelId, currentChapter.prevChapterId, 1)
                        } else {
                            concatAdapter?.clearAfterAdapters()
                            concatAdapter?.addAfterAdapter(footerAdapter)
                            requestedChapterIds.add(currentChapter.prevChapterId)
                            loadChapters(novelId, currentChapter.prevChapterId, 1)
                        }
                    } else {
                        requestedChapterIds.add(currentChapter.nextChapterId)
                        loadChapters(novelId, currentChapter.nextChapterId, 2)
                    }
                    // The opening chapter is alone in the list at this point, so the saved line
                    // index equals its adapter position.
                    binding.rvNovel.scrollToPosition(readLineCount)
                }
            } else {
                readLineCount = 0
                // A finalFreeChapterId of 0 shows the pay panels for this chapter. Any other
                // value, including null, requests that chapter again as an opening chapter.
                if (data.novel?.finalFreeChapterId == 0) {
                    pendingChapterId = currentChapter?.chapterId ?: 0
                    payInfo = data.payInfo
                    topUpCardName = payInfo?.cardName
                    payPage = "neutral"
                    buyStyle = "default"
                    showPayState()
                } else {
                    loadChapters(novelId, data.novel?.finalFreeChapterId, 0)
                }
            }
        }
    }

    /**
     * Handles a preceding chapter. It prepends its items and its record at index 0 so that
     * positions and readRecords stay aligned, then moves the top markers to this chapter and its
     * own predecessor.
     */
    private fun observeNextChapter() {
        viewModel.getPreviousSectionLiveData().observe(this) { data ->
            if (data == null) return@observe
            // Two novels_read events are sent, one with the unlock type and one without.
            EventTracker.instance.trackEventWithPairs(
                "novels_read",
                arrayOf("novel_id", "chapter_name", "way"),
                arrayOf(novelId, data.currentChapter?.chapterName ?: "", data.currentChapter?.unlockType ?: "")
            )
            EventTracker.instance.trackEventWithPairs(
                "novels_read",
                arrayOf("novel_id", "chapter_name"),
                arrayOf(novelId, data.currentChapter?.chapterName ?: "")
            )
            sections.add(data)
            val currentChapter = data.currentChapter
            if (currentChapter != null) {
                chapterItems.addAll(0, buildChapterItems(currentChapter))
                readRecords.add(0, NovelRecordBean(currentChapter.chapterName, currentChapter.chapterId, chapterLineCount))
                // The range insertion shifts existing items down by chapterLineCount.
                chapterAdapter?.notifyItemRangeInserted(0, chapterLineCount)
                firstLoadedChapterId = currentChapter.chapterId ?: 0
                prevLoadChapterId = currentChapter.prevChapterId ?: 0
                // Releases the following-chapter request held back in observeChapterDetail; it
                // runs once.
                if (hasPendingPrevLoad) {
                    hasPendingPrevLoad = false
                    loadChapters(novelId, nextChapterId, 2)
                }
            }
        }
    }

    /**
     * Handles a following chapter. A VIP chapter after a VIP unlock reopens the screen at that
     * chapter; an unlocked one is appended; any other state shows the pay panels for it.
     */
    private fun observeChapterLoad() {
        viewModel.getExtraSectionLiveData().observe(this) { data ->
            if (data == null) return@observe
            EventTracker.instance.trackEventWithPairs(
                "novels_read",
                arrayOf("novel_id", "chapter_name", "way"),
                arrayOf(novelId, data.currentChapter?.chapterName ?: "", data.currentChapter?.unlockType ?: "")
            )
            EventTracker.instance.trackEventWithPairs(
                "novels_read",
                arrayOf("novel_id", "chapter_name"),
                arrayOf(novelId, data.currentChapter?.chapterName ?: "")
            )
            val currentChapter = data.currentChapter
            if (currentChapter != null) {
                val canReload = currentChapter.unlockType == "Vip" && isVipUnlocked
                if (canReload) {
                    // The new screen receives the novel, the chapter id and from set to DeepLink,
                    // and this one finishes.
                    TheRouter.build("/novel/activity_novel_detail")
                        .withInt("novelId", novelId)
                        .withInt("chapterId", currentChapter.chapterId ?: 0)
                        .withString("from", "DeepLink")
                        .withBoolean("isAfterVipUnlock", true)
                        .navigation()
                    finish()
                    return@observe
                }
                // Only an explicit false counts as unlocked here; null goes to the pay branch.
                if (currentChapter.isLock == false) {
                    sections.add(data)
                    chapterItems.addAll(buildChapterItems(currentChapter))
                    readRecords.add(NovelRecordBean(currentChapter.chapterName, currentChapter.chapterId, chapterLineCount))
                    chapterAdapter?.submitList(chapterItems)
                    // Appending clears any pay panels; the footer returns only when there is no
                    // following chapter.
                    concatAdapter?.clearAfterAdapters()
                    if (currentChapter.nextChapterId == 0) {
                        concatAdapter?.addAfterAdapter(footerAdapter)
                    }
                    lastLoadedChapterId = currentChapter.chapterId ?: 0
                    // The next forward load targets this chapter's successor; 0 at the last
                    // chapter stops it.
                    pendingChapterId = currentChapter.nextChapterId ?: 0
                } else {
                    // The locked chapter becomes pending, so a later unlock or payment reloads it.
                    pendingChapterId = currentChapter.chapterId ?: 0
                    payInfo = data.payInfo
                    topUpCardName = payInfo?.cardName
                    showPayState()
                }
            }
        }
    }

    /**
     * A confirmed payment marks VIP as unlocked and reloads the pending chapter; a VIP chapter
     * will then reopen the screen.
     */
    private fun observeLoginState() {
        viewModel.getRechargeLockStateLiveData().observe(this) { paid ->
            // A failed verification posts false and unlocks nothing.
            if (paid != true) return@observe
            isVipUnlocked = true
            loadChapters(novelId, pendingChapterId, 2)
        }
    }

    /**
     * Turns a pre-order reply into a billing request. It needs an order number and a selected
     * product, and builds the pay item from that product with prices in USD and local currency.
     */
    private fun observePreOrder() {
        viewModel.getPreOrderLiveData().observe(this) { data ->
            if (data == null) return@observe
            if (data.orderNo.isNullOrEmpty()) return@observe
            orderNo = data.orderNo
            if (selectedRecharge == null) return@observe
            // Coins are coin plus award for a top-up, so 100 and 20 give "120"; for a subscription
            // they are null.
            val requestPayItem = PayItemBean(
                selectedRecharge!!.templateId ?: "",
                selectedRecharge!!.product?.platformProductId ?: "",
                selectedRecharge!!.isSub == true,
                selectedRecharge!!.amount ?: "",
                "USD",
                selectedRecharge!!.price?.amount ?: "",
                selectedRecharge!!.price?.currency ?: "",
                2,
                null,
                novelId.toString(),
                null,
                data.orderNo ?: "",
                if (selectedRecharge!!.isSub == true) "vip_novel" else "topup_novel",
                selectedRecharge!!.topupCardName,
                novelName,
                if (selectedRecharge!!.isSub == true) null else {
                    (selectedRecharge!!.coin?.plus(selectedRecharge!!.awardCoin ?: 0)).toString()
                },
                buyStyle,
                payPage,
                null, null, null, null, null, null,
                System.currentTimeMillis()
            )
            // The flag is set before billing starts; purchase failure and a true recharge result
            // set it back to false.
            BaseApplication.instance.splashShown = true
            showLoading()
            BillingPayManager.instance.pay(requestPayItem)
        }
    }

    /**
     * A successful unlock reloads the pending chapter as a following chapter.
     */
    private fun observeRefresh() {
        viewModel.getUnlockChapterLiveData().observe(this) { success ->
            if (success == true) {
                loadChapters(novelId, pendingChapterId, 2)
            }
        }
    }
}
