/*
 * Shows a novel as one continuous scrolling list of chapter lines, grows that list backward and
 * forward as the reader scrolls, and adds unlock or recharge panels when a chapter is locked.
 * initData requests a first chapter. The chapterDetail, prevChapterDetail and nextChapterDetail
 * observers split each returned chapter into a header plus one item per text line, and records
 * keeps each chapter's item count so a list position can be mapped back to a chapter and a line.
 * Scroll callbacks use that mapping, with prevPageBoundary, nextPageBoundary and loadedChapterIds,
 * to request a neighbouring chapter only when its id is not yet in the set; they also save the
 * reading position from time to time. Locked chapters lead to buildPaymentPanels. Choosing a
 * product creates a pre-order, whose result launches the purchase through PaymentManager, and the
 * unlock, purchase and recharge results then reload currentChapterId as a later chapter.
 */
package com.quatetix.playlet.novel.ui

import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bus.EventChannel

import com.android.billingclient.api.Purchase
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.g_2
import com.draledor.base.ext.android.deferred
import com.draledor.base.ext.android.makeTextToast
import com.draledor.base.ext.android.makeToast
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.LastPurchaseBean
import com.quatetix.playlet.common.model.PayItemBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.AnimationHelper
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.PaymentManager
import com.quatetix.playlet.common.util.PurchaseHandler
import com.quatetix.playlet.common.util.StatisticsTracker
import com.quatetix.playlet.novel.R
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
import com.therouter.router.Autowired
import com.therouter.router.Route

import dagger.hilt.android.AndroidEntryPoint

import viewext.throttleClick
import kotlin.math.abs

/**
 * 描述   :小说章节详情
 */
@AndroidEntryPoint
@Route(path = "/novel/activity_novel_detail")
class NovelDetailActivity : NovelBaseActivity<NovelActivityDetailBinding, NovelViewModel>() {

    /**
     * Holds the items of every loaded chapter, which are kept in multiChapters; that list grows at
     * both ends as chapters arrive.
     */
    private var chapterAdapter: NovelShortChapterAdapter? = null
    /**
     * Built in initView around chapterAdapter and set as the RecyclerView's adapter; the footer
     * and payment adapters are handed to it when a chapter is the last one or is locked.
     */
    private var adapterManager: g_2? = null
    /**
     * True when the latest scroll state is anything other than RecyclerView's settling state (2);
     * edge loads and record saves run only then.
     */
    private var canLoadData: Boolean = false
    /**
     * Product chosen in one of the payment panels; it is read when the pre-order comes back to
     * build the purchase, and again when the purchase is verified.
     */
    private var selectedRecharge: RechargeBeanV2? = null
    private var preOrderNo: String?=null
    /**
     * Card name from the latest PayInfo, sent with top-up statistics and with purchase
     * verification.
     */
    private var cardName:String?=null

    /**
     * Passed into PayItemBean together with pendingMode. Both are set only when the first loaded
     * chapter is locked and has no free chapter to fall back to; otherwise they stay null.
     */
    private var pendingWay: String?=null
    private var pendingMode: String?=null

    /**
     * Line index within the current chapter. It starts from the server's saved record, is set to
     * zero for unreadable chapters, is then updated on scroll, and is saved by
     * updateReadingSection.
     */
    private var readLines: Int = 0

    /**
     * Seek bar progress that is added to baseFontSize; it is stored under user_font_size.
     */
    private var fontProgress: Int = 0
    /**
     * Pay data of the chapter that is currently locked; buildPaymentPanels reads it.
     */
    private var payInfo: PayInfo?=null
    /**
     * Last vertical scroll direction. It stays unchanged when dy is 0 or when nothing past
     * position 0 is visible.
     */
    private var scrollingDown = false
    /**
     * Id of the chapter that holds the first visible item, as found by updateCurrentChapterByLine;
     * it is compared with the page boundaries to decide when to load more.
     */
    private var currentLineChapterId: Int = 0
    /**
     * Set when the first loaded chapter has neighbours on both sides, so that the previous-chapter
     * observer also requests the next chapter once the earlier one has been prepended.
     */
    private var loadingPrevious: Boolean = false
    /**
     * Limits the VIP unlock toast to one showing per activity.
     */
    private var vipToastShown: Boolean = false
    /**
     * Set by a successful purchase or recharge. After that, a VIP chapter that arrives as a later
     * chapter reopens this screen on that chapter instead of being appended.
     */
    private var vipUnlockDone: Boolean = false
    /**
     * Section last chosen by updateReadingSection.
     */
    private var currentSection: NovelDetailSectionBean? = null
    /**
     * Counts non-settling scroll state changes; every fifth one saves the reading record.
     */
    private var scrollCount: Int = 0
    /**
     * Whether the top and bottom bars are shown; item taps toggle it and scrolling clears it.
     */
    private var controlsVisible = false

    @JvmField
    var userInfoService: IUserinfoService?=null

