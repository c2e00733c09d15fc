/*
 * Shows a list of dramas as one auto-scrolling gallery banner row inside a sectioned RecyclerView,
 * with a blurred copy of the selected drama's banner image behind it. The section reports a single
 * item only when the list is non-empty, and the bind step sets up the banner, its adapter and its
 * listeners on the data-binding holder. Page changes swap the blurred background. Taps go through
 * the companion's click handler, which routes to "/watchplaylet/main" with the drama's details and
 * logs an analytics event. When the home tab reports the new style, binding also replaces the
 * banner and background layout parameters.
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ClickGuard
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.common.util.BlurTransformation
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemBannerBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.ui.adapter.HomeBannerAdapter
import com.quatetix.playlet.home.ui.fragment.HomeTabFragment
import com.therouter.TheRouter
import com.therouter.getApplicationContext
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeBannerSection(
    private val dramas: List<DramaBean>,
    private val tabName: String,
    private val cellName: String
) : Section(SectionParameters.builder().itemResourceId(R.layout.home_item_banner).build()) {

    companion object {


        /**
         * Handles a banner tap; section supplies the tab and cell names, and position becomes the
         * "bannerOrder" extra, so position 2 is sent as "banner2".
         */
        private fun onBannerClick(section: HomeBannerSection, data: Any?, position: Int) {
            // A fast repeat tap returns here, so neither navigation nor tracking happens for it.
            if (ClickGuard.isFastClick()) return
            // The cast requires every banner item to be a DramaBean; any other type throws
            // ClassCastException.
            val dramaBean = data as DramaBean
            TheRouter.build("/watchplaylet/main")
                .h0("bookId", dramaBean.bookId)
                .withString("from", "Home")
                .withString("tab", section.tabName)
                .withString("bookName", dramaBean.title)
                .withString("homeBookName", section.cellName)
                .withString("bannerOrder", "banner${position}")
                .withString("coverUrl", dramaBean.landscapeImage)
                .navigation()
            // Keys and values are matched by index, so the two arrays must keep the same order and
            // length; banner_order here comes from bookPlateOrder, not from the tap position.
            AnalyticsTracker.getInstance()
                .trackEvent(
                    "home_banner_click",
                    arrayOf(
                        "book_name",
                        "banner_order",
                        "app_language",
                        "tab"
                    ),
                    arrayOf(
                        dramaBean.title,
                        dramaBean.bookPlateOrder,
                        AnalyticsTracker.getInstance().getAppLanguage(),
                        section.tabName
                    )
                )

        }
    }

    override fun getContentItemsTotal(): Int {
        // The whole list is shown in one row, so the count is 1 or 0; with an empty list the
        // section shows nothing and bind is never reached, so dramas[0] below is safe.
        return if (dramas.isNotEmpty()) 1 else 0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return HomeBannerViewHolder(view)
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder?,
        index: Int
    ) {
        if (holder is HomeBannerViewHolder) {
            holder.dataBinding?.run {
                banner.setLoopTime(3000L)
                banner.setIndicator(RectangleIndicator(holder.itemView.context))
                // Keeps at most three neighbouring pages alive: 5 dramas give 3, 2 dramas give 2.
                if (dramas.size >= 3) {
                    banner.viewPager2.offscreenPageLimit = 3
                } else {
                    banner.viewPager2.offscreenPageLimit = dramas.size
                }
                // Sets the first drama's blurred image as the starting background before any page
                // change fires.
                backImg.load(dramas[0].bannerImage) {
                    transformations(listOf(BlurTransformation(25, 0.15f)))
                }
                val adapter = HomeBannerAdapter(dramas)
                banner.setAdapter(adapter)
                banner.setBannerGalleryEffect(50, 50, 15, 0.86f)
                banner.addBannerLifecycleObserver(lifecycleOwner)
                banner.setIndicator(indicator, false)
                banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // position is used directly as an index into dramas, so it must fall within 0
                    // until dramas.size.
                    override fun onPageSelected(position: Int) {
                        val dramaBean = dramas[position]
                        backImg.load(dramaBean.bannerImage) {
                            transformations(listOf(BlurTransformation(25, 0.15f)))
                        }
                    }
                })
                banner.setOnBannerListener { data, positionBan ->
                    onBannerClick(this@HomeBannerSection, data, positionBan)
                }
                //对横幅和背景图的布局进行相应的调整
                if (HomeTabFragment.isNewStyle()) {
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    val space = getApplicationContext()?.resources?.getDimensionPixelSize(com.draledor.base.R.dimen.normal_90dp) ?: 0
                    params.apply {
                        topMargin = space
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    llBanner.layoutParams = params

                    //对应调整背景图的宽高比例
                    val paramsBg = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT, 0
                    )
                    paramsBg.apply {
                        dimensionRatio = "1:1.25"
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    backImg.scaleType = ImageView.ScaleType.FIT_XY
                    backImg.layoutParams = paramsBg
                }
            }
        }
    }

    /**
     * dataBinding can be null, which is why the bind step only runs inside ?.run.
     */
    class HomeBannerViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemBannerBinding>(itemView)
}
