/*
 * Builds one tab of a home feed. It requests pages of sections through HomeViewModel, turns each
 * section into a sub-adapter appended to a single QuickAdapterHelper-backed RecyclerView, and
 * drives pull-to-refresh and load-more on srLayout. Page 1 clears the appended adapters and lays
 * out the header from the first section's showType; later pages append, except that showType 127
 * and 1120 sections pile their items into one adapter each. A five-second countdown started by
 * each refresh or load-more stops the spinner if no data arrives, and the homeLiveData observer
 * cancels it. On the main tab it also shows a last-watch or last-read record card that slides out
 * while the list scrolls, and it resumes the first mostly visible type-121 row.
 */
package com.quatetix.playlet.home.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.getScreenHeight
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.ClickGuard
import com.draledor.base.util.ImageUtils
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseAdapter
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeFragmentMainBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.HomeBean
import com.quatetix.playlet.home.model.bean.RecordBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeBannerSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeCustomBackgroundSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeHRankSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeHorizontal120SingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeHorizontalBannerSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeHorizontalHistorySingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeHorizontalOneSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeHorizontalSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeHotSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeLikeSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeNavSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeNoMoreDataSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeNovel101SingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeRankMoreSingleAdapter
import com.quatetix.playlet.home.ui.adapter.HomeRankSingleAdapter
import com.quatetix.playlet.home.viewmodel.HomeViewModel
import com.therouter.TheRouter
import com.draledor.common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
import preload.HomePreloader
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 推荐列表
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<HomeFragmentMainBinding, HomeViewModel>() {

    /**
     * 推荐栏目每页数量
     */
    private val pageSize = 20

    /**
     * 推荐页码
     */
    private var pageNumber = 1

    /**
     * 当前页码
     */
    private var currentPage = 1

    /**
     * 标记当前Fragment是否是主Fragment
     */
    private var isMainFragment = false

    /**
     * Every showType 121 row added since the last pull-to-refresh, in the order added;
     * refreshHistoryPlayback indexes it from 0 up to historyAdapterCount, so the refresh handler
     * clears both together.
     */
    private var horizontalAdapters: MutableList<HomeHorizontalOneSingleAdapter> = mutableListOf()

    /**
     * 初始化标志，防止重复请求
     */
    private var initialLoadDone = false
    /**
     * Set from pageNumber each time a showType 121 section is added.
     */
    private var pageOfType121 = 1

    /**
     * 滑动位置
     */
    private var scrollPlace: Int = -1

    // 用户ID
    private val userId = SharedPrefs.getInt("user_id")

    companion object {

        // Argument keys: create packs the tab id and name under them, and readArguments reads them
        // back in initWidgets.
        private const val KEY_ID = "id"
        private const val KEY_NAME = "name"

        // Passing the tab through arguments rather than a constructor lets the values survive the
        // fragment being re-created by the system.
        fun create(id: Int, name: String): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle().apply {
                putInt(KEY_ID, id)
                putString(KEY_NAME, name)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 是否展示记录
     */
    private var showRecordCard = true

    // 横向栏目数据过期时，重新请求第一页详情
    private val onPageChanged: (Int) -> Unit = {
        val map = hashMapOf<String, Any>(
            "drama_tab_id" to tabId,
            "page" to 1
        )
        viewModel.loadHomeDetail(map)
    }

    /**
     * 是否是自动刷新
     */
    private var isAutoRefresh = true

    /**
     * 记录卡片动画是否进行中
     */
    private var isNovelUser = false

    /**
     * 动画结束后是否需要重新展示记录卡片
     */
    private var needsReload = false

    /**
     * 隐藏banner
     */
    private var hideBanner = false

    /**
     * 栏目偏移量
     */
    private var sectionOffset = 0

    /**
     * 刷新时的计时器
     */
    private var refreshTimer: FormattedCountDownTimer? = null

    /**
     * 本次刷新的方向是否向下，默认向上
     */
    private var isRefreshingDown = false

    /**
     * 合并adapter
     */
    private var mergeAdapter: QuickAdapterHelper? = null

    /**
     * 播放历史 adapter
     */
    private var historyAdapter: HomeHorizontalOneSingleAdapter? = null

    /**
     * 为你推荐 adapter
     */
    private var likeAdapter: HomeLikeSingleAdapter? = null

    /**
     * 小说adapter
     */
    private var novelAdapter: HomeNovel101SingleAdapter? = null

    /**
     * 没有更多数据adapter
     */
    private var noMoreDataAdapter: HomeNoMoreDataSingleAdapter? = null

    private var screenWidth = 0

    /**
     * 最近记录
     */
    private var lastRecord: RecordBean? = null
    /**
     * 播放历史的数量
     */
    private var historyAdapterCount = 0
    /**
     * 为你推荐数量
     */
    private var likeAdapterCount = 0

    /**
     * Number of showType 1120 adapters created since the last refresh; 0 makes addNovelSection
     * build a new adapter instead of updating novelAdapter.
     */
    private var novelAdapterCount = 0
    /**
     * Sent as drama_tab_id on every request and as tab in scroll broadcasts; readable from
     * outside, writable only inside this class.
     */
    var tabId = -1
        private set
    private var tabName = ""
    /**
     * Items of every showType 127 section received since the last refresh, concatenated page after
     * page; addLikeSection hands the whole list to one adapter.
     */
    private var likeItems = listOf<DramaBean>()
    /**
     * Same accumulation for showType 1120 sections, used by addNovelSection.
     */
    private var novelItems = listOf<DramaBean>()


    fun shouldLoadOnCreate(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int = R.layout.home_fragment_main

    override fun initListeners() {
        super.initListeners()

        setupListeners()
        // Pull-to-refresh drops the end-of-list footer, resets every per-page accumulator (121
        // rows, like and novel items and counts) so page 1 starts clean, re-enables load-more and
        // requests page 1. The old section rows stay until the page arrives and
        // applyRecommendBanner clears them.
        binding.srLayout.setOnRefreshListener { refreshLayout ->
            noMoreDataAdapter?.let { mergeAdapter?.removeAdapter(it) }
            isRefreshingDown = false
            // Starts the 5-second fallback; if homeLiveData has not emitted by then, onFinish
            // stops the spinner.
            refreshTimer?.start()
            EventTracker.instance.trackEventWithPairs(
                "loading",
                arrayOf("move", "app_language", "tab"),
                arrayOf<Any>("upward", EventTracker.instance.getLanguageName(), tabName)
            )
            historyAdapterCount = 0
            horizontalAdapters.clear()
            likeAdapterCount = 0
            novelAdapterCount = 0
            likeItems = listOf()
            novelItems = listOf()
            binding.srLayout.setEnableLoadMore(true)
            pageNumber = 1
            loadDramas(true)
        }

        // Load-more advances pageNumber before requesting. If the timer fires first, onFinish
        // rolls pageNumber back to currentPage. Example: after pages 1 and 2 arrived, currentPage
        // is 2; a timed-out request for 3 sets pageNumber back to 2, so the next load-more asks
        // for 3 again.
        binding.srLayout.setOnLoadMoreListener { refreshLayout ->
            isRefreshingDown = true
            refreshTimer?.start()
            EventTracker.instance.trackEventWithPairs(
                "loading",
                arrayOf("move", "app_language", "tab"),
                arrayOf<Any>("downward", EventTracker.instance.getLanguageName(), tabName)
            )
            pageNumber += 1
            loadDramas(true)
        }

        // Tracks the tap, then routes to the sales recharge path.
        binding.imgSales.throttleClick {
            EventTracker.instance.trackEventWithPairs("topup_day_click")
            TheRouter.build("/profile/activity_sales_recharge").navigation()
        }

    }

    override fun initData() {
        super.initData()
        observeSearchState()
        observeLoginEvents()
        observeRecommends()
        // 回到顶部
        LiveEventBus.get<Any>("request_go_back_top").observe(this) {
            binding.scrollView.smoothScrollTo(0, 0)
        }
        observeRecord()
        observeStatus()
        // isMainFragment is only set in initWidgets, so the status request here and the check in
        // observeSearchState depend on initWidgets having run first.
        if (isMainFragment) {
            viewModel.loadStatus()
        }
        observeRecommendHorizontal()

    }

    override fun initWidgets() {
        super.initWidgets()
        // One empty base adapter wrapped by the helper; every section later becomes an
        // after-adapter appended to it, and page 1 removes them all with clearAfterAdapters.
        mergeAdapter = QuickAdapterHelper.Builder(BaseAdapter<Any>()).build()
        binding.recyclerView.adapter = mergeAdapter?.adapter
        screenWidth = requireContext().getScreenHeight()
        // Arguments must be read before isHomeTab, which is keyed by tabId.
        readArguments()
        isMainFragment = HomePreloader.isHomeTab(tabId)
        AppLogger.log("当前是否是主Fragment${isMainFragment}")
        // Main tab first load. With adLoaded, the per-user is_novel_user flag picks the source:
        // set means the preloaded recommend data is pushed straight into homeLiveData, unset means
        // page 1 is requested now. Without adLoaded the preloaded data is used. initialLoadDone
        // records that the first page was handled.
        if(isMainFragment){
            val adLoaded = BaseApplication.instance.adLoaded
            if(adLoaded){
                val isNovelUser = LimitConfigPrefs.getBooleanWithDefault(requireContext(), "is_novel_user$userId", false)
                if(isNovelUser){
                    if(!initialLoadDone){
                        val records = HomePreloader.getRecommendLiveData().value
                        viewModel.homeLiveData.value = records
                        initialLoadDone = true
                    }
                }else{
                    pageNumber = 1
                    loadDramas(false)
                    initialLoadDone = true
                }
                // The flag is stored as true under the user id read now, while the read above used
                // the id captured when the fragment was constructed; the next creation with the
                // same id takes the preloaded path.
                val currentUserId = SharedPrefs.getInt("user_id")
                LimitConfigPrefs.putBoolean(requireContext(), "is_novel_user$currentUserId", adLoaded)
            }else{
                if(!initialLoadDone){
                    val records = HomePreloader.getRecommendLiveData().value
                    viewModel.homeLiveData.value = records
                    initialLoadDone = true
                }
            }

        }

        // Pull-to-refresh stays off until a first page arrives; observeRecommends enables it after
        // page 1 succeeds.
        binding.srLayout.setEnableRefresh(false)
        binding.srLayout.setEnableAutoLoadMore(true)

        // The timer has to exist before any refresh or load-more; their refreshTimer?. calls would
        // skip the fallback otherwise.
        initRefreshTimer()

        // For right-to-left text the watch card texts are set to RTL and the back image is
        // mirrored.
        if(TextSpanUtil.isArabic()){
            TextSpanUtil.applyRtl(binding.tvDes)
            TextSpanUtil.applyRtl(binding.tvBookName)
            TextSpanUtil.mirrorView(binding.imgBack)
        }
    }

    fun usesSharedViewModel(): Boolean {
        return false
    }

    /**
     * 读取传入的tab参数
     */
    private fun readArguments() {
        // When arguments exist but lack the key, getInt yields 0, not -1; -1 only applies with no
        // arguments at all.
        tabId = arguments?.getInt(KEY_ID) ?: -1
        tabName = arguments?.getString(KEY_NAME) ?: ""
    }

    private fun loadDramas(isLoadMore: Boolean) {
        // isLoadMore goes to loadHome unchanged, and the page is whatever pageNumber holds, so
        // callers set pageNumber first.
        val map = mutableMapOf<String, Any>(
            "drama_tab_id" to tabId,
            "page" to pageNumber
        )
        viewModel.loadHome(map, isLoadMore)
    }

    private fun getScreenWidth(context: Context): Int {
        // Width in pixels from the display metrics; used to scale the watch progress bar.
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * item 可见面积是否达到80%
     */
    private fun isMostlyVisible(viewHolder: RecyclerView.ViewHolder): Boolean {
        // Compares the clipped on-screen area with the full size. Example: a 100x200 px item
        // (20000 px²) counts only when at least 16000 px² is visible; an item fully off screen
        // fails because getGlobalVisibleRect returns false.
        val itemView = viewHolder.itemView
        val rect = Rect()
        val globalVisibleRect = itemView.getGlobalVisibleRect(rect)
        val totalArea = itemView.width * itemView.height
        val visibleArea = rect.width() * rect.height()
        return globalVisibleRect && visibleArea >= totalArea * 0.8
    }

    /**
     * 设置监听 setupListeners
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Every scroll of the outer view saves scrollY for onResume and broadcasts it; at the very
        // top a second post with 0 follows.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 记录滚动位置，用于恢复
            scrollPlace = scrollY
            postScrollPlace(scrollY)
            if (!binding.scrollView.canScrollVertically(-1)) {
                // 如果不能垂直滚动，说明已经滚回到顶部
                postScrollPlace(0)
            }
        })

        // 关闭记录卡片
        binding.imgClose.throttleClick {
            // Closing marks the card unused, slides it out and stores today's date, which onResume
            // checks to skip the read-record request for the rest of the day when adLoaded is set.
            showRecordCard = false
            animateRecordCard(false)
            saveCloseDate()

            // 设置imgSales的marginBottom
            val salesLp = binding.imgSales.layoutParams as? ViewGroup.MarginLayoutParams
            // With the card gone the sales button gets a 65 dp bottom margin; 0 when the fragment
            // has no context.
            salesLp?.bottomMargin = context?.dpToPx(65) ?: 0
            binding.imgSales.layoutParams = salesLp

        }

        // 继续阅读按钮
        binding.btnRead.throttleClick {
            // Local copy so the smart cast holds inside the branch.
            val lastRecord = lastRecord
            if(lastRecord != null){
                // novelLength 2 opens the reader with the id as a string; anything else, including
                // null, opens the detail screen with novelId and chapterId, each defaulting to 0.
                if(lastRecord.novelLength !=null && lastRecord.novelLength==2){
                    TheRouter
                        .build("/novel/activity_novel_read")
                        .withString("bookId", lastRecord.id?.toString())
                        .withString("from", "HomeHistory")
                        .navigation()

                }else{
                    TheRouter
                        .build("/novel/activity_novel_detail")
                        .withInt("novelId", lastRecord.id?:0)
                        .withInt("chapterId", lastRecord.chaptersId?:0)
                        .withString("from", "HomeHistory")
                        .navigation()

                }
            }
        }

        // 点击最近观看卡片
        binding.rlLastWatchRecord.setOnClickListener {
            // Opens the player for the last record with needSeek true; does nothing while no
            // record has arrived.
            lastRecord?.let { lastRecord ->
                TheRouter
                    .build("/watchplaylet/main")
                    .withInt("bookId", lastRecord.id ?: 0)
                    .withString("coverUrl", lastRecord.coverUrl)
                    .withString("from", "HomeHistory")
                    .withBoolean("needSeek", true)
                    .navigation()
            }
        }
        // 创建手势检测器
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // 检测是否向下滑动
                AppLogger.log("onScroll--${distanceY}")
                // distanceY is the previous minus the current position, so a negative value means
                // the finger moves down. Only when both the list and the outer view are already at
                // the top is 0 broadcast with isScroll true.
                if (distanceY < 0 && !binding.recyclerView.canScrollVertically(-1)&&!binding.scrollView.canScrollVertically(-1)) {
                    // 向下滑动且RecyclerView和ScrollView都不能再向上滚动
                    postScrollPlace(0, true)
                }
                // Returning false leaves the gesture unconsumed.
                return false
            }
        })

        // 设置RecyclerView的触摸监听器
        binding.recyclerView.setOnTouchListener { v, event ->
            // 将触摸事件传递给手势检测器
            gestureDetector.onTouchEvent(event)
            false // 不消费事件，让RecyclerView继续正常处理触摸
        }


        // 监听滑动状态
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 停止滑动时
                        if (showRecordCard) {
                            // isNovelUser is true while a card animation runs; flag the card to
                            // come back in once that animation ends.
                            if (isNovelUser) {
                                setNeedsReload(true)
                            }
                            // isAutoRefresh holds the direction of the last finished animation, so
                            // false means the card is currently slid out.
                            if (!isAutoRefresh) {
                                animateRecordCard(true)
                            }
                        }
                        // 延迟500ms检查播放历史
                        binding.recyclerView.postDelayed({
                            // The 500 ms delay lets the list settle before visibility of the 121
                            // rows is measured.
                            refreshHistoryPlayback()
                        }, 500)

                    }

                    else -> {
                        // 滑动时隐藏记录卡片
                        if (showRecordCard) {
                            // Any non-idle state (dragging or settling) slides the card out.
                            animateRecordCard(false)
                        }
                    }

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }


        })
    }

    /**
     * Broadcasts tab, position and isScroll as one map; isScroll defaults to true, and onResume
     * sends false with the saved position.
     */
    private fun postScrollPlace(place: Int, isScroll: Boolean = true) {
        val scrollInfo = mapOf(
            "tab" to tabId,
            "place" to place,
            "isScroll" to isScroll
        )
        LiveEventBus.get("home_tab_view_scroll_place", Map::class.java).post(scrollInfo)
    }

    /**
     * 监听登入相关的 LiveEventBus 事件
     */
    private fun observeLoginEvents() {
        // 监听访问登录成功 - 恢复数据加载
        LiveEventBus.get("visit_login_success", Unit::class.java)
            .observe(this) {
                // Both login events reload page 1, but only when nothing is listed yet.
                refreshIfEmpty()
            }

        // 监听常规登录成功 - 恢复数据加载
        LiveEventBus.get("normal_login_success", Unit::class.java)
            .observe(this) {
                refreshIfEmpty()
            }
        // 监听120tab的Toast
        LiveEventBus.get<Any>("home_tab_120_toast")
            .observe(this) {
                // The toast is shown only when ClickGuard is not blocking. getAppContext() is used when the
                // fragment has no context.
                if (!ClickGuard.isFastClick()) {
                    val text = getString(CommonR.string.home_remind_toast)
                    //显示
                    (context ?: getAppContext()).createToastWithText(text,
                        Toast.LENGTH_SHORT,
                        getGravity(),
                        getXOffset(),
                        getYOffset()
                    ).show()

                }
            }


    }

    /**
     * 搜索栏状态变化
     */
    private fun observeSearchState() {
        if (isMainFragment) {
            LiveEventBus.get<Any>("click_tip_show_user_discount_dialog").observe(this) { }
        }
        // Sticky, so a state posted before this fragment subscribed is still delivered on
        // subscription.
        LiveEventBus.get<Int>("home_search_state").observeSticky(this) {
            onSearchStateChanged(it!!)
        }
    }

    /**
     * 列表为空时重新加载第一页
     */
    private fun refreshIfEmpty() {
        // A null helper or adapter gives null, which is not 0, so only an existing adapter with
        // zero items triggers the reload.
        if (mergeAdapter?.adapter?.itemCount == 0) {
            pageNumber = 1
            loadDramas(false)
        }
    }

    /**
     * 观察 ViewModel 中的 recommends 数据流
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeRecommends() {
        // Each emission is one page of sections for pageNumber: on page 1 applyRecommendBanner
        // clears the old rows first, later pages only append. Null or empty data goes to
        // showNoMoreData.
        viewModel.homeLiveData.observe(this) { data ->
            // 取消计时器
            refreshTimer?.cancel()

            if (data != null && data.recommends.isNotEmpty()) {
                // isOnly is true for a page holding one section and is passed on only for page 1;
                // isOneAndShow is its opposite and reaches only the first section of page 1.
                val isOnly = data.recommends.size == 1
                val isOneAndShow = !isOnly
                applyRecommendBanner(data)
                // 排名列表（合并展示）
                val rankSections = data.recommends.filter {
                    it.isRankShowTypeNv == true
                }
                val rankIndex = data.recommends.indexOfLast {
                    it.isRankShowTypeNv == true
                }
                data.recommends.forEachIndexed { index, item ->
                    if (item.isRankShowTypeNv == true) {
                        if (rankIndex == index) {
                            mergeAdapter?.addAfterAdapter(HomeRankMoreSingleAdapter(rankSections, tabName))
                        }
                    } else {
                        dispatchSection(
                            item,
                            if (pageNumber == 1) isOnly else false,
                            pageNumber == 1 && isOneAndShow && index == 0
                        )
                    }
                }
                // currentPage only advances on a load-more that delivered sections; the timer
                // rolls pageNumber back to it.
                if (pageNumber > 1) {
                    currentPage = pageNumber
                    binding.srLayout.finishLoadMore()
                } else {
                    // 处理第一次加载成功
                    binding.srLayout.finishRefresh()
                }

                // Fewer than 4 sections marks the end, unless the last is a 127 or 1120 list,
                // which decide their end from pageSize in addLikeSection and addNovelSection.
                // recommends is non-empty here, so last() has an element.
                if (data.recommends.size < 4 && data.recommends.last().showType != 127 && data.recommends.last().showType != 1120) {
                    binding.srLayout.setEnableLoadMore(false)
                    noMoreDataAdapter = HomeNoMoreDataSingleAdapter()
                    noMoreDataAdapter?.let { mergeAdapter?.addAfterAdapter(it) }
                    EventTracker.instance.trackEventWithPairs(
                        "finish_show",
                        arrayOf("app_language", "tab"),
                        arrayOf<Any>(EventTracker.instance.getLanguageName(), tabName)
                    )
                }
                // 更新header
                var headerCount = data.recommends.size
                // Rank sections collapse into one row, so they count once. Example: 6 sections
                // with 3 rank ones give headerCount 4 and sectionOffset 3.
                if (rankSections.isNotEmpty()) {
                    headerCount -= rankSections.size - 1
                }
                sectionOffset = headerCount - 1
                // Checks playback one second later, giving the new rows time to lay out.
                binding.scrollView.postDelayed({
                    refreshHistoryPlayback()
                }, 1000)

                // Page 1 arriving is what first enables pull-to-refresh.
                if (pageNumber == 1) {
                    binding.srLayout.setEnableRefresh(true)
                }
            } else {
                showNoMoreData()
            }
        }
    }

    private fun showNoMoreData(){
        // Null or empty page. Past page 1 the footer is appended and load-more ends; on page 1
        // only the refresh spinner stops. Load-more is disabled in both cases.
        if (pageNumber > 1) {
            noMoreDataAdapter = HomeNoMoreDataSingleAdapter()
            noMoreDataAdapter?.let { mergeAdapter?.addAfterAdapter(it) }
            binding.srLayout.finishLoadMore()
            EventTracker.instance.trackEventWithPairs(
                "finish_show",
                arrayOf("app_language", "tab"),
                arrayOf<Any>(EventTracker.instance.getLanguageName(), tabName)
            )
        } else {
            binding.srLayout.finishRefresh()
        }
        binding.srLayout.setEnableLoadMore(false)
    }

    private fun applyBannerLayout(banner: Int, img: String) {
        AppLogger.log("Url:$img")
        // Shapes the header for the first section's showType. 91 and the default both size bgSpace
        // to 90 dp once the search state has hidden the banner, else 127 dp; 101 leaves bgSpace as
        // it was. img is only logged.
        when (banner) {
            // banner
            91 -> {
                val lyp: ViewGroup.LayoutParams = binding.bgSpace.layoutParams
                lyp.height = if (hideBanner) requireContext().dpToPx(90) else requireContext().dpToPx(127)
                binding.bgSpace.layoutParams = lyp
                binding.bgSpace.isVisible = true
                binding.rlContent.isVisible = true

                val coverLp = binding.backCover.layoutParams as ConstraintLayout.LayoutParams
                // 5:4 aspect for cover and background in the 91 layout, with a 60 dp image; 101
                // uses 276:330 and 50 dp.
                coverLp.dimensionRatio = "5:4"
                binding.backCover.layoutParams = coverLp
                val bgLp = binding.backBg.layoutParams as ConstraintLayout.LayoutParams
                bgLp.dimensionRatio = "5:4"
                binding.backBg.layoutParams = bgLp
                val imgLp = binding.backImg.layoutParams as ConstraintLayout.LayoutParams
                imgLp.height = requireContext().dpToPx(60)
                binding.backImg.layoutParams = imgLp
            }
            // 长剧banner
            101 -> {
                binding.rlContent.isVisible = true
                val coverLp = binding.backCover.layoutParams as ConstraintLayout.LayoutParams
                coverLp.dimensionRatio = "276:330"
                binding.backCover.layoutParams = coverLp
                val bgLp = binding.backBg.layoutParams as ConstraintLayout.LayoutParams
                bgLp.dimensionRatio = "276:330"
                binding.backBg.layoutParams = bgLp
                val imgLp = binding.backImg.layoutParams as ConstraintLayout.LayoutParams
                imgLp.height = requireContext().dpToPx(50)
                binding.backImg.layoutParams = imgLp
            }

            else -> {
                //收起整个banner视图
                val lyp: ViewGroup.LayoutParams = binding.bgSpace.layoutParams
                lyp.height = if (hideBanner) requireContext().dpToPx(90) else requireContext().dpToPx(127)
                binding.bgSpace.layoutParams = lyp
                binding.bgSpace.isVisible = true//背景空白可以显示没banner的留白
                // Header content hidden; only the spacer remains.
                binding.rlContent.isVisible = false
            }
        }
    }

    private fun applyRecommendBanner(data: HomeBean) {
        // 绑定banner
        if (pageNumber == 1) {
            // Only page 1 resets the header: sectionOffset back to 0 and every appended section
            // adapter removed, before observeRecommends appends the new ones.
            sectionOffset = 0
            mergeAdapter?.clearAfterAdapters()
            // The first section decides the header; recommends is non-empty because
            // observeRecommends checked it. 91 takes the first item's horizontalBannerImage, 101
            // its bannerImage.
            when (data.recommends[0].showType) {
                91 -> {//横向大图banner
                    val showType = data.recommends[0].showType
                    val img = data.recommends[0].items?.firstOrNull()?.horizontalBannerImage ?: ""
                    applyBannerLayout(showType, img)
                }

                101 -> {//长剧banner
                    val showType = data.recommends[0].showType
                    val img = data.recommends[0].items?.firstOrNull()?.bannerImage ?: ""
                    applyBannerLayout(showType, img)
                }

                else -> {
                    applyBannerLayout(data.recommends[0].showType, "")
                }
            }

        }
    }


    /**
     * 根据分类显示模块的方法
     * @param bean HomeSection实体类
     * @param isOnly 是否是唯一
     * @param isOneAndShow 是否一个并且是坑位2
     */
    private fun dispatchSection(bean: SectionBean, isOnly: Boolean, isOneAndShow: Boolean) {
        // Maps showType to the adapter for that section; a showType not listed adds nothing. 107
        // and 108 share one adapter class, told apart by a layout name string, and are the only
        // ones given isOnly and isOneAndShow.
        when (bean.showType) {
            91 -> addBannerListSection(bean)
            101 -> addBannerSection(bean)
            129 -> addHistoryAdapter(bean)
            1120 -> addNovelSection(bean)
            126 -> addCustomBackgroundAdapter(bean)
            127 -> addLikeSection(bean)
            103 -> addHotAdapter(bean)
            104 -> addLikeAdapter(bean)
            105 -> addRankAdapter(bean)
            107 -> addHorizontalTwoAdapter(bean, isOnly, isOneAndShow)
            108 -> addHorizontalThreeAdapter(bean, isOnly, isOneAndShow)
            109 -> addHRankAdapter(bean)
            120 -> add120Adapter(bean)
            121 -> addHorizontalOneAdapter(bean)
            122 -> addNavAdapter(bean)
        }
    }
    private fun addHotAdapter(sectionBean: SectionBean) {
        mergeAdapter?.addAfterAdapter(HomeHotSingleAdapter(sectionBean,tabName))
    }

    private fun addNavAdapter(sectionBean: SectionBean) {
        // A nav section without entrance items adds no row.
        if(!sectionBean.entrance.isNullOrEmpty()){
            mergeAdapter?.addAfterAdapter(HomeNavSingleAdapter(sectionBean))
        }
    }

    private fun addHorizontalOneAdapter(sectionBean: SectionBean) {
        // loadTime stamps when the row's data arrived. onPageChanged, registered below as the
        // adapter's expired listener, requests page 1 details, and observeRecommendHorizontal
        // feeds the first 121 section back into historyAdapter with a fresh stamp.
        sectionBean.loadTime = System.currentTimeMillis()
        pageOfType121 = pageNumber
        AppLogger.log("Type-121->Page is$pageOfType121")
        val adapter = HomeHorizontalOneSingleAdapter(sectionBean, tabName)
        adapter.setExpiredListener(onPageChanged)
        horizontalAdapters.add(adapter)
        mergeAdapter?.addAfterAdapter(adapter)
        // The first 121 row after a refresh becomes the default historyAdapter.
        if (historyAdapterCount == 0) {
            historyAdapter = horizontalAdapters[0]
        }
        historyAdapterCount ++
    }

    private fun addHorizontalTwoAdapter(sectionBean: SectionBean,isOnly: Boolean, isOneAndShow: Boolean) {
        mergeAdapter?.addAfterAdapter(HomeHorizontalSingleAdapter(sectionBean, "horizontal_two_half",tabName,isOnly,isOneAndShow))
    }

    private fun addHorizontalThreeAdapter(sectionBean: SectionBean,isOnly: Boolean,isOneAndShow: Boolean) {
        mergeAdapter?.addAfterAdapter(HomeHorizontalSingleAdapter(sectionBean, "horizontal_three_half",tabName,isOnly,isOneAndShow))
    }

    private fun add120Adapter(sectionBean: SectionBean) {
        mergeAdapter?.addAfterAdapter(HomeHorizontal120SingleAdapter(sectionBean,tabName))
    }

    private fun addLikeAdapter(sectionBean: SectionBean) {
        mergeAdapter?.addAfterAdapter(HomeLikeSingleAdapter(sectionBean,tabName))
    }

    private fun addHistoryAdapter(sectionBean: SectionBean) {
        mergeAdapter?.addAfterAdapter(HomeHorizontalHistorySingleAdapter(sectionBean,tabName))
    }

    private fun addHRankAdapter(sectionBean: SectionBean) {
        mergeAdapter?.addAfterAdapter(HomeHRankSingleAdapter(sectionBean,tabName))
    }

    private fun addRankAdapter(sectionBean: SectionBean) {
        mergeAdapter?.addAfterAdapter(HomeRankSingleAdapter(sectionBean,tabName))
    }
    private fun addBannerSection(sectionBean: SectionBean){
        // No row when items is null; the items are copied into a new mutable list for the adapter.
        sectionBean.items?.let {
            mergeAdapter?.addAfterAdapter(HomeBannerSingleAdapter(it.toMutableList(), tabName, sectionBean.cellName, null))
        }
    }
    private fun addBannerListSection(sectionBean: SectionBean){
        sectionBean.items?.let {
            mergeAdapter?.addAfterAdapter(HomeHorizontalBannerSingleAdapter(it.toMutableList(), tabName, sectionBean.cellName, null))
        }
    }

    private fun addLikeSection(bean: SectionBean) {
        // A section with no items is ignored. Otherwise items accumulate into likeItems and the
        // section's items are replaced by the full list; the first section after a refresh creates
        // the adapter, later ones refresh it in place. A page with fewer than pageSize items ends
        // the list. Example: 20 then 7 items show 27 and add the footer after the second page.
        val size = bean.items?.size ?: 0
        if (size > 0) {
            likeItems += bean.items ?: listOf()
            bean.items = likeItems
            val adapter = likeAdapter
            if (likeAdapterCount != 0 && adapter != null) {
                adapter.refreshDramas(likeItems)
            } else {
                val newAdapter = HomeLikeSingleAdapter(bean,tabName)
                likeAdapter = newAdapter
                mergeAdapter?.addAfterAdapter(newAdapter)
                likeAdapterCount += 1
            }
            if (size < pageSize) {
                binding.srLayout.setEnableLoadMore(false)
                noMoreDataAdapter = HomeNoMoreDataSingleAdapter()
                noMoreDataAdapter?.let { mergeAdapter?.addAfterAdapter(it) }
                EventTracker.instance.trackEventWithPairs(
                    "finish_show",
                    arrayOf("app_language", "tab"),
                    arrayOf<Any>(EventTracker.instance.getLanguageName(), tabName)
                )
            }
        }
    }

    private fun addNovelSection(bean: SectionBean) {
        // Same accumulation as addLikeSection for showType 1120, with updateList receiving a
        // mutable copy of the full list.
        val size = bean.items?.size ?: 0
        if (size > 0) {
            novelItems += bean.items ?: listOf()
            bean.items = novelItems
            val adapter = novelAdapter
            if (novelAdapterCount != 0 && adapter != null) {
                adapter.updateList(novelItems.toMutableList())
            } else {
                val newAdapter = HomeNovel101SingleAdapter(bean)
                novelAdapter = newAdapter
                mergeAdapter?.addAfterAdapter(newAdapter)
                novelAdapterCount += 1
            }
            if (size < pageSize) {
                binding.srLayout.setEnableLoadMore(false)
                noMoreDataAdapter = HomeNoMoreDataSingleAdapter()
                noMoreDataAdapter?.let { mergeAdapter?.addAfterAdapter(it) }
                EventTracker.instance.trackEventWithPairs(
                    "finish_show",
                    arrayOf("app_language", "tab"),
                    arrayOf<Any>(EventTracker.instance.getLanguageName(), tabName)
                )
            }
        }
    }

    private fun addCustomBackgroundAdapter(sectionBean: SectionBean) {
        mergeAdapter?.addAfterAdapter(HomeCustomBackgroundSingleAdapter(sectionBean,tabName))
    }

    private fun animateRecordCard(show: Boolean) {
        // Only the main tab animates a record card, and no second animation starts while one runs
        // (isNovelUser true).
        if(!isMainFragment){
            return
        }
        if(isNovelUser){
            return
        }
        // adLoaded picks the read-record card, otherwise the watch-record card, matching what
        // observeRecord fills.
        val target = if(BaseApplication.instance.adLoaded){
             binding.rlLastReadRecord
        }else{
            binding.rlLastWatchRecord
        }

        // Show slides from 360 px below back to 0; hide slides from 0 down to 360, each over 500
        // ms.
        ObjectAnimator.ofFloat(target, "translationY", if (show) 360f else 0f, if (show) 0f else 360f)
            .setDuration(500)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) { isNovelUser = true}
                    // On end the running flag clears, isAutoRefresh records whether the card is
                    // now shown, and a hide that finished with needsReload set immediately slides
                    // the card back in.
                    override fun onAnimationEnd(animation: Animator) {isNovelUser = false
                                                                       isAutoRefresh = show
                                                                        if(!isAutoRefresh && needsReload){
                                                                            needsReload = false
                                                                            animateRecordCard(true)
                                                                        }
                                                                        }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            .start()
    }

    val isNeedsReload: Boolean
        get() = needsReload

    val isAutoRefreshEnabled: Boolean
        get() = isAutoRefresh

    val isNovelUserEnabled: Boolean
        get() = isNovelUser

    // 通过方法设置值
    fun setNeedsReload(state: Boolean) {
        needsReload = state
    }

    // 通过方法设置值
    fun setAutoRefresh(state: Boolean) {
        isAutoRefresh = state
    }
    // 通过方法设置值
    fun setNovelUser(state: Boolean) {
        isNovelUser = state
    }

    /**
     * 播放第一个可见的播放历史，其余暂停
     */
    fun refreshHistoryPlayback() {
        // Nothing happens while no 121 row exists. Otherwise walks the rows added since the last
        // refresh in order and resumes the first whose play history holder is at least 80%
        // visible, making it historyAdapter. Each row checked before that pauses the current
        // historyAdapter, so when none qualifies it ends paused.
        if (horizontalAdapters.size <= 0) {
            return
        }
        for (i in 0 until historyAdapterCount) {
            val adapter = horizontalAdapters[i]
            val holder = adapter.playHistoryHolder
            if (holder != null && isMostlyVisible(holder)) {
                historyAdapter = adapter
                adapter.resumePlayback()
                break
            }
            historyAdapter?.pausePlayback()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its onFinish no longer runs for this fragment.
        refreshTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes any fragment tagged RatingStarDialog from the activity together with this view.
        removeFragmentByTag("RatingStarDialog")
    }

    /**
     * 根据tag移除Fragment
     */
    private fun removeFragmentByTag(tag: String) {
        // commitNowAllowingStateLoss removes it synchronously even after state is saved;
        // requireActivity throws when detached, and any exception is only logged.
        try {
            val fr: Fragment? = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            if (fr != null) {
                requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(fr)
                    .commitNowAllowingStateLoss()
            }
        } catch (e: Exception) {
            AppLogger.log(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current 121 playback while the fragment is not resumed; onResume picks a row
        // again through refreshHistoryPlayback.
        historyAdapter?.pausePlayback()
    }
    override fun onResume() {
        super.onResume()
        // Main tab: requests the latest record on every resume, type drama without adLoaded or
        // novel with it, except with adLoaded when the card was closed today. Other tabs hide the
        // watch card and load page 1 on the first resume.
        if(isMainFragment){
            val adLoaded = BaseApplication.instance.adLoaded
            if(!(adLoaded && isRecordShownToday())){
         val record =  mutableMapOf<String, Any>(
               "type" to if(!adLoaded) "drama" else "novel"
            )
            viewModel.loadLatestWatchRecord(record)
            }

        }else{
            binding.rlLastWatchRecord.isVisible = false
            if(!initialLoadDone){
                pageNumber=1
                loadDramas(false)
                initialLoadDone = true
            }
        }
        // Re-broadcasts the saved position with isScroll false; -1 while no scroll has happened
        // yet.
        postScrollPlace(scrollPlace, false)
        EventTracker.instance.trackEventWithPairs(
            "home_show",
            arrayOf("tab", "app_language"),
            arrayOf<Any>(tabName, EventTracker.instance.getLanguageName())
        )
        refreshHistoryPlayback()

    }

    fun getPageName(): String {
        return "Home"
    }

    /**
     * 初始化计时器
     */
    private fun initRefreshTimer() {
        // 5000 ms in total with 1000 ms ticks; ticks are ignored and only onFinish acts, in the
        // direction set by isRefreshingDown.
        refreshTimer = FormattedCountDownTimer(5000, 1000, object : DownloadCallback {
            override fun onDownloadReady(
                hour: String,
                minute: String,
                second: String,
                millisecond: String,
                millisUntilFinished: Long
            ) {
            }

            override fun onFinish() {
                if (!isRefreshingDown) {
                    // Refresh timed out: only the spinner stops, and the rows already shown stay.
                    binding.srLayout.finishRefresh()
                } else {
                    // Load-more timed out: restore the last delivered page so the next load-more
                    // asks for the same page again.
                    pageNumber = currentPage
                    binding.srLayout.finishLoadMore()
                }
            }
        })
    }

    private fun saveCloseDate() {
        // Day stored as yyyy-MM-dd with a fixed locale, so isRecordShownToday builds the same
        // string format to compare against.
        val date =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        SharedPrefs.putValue("user_close_novel_date", date)
    }

    /**
     * 判断保存的时间是否是当天
     */
    private fun isRecordShownToday(): Boolean {
        // True only when the saved close day string equals today's, so the read-record request
        // returns on the next day by device time.
        val now = System.currentTimeMillis()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now)
        val saved = SharedPrefs.getString("user_close_novel_date")
        return today == saved
    }

    private fun observeStatus() {
        viewModel.status.observe(this) { statusBean ->
            if (statusBean != null) {
                // The sales button shows only with status true and a non-empty image URL. Its
                // bottom margin clears whichever record card is visible: 65 dp for the read card,
                // 40 dp for the watch card, otherwise 0.
                if(statusBean.status == true && !statusBean.imgUrl.isNullOrEmpty()){

                    EventTracker.instance.trackEventWithPairs("topup_day_show")
                    binding.imgSales.visibility = View.VISIBLE
                    ImageUtils.loadWithPlaceholder(binding.imgSales, statusBean.imgUrl)
                    // 获取 imgSales 的 LayoutParams
                    val salesLp = binding.imgSales.layoutParams as? ViewGroup.MarginLayoutParams
                    if(BaseApplication.instance.adLoaded){
                        if(binding.rlLastReadRecord.visibility == View.VISIBLE ){
                            salesLp?.bottomMargin = context?.dpToPx(65) ?: 0
                        }else{
                            salesLp?.bottomMargin = context?.dpToPx(0) ?: 0
                        }
                    }else{
                        if(binding.rlLastWatchRecord.visibility == View.VISIBLE ){
                            salesLp?.bottomMargin = context?.dpToPx(40) ?: 0
                        }else{
                            salesLp?.bottomMargin = context?.dpToPx(0) ?: 0
                        }
                    }

                    // 重新应用更新后的 LayoutParams
                    binding.imgSales.layoutParams = salesLp
                }else{
                    // 隐藏图片
                    binding.imgSales.visibility = View.GONE
                }
            }
        }
    }
    private fun observeRecord(){
        viewModel.recordLiveData.observe(this) { record ->
            viewModel.setPostDateSafe()
            // A null record hides both cards and marks the card unused, so scroll handling stops
            // animating it.
            if (record == null) {
                showRecordCard = false
                binding.rlLastWatchRecord.visibility = View.GONE
                binding.rlLastReadRecord.visibility = View.GONE
            }else{
                showRecordCard = true
                lastRecord = record

                if(BaseApplication.instance.adLoaded){
                    binding.tvNovelName.text = record.name
                    // Chapter order defaults to 1 when missing.
                    binding.tvNovelChapter.text = String.format(getString(CommonR.string.last_read_chapter), record.chaptersOrder?:1)
                    ImageUtils.loadRoundedCorners(binding.imgNovelCover, record.coverUrl, 3)

                    binding.rlLastWatchRecord.isVisible = false
                    binding.rlLastReadRecord.isVisible = true
                }else{
                    binding.tvBookName.text = record.name
                    binding.tvDes.text = "Ep.${record.chaptersOrder} / Ep.${record.chapters}"
                    // 观看进度
                    val progress = record.watchSeconds.toDouble() / record.seconds
                    // 获取布局参数并设置新的宽度
                    val layoutParams = binding.vWatchRecordProgress.layoutParams
                    // The progress bar width is the watched fraction of the screen width. Example:
                    // 30 of 120 seconds on a 1080 px wide screen gives 270 px; 0 when the fragment
                    // has no activity.
                    layoutParams.width = activity?.let { (getScreenWidth(it) * progress).toInt() } ?: 0
                    binding.vWatchRecordProgress.layoutParams = layoutParams
                    ImageUtils.loadRoundedCorners(binding.imgCover, record.coverUrl, 3)

                    binding.rlLastWatchRecord.isVisible = true
                    binding.rlLastReadRecord.isVisible = false
                }
                // Slides the filled card in; animateRecordCard ignores this on tabs other than the
                // main one.
                animateRecordCard(true)
            }
        }
    }

    private fun observeRecommendHorizontal(){
      // Only the first showType 121 section of a detail response is used, re-stamped and handed to
      // historyAdapter; null or empty responses are ignored.
      viewModel.homeDetailLiveData.observe(this) { recommendModel ->
                if (recommendModel == null) return@observe
                if(recommendModel.recommends.isEmpty())  return@observe
                recommendModel.recommends.find { it.showType == 121 }?.let {
                    it.loadTime = System.currentTimeMillis()
                    historyAdapter?.updateSection(it)
                }
            }
    }

    private fun onSearchStateChanged(state: Int) {
        // Only state 0 acts: it hides the spacer without animation and sets hideBanner, so later
        // header layouts use the 90 dp spacer height.
        if (state == 0) {
            // 直接隐藏不加动画
            hideBanner = true
            binding.bgSpace.isVisible = false
        }
    }

}