    /**
     * Route argument, used in every request and in statistics.
     */
    @JvmField
    @Autowired
    var novelId: Int = 0

    /**
     * Route argument that names the chapter to open, honoured only for DeepLink entry. Scrolling
     * later overwrites it with the chapter under the first visible item, so the unlock, pre-order
     * and record calls use the chapter being read.
     */
    @JvmField
    @Autowired
    var chapterId: Int = 0

    @JvmField
    @Autowired
    var paymentPending: Boolean = false

    /**
     * Item count of the chapter most recently passed to splitChapterLines; callers read it right
     * after the split to size records and insert notifications.
     */
    private var lineCount: Int = 0
    /**
     * Neighbours of the first loaded chapter.
     */
    private var prevChapterId: Int = 0
    private var nextChapterId: Int = 0
    /**
     * Previous chapter of the earliest prepended chapter. Scrolling up into nextPageBoundary loads
     * it, and a value of 0 stops further loading upward.
     */
    private var firstPrevChapterId:Int = 0
    /**
     * Next chapter to append after the latest appended one, or a locked chapter that is waiting to
     * be unlocked; the unlock, purchase and recharge results reload it.
     */
    private var currentChapterId:Int = 0

    /**
     * Id of the latest appended chapter; reaching it while scrolling down triggers loading
     * currentChapterId.
     */
    private var prevPageBoundary = 0

    /**
     * Id of the earliest prepended chapter; reaching it while scrolling up triggers loading
     * firstPrevChapterId.
     */
    private var nextPageBoundary = 0

    /**
     * Kept so the scroll callbacks can query the first and last visible positions.
     */
    private var layoutManager:LinearLayoutManager?=null

    // 来源字段
    @Autowired
    @JvmField var entrySource: String = "Novel"

    // CodeId
    @Autowired
    @JvmField
    var codeId: String = ""

    /**
     * The displayed size is baseFontSize plus the progress; for example, progress 4 shows 20.
     */
    private var baseFontSize: Int = 16

    private var fontSize: Int = 16
    // 跟踪已加载或正在加载的章节ID
    private val loadedChapterIds = mutableSetOf<Int?>()

    // 读取到最后一章时展示的footer
    private var footerAdapter = NovelShortChapterFooterAdapter()

    /**
     * Items for all loaded chapters in reading order: earlier chapters are inserted at index 0 and
     * later ones are appended.
     */
    private var multiChapters: MutableList<NovelMultiChapterBean> = mutableListOf()

    /**
     * Every readable chapter section received, in arrival order rather than reading order; it is
     * searched by chapter id for the VIP toast and for read records.
     */
    private val sections = mutableListOf<NovelDetailSectionBean>()

    /**
     * One entry per loaded chapter, in reading order, with its item count, so
     * updateCurrentChapterByLine can walk list positions chapter by chapter.
     */
    private val records = mutableListOf<NovelRecordBean>()

    /**
     * Null when layoutManager is unset.
     */
    private var firstVisiblePosition: Int? = 0

    /**
     * Makes the stored font progress reach the adapter only on the first chapter result.
     */
    private var firstChapterLoad : Boolean = true

    /**
     * Novel name from the first chapter response, used in pre-orders and in verification.
     */
    private var novelName : String=""

    /**
     * Panels for locked chapters; buildPaymentPanels picks among them by balance and by the
     * products available.
     */
    private val unlockInfoAdapter = UnlockNovelInfoAdapter()
    private val unlockRechargeAdapter = UnlockRechargeInfoAdapter()
    private val unlockDiscountAdapter = UnlockNovelDiscountAdapter()
    private val vipProductAdapter=NovelVipProductAdapter()
    private val rechargeAdapter=NovelRechargeAdapter()

    override fun getLayoutId(): Int {
        return R.layout.novel_activity_detail
    }

    override fun initData() {
        super.initData()
        // Only a deep-link entry with a chapter id asks for that chapter; others carry only novel_id.
        loadChapterList(novelId,if (entrySource == "DeepLink" && chapterId != 0) chapterId else null,0)

    }


    /**
     * Sends the entry statistic, which includes code_id only for Code entry. It then wires up the
     * list and restores the saved font progress onto the label and the seek bar.
     */
    override fun initView() {
        super.initView()
        if (entrySource == "Code") {
            StatisticsTracker
                .getInstance()
                .track(
                    "read_entrance",
                    arrayOf("from","code_id"),
                    arrayOf(entrySource,codeId)
                )
        } else {
            StatisticsTracker
                .getInstance()
                .track(
                    "read_entrance",
                    arrayOf("from"),
                    arrayOf(entrySource)
                )
        }
        chapterAdapter = NovelShortChapterAdapter()
        adapterManager = g_2.c(chapterAdapter!!).b()
        layoutManager = LinearLayoutManager(this)
        binding.rvChapter.layoutManager = layoutManager
        binding.rvChapter.adapter = adapterManager?.g()
        // The default is 0 when nothing is stored, which gives the base size 16.
        fontProgress= SharedPrefs.getInt("user_font_size",0)
        binding.tvFontSize.text = (baseFontSize+fontProgress).toString()
        binding.sbFontSize.progress = fontProgress
    }

