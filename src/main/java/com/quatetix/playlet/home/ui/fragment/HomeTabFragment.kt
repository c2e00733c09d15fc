/*
 * Runs the home screen shell: a tab strip and pager of per-tab pages, a search bar whose hint
 * cycles through suggested terms, and a draggable discount float with a countdown. initObservers
 * requests tabs and terms from the preloader's view model, and the results come back through its
 * LiveData. The first non-empty tab list builds the page list once and wires up the pager and the
 * tab strip. Most other behaviour reacts to named LiveEventBus events that set flags, switch pages
 * or open dialogs. The float's state lives in topUpBean, countDownTimer and countDownMillis, which
 * the timer, the profit dialog and the hide event all read and reset.
 */
package com.quatetix.playlet.home.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.icu.util.TimeZone
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.ext.android.content.getScreenHeight
import com.draledor.base.ext.android.content.getScreenWidth
import com.draledor.base.ext.android.createToast
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.util.SharedPrefs
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.base.recordRewardSource
import com.quatetix.playlet.common.contract.IUserinfoService
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.TopUpEventBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.AppStoreReview
import com.quatetix.playlet.common.util.DateUtils
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.ExternalLinkOpener
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.util.attachFragments
import com.quatetix.playlet.common.view.LoginTipDialog
import com.quatetix.playlet.common.view.RatingStarDialog
import com.quatetix.playlet.common.view.RewardTipDialog
import com.quatetix.playlet.common.view.UserProfitDialog
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeFragmentTabBinding
import com.quatetix.playlet.home.model.bean.TermBean
import com.quatetix.playlet.home.ui.dialog.NotificationTipDialog
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint
import preload.HomePreloader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewext.throttleClick
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class HomeTabFragment : Hilt_HomeTabFragment<HomeFragmentTabBinding>() {
    private var tabName:String?=null
    /**
     * Both fades last 500 ms (set in initObservers). The page-change callback replays them to show
     * or hide the discount float.
     */
    private val fadeInAnimation = AlphaAnimation(0f, 1f)
    private val fadeOutAnimation = AlphaAnimation(1f, 0f)
    /**
     * Term currently shown in the search bar. It is set only after the fade-out in
     * animateTermText, so the search page gets the term the user sees. It stays null when fewer
     * than two terms arrive.
     */
    private var currentTerm: TermBean?=null
    private var isSearchBarVisible = false //是否为搜索栏显示状态
    private var isSearchBarHidden = false
    @JvmField
    var userInfoService: IUserinfoService? = null
    /**
     * Pointer position the float is dragged from. It is re-anchored after each accepted move step,
     * so each step applies only the change since the previous one.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchDownTime: Long = 0
    /**
     * Current sale offer; while it is non-null the float can be shown and tapped. The countdown's
     * finish or the hide event clears it.
     */
    private var topUpBean: RechargeBeanV2? = null
    private var countDownTimer: FormattedCountDownTimer? = null
    /**
     * Remaining countdown time, refreshed by the timer callback and by the profit dialog's close
     * callback. showSaleFloat restarts the timer from it, and the dialog is opened with it.
     */
    private var countDownMillis: Long = 0
    private var profitDialog: UserProfitDialog? = null

    /**
     * Pager index of homeBean.currentTabId. It stays 0 when that id is not found, and bindTab uses
     * it to style the initially selected tab.
     */
    private var initialTabIndex: Int = 0

    private var loginTipDialog: LoginTipDialog? = null

    private var notificationTipDialog: NotificationTipDialog? = null
    /**
     * Set by the back_from_player_page event and cleared once the notification tip is shown, so
     * the tip is only considered after a return from the player.
     */
    private var needShowNotificationTip = false
    /**
     * True while the user is in the notification settings opened from the tip. onResume reports
     * the outcome once and then clears it.
     */
    private var waitNotificationResult = false
    private var currentFragmentVisible = false
    /**
     * Set on resume. onHiddenChanged only reposts the dialog request once this is true.
     */
    private var isFragmentResumed = false
    /**
     * Tab id carried by the latest scroll event; it is the key under which that event's scroll
     * place is saved.
     */
    private var tabIdForScrollSearch: Int = -1

    /**
     * Screen size in pixels, read in initObservers. It scales the tab background alpha and places
     * the float by default.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    override fun getLayoutRes(): Int = R.layout.home_fragment_tab

    override fun initData() {
        super.initData()

        reportCountryInfo()

        // The same request is reposted from onResume after a click_update event, and from
        // onHiddenChanged when the fragment is shown again.
        LiveEventBus.get<Unit>("request_show_which_dialog").post(Unit)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initWidgets() {
        super.initWidgets()

        // Tapping the float opens the profit dialog only while an offer is held. The float is
        // hidden first and comes back through the dialog's close listener via showSaleFloat.
        binding.rlDiscountGift.throttleClick(1000L) {
            if (topUpBean != null) {
                EventTracker.instance.trackEventWithPairs("sale_float_click")

                binding.rlDiscountGift.visibility = View.GONE
                showTopUpProfitDialog()
            }
        }

        // The touch listener consumes every event, so the click handler above runs only when
        // onFloatTouch calls performClick for a tap.
        binding.rlDiscountGift.setOnTouchListener { v, event ->onFloatTouch(v,event)}

        binding.rlSearchBar.throttleClick {

            // With the tab strip visible, the selected position indexes the home tab list. With no
            // selection or a hidden strip, the first tab's name is used, and an empty or missing
            // list gives an empty string. For example, selecting position 2 of tabs A, B, C sends
            // C.
            tabName = if (binding.tabLayout.visibility == View.VISIBLE){
                if(binding.tabLayout.selectedTabPosition!=-1){
                    HomePreloader.viewModel().homeLiveData.value?.tabs?.get(binding.tabLayout.selectedTabPosition)?.name
                }else{
                    if(HomePreloader.viewModel().homeLiveData.value?.tabs.isNullOrEmpty()){
                        ""
                    }else{
                        HomePreloader.viewModel().homeLiveData.value?.tabs?.get(0)?.name
                    }
                }
            }else{
                if(HomePreloader.viewModel().homeLiveData.value?.tabs.isNullOrEmpty()){
                    ""
                }else{
                    HomePreloader.viewModel().homeLiveData.value?.tabs?.get(0)?.name
                }
            }

            // Opens search with the term currently in the hint (possibly null) and the chosen tab
            // name.
            TheRouter.build("/home/activity_search")
                .withParcelable("termBean", currentTerm)
                .withString("tabName", tabName)
                .navigation()
            EventTracker.instance.trackEventWithPairs("home_click_search")

        }

        binding.imgGift.throttleClick {
            // Records "top" as the reward source before asking for the reward page.
            recordRewardSource("top")
            LiveEventBus.get("switch_to_reward_fragment", Unit::class.java).post(Unit)
        }
    }

    override fun initListeners() {
        super.initListeners()

        observeEvents()

        // Builds the pager only once. An empty tab list is ignored, and later emissions return
        // early once tabFragments already holds pages.
        HomePreloader.viewModel().homeLiveData.observeData { homeBean ->
            if (homeBean != null) {

                if (homeBean.tabs.isEmpty()) {
                    return@observeData
                } else {
                    if(tabFragments.isNotEmpty()){
                        return@observeData
                    }
                    tabFragments.clear()

                    // Novel mode shows a single page for the first tab with isNovel 1. With no
                    // such tab, the page is created with id -1 and an empty name. That id is both
                    // sent to the preloader and stored as last_novel_tab_id.
                    if (BaseApplication.instance.isNovelMode()){
                        val first = homeBean.tabs.firstOrNull {
                            it.isNovel==1
                        }
                        currentTabId = first?.id ?:-1
                        HomePreloader.setCurrentTabId(currentTabId)

                        tabFragments.add(HomeFragment.create(first?.id?:-1, first?.name?:""))
                        SharedPrefs.putValue("last_novel_tab_id",currentTabId)
                    }else{
                        // Tabs missing an id or a name are dropped. Rank tabs (isRank 1) get a
                        // rank list page, all others a regular home page, in the order received.
                        val fragments = mutableListOf<Fragment>()
                        homeBean.tabs.mapNotNull { tab ->
                            tab.id?.let { id ->
                                tab.name?.let {title->
                                    val f: Fragment = if (tab.isRank==1)
                                        HomeRankListFragment.create(id, title)
                                    else HomeFragment.create(id, title)

                                    f
                                }
                            }
                        }.toCollection(fragments)

                        currentTabId = homeBean.currentTabId
                        HomePreloader.setCurrentTabId(currentTabId)

                        // The index is searched among all received tabs. When currentTabId matches
                        // none, initialTabIndex keeps its previous value, which is 0 at start.
                        var defaultTab = homeBean.tabs.indexOfFirst {
                            it.id == currentTabId
                        }

                        if (defaultTab != -1) {
                            initialTabIndex = defaultTab
                        }

                        tabFragments.addAll(fragments)
                    }
                    setupViewPager()
                }
            }
        }

        // A non-null term list is passed on to start the rotating search hint.
        HomePreloader.viewModel().termsLiveData.observe(this) { termList ->
            if (termList != null) {
                startTermBeanLoop(termList)
            }
        }

        // The payload is not read. The pager jumps to the first rank list page, and nothing
        // happens when there is no rank page.
        LiveEventBus.get<Int>("home_rank_jump_recommend_pos").observe(this){
            var targetPosition = tabFragments.indexOfFirst {
                it is HomeRankListFragment
            }

            if (targetPosition != -1) {
                binding.viewpager.setCurrentItem(targetPosition)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()

        fadeInAnimation.duration = 500
        fadeOutAnimation.duration = 500

        // isFoldable is true when the short side exceeds three quarters of the long side. For
        // 1080x2400, 1080 is not above 1800, so false; for 1800x2000, 1800 is above 1500, so true.
        // The screen size must be read before restoreFloatPosition, whose default position depends
        // on it.
        screenHeight = getScreenHeight(requireContext())
        screenWidth = getScreenWidth(requireContext())
        isFoldable = min(screenWidth, screenHeight) > 0.75f * max(screenWidth, screenHeight)

        restoreFloatPosition()

        // Requests the first page of tabs with drama_tab_id "-1". The result arrives through
        // homeLiveData, observed in initListeners.
        val map = mutableMapOf<String, Any>()
        map["drama_tab_id"] ="-1"
        map["page"] =1
        HomePreloader.viewModel().loadHomeTab(map)

        val map1 = mutableMapOf<String, Any>()
        // Term type 2 in novel mode, 1 otherwise.
        map1["type"] =if (BaseApplication.instance.isNovelMode()) 2 else 1
        HomePreloader.viewModel().loadTerms(map1)

        // For Arabic text the search hint is laid out right to left.
        if (TextSpanUtil.isArabic()){
            TextSpanUtil.applyRtl(binding.tvSearch)
        }
    }

    override fun isNoNetwork(): Boolean {
        return false
    }

    /**
     * Binds the float's show and hide events. Show passes the offer to onTopUpProfit; hide clears
     * everything through resetSaleFloat.
     */
    private fun observeTopUp() {

        LiveEventBus.get("show_top_up_profit_box", RechargeBeanV2::class.java)
            .observe(this, Observer { v ->
                onTopUpProfit(v)
            })

        LiveEventBus.get<Unit>("hide_top_up_profit_box")
            .observe(this, Observer { onHideTopUpProfitBox(it) })
    }

    /**
     * Pages of the pager, created empty in the init block and filled once by the home tab
     * observer. Its being non-empty is what blocks a rebuild.
     */
    private lateinit var tabFragments: MutableList<Fragment>

    /**
     * Last scroll place per tab id. It is read back when an event reports no scroll for the
     * current tab.
     */
    private var tabScrollPositions: MutableMap<Int, Int> = mutableMapOf()

    private var currentTabId: Int = -1

    companion object {
        /**
         * Kept in the companion so other classes can ask whether the home pager shows a single
         * page; setupViewPager keeps it current.
         */
        private var isSingleTab = false

        // An unfolded foldable has a near-square screen; the vertical banner then keeps a top margin.
        var isFoldable = false

        fun setSingleTab(b: Boolean) {
            isSingleTab = b
        }

        fun isSingleTab(): Boolean {
            return isSingleTab
        }
    }

    init {
        tabFragments = mutableListOf()
    }

    private var scrollPosition = -1

    private var isFirst = true

    /**
     * Each event carries a map with tab (Int), place (Int) and isScroll (Boolean). A missing key
     * or a value of another type makes the cast throw.
     */
    private fun observeScroll() {

        LiveEventBus.get("home_tab_view_scroll_place", Map::class.java)
            .observe(this, Observer { v ->
                tabIdForScrollSearch = v["tab"] as Int

                val place = v["place"] as Int

                val scrollResult = v["isScroll"] as Boolean

                // Threshold of 30 dp in pixels (90 px at density 3); below it the list counts as
                // near the top.
                val providedDistance: Int = (30 * requireContext().resources.displayMetrics.density).toInt()

                // A non-scroll event restores the background from the saved place of currentTabId,
                // not of the tab named in the event. When nothing is saved, the background is
                // cleared.
                if (!scrollResult) {
                    if (tabScrollPositions.containsKey(currentTabId)){
                        tabScrollPositions[currentTabId]?.let {
                            binding.bgTab.alpha = it.toFloat() /(screenHeight * 1 / 10)
                            scrollPosition = it
                        }
                    }else{
                        binding.bgTab.alpha = 0f
                        scrollPosition =0
                    }
                    isSearchBarVisible = false

                    return@Observer
                }

                // Alpha grows linearly over the first tenth of the screen height, using integer
                // division. On a 2400 px screen the divisor is 240, so place 120 gives 0.5. Place
                // -1 forces full transparency below.
                binding.bgTab.alpha = place.toFloat() /(screenHeight * 1 / 10)

                if (place == -1) {
                    binding.bgTab.alpha = 0f
                }

                scrollPosition = place
                // Saved under the event's tab id so the place can be restored later for that tab.
                tabScrollPositions[tabIdForScrollSearch] = scrollPosition

                // Besides the isFirst condition, each branch posts home_search_state 1 only while
                // its own flag is unset, then sets that flag. Repeated events in the same zone
                // therefore do not repost.
                if (scrollPosition <= providedDistance) {

                    if (isFirst == false && !isSearchBarVisible) {

                        isSearchBarVisible = true
                        LiveEventBus.get<Int>("home_search_state").post(1)
                    }
                } else {

                    if (isFirst && !isSearchBarHidden) {
                        isSearchBarHidden = true
                        LiveEventBus.get<Int>("home_search_state").post(1)
                    }
                }

            })
    }

    /**
     * Both jumps switch pages without animation. The index is searched in the home tab list. A
     * missing list falls back to page 0, and a tab that matches nothing leaves the page unchanged.
     */
    private fun observeJumpEvents() {
        LiveEventBus.get<Int>("home_jump_tab").observe(this) { tabId ->

            val targetIndex = HomePreloader.viewModel().homeLiveData.value?.tabs?.indexOfFirst { tab ->
                tab.id == tabId
            } ?: 0

            if (targetIndex == -1) return@observe

            binding.viewpager.setCurrentItem(targetIndex, false)
        }

        // Goes to the first tab flagged isNovel 1.
        LiveEventBus.get<Unit>("home_jump_novel_tab_step2").observe(this) {

            val targetIndex = HomePreloader.viewModel().homeLiveData.value?.tabs?.indexOfFirst { tab ->
                tab.isNovel == 1
            } ?: 0

            if (targetIndex == -1) return@observe

            binding.viewpager.setCurrentItem(targetIndex, false)
        }
    }

    /**
     * Set by click_update and consumed in the next onResume, which reposts the dialog request
     * once.
     */
    private var isClickUpdate = false

    private fun observeEvents() {
        observeTopUp()

        observeScroll()

        observeJumpEvents()

        LiveEventBus.get<Unit>("click_update").observe(this) {
            isClickUpdate = true
        }

        // Skipped when the host activity is finishing, so no dialog is added to a closing
        // activity.
        LiveEventBus.get("show_rating_star_dialog", Unit::class.java).observe(this) {
            if(!requireActivity().isFinishing){
                showRatingDialog()
            }
        }

        // A refresh trigger shows the rate_success toast. The application context is used when the
        // fragment is detached.
        HomePreloader.viewModel().refreshTriggerLive.observeData {
            val text = getString(com.draledor.common.R.string.rate_success)
            val toastContext = context ?: getAppContext()
            toastContext.createToastWithText(text, Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
        }

        LiveEventBus.get<String>("show_login_tip_dialog").observe(this) { rewardCoinStr ->
            showLoginTipDialog(rewardCoinStr)
        }

        LiveEventBus.get<Unit>("back_from_player_page").observe(this) {
            needShowNotificationTip = true
        }

        // Lets child pages switch pager swiping off and on.
        LiveEventBus.get<Boolean>("home_ViewPager_Slider").observe(this){ canSlide ->
            binding.viewpager.isUserInputEnabled = canSlide
        }

        LiveEventBus.get<Unit>("show_reward_guide_dialog").observe(this){
            showRewardTipDialog()
        }
    }

    /**
     * One LoginTipDialog instance is reused. Each call updates its coin text and confirm callback
     * before showing, so the login page receives the latest reward string.
     */
    private fun showLoginTipDialog(rewardCoinStr: String) {
        if (loginTipDialog == null) {
            loginTipDialog = LoginTipDialog()
        }
        loginTipDialog?.setCoin(rewardCoinStr)
        loginTipDialog?.setConfirmCallback {
            // 跳转登录并携带奖励信息
            TheRouter.build("/login/activity_login")
                .withString("from", "home pop")
                .withBoolean("usedFbLogin",false)
                .withString("fbLoginReward",rewardCoinStr)
                .navigation()
        }
        loginTipDialog?.showSafely(childFragmentManager, "LoginTipDialog")
        EventTracker.instance.trackEventWithPairs("login_pop_show",
            arrayOf("type"),arrayOf("home")
            )
    }

    /**
     * Checks run in order. The tip is skipped when notifications are already on, when there is no
     * pending return from the player, when it was already shown today for this user, or when there
     * have been more than 5 shows. Counts 0 to 5 pass, so the tip can appear six times in all, at
     * most once a day per user id.
     */
    private fun showNotificationTipIfNeeded() {
        if (notificationsEnabled()) return
        if (!needShowNotificationTip) return
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        val lastDate = LimitConfigPrefs.getString(requireContext(), "last_show_notification_date_${userInfoService?.getUserId()}")
        if (lastDate == today) return // 今日已展示过
        val showCount = LimitConfigPrefs.getInt(requireContext(), "notification_tip_show_count", 0)
        if (showCount > 5) return // 总次数上限
        if (notificationTipDialog == null) {
            notificationTipDialog = NotificationTipDialog()
        }
        notificationTipDialog?.setAllowCallback {
            waitNotificationResult = true
            ExternalLinkOpener.openAppNotificationSettings(requireActivity())
        }
        // The date key embeds the user id (a null id gives its own key). The count key is shared
        // by all users on the device.
        LimitConfigPrefs.putString(requireContext(), "last_show_notification_date_${userInfoService?.getUserId()}", today)
        LimitConfigPrefs.putInt(requireContext(), "notification_tip_show_count", showCount + 1)


        notificationTipDialog?.showSafely(childFragmentManager, "NotificationTipDialog")
        needShowNotificationTip = false // 展示后重置
        EventTracker.instance.trackEventWithPairs("noti_pop_show")
    }

    /**
     * Reports false when the notification service is unavailable, which still lets the tip be
     * offered.
     */
    private fun notificationsEnabled(): Boolean {
        val nm = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        return nm?.areNotificationsEnabled() ?: false
    }

    /**
     * Four or five stars request a store review. Three or fewer send the star and text to the view
     * model, but only when the text is non-empty. The dialog is shown through the activity's
     * fragment manager, not this fragment's child manager.
     */
    private fun showRatingDialog(){
        val ratingStarDialog = RatingStarDialog.newInstance()
        ratingStarDialog.setSubmitListener { star, content ->
            if (star > 3) {
                AppStoreReview.requestReview(requireContext())
            } else if (content.isNotEmpty()) {
                val map = mutableMapOf<String, Any>()
                map["star"] =star
                map["content"] =content

                HomePreloader.viewModel().loadRecommend(map)
            }
        }

        ratingStarDialog.setType("Home")
        ratingStarDialog.showSafely(requireActivity().supportFragmentManager, "RatingStarDialog")
    }

    private fun showRewardTipDialog(){

        EventTracker.instance.trackEventWithPairs("home_mission_show")

        val rewardTipDialog = RewardTipDialog.newInstance()
        rewardTipDialog.showSafely(childFragmentManager, "RewardTipDialog")
    }

    /**
     * Any running countdown is cancelled before the new offer replaces it, so only one timer
     * writes the float text. The offer lasts endAt minus startAt, scaled by 1000 for the timer, so
     * a difference of 3600 becomes 3,600,000. A zero or negative length hides the float but keeps
     * the offer stored.
     */
    private fun onTopUpProfit(v: RechargeBeanV2) {
        countDownTimer?.cancel()
        this.topUpBean = v
        if(v.endAt-v.startAt>0){
            if(topUpBean?.templateIntroduction.isNullOrEmpty()){
                binding.discountTipText.visibility = View.GONE
            }else{
                binding.discountTipText.visibility = View.VISIBLE
                binding.discountTipText.text = topUpBean?.templateIntroduction
            }
            startCountDown((v.endAt-v.startAt) * 1000)
            binding.rlDiscountGift.visibility = View.VISIBLE
        }else{
            binding.rlDiscountGift.visibility = View.GONE
        }
    }

    /**
     * True means the gesture counts as a tap. A move past 10 px sets it false, so the release does
     * not click.
     */
    private var dragMoved = true

    /**
     * Returning true consumes every event, so the view's own click handling never runs. ACTION_UP
     * calls performClick itself for taps.
     */
    private fun onFloatTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

                dragMoved = true
                touchDownX = event.rawX
                touchDownY = event.rawY
                touchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - touchDownX
                val dy = event.rawY - touchDownY

                val newX = v.x + dx
                val newY = v.y + dy

                val duration = System.currentTimeMillis() - touchDownTime

                // Moves under 10 px on both axes do not move the float, and the anchor is not
                // updated for them. Movement therefore adds up until it passes the threshold.
                if (abs(dx) > 10 || abs(dy) > 10) {

                    dragMoved = false

                    val parentWidth = binding.viewpager.width
                    val parentHeight = binding.viewpager.height

                    // The float stays inside the pager. With a 1080 px wide pager and a 150 px
                    // wide float, x is held within 0 to 930, so a requested 1000 becomes 930.
                    val clampedX = max(0f, min(newX, (parentWidth - v.width).toFloat()))
                    val clampedY = max(0f, min(newY, (parentHeight - v.height).toFloat()))

                    v.x = clampedX
                    v.y = clampedY

                    touchDownX = event.rawX
                    touchDownY = event.rawY
                } else if (duration < 100) {

                    dragMoved = true
                }
            }
            MotionEvent.ACTION_UP -> {

                // The release position is saved after a tap or a drag, and restoreFloatPosition
                // reads it back.
                SharedPrefs.putValue("drag_view_x",v.x)
                SharedPrefs.putValue("drag_view_y",v.y)

                if (dragMoved) {
                    binding.rlDiscountGift.performClick()
                }
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
        // After the user returns from the notification settings, the event reports whether
        // notifications are still off.
        if (waitNotificationResult) {
            // 埋点：用户从设置页返回，上报是否关闭
            EventTracker.instance.trackEventWithPairs(
                "turn_on_notification",
                arrayOf("is_close", "type"),
                arrayOf(if (!notificationsEnabled()) "Yes" else "No", "pop")
            )
            waitNotificationResult = false
        }
        if(isClickUpdate){
            LiveEventBus.get<Unit>("request_show_which_dialog").post(Unit)
            isClickUpdate =false
        }

        // Runs after the flags above, so the tip can follow a return from the player page.
        showNotificationTipIfNeeded()
    }

    override fun onDestroyView() {
        // The countdown callbacks write to the binding, so the timer is cancelled before the view
        // goes away.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Only after the first resume does becoming visible repost the dialog request.
        if (!hidden && isFragmentResumed){
            AppLogger.logWithTag("HomeFragment","onHiddenChanged")
            LiveEventBus.get<Unit>("request_show_which_dialog").post(Unit)
            currentFragmentVisible = true
        }
    }

    private fun reportCountryInfo() {
        // Runs at most once per day as tracked by DateUtils. It sends three events (SIM country,
        // default language, and time zone id with its standard-time display name), then marks the
        // day.
        if (!DateUtils.isSimInfoUploadedToday()) {
            val simCountry = DeviceInfo.getCountryCode()
            EventTracker.instance.trackEventWithPairs("country_sim", arrayOf("country_code"), arrayOf(simCountry))

            val languageCode = Locale.getDefault().language
            EventTracker.instance.trackEventWithPairs("country_language", arrayOf("language_code"), arrayOf(languageCode))

            val timezoneCity = TimeZone.getDefault().id
            val gmtOffset = TimeZone.getDefault().getDisplayName(false, 5)
            EventTracker.instance.trackEventWithPairs("country_timezone", arrayOf("country_city", "GMT_offset"), arrayOf(timezoneCity, gmtOffset))

            DateUtils.setSimInfoUploadedToday()
        }
    }

    /**
     * A saved 0 on either axis selects the default position: two thirds down the screen and 50 dp
     * from the right edge. For example, a 2400 px screen gives y 1600, with the integer division
     * done before doubling.
     */
    private fun restoreFloatPosition() {

        var prex = SharedPrefs.getFloat("drag_view_x")
        var prey = SharedPrefs.getFloat("drag_view_y")

        if(prex ==0f || prey==0f){
            binding.rlDiscountGift.y = 2 * (screenHeight/3).toFloat()
            binding.rlDiscountGift.x = (screenWidth - SmartUtil.dp2px(50f)).toFloat()
        }else{
            binding.rlDiscountGift.x = prex
            binding.rlDiscountGift.y = prey
        }
    }

    /**
     * Brings the float back after the profit dialog closes and restarts the countdown from
     * countDownMillis, cancelling any timer still running.
     */
    private fun showSaleFloat() {
        EventTracker.instance.trackEventWithPairs("sale_float_show")

        // 显示浮动条
        binding.rlDiscountGift.visibility = View.VISIBLE
        countDownTimer?.cancel()

        startCountDown(countDownMillis)
    }

    private fun onHideTopUpProfitBox(unit: Unit) {
        resetSaleFloat()
    }

    /**
     * Does nothing without pages. Saving is disabled on the pager, so the starting page comes from
     * initialTabIndex rather than from saved view state.
     */
    private fun setupViewPager() {

        if (tabFragments.size <= 0) {
            return
        }

        binding.viewpager.attachFragments(childFragmentManager, lifecycle, tabFragments)

        binding.viewpager.setSaveEnabled(false)

        // Several pages show the tab strip and jump to the initial tab without animation. A single
        // page hides the strip and posts home_search_state 0.
        if (tabFragments.size > 1) {

            isSingleTab = false

            binding.tabLayout.visibility = View.VISIBLE

            setupTabLayout()

            binding.viewpager.setCurrentItem(initialTabIndex,false)
        } else {

            isSingleTab = true

            binding.tabLayout.visibility = View.GONE

            LiveEventBus.get<Int>("home_search_state").post(0)
        }

        // On a page change the current tab id is taken from the tab list (0 if missing). While an
        // offer exists and the show_gift preference is on (default true), the float fades in on a
        // home tab and out elsewhere. An already hidden float returns early, so the fade-out is
        // not replayed.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (position >= (HomePreloader.viewModel().homeLiveData.value?.tabs?.size?:0)){
                    return
                }

                currentTabId = HomePreloader.viewModel().homeLiveData.value?.tabs?.get(position)?.id ?:0

                val b = HomePreloader.isHomeTab(currentTabId)

                AppLogger.log("当前是否是主页$b")

                if (topUpBean == null) {
                    return
                }

                if (SharedPrefs.getBoolean("show_gift", true)) {

                    binding.rlDiscountGift.visibility = if(!b){
                        if(binding.rlDiscountGift.visibility == View.GONE) return
                        binding.rlDiscountGift.startAnimation(fadeOutAnimation)
                        View.GONE
                    }else{
                        binding.rlDiscountGift.startAnimation(fadeInAnimation)
                        View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * The mediator is attached only while the fragment is added. The listener then restyles tabs
     * on change: the selected tab is bold white with its background view, the others are
     * translucent white without it. Tabs without a custom view are left alone.
     */
    private fun setupTabLayout() {

        if (isAdded) {
            TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
                bindTab(tab, position)
            }.attach()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }

                // Selecting a tab makes the tab background fully opaque, overriding the
                // scroll-driven alpha.
                binding.bgTab.alpha =1f

                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)

                val bgView = tab.customView?.findViewById<View>(R.id.bg_v)

                bgView?.visibility = View.VISIBLE

                tabTextView?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setBackgroundResource(android.R.color.transparent)
                    setTextColor(Color.parseColor("#FFFFFF"))
                    setTypeface(null, Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }

                val tabTextView = tab.customView?.findViewById<TextView>(R.id.tv_tab_title)

                val bgView = tab.customView?.findViewById<View>(R.id.bg_v)

                bgView?.visibility = View.GONE

                tabTextView?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setBackgroundResource(android.R.color.transparent)
                    setTextColor(Color.parseColor("#B5FFFFFF"))
                    setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Inflates each tab's custom view with its name and styles it as selected or unselected by
     * comparing with initialTabIndex, since the selection listener only restyles on later changes.
     * Positions past the tab list keep the default tab view.
     */
    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        if (position >= (HomePreloader.viewModel().homeLiveData.value?.tabs?.size?:0)){
            return
        }

        val inflater = LayoutInflater.from(requireActivity())
        val tabView = inflater.inflate(R.layout.home_tab_item, null)
        val tabTextView = tabView.findViewById<TextView>(R.id.tv_tab_title)
        tabTextView.text = HomePreloader.viewModel().homeLiveData.value?.tabs?.get(position)?.name
        tab.customView = tabView

        tab.customView?.setPadding(0,0,0,0)

        val bgView = tab.customView?.findViewById<View>(R.id.bg_v)

        if (position == initialTabIndex){
            bgView?.visibility = View.VISIBLE
            tabTextView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setBackgroundResource(android.R.color.transparent)
                setTextColor(Color.parseColor("#FFFFFF"))
                setTypeface(null, Typeface.BOLD)
            }
        }else{
            bgView?.visibility = View.GONE
            tabTextView.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setBackgroundResource(android.R.color.transparent)
                setTextColor(Color.parseColor("#B5FFFFFF"))
                setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Fades the hint out over 300 ms, swaps the text to the term's englishName and records it as
     * currentTerm, then fades back in over 300 ms. After the fade-in, both animators drop their
     * listeners. The 600 ms total fits inside the 3 second rotation period.
     */
    private fun animateTermText(view: TextView, termBean: TermBean) {
        var fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        fadeOut.setDuration(300)
        var fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        fadeIn.setDuration(300)

        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.text = termBean.englishName
                currentTerm = termBean

                fadeIn.start()
            }
        })
        fadeOut.start()

        fadeIn.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                fadeOut.removeAllListeners()
                fadeIn.removeAllListeners()
                fadeOut = null
                fadeIn = null
            }
        })
    }

    /**
     * Rotates only with two or more terms, stepping the index modulo the list size (0, 1, 2, 0 for
     * three terms) every 3 seconds. The loop runs in the view lifecycle scope, so it ends with the
     * view. Each call starts its own loop.
     */
    private fun startTermBeanLoop(termList: List<TermBean>?) {

        Log.d("testuser", "------startTermBeanLoop")

        if (!termList.isNullOrEmpty() && termList.size > 1) {
            viewLifecycleOwner.lifecycleScope.launch {
                var currentIndex = 0
                while (true) {

                    val termBean = termList[currentIndex]

                    showTermBean(termBean)
                    currentIndex = (currentIndex + 1) % termList.size
                    delay(3000)
                }
            }
        }
    }

    private fun showTermBean(termBean: TermBean) {
        val textTv = binding.tvSearch
        animateTermText(textTv, termBean)
    }

    /**
     * Replaces the stored timer with a new one at a 1000 ms interval. The ready callback stores
     * the remaining time and formats hours, minutes and seconds into the float text. On finish,
     * the offer is cleared and the float hidden.
     */
    private fun startCountDown(millSeconds: Long) {
        countDownTimer = FormattedCountDownTimer(millSeconds, 1000, object : DownloadCallback {
            override fun onDownloadReady(
                hours: String,
                minutes: String,
                seconds: String,
                milliseconds: String,
                remainingMillis: Long,
            ) {

                countDownMillis = remainingMillis
                binding.timerText.text = String.format(
                    getString(com.draledor.common.R.string.check_count_down), hours, minutes, seconds)
            }

            override fun onFinish() {
                topUpBean = null
                binding.rlDiscountGift.visibility = View.GONE
            }
        })

        countDownTimer?.start()
    }

    /**
     * Returns at once without an offer. Otherwise it reports the display, then opens a new dialog
     * seeded with the remaining countdown. Closing brings the float back from the dialog's
     * remaining time; finishing hides it and stops the timer.
     */
    private fun showTopUpProfitDialog() {
        val bean = topUpBean ?: return

        val eventBean = TopUpEventBean()
        eventBean.type = "sale_float"
        eventBean.topUpCardName = bean.topupCardName
        eventBean.uiMode = "neutral"
        eventBean.name = bean.name

        LiveEventBus.get<TopUpEventBean>("report_top_up_show")
            .post(eventBean)

        profitDialog = UserProfitDialog.newInstance(bean, true, null, null)
        profitDialog?.setReportInfo(
            bean.topupCardName ?: "",
            "",
            ""
        )

        profitDialog?.setOnCloseListener { lastTime ->
            EventTracker.instance.trackEventWithPairs("topup_close",
                arrayOf("type","topup_card_name","name"),
                arrayOf("sale_float",bean.topupCardName?:"",bean.discountName?:""))
            countDownMillis = lastTime
            showSaleFloat()
        }

        profitDialog?.setOnFinishListener {
            countDownTimer?.cancel()
            binding.rlDiscountGift.visibility = View.GONE
        }

        // A successful payment shows a toast, hides the float, dismisses the dialog and stops the
        // timer.
        profitDialog?.setOnPayResultListener { isSuccess ->
            if (isSuccess) {
                val toastContext = context ?: getAppContext()
                // An exception from the toast is caught, so the rest of the success path still
                // runs.
                try {
                    toastContext.createToast(com.draledor.common.R.string.recharge_success, Toast.LENGTH_SHORT, getGravity(), getXOffset(), getYOffset()).show()
                } catch (e: Exception) {
                }
                binding.rlDiscountGift.visibility = View.GONE
                profitDialog?.dismiss()
                countDownTimer?.cancel()
            }
        }

        profitDialog?.setRemainingMillis(countDownMillis)

        profitDialog?.showSafely(childFragmentManager, "UserProfitDialog")
    }

    /**
     * Clears the offer, hides the float and stops its timer. A tap on the float then does nothing
     * until a new offer arrives.
     */
    private fun resetSaleFloat() {
        topUpBean = null
        binding.rlDiscountGift.visibility = View.GONE
        countDownTimer?.cancel()
    }

}
