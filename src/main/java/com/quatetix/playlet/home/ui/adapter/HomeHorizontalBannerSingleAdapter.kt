/*
 * Shows a horizontally paging banner of dramas inside a single list item, using the youth Banner
 * widget. onCreateViewHolder keeps the new holder in bannerHolder. onBindViewHolder fills the
 * banner from the constructor's data list, registers an exposure event and wires the page and
 * click listeners. Auto-looping starts switched off, and the countdown timer started during
 * binding later calls restartAutoLoop through bannerHolder to turn it on. Selecting a page passes
 * that drama's horizontal banner image to the listener, and a tap opens the playlet screen and
 * logs a click event.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ClickGuard
import com.quatetix.playlet.common.util.DownloadCallback
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.FormattedCountDownTimer
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeBannerHorizontalBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.therouter.TheRouter
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import org.json.JSONObject

/**
 * The single item handed to onBindViewHolder is not read; the pages always come from data.
 */
class HomeHorizontalBannerSingleAdapter(private val data:MutableList<DramaBean>,private val tabName:String,private val cellName:String,private var  listener: BannerSelectedListener?): BaseSingleItemAdapter<MutableList<DramaBean>, DataBindingHolder<HomeBannerHorizontalBinding>>() {
    /**
     * This is the last holder made by onCreateViewHolder, and restartAutoLoop acts on its banner.
     * Before any holder exists that call does nothing.
     */
    private  var bannerHolder:HomeBannerViewHolder?=null
    /**
     * The timer is started in onBindViewHolder right after auto-looping is turned off, so the
     * first automatic page turn waits until its onFinish calls restartAutoLoop.
     */
    private val countdownTimer = FormattedCountDownTimer(
        3000L,
        1000L,
        object : DownloadCallback {
            override fun onDownloadReady(hour: String, minute: String, second: String, millisecond: String, remainingMillis: Long) {}
            override fun onFinish() {
               restartAutoLoop()
            }
        })
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeBannerHorizontalBinding>,
        item: MutableList<DramaBean>?
    ) {
        // Holders are created as HomeBannerViewHolder in onCreateViewHolder, and any other holder
        // type is skipped.
        if (holder !is HomeBannerViewHolder) {
            return
        }
        val binding = holder.binding
        val eventData= JSONObject().apply {
            put("app_language", EventTracker.instance.getLanguageName())
            put("plate_name", cellName)
            put("tab", tabName)
            put("banner", "horizontal")
        }
        // Exposure is registered before the empty check, so an empty banner still gets the
        // home_plate_show observer.
        EventTracker.instance.observeExposure("home_plate_show", binding.banner, eventData)
        if (data.isEmpty()){
            return
        }
        binding.banner.setLoopTime(4000) // 自动轮播时间
        binding.banner.setIndicator(RectangleIndicator(holder.itemView.context))
        // At most 3 pages are kept off screen, and with 2 dramas the limit is 2. The empty return
        // above keeps this limit from being 0.
        if (data.size>=3){
            binding.banner.viewPager2.offscreenPageLimit = 3
        }else{
            binding.banner.viewPager2.offscreenPageLimit = data.size
        }
        binding.banner.setAdapter(HomeHorizontalBannerAdapter(data))
        // 设置页面间距（单位：像素）
        val padding = BannerUtils.dp2px(8f).toInt()
        binding.banner.addPageTransformer(MarginPageTransformer(BannerUtils.dp2px(padding.toFloat()).toInt()))

        binding.banner.setIndicatorGravity(2)

        // The first child of the ViewPager2 is its inner RecyclerView. Padding it along the paging
        // axis, together with clipToPadding set to false, lets the neighbouring pages show at the
        // edges.
        val childAt = binding.banner.viewPager2.getChildAt(0)
        if (binding.banner.viewPager2.orientation == ViewPager2.ORIENTATION_VERTICAL) {
            childAt.setPadding(0, padding, 0, padding)
        } else {
            childAt.setPadding(padding, 0, padding, 0)
        }
        (childAt as RecyclerView).clipToPadding = false  // 关键：允许padding区域显示子项
        //如果外部有 lifecycleOwner 对象，直接绑定，方便Activity/Fragment在onDestroy时自动释放资源
        binding.banner.addBannerLifecycleObserver(binding.lifecycleOwner)
        // Auto-looping stays off until the countdown timer finishes and restartAutoLoop turns it
        // back on.
        binding.banner.isAutoLoop(false) // 禁用自动轮播
        countdownTimer.start()
        //获取当前选中的位置
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each selection stops the banner, and onPageScrollStateChanged starts it again once
            // scrolling returns to idle, so the loop timing restarts after every page change.
            override fun onPageSelected(position: Int) {
                // 在这里获取当前选中的图片
                binding.banner.stop()
                listener?.onBannerImageSelected(data[position].horizontalBannerImage)
            }
            override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE){
                binding.banner.start()
            }
            }
        })

        // 设置点击监听
        binding.banner.setOnBannerListener { data, position ->
            if (ClickGuard.isFastClick()){
                return@setOnBannerListener
            }
            // The banner's adapter is built from the DramaBean list, so its items are cast back to
            // DramaBean here.
            data as DramaBean
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", data.bookId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", data.title)
                .withString("homeBookName", cellName)
                .withString("bannerOrder", "banner${position}")
                .withString("coverUrl", data.landscapeImage)
                .withString("banner", "Horizontal")
                .navigation()

            // The click event reports bookPlateOrder as banner_order, while the navigation extra
            // bannerOrder is built from the page position.
            EventTracker.instance.trackEventWithPairs(
                "home_banner_click",
                arrayOf("book_name", "banner_order", "app_language", "tab"),
                arrayOf(data.title,
                    data.bookPlateOrder,
                    EventTracker.instance.getLanguageName(),
                    tabName))

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeBannerHorizontalBinding> {
        return HomeBannerViewHolder(R.layout.home_banner_horizontal,parent).also {
            bannerHolder=it
        }
    }
    /**
     * Because it goes through bannerHolder, this only affects the banner of the most recently
     * created holder.
     */
    fun restartAutoLoop() {
        // 重新使能自动轮播
        bannerHolder?.binding?.banner?.isAutoLoop(true)
        bannerHolder?.binding?.banner?.start()
    }
    interface BannerSelectedListener {
        fun onBannerImageSelected(imageUrl: String)
    }

    class HomeBannerViewHolder(layoutId: Int, parent: ViewGroup) : DataBindingHolder<HomeBannerHorizontalBinding>(layoutId, parent)
}
