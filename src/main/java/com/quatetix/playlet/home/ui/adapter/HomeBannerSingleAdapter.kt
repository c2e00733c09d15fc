/*
 * Hosts a single vertical banner carousel of dramas as one item in a list. On bind it registers
 * exposure tracking, sets the indicator and offscreen limit, attaches a HomeBannerAdapter over the
 * constructor's dramas, turns auto-loop off and starts a countdown whose finish turns auto-loop
 * back on. Page changes report the shown bannerImage to the optional listener, and taps open the
 * player route and log a click event. bannerHolder keeps the last created holder so startAutoPlay
 * and stopAutoPlay can reach the banner from outside.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.R
import com.draledor.base.util.ClickGuard
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.home.databinding.HomeBannerVerticalBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.ui.fragment.HomeTabFragment
import com.therouter.TheRouter
import com.therouter.getApplicationContext
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.json.JSONObject

class HomeBannerSingleAdapter(
    private val dramas: MutableList<DramaBean>,
    private val tabName: String,
    private val cellName: String,
    private var listener: BannerImageListener?
) : BaseSingleItemAdapter<List<DramaBean>, DataBindingHolder<HomeBannerVerticalBinding>>() {

    /**
     * Set in onCreateViewHolder; startAutoPlay and stopAutoPlay do nothing while it is null.
     */
    private var bannerHolder: HomeBannerViewHolder? = null

    /**
     * Created once and started on every bind; ticks are ignored and only onFinish acts, calling
     * startAutoPlay.
     */
    private var autoLoopTimer = FormattedCountDownTimer(3000, 1000, object :
        DownloadCallback {
        override fun onDownloadReady(
            hour: String,
            minute: String,
            second: String,
            millisecond: String,
            remainingMillis: Long
        ) {
            // 不是最后一次不做处理
        }

        override fun onFinish() {
            startAutoPlay()
        }
    })

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeBannerVerticalBinding> {
        // The layout comes from the home module's R, written out in full because the imported R
        // belongs to the base module.
        bannerHolder = HomeBannerViewHolder(com.quatetix.playlet.home.R.layout.home_banner_vertical, parent)
        return bannerHolder as HomeBannerViewHolder
    }

    /**
     * The item argument is unused; pages always come from the constructor's dramas list.
     */
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeBannerVerticalBinding>,
        item: List<DramaBean>?
    ) {
        val binding = holder.binding

        val exParams = JSONObject()
        exParams.put("app_language", EventTracker.instance.getLanguageName())
        exParams.put("plate_name", cellName)
        exParams.put("tab", tabName)
        exParams.put("banner", "vertical")
        // The banner view's exposure is reported as home_plate_show with language, plate, tab and
        // the vertical banner marker.
        EventTracker.instance
            .observeExposure("home_plate_show", binding.banner, exParams)

        binding.banner.setLoopTime(3000) // 设置滚动间隔

        binding.banner.setIndicator(CircleIndicator(holder.itemView.context))
        // Offscreen limit is min(dramas.size, 3) when items exist; with 2 items it is 2.
        if (dramas.size >= 3) {
            binding.banner.getViewPager2().setOffscreenPageLimit(3)
        } else if (dramas.isNotEmpty()) {
            binding.banner.getViewPager2().setOffscreenPageLimit(dramas.size)
        }

        val bannerAdapter = HomeBannerAdapter(dramas)
        binding.banner.setAdapter(bannerAdapter)
        binding.banner.addBannerLifecycleObserver(binding.lifecycleOwner)
        binding.banner.setIndicator(binding.indicator, false)
        // Looping stays off at first; autoLoopTimer turns it on through startAutoPlay when its
        // countdown ends.
        binding.banner.isAutoLoop(false)
        autoLoopTimer.start()
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Sends the selected page's bannerImage to the listener, if one was given.
            override fun onPageSelected(position: Int) {
                if (listener != null) {
                    listener!!.onImageSelected(dramas.get(position).bannerImage)
                }
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // Taps inside the fast-click window are dropped; data is the page's DramaBean, and
        // position becomes bannerOrder, so position 2 gives "banner2".
        binding.banner.setOnBannerListener { data, position ->
            if (ClickGuard.isFastClick()) return@setOnBannerListener
            var item = data as DramaBean

            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withString("from", "Home").withString("tab", tabName)
                .withString("bookName", item.title)
                .withString("homeBookName", cellName)
                .withString("bannerOrder", "banner$position")
                .withString("coverUrl", item.landscapeImage)
                .withString("banner", "Vertical")
                .navigation()

            // The event's banner_order uses the drama's bookPlateOrder, not the page position sent
            // to the route.
            EventTracker.instance.trackEventWithPairs(
                "home_banner_click",
                arrayOf("book_name", "banner_order", "app_language", "tab"),
                arrayOf<Any>(
                    item.title,
                    item.bookPlateOrder,
                    EventTracker.instance.getLanguageName(),
                    tabName
                )
            )
        }
        // On foldables the root gets new FrameLayout params with full width, wrapped height and a
        // top margin from the base module's normal_90dp dimension, or 0 when no application
        // context is found.
        if (HomeTabFragment.isFoldable) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = getApplicationContext()?.resources?.getDimensionPixelSize(R.dimen.normal_90dp) ?: 0
            binding.rootLayout.setLayoutParams(params)
        }
    }

    /**
     * Looping is enabled before start so the banner keeps cycling once it starts; stopAutoPlay
     * clears looping and then stops.
     */
    fun startAutoPlay() {
        bannerHolder?.binding?.banner?.isAutoLoop(true)
        bannerHolder?.binding?.banner?.start()
    }

    fun stopAutoPlay() {
        bannerHolder?.binding?.banner?.isAutoLoop(false)
        bannerHolder?.binding?.banner?.stop()
    }

    class HomeBannerViewHolder(layoutRes: Int, parent: ViewGroup) :
        DataBindingHolder<HomeBannerVerticalBinding>(layoutRes, parent)
    /**
     * Receives the bannerImage of each newly selected banner page.
     */
    interface BannerImageListener {
        fun onImageSelected(imageUrl: String)
    }
}