    override fun initListener() {
        super.initListener()

        // Throttled to one click per second. has_collect is 1 when the box is checked and 2
        // otherwise, and only adding the novel hides the collect tip.
        binding.cbCollect.throttleClick(1000L) {
            val params = mutableMapOf<String, Any>()
            params["novel_id"] = novelId
            if(binding.cbCollect.isChecked){
                params["has_collect"] = 1
                // Toast failures are swallowed so that the collect request is still sent.
                try {
                    makeToast(this@NovelDetailActivity, com.draledor.common.R.string.added_my_list, 0).show()
                } catch (e: Exception) {
                }
                StatisticsTracker
                    .getInstance()
                    .track(
                        "favorite_success",
                        arrayOf("from"),
                        arrayOf("novel")
                    )
                binding.viewCollectTip.visibility=View.GONE
            }else{
                params["has_collect"] = 2
                try {
                    makeToast(this@NovelDetailActivity, com.draledor.common.R.string.remove_from_my_list, 0).show()
                } catch (e: Exception) {
                }
                StatisticsTracker
                    .getInstance()
                    .track(
                        "favorite_cancel",
                        arrayOf("from"),
                        arrayOf("novel")
                    )
            }
            vm.collectNovel(params)
        }

        binding.rvChapter.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each non-settling change also checks whether the reader has reached a loaded
                // edge of the list.
                canLoadData = newState != 2

                AppLogger.log("onScrollStateChanged 是否可以加载数据 = $canLoadData")
                if (canLoadData) {
                    scrollCount++
                    if (scrollCount % 5 == 0) {
                        updateReadingSection()
                    }

                    if (scrollingDown) {
                        // The reader has reached the last appended chapter while moving down, so
                        // its successor is fetched. The id goes into loadedChapterIds first, so
                        // repeated state changes cannot request it twice.
                        if (currentChapterId != 0 && currentLineChapterId == prevPageBoundary) {
                            // 如果这个章节ID已经加载过或正在加载，则直接返回
                            if (loadedChapterIds.contains(currentChapterId)) {
                                return
                            }
                            // 标记这个章节ID为已加载
                            loadedChapterIds.add(currentChapterId)

                            loadChapterList(novelId, currentChapterId, 2)
                        }
                    } else {
                        // Moving up loads more only while an earlier chapter exists and the reader
                        // is inside the earliest prepended chapter.
                        if(firstPrevChapterId != 0){
                            if (currentLineChapterId == nextPageBoundary) {
                                // 如果这个章节ID已经加载过或正在加载，则直接返回
                                if (loadedChapterIds.contains(firstPrevChapterId)) {
                                    return
                                }
                                // 标记这个章节ID为已加载
                                loadedChapterIds.add(firstPrevChapterId)
                                loadChapterList(novelId, firstPrevChapterId, 1)
                            }
                        }

                    }
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible position is mapped to a chapter and a line on every scroll.
                firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()
                AppLogger.log("可视Pos--"+firstVisiblePosition)
                updateCurrentChapterByLine(firstVisiblePosition)
                // Uses the chapterId that updateCurrentChapterByLine has just set; sections
                // without a current chapter never match.
                if(!vipToastShown
                    && sections.firstOrNull { it.currentChapter?.chapterId == chapterId }?.currentChapter?.unlockType=="Vip"){
                    try {
                        makeToast(this@NovelDetailActivity, R.string.novel_unlock_vip_toast, 0).show()
                    } catch (e: Exception) {
                    }
                    vipToastShown = true
                }
                AppLogger.log("当前观看章节--"+chapterId)


                // Any vertical movement hides bars that are shown. The top bar becomes INVISIBLE
                // now and GONE 300 ms later, so its exit animation can run.
                if(abs(dy) > 0 && controlsVisible){
                    binding.llTopBar.visibility = View.INVISIBLE
                    binding.llTopBar.animation = AnimationHelper.topOut()
                    binding.llBottomBar.animation = AnimationHelper.bottomOut()
                    binding.llBottomBar.visibility = View.GONE
                    controlsVisible = false
                    binding.llTopBar.postDelayed({
                        binding.llTopBar.visibility = View.GONE
                    },300)
                }
                // Direction changes only when something past position 0 is visible; for example,
                // lastPos 0 keeps the old direction.
                val lastPos = layoutManager?.findLastVisibleItemPosition()?: 0
                val scrollToUp  = lastPos > 0 && dy < 0
                val scrollToBottom = lastPos > 0 && dy > 0
                when {
                    scrollToBottom -> scrollingDown = true // 向下滑动
                    scrollToUp -> scrollingDown = false // 向上滑动
                }
            }
        })

        binding.rlBack.throttleClick {
            finish()
        }

        binding.sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label and the preference update live; the adapter gets the new size only in
                // onStopTrackingTouch.
                fontSize = baseFontSize+progress
                AppLogger.log("progress = $fontSize")
                binding.tvFontSize.text = fontSize.toString()
                SharedPrefs.putValue("user_font_size",progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                StatisticsTracker
                    .getInstance()
                    .track("fontsize_click")
                // Passes the raw progress, not the summed size, and redraws every item.
                chapterAdapter?.setFontProgress(seekBar?.progress?.toFloat()?:0.0f)
                chapterAdapter?.notifyDataSetChanged()
            }

        })

        chapterAdapter?.setOnItemClickListener(::onChapterAdapterItemClick)
        // These listeners are set on the PaymentManager instance from getInstance each time
        // initListener runs.
        PaymentManager.getInstance().setLoadingListener(object  : PaymentManager.LoadingListener{
            override fun onHideLoading() {
                hideLoading()
            }

            override fun onShowLoading() {
                showLoading()
            }

        })

        PaymentManager.getInstance().setConsumeListener(object  : PaymentManager.ConsumeListener{
            // Runs PurchaseHandler between showing and hiding loading, within the same call.
            override fun onPurchaseConsumed(payItemBean: PayItemBean,purchaseToken: String) {
                showLoading()
                PurchaseHandler.handle(payItemBean, purchaseToken)
                hideLoading()
            }

            override fun onConsumeSuccess(purchaseToken: String) {
                AppLogger.log("Consume Success")
            }

            override fun onConsumeFailed(responseCode: Int, purchaseToken: String?) {
                AppLogger.log("Consume Fail:${responseCode}-${purchaseToken}")
            }

        })

        PaymentManager.getInstance().setPurchaseListener(object  : PaymentManager.PurchaseListener{
            // Reports the sale; the second value is always the fixed text USD.
            override fun onPurchaseSucceeded(payItemBean: PayItemBean,purchase: Purchase) {

                StatisticsTracker
                    .getInstance()
                    .track(
                        "recharge_succeeded",
                        arrayOf("productId", "unitPrice", "price", "transactionId","local_value","local_currency"),
                        arrayOf(
                            payItemBean.productId, //商品 ID
                            "USD",
                            payItemBean.price,
                            purchase.c()?:"", //获取交易 ID
                            payItemBean.localPrice,
                            payItemBean.localCurrency
                        )
                    )
            }

            override fun onPurchased(productId: String, purchaseToken: String) {
                // Shows loading and submits the product and token through userInfoService; loading
                // is hidden later by a recharge result or a refresh event.
                deferred {
                    showLoading()
                    userInfoService?.submitPurchase(productId, purchaseToken)
                }
            }

            override fun onPurchaseFailed(responseCode: Int, msg: String?) {
                // Clears the app-wide purchasing flag that was set before launchPurchase, and
                // falls back to unknown error when no message is given.
                deferred {
                    BaseApplication.instance.setPurchasing(false)
                    makeTextToast(this@NovelDetailActivity, msg ?: "unknown error", 0).show()
                    hideLoading()
                }
            }

        })

    }


    override fun initObserver() {
        super.initObserver()
        // Handles the first chapter of a session, or the chapter requested again with position 0.
        vm.chapterDetail.observe(
            this,
            Observer { section ->
                section?.let {
                    readLines = it.currentChapter?.readLines?: 0
                    AppLogger.log("章节阅读记录--章节名"+it.currentChapter?.chapterName+"--阅读行数"+readLines)
                    novelName = it.novel?.novelName?:""
                    // The tip shows only when hasCollectd is explicitly false; null hides it.
                    if (it.novel?.hasCollectd==false) {
                        binding.viewCollectTip.visibility = View.VISIBLE
                    } else {
                        binding.viewCollectTip.visibility = View.GONE
                    }
                    binding.cbCollect.isChecked = it.novel?.hasCollectd ?:false

                    // Two novels_read events are sent per chapter, and only the second one carries
                    // the unlock type.
                    StatisticsTracker
                        .getInstance()
                        .track(
                            "novels_read",
                            arrayOf("novel_id", "chapter_name"),
                            arrayOf(
                                novelId,
                                it.currentChapter?.chapterName?:""
                            )
                        )

                    if (firstChapterLoad){
                        // 首次加载时应用字体大小
                        chapterAdapter?.setFontProgress(fontProgress.toFloat())
                        firstChapterLoad = false
                    }
                    StatisticsTracker
                        .getInstance()
                        .track(
                            "novels_read",
                            arrayOf("novel_id", "chapter_name","way"),
                            arrayOf(
                                novelId,
                                it.currentChapter?.chapterName?:"",
                                it.currentChapter?.unlockType?:""
                            )
                        )

                    // 章节是VIP解锁章节时，弹窗提示
                    if (it.currentChapter?.unlockType == "Vip"
                        && !vipToastShown) {
                        try {
                            makeToast(this@NovelDetailActivity, R.string.novel_unlock_vip_toast, 0).show()
                        } catch (e: Exception) {
                        }
                        vipToastShown=true
                    }
                    binding.tvNovelName.text = it.novel?.novelName

                    // 当章节无法阅读时，阅读行数需要设置为0
                    if (it.currentChapter?.isLock == true
                        || it.currentChapter?.isDelete==true) {
                        readLines = 0
                        if (it.novel?.finalFreeChapterId == 0) {
                            payInfo = it.payInfo
                            cardName= payInfo?.cardName
                            pendingMode = "default"
                            pendingWay = "neutral"
                            buildPaymentPanels()
                            return@let
                        }
                        loadChapterList(
                            novelId,
                            it.novel?.finalFreeChapterId,
                            0
                        )
                        return@let
                    }

                    sections.add(it)
                    it.currentChapter?.let { currentChapter ->
                        multiChapters = splitChapterLines(currentChapter)
                        // lineCount was set by the split on the previous line, so this record
                        // holds this chapter's item count.
                        records.add(NovelRecordBean(currentChapter.chapterName,currentChapter.chapterId,lineCount))
                        // 记录已加载的章节ID
                        loadedChapterIds.add(currentChapter.chapterId)
                        chapterAdapter?.submitList(multiChapters)
                        prevChapterId = currentChapter.prevChapterId ?: 0
                        nextChapterId = currentChapter.nextChapterId ?: 0
                        // A first chapter (prev id 0) can only be followed, so the next chapter is
                        // requested at once. A null prev id is not 0 and falls into the else
                        // branch.
                        if(currentChapter.prevChapterId==0){
                            loadedChapterIds.add(currentChapter.nextChapterId)
                            loadChapterList(
                                novelId,
                                currentChapter.nextChapterId,
                                2)
                        }else{
                            // Last chapter: the footer is added now, and only an earlier chapter
                            // is requested.
                            if(currentChapter.nextChapterId==0){
                                adapterManager?.e()
                                adapterManager?.b(footerAdapter)
                                loadedChapterIds.add(currentChapter.prevChapterId)
                                loadChapterList(
                                    novelId,
                                    currentChapter.prevChapterId,
                                    1)
                            }else{
                                // Middle chapter: the previous chapter is fetched first. Because
                                // loadingPrevious is set, its observer then requests
                                // nextChapterId.
                                loadingPrevious = true
                                loadedChapterIds.add(currentChapter.prevChapterId)
                                loadChapterList(
                                    novelId,
                                    currentChapter.prevChapterId,
                                    1)
                            }

                        }
                        // readLines is an index within this chapter. At this point the list holds
                        // only this chapter, so the index also serves as the list position.
                        binding.rvChapter.scrollToPosition(readLines)

                    }
                }
            }
        )
        // Prepends an earlier chapter.
        vm.prevChapterDetail.observe(
            this,
            Observer { section ->
                section?.let {

                    StatisticsTracker
                        .getInstance()
                        .track(
                            "novels_read",
                            arrayOf("novel_id", "chapter_name","way"),
                            arrayOf(
                                novelId,
                                it.currentChapter?.chapterName?:"",
                                it.currentChapter?.unlockType?:""
                            )
                        )
                    StatisticsTracker
                        .getInstance()
                        .track(
                            "novels_read",
                            arrayOf("novel_id", "chapter_name"),
                            arrayOf(
                                novelId,
                                it.currentChapter?.chapterName?:""
                            )
                        )
                    sections.add(it)
                    it.currentChapter?.let { currentChapter ->
                        multiChapters.addAll(0,splitChapterLines(currentChapter))
                        // The record goes to index 0 so that records stays in reading order, like
                        // the items.
                        records.add(0,NovelRecordBean(currentChapter.chapterName,currentChapter.chapterId,lineCount))
                        // lineCount still holds this chapter's size from the split above. For
                        // example, 41 items inserted at 0 push the reader's items down by 41.
                        chapterAdapter?.notifyItemRangeInserted(0,lineCount)
                        // This chapter becomes the upward loading edge.
                        nextPageBoundary = currentChapter.chapterId ?: 0
                        firstPrevChapterId = currentChapter.prevChapterId ?: 0
                        // Only the request chained from a middle first chapter; later prepends
                        // request nothing more.
                        if(loadingPrevious){
                            loadingPrevious = false
                            loadChapterList(
                                novelId,
                                nextChapterId,
                                2)
                        }
                    }
                }
            }
        )
        // Appends a later chapter, or stops at a lock.
        vm.nextChapterDetail.observe(
            this,
            Observer { section ->
                section?.let {
                    StatisticsTracker
                        .getInstance()
                        .track(
                            "novels_read",
                            arrayOf("novel_id", "chapter_name","way"),
                            arrayOf(
                                novelId,
                                it.currentChapter?.chapterName?:"",
                                it.currentChapter?.unlockType?:""
                            )
                        )
                    StatisticsTracker
                        .getInstance()
                        .track(
                            "novels_read",
                            arrayOf("novel_id", "chapter_name"),
                            arrayOf(
                                novelId,
                                it.currentChapter?.chapterName?:""
                            )
                        )
                    it.currentChapter?.let { currentChapter ->
                          if(currentChapter.unlockType=="Vip" && vipUnlockDone){
                              TheRouter.build("/novel/activity_novel_detail")
                                  .withInt("novelId", novelId)
                                  .withInt("chapterId", currentChapter.chapterId ?: 0)
                                  .withString("entrySource", "DeepLink")
                                  .withBoolean("isAfterVipUnlock", true)
                                  .navigation()
                              finish()
                              return@let
                          }



                        // 当解锁完成正常流程
                        if (currentChapter.isLock == false) {
                            sections.add(it)
                            multiChapters.addAll(splitChapterLines(currentChapter))
                            records.add(NovelRecordBean(currentChapter.chapterName,currentChapter.chapterId,lineCount))
                            chapterAdapter?.submitList(multiChapters)
                            adapterManager?.e()
                            // The footer is added only when no chapter follows.
                            if (currentChapter.nextChapterId == 0) {
                                adapterManager?.b(footerAdapter)
                            }
                            // This chapter becomes the downward edge and its successor becomes the
                            // next to fetch; a next id of 0 makes the scroll check stop.
                            prevPageBoundary = currentChapter.chapterId ?: 0
                            currentChapterId = currentChapter.nextChapterId ?: 0

                        } else {
                            // Keeps the locked chapter's id so the unlock result reloads it.
                            // pendingMode and pendingWay keep whatever the initial load set.
                            currentChapterId = currentChapter.chapterId ?: 0
                            payInfo = it.payInfo
                            cardName= payInfo?.cardName
                            buildPaymentPanels()
                        }
                    }
                }
            }
        )

        // Pre-order created by reportTopUpClick; a missing or empty order number stops the
        // purchase.
        vm.preOrder
            .observe(
                this,
                Observer {preOrderBean ->
                    preOrderBean?.let {
                        if(it.orderNo.isNullOrEmpty()) return@let
                        preOrderNo = preOrderBean.orderNo
                        // Nothing is bought without a selected product. Subscriptions get the type
                        // vip_novel and no coin text; top-ups send coin plus awardCoin, so 100 and
                        // 20 give 120, and a null coin gives the text null.
                        selectedRecharge?.let { recharge ->
                            val buyBean =
                                PayItemBean(
                                    recharge.templateId?:"",
                                    recharge.product?.platformProductId?:"",
                                    recharge.isSub?: false,
                                    recharge.amount?:"",
                                    "USD",
                                    recharge.price?.amount?:"",
                                    recharge.price?.currency?:"",
                                    2,
                                    null,
                                    novelId.toString(),
                                    null,
                                    it.orderNo?:"",
                                    if(recharge.isSub==true) "vip_novel" else "topup_novel",
                                    recharge.topupCardName,
                                    novelName,
                                    if(recharge.isSub == true) null
                                    else "${recharge.coin?.plus(recharge.awardCoin?:0)}",
                                    pendingMode,
                                    pendingWay,
                                    null,
                                    null,
                                    null,
                                    null)
                            // The flag is cleared by onPurchaseFailed or by a successful recharge
                            // result.
                            BaseApplication.instance.setPurchasing(true)
                            showLoading()
                            PaymentManager.getInstance().launchPurchase(buyBean)
                        }
                    }
                })

        // A balance unlock succeeded, so the locked chapter is requested again as a later chapter.
        vm.unlockResult.observe(this,
            Observer {
                if(it){
                    loadChapterList(novelId, currentChapterId, 2)
                }
            }
        )

        // Recharge outcome posted on the event channel; only success reloads the chapter.
        EventChannel.get<Boolean>("get_recharge_result")
            .observe(
                this
            ) { success ->
                onRechargeResult(success)
            }
        // Any value from purchaseResult counts as success here and triggers a reload.
        vm.purchaseResult.observe(this,Observer {
            vipUnlockDone = true
            loadChapterList(novelId, currentChapterId, 2)
        } )

        // Stored purchase that is to be verified with the server.
        EventChannel.get<LastPurchaseBean>("deal_supply_recharge")
            .observe(this) { recharge ->
                onPurchaseRecorded(recharge)
            }

        EventChannel.get<Unit>("request_refresh_hide_loading")
            .observe(this
            ) { unit ->
                onHideLoading(unit)
            }
    }

    /**
     * Builds the payment UI for payInfo, and adds nothing when the balance or the price is null.
     * If needPayPrice fits within userBalance, for example 30 against 50, only the balance unlock
     * panel is added. Otherwise the recharge info panel is added, and the VIP, discount and
     * recharge panels each appear only when their product data exists; missing ones are handed to
     * adapterManager's o.
     */
    private fun buildPaymentPanels() {
        adapterManager?.e()
        payInfo?.let { info ->
            if (info.userBalance == null || info.needPayPrice == null) {
                return
            }
            // Both values are converted with toInt before the comparison; an equal amount counts
            // as affordable.
            if (info.needPayPrice.toInt()<=info.userBalance.toInt()) {
                unlockInfoAdapter.setItem(info, null)
                // Unlocking by balance calls unlockChapter, and the result arrives through
                // unlockResult.
                unlockInfoAdapter.setOnUnlockClick {
                    requestNovelInfoData()
                }
                adapterManager?.b(unlockInfoAdapter)
                return
            }
            unlockRechargeAdapter.setItem(info, null)
            adapterManager?.b(unlockRechargeAdapter)
            if (info.product?.member.isNullOrEmpty()) {
                adapterManager?.o(vipProductAdapter)
            } else {
                vipProductAdapter.setOnProductSelected { rechargeBeanV2, _ ->
                    selectedRecharge = rechargeBeanV2
                    reportTopUpClick()
                }
                // The first member product is marked selected before the panel is built.
                info.product?.member?.get(0)?.selected = true
                vipProductAdapter.setItem(info, null)
                adapterManager?.b(vipProductAdapter)
            }
            if (info.product?.priority!=null) {
                discountAdapterSetup(info)
            } else {
                adapterManager?.o(unlockDiscountAdapter)
            }
            if (!info.product?.recharge.isNullOrEmpty()) {
                rechargeAdapter.setOnProductSelected { rechargeBeanV2, _ ->
                    selectedRecharge = rechargeBeanV2
                    reportTopUpClick()
                }
                rechargeAdapter.setItem(payInfo, null)
                adapterManager?.b(rechargeAdapter)
            } else {
                adapterManager?.o(rechargeAdapter)
            }
        }
    }
    private fun discountAdapterSetup(info: PayInfo) {
        unlockDiscountAdapter.setItem(info, null)
        unlockDiscountAdapter.setOnProductSelected{ rechargeBeanV2, _ ->
            selectedRecharge = rechargeBeanV2
            reportTopUpClick()
        }
        adapterManager?.b(unlockDiscountAdapter)
    }


    /**
     * Runs when any panel product is selected: it logs topup_click and asks for a pre-order, and
     * does nothing when no product is selected. chapter_id comes from the chapterId field, which
     * scrolling keeps updated.
     */
    private fun reportTopUpClick() {
        selectedRecharge?.let {
            StatisticsTracker
                .getInstance()
                .track(
                    "topup_click",
                    arrayOf("type", "sku","productId","local_value","local_currency","income","purchase_currency","topup_card_name","coin"),
                    arrayOf(
                        if(it.isSub==true) "vip_novel" else "topup_novel",
                        it.product?.platformProductId?:"",
                        it.templateId?:"",
                        it.price?.amount?:"",
                        it.price?.currency?:"",
                        it.amount?:"",
                        "USD",
                        cardName?:"",
                        "${it.coin?.plus(it.awardCoin?:0)}"
                    )
                )
            val params = hashMapOf<String, Any>()
            params["novel_id"] = novelId
            params["chapter_id"] = chapterId
            params["pay_template_id"] = it.templateId?:""

            vm.createPreOrder(params)
        }
    }
    /**
     * A null order gives an empty header; orders below 10 get a leading zero, so 7 becomes 07 and
     * 12 stays 12.
     */
    private fun formatChapterOrder(chapterOrder: Int?): String {
        if (chapterOrder == null) {
            return ""
        }
        // 如果序号小于10，则在前面添加一个0
        return if(chapterOrder<10){
            "0${chapterOrder}"
        }else chapterOrder.toString()
    }

    /**
     * Turns a chapter into one header item (type 0) holding the formatted order, followed by one
     * type 1 item per newline-separated line, each formatted through novel_first_line. For content
     * A, B and C on three lines with order 3, it gives 4 items and sets lineCount to 4; null
     * content gives only the header, so lineCount is 1.
     */
    private fun splitChapterLines(data:NovelChapterBean):MutableList<NovelMultiChapterBean>{
        val multiList = mutableListOf<NovelMultiChapterBean>()
        val chapterOrder = formatChapterOrder(data.chapterOrder)
        multiList.add(NovelMultiChapterBean(0, chapterOrder))
        data.content?.split("\n")?.forEach {
            multiList.add(NovelMultiChapterBean(1, String.format(getString(
                        R.string.novel_first_line),
                    it
                )
            )
            )
        }
        lineCount = multiList.size
        return multiList
    }

    override fun onBackPressed() {
        finish()
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Any item tap toggles the bars; when hiding them, the top bar is set GONE 500 ms after the
     * exit animation starts.
     */
    private fun onChapterAdapterItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (!controlsVisible) {

                StatisticsTracker
                    .getInstance().track("fontsize_show")
                binding.llTopBar.animation = AnimationHelper.topIn()
                binding.llTopBar.visibility = View.VISIBLE
                binding.llBottomBar.animation = AnimationHelper.bottomIn()
                binding.llBottomBar.visibility = View.VISIBLE
                controlsVisible = true
            } else {
                binding.llTopBar.animation = AnimationHelper.topOut()
                binding.llTopBar.visibility = View.INVISIBLE
                binding.llBottomBar.animation = AnimationHelper.bottomOut()
                binding.llBottomBar.visibility = View.GONE
                binding.llBottomBar.postDelayed({
                    hideFontPanel()
                },500)

                controlsVisible = false
            }
    }

    /**
     * Sets only the top bar GONE; the tap handler has already made the bottom bar GONE.
     */
    private fun hideFontPanel() {
        binding.llTopBar.visibility = View.GONE
    }

    /**
     * Hides loading on either outcome. On success it clears the purchasing flag, marks the unlock
     * as done, and reloads the locked chapter as a later chapter.
     */
    private fun onRechargeResult(success: Boolean) {
        hideLoading()
        if (success) {
            BaseApplication.instance.setPurchasing(false)
            vipUnlockDone = true
            loadChapterList(novelId, currentChapterId, 2)
        }
    }

    /**
     * verifyPurchase ignores the event unless both the order number and the token are present.
     */
    private fun onPurchaseRecorded(recharge: LastPurchaseBean) {
        verifyPurchase(recharge.orderNo, recharge.purchaseToken)
    }

    private fun onHideLoading(ignored: Unit) {
        hideLoading()
    }

    /**
     * Maps a list position to a chapter by subtracting each record's item count in turn. With
     * records of 10 and 20 items, position 15 leaves 5 after the first record, and 5 minus 20 is
     * not positive, so the second chapter is current with readLines 5. Position 10 stays in the
     * first chapter with readLines 10. Past the last record nothing changes, and a null position
     * does nothing.
     */
    private fun updateCurrentChapterByLine(currentLine:Int?) {
        if (records.isEmpty()) return
        var currentSectionLine = currentLine
        currentSectionLine?.let {
            for(section in records){
                val record = currentSectionLine
                if (record != null) {
                    if (record - section.chapterLines > 0) {
                        currentSectionLine = record - section.chapterLines
                    } else {
                        chapterId = section.chapterId?: 0
                        readLines = currentSectionLine?:0
                        AppLogger.log("当前章节行数-"+currentSectionLine+"--"+section.chapterName+"--"+section.chapterId)
                        currentLineChapterId = section.chapterId?: 0
                        break
                    }
                }
            }
        }


    }

    /**
     * Keys are added only for non-null ids, so a null chapter id sends only novel_id. position is
     * passed on to loadChapter; in this class 0 is used for initial loads, 1 for earlier chapters
     * and 2 for later ones.
     */
    private fun loadChapterList(
        novelId:Int?,
        chapterId:Int?,
        position:Int

    ){
        val param = hashMapOf<String,Any>()
        novelId?.let {
            param["novel_id"]= it
        }
        chapterId?.let {
            param["chapter_id"]= it
        }
        vm.loadChapter(param,position)
    }

    /**
     * Saves the reading position for the section that matches chapterId, falling back to the last
     * section received when none matches; nothing is saved before any readable chapter has
     * arrived.
     */
    private fun updateReadingSection() {
        if (sections.isEmpty()) return
        val current = sections.firstOrNull {
            it.currentChapter?.chapterId != null &&
                    it.currentChapter?.chapterId  == chapterId}
            ?: sections.last()
        currentSection = current
        vm.saveReadRecord(
            novelId,
            currentSection?.currentChapter?.chapterId?:0,
            readLines,
            currentSection?.currentChapter?.chapterOrder?:0)
    }

    /**
     * A null or empty order number or token skips verification.
     */
    private fun verifyPurchase(orderNo: String?, purchaseToken: String?) {
        if (orderNo.isNullOrEmpty() || purchaseToken.isNullOrEmpty()) return
        val params = hashMapOf<String, Any>()
        params["order_no"] = orderNo
        params["purchase_token"] = purchaseToken
        vm.verifyPurchase(cardName?:"",
            novelId,
            novelName,
            selectedRecharge,
            params)
    }

    /**
     * Balance unlock of the chapter in chapterId; success comes back through unlockResult.
     */
    private fun requestNovelInfoData() {
        val params = hashMapOf<String, Any>()
        params["novel_id"] = novelId
        params["chapter_id"] = chapterId
        vm.unlockChapter(params)
    }

    /**
     * Saves the reading position before the activity pauses.
     */
    override fun onPause() {
        updateReadingSection()
        super.onPause()

    }

    /**
     * Asks PaymentManager to process purchases left pending, each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        PaymentManager.getInstance().checkPendingPurchases()
    }


}
