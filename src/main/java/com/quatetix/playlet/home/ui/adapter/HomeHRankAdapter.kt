/*
 * Binds each ThreeInOneDramaBean to one horizontal rank row that holds three drama cards, and
 * opens the playback page when a card is tapped. onBindViewHolder fills the first, second and
 * third slot in turn, sizes the row container, and then attaches a click listener to each filled
 * slot. A click always does three things in the same order: it reports the view to the applog
 * Tracker, routes to "/watchplaylet/main" with the book's data, and logs a "home_book_click"
 * event. The constructor values plateOrder, tabName and cellName are shared by every row and every
 * click this adapter handles.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHRankBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.ThreeInOneDramaBean
import com.ss.ttvideoengine.utils.ScreenUtils
import com.therouter.TheRouter

/**
 * One instance serves a single home plate; plateOrder, tabName and cellName go into the navigation
 * extras and analytics of every card click.
 */
class HomeHRankAdapter(
    private val plateOrder: Int,
    private val tabName:String,
    private val cellName:String
) :
    BaseQuickAdapter<ThreeInOneDramaBean, DataBindingHolder<HomeItemHRankBinding>>() {

    /**
     * Content is bound before the width and click listeners are set, so each slot's visibility and
     * text are ready before it can be tapped.
     */
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        position: Int,
        item: ThreeInOneDramaBean?
    ) {
        // A null row is skipped entirely, so the holder keeps whatever it showed before.
        if (item == null) return
        val binding = holder.binding
        bindFirstItem(holder,item)
        bindSecondItem(holder,item)
        bindThirdItem(holder,item)
        // The rank row takes a fixed share of the screen width
        val layoutParams = binding.container.layoutParams
        // On a screen 1080 px wide this gives 1080 * 0.683 = 737.64, which toInt truncates to 737
        // px.
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.683).toInt()
        binding.container.layoutParams = layoutParams
        // Listeners are set only for slots whose bean is non-null, matching the slots made VISIBLE
        // above.
        bindFirstClick(holder,item)
        bindSecondClick(holder,item)
        bindThirdClick(holder,item)
    }

    /**
     * The listener captures this bean, so a tap opens the drama bound at bind time rather than one
     * looked up by position later.
     */
    private fun bindFirstClick(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        item: ThreeInOneDramaBean,
    ) {
        val bean = item.firstDramaBean
        if (bean != null) {
            holder.binding?.firstItem?.rootLayout?.setOnClickListener {
                onFirstBookClick(bean,this,it)
            }
        }

    }

    /**
     * The adapter is passed in explicitly, so the tab and cell names read here are the ones from
     * this adapter's constructor.
     */
    private fun onFirstBookClick(
        bean: DramaBean,
        adapter: HomeHRankAdapter,
        it: View
    ) {
        Tracker.onClick(it)
        // The playback page receives the book id plus title, cover, tab and this adapter's
        // cellName as homeBookName, with "Home" as the source.
        TheRouter.build("/watchplaylet/main")
            .withInt("bookId", bean.bookId)
            .withString("from", "Home")
            .withString("tab", adapter.tabName)
            .withString("bookName", bean.title)
            .withString("homeBookName", adapter.cellName)
            .withString("coverUrl",bean.image)
            .navigation()
        // Keys and values are paired by index, so both arrays must keep the same length and order;
        // a null plateName is sent as an empty string, and is_library is always "no".
        EventTracker.instance.trackEventWithPairs(
            "home_book_click",
            arrayOf(
                "book_name",
                "plate_name",
                "plate_order",
                "book_plate_order",
                "app_language",
                "tab",
                "is_library"
            ),
            arrayOf(
                bean.title,
                bean.plateName ?: "",
                adapter.plateOrder,
                bean.bookPlateOrder,
                EventTracker.instance.getLanguageName(),
                adapter.tabName,
                "no"
            )
        )
    }

    /**
     * Wires the middle card in the same way as the first, reading secondDramaBean.
     */
    private fun bindSecondClick(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        item: ThreeInOneDramaBean,
    ) {
        val bean = item.secondDramaBean
        if (bean != null) {
            holder.binding?.secondItem?.rootLayout?.setOnClickListener {
                onSecondBookClick(bean,this,it)
            }
        }
    }

    /**
     * Navigation extras match the first card's, only in a different builder order.
     */
    private fun onSecondBookClick(
        bean: DramaBean,
        adapter: HomeHRankAdapter,
        it : View
    ) {
        Tracker.onClick(it)
        TheRouter.build("/watchplaylet/main")
            .withInt("bookId", bean.bookId)
            .withString("from", "Home")
            .withString("coverUrl",bean.image)
            .withString("tab", adapter.tabName)
            .withString("bookName", bean.title)
            .withString("homeBookName", adapter.cellName)
            .navigation()
        // Unlike the first card's event, this one has no "tab" key, so it has six key/value pairs
        // instead of seven.
        EventTracker.instance.trackEventWithPairs(
            "home_book_click",
            arrayOf(
                "book_name",
                "plate_name",
                "plate_order",
                "book_plate_order",
                "app_language",
                "is_library"
            ),
            arrayOf(
                bean.title,
                bean.plateName ?: "",
                adapter.plateOrder,
                bean.bookPlateOrder,
                EventTracker.instance.getLanguageName(),
                "no"
            )
        )
    }

    /**
     * Wires the right-hand card from thirdDramaBean, following the same pattern as the other two.
     */
    private fun bindThirdClick(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        item: ThreeInOneDramaBean,
    ) {
        val bean = item.thirdDramaBean
        if (bean != null) {
            holder.binding?.thirdItem?.rootLayout?.setOnClickListener {
                onThirdBookClick(bean,this,it)
            }
        }
    }

    private fun onThirdBookClick(
        bean: DramaBean,
        adapter: HomeHRankAdapter,
        it : View
    ) {
        Tracker.onClick(it)
        TheRouter.build("/watchplaylet/main")
            .withInt("bookId", bean.bookId)
            .withString("from", "Home")
            .withString("tab", adapter.tabName)
            .withString("bookName", bean.title)
            .withString("homeBookName", adapter.cellName)
            .withString("coverUrl",bean.image)
            .navigation()
        // Like the second card's event, this one carries six pairs and no "tab" entry.
        EventTracker.instance.trackEventWithPairs(
            "home_book_click",
            arrayOf(
                "book_name",
                "plate_name",
                "plate_order",
                "book_plate_order",
                "app_language",
                "is_library"
            ),
            arrayOf(
                bean.title,
                bean.plateName ?: "",
                adapter.plateOrder,
                bean.bookPlateOrder,
                EventTracker.instance.getLanguageName(),
                "no"
            )
        )
    }

    /**
     * Fills the left card. The gold-style first-place badge appears only when the bean's originPos
     * is 0; otherwise the generic badge is used and the number is computed from originPos.
     */
    private fun bindFirstItem(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        item: ThreeInOneDramaBean
    ) {
        // Without a binding nothing can be set, so the slot is left untouched.
        val binding = holder.binding ?: return
        val bean = item.firstDramaBean
        if (bean == null) {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the other two cards stay
            // in their columns.
            binding.firstItem.rootLayout.visibility = View.INVISIBLE
        } else {
            binding.firstItem.rootLayout.visibility = View.VISIBLE
            // Hands the bean to the data-binding variable; the fields below are then set directly
            // in code.
            binding.firstItem.setDrama(bean)
            // The slot index and the rank are independent: a bean with originPos 0 gets the top
            // badge and "1", and any other bean in this slot falls to the generic branch.
            if (bean.originPos == 0) {
                // For Arabic, the badge drawable is loaded through the application context and
                // passed to TextSpanUtil.applyBackgroundMirror instead of being assigned directly.
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.firstItem.rlRank,
                        AppCompatResources.getDrawable(
                            AppContextHolder.getAppContext(),
                            R.mipmap.bg_tag_first
                        )
                    )
                } else {
                    // Outside Arabic, the badge is loaded with the adapter's context and assigned
                    // as the plain background.
                    binding.firstItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_first)
                }

                binding.firstItem.rankText.text = "1"
            } else {
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.firstItem.rlRank,
                        AppCompatResources.getDrawable(
                            AppContextHolder.getAppContext(),
                            R.mipmap.bg_tag_other
                        )
                    )
                } else {
                    binding.firstItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_other)
                }

                // Ranks are zero-based in the data, so an originPos of 4 displays "5".
                binding.firstItem.rankText.text = (bean.originPos?.plus(1)).toString()
            }
            val imgCover = binding.firstItem.imgCover
            val dynamicPic = bean.dynamicPic
            // A non-empty dynamicPic replaces the static cover; a null or empty one falls back to
            // the image URL loaded with a placeholder.
            if (dynamicPic.isNullOrEmpty()) {
                ImageUtils.loadWithPlaceholder(imgCover, bean.image)
            } else {
                ImageUtils.loadImage(imgCover, dynamicPic)
            }
            // A hotSaleAmount of 0 hides the whole hot row, but the text is still set, so the row
            // shows the right number if it becomes visible.
            binding.firstItem.hotLayout.visibility =
                if (bean.hotSaleAmount == 0) View.GONE else View.VISIBLE
            binding.firstItem.hotText.text = bean.hotSaleAmount.toString()
            // Only the first entry of tagName is shown; a null or empty list hides the label and
            // clears its text.
            binding.firstItem.tagsText.apply {
                visibility = if (bean.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = if (bean.tagName.isNullOrEmpty()) "" else bean.tagName!![0]
            }
            // In Arabic, the title and content views are passed to TextSpanUtil.applyRtl after
            // their content has been bound.
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyRtl(binding.firstItem.tvTitle)
                TextSpanUtil.applyRtl(binding.firstItem.tvContent)
            }
        }
    }

    /**
     * Fills the middle card in the same way as the first, with the second-place badge and "2"
     * reserved for originPos 1.
     */
    private fun bindSecondItem(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        item: ThreeInOneDramaBean
    ) {
        val binding = holder.binding ?: return
        val bean = item.secondDramaBean
        if (bean == null) {
            binding.secondItem.rootLayout.visibility = View.INVISIBLE
        } else {
            binding.secondItem.rootLayout.visibility = View.VISIBLE
            binding.secondItem.setDrama(bean)
            // For example, a bean with originPos 1 shows "2" on the second-place badge, while
            // originPos 5 shows "6" on the generic badge.
            if (bean.originPos == 1) {
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.secondItem.rlRank,
                        AppCompatResources.getDrawable(
                            AppContextHolder.getAppContext(),
                            R.mipmap.bg_tag_second
                        )
                    )
                } else {
                    binding.secondItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_second)
                }

                binding.secondItem.rankText.text = "2"
            } else {
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.secondItem.rlRank,
                        AppCompatResources.getDrawable(
                            AppContextHolder.getAppContext(),
                            R.mipmap.bg_tag_other
                        )
                    )
                } else {
                    binding.secondItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_other)
                }

                binding.secondItem.rankText.text = (bean.originPos?.plus(1)).toString()
            }
            val imgCover = binding.secondItem.imgCover
            val dynamicPic = bean.dynamicPic
            if (dynamicPic.isNullOrEmpty()) {
                // This slot names the common bg_place_holder drawable explicitly, whereas the
                // other two slots use the helper's two-argument form.
                ImageUtils.loadWithPlaceholder(
                    imgCover,
                    bean.image,
                    com.draledor.common.R.drawable.bg_place_holder
                )
            } else {
                ImageUtils.loadImage(imgCover, dynamicPic)
            }
            binding.secondItem.hotLayout.visibility =
                if (bean.hotSaleAmount == 0) View.GONE else View.VISIBLE
            binding.secondItem.hotText.text = bean.hotSaleAmount.toString()
            binding.secondItem.tagsText.apply {
                visibility = if (bean.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = if (bean.tagName.isNullOrEmpty()) "" else bean.tagName!![0]
            }
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyRtl(binding.secondItem.tvTitle)
                TextSpanUtil.applyRtl(binding.secondItem.tvContent)
            }
        }
    }

    /**
     * Fills the right card; the third-place badge and "3" are shown only when originPos is 2.
     */
    private fun bindThirdItem(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        item: ThreeInOneDramaBean
    ) {
        val binding = holder.binding ?: return
        val bean = item.thirdDramaBean
        if (bean == null) {
            binding.thirdItem.rootLayout.visibility = View.INVISIBLE
        } else {
            binding.thirdItem.rootLayout.visibility = View.VISIBLE
            binding.thirdItem.setDrama(bean)
            // Any other originPos takes the generic badge and displays originPos + 1.
            if (bean.originPos == 2) {
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.thirdItem.rlRank,
                        AppCompatResources.getDrawable(
                            AppContextHolder.getAppContext(),
                            R.mipmap.bg_tag_third
                        )
                    )
                } else {
                    binding.thirdItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_third)
                }

                binding.thirdItem.rankText.text = "3"
            } else {
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.thirdItem.rlRank,
                        AppCompatResources.getDrawable(
                            AppContextHolder.getAppContext(),
                            R.mipmap.bg_tag_other
                        )
                    )
                } else {
                    binding.thirdItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_other)
                }

                binding.thirdItem.rankText.text = (bean.originPos?.plus(1)).toString()
            }
            val imgCover = binding.thirdItem.imgCover
            val dynamicPic = bean.dynamicPic
            if (dynamicPic.isNullOrEmpty()) {
                ImageUtils.loadWithPlaceholder(imgCover, bean.image)
            } else {
                ImageUtils.loadImage(imgCover, dynamicPic)
            }
            binding.thirdItem.hotLayout.visibility =
                if (bean.hotSaleAmount == 0) View.GONE else View.VISIBLE
            binding.thirdItem.hotText.text = bean.hotSaleAmount.toString()
            binding.thirdItem.tagsText.apply {
                visibility = if (bean.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = if (bean.tagName.isNullOrEmpty()) "" else bean.tagName!![0]
            }
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyRtl(binding.thirdItem.tvTitle)
                TextSpanUtil.applyRtl(binding.thirdItem.tvContent)
            }
        }
    }

    /**
     * Every row uses the same home_item_h_rank layout whatever viewType is, and the holder it
     * returns is the one whose binding the bind methods above fill.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHRankBinding> {
        return DataBindingHolder(R.layout.home_item_h_rank, parent)
    }
}
