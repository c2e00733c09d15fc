/*
 * Renders a horizontal ranking list in which every adapter row shows up to three dramas, taken
 * from the first, second and third beans of one ThreeInOneDramaBean. onBindViewHolder passes the
 * same row to one bind method and one click method per slot. The bind methods fill the rank badge,
 * cover image, hot-sale counter, up to two tags and the RTL handling. The click methods open the
 * playback route and then log a click event. Constructor values are shared by every row, and each
 * bind sets visibility on both branches because holders are reused across rows.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHRankBinding
import com.quatetix.playlet.home.model.bean.ThreeInOneDramaBean
import com.ss.ttvideoengine.utils.ScreenUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * The constructor values stay fixed for the adapter's lifetime and apply to every row. cellName is
 * sent as the homeBookName route extra. tabName is sent as the tab route extra, and as a tracked
 * value in the first slot only. plateOrder goes only into the tracking payload. showType only
 * decides whether the hot-sale counter can appear.
 */
class HomeHRankViewAdapter(
    private val plateOrder: Int,
    private val tabName: String,
    private val cellName: String,
    private val showType: Int
) : BaseQuickAdapter<ThreeInOneDramaBean, DataBindingHolder<HomeItemHRankBinding>>() {
    /**
     * Binding runs in a fixed order: first the content of all three slots, then the container
     * width, then the click listeners. A listener is registered only for a slot whose bean is
     * non-null.
     */
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHRankBinding>,
        position: Int,
        item: ThreeInOneDramaBean?
    ) {

        // A null row returns at once, so the holder keeps exactly what its previous binding left
        // in it.
        if (item == null) return

        val binding = holder.binding
        // All three slots read the same row bean, and each bind resets every view it touches so no
        // state carries over from a recycled row. After them the container is resized to 0.683 of
        // the screen width on every bind; a 1080 px screen gives 737.64, which toInt truncates to
        // 737 px.
        bindFirstItem(holder,item)
        bindSecondItem(holder,item)
        bindThirdItem(holder,item)

        // 1. 获取当前布局参数
        val layoutParams = binding.container.layoutParams
        // 2. 修改宽度为屏幕宽度的 0.683 倍
        layoutParams.width = (ScreenUtils.getScreenWidth()*0.683).toInt()
        // 3. 应用新参数
        binding.container.layoutParams = layoutParams

        // Each click method reads its bean once and captures it in the listener, so the bean used
        // on click is the one from this binding. Calling setOnClickListener on a later bind
        // replaces that listener.
        setFirstItemClick(holder,item)
        setSecondItemClick(holder,item)
        setThirdItemClick(holder,item)
    }

    /**
     * Every row inflates the same layout whatever the viewType, and the resulting binding holds
     * the three slot bindings used by the bind methods.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHRankBinding> {
        return DataBindingHolder(R.layout.home_item_h_rank, parent)
    }

    /**
     * Fills the first slot from firstDramaBean. A null bean makes the slot INVISIBLE rather than
     * GONE, so it still takes up its space in the layout.
     */
    private fun bindFirstItem(holder: DataBindingHolder<HomeItemHRankBinding>,item: ThreeInOneDramaBean) {
        val binding = holder.binding
        if (item.firstDramaBean != null) {
            binding.firstItem.rootLayout.visibility = View.VISIBLE
            binding.firstItem.drama = item.firstDramaBean

            // The slot index is compared with originPos. Only originPos 0 gets the first-place
            // badge and the fixed text 1. Any other position gets the generic badge and shows
            // originPos + 1, so originPos 4 is shown as 5.
            if (item.firstDramaBean?.originPos == 0) {
                if (TextSpanUtil.isArabic()) {
                    // RTL 模式下，分别处理背景图和背景图下的视图 RTL 效果
                    val drawable = AppCompatResources.getDrawable(AppContextHolder.getAppContext(),R.mipmap.bg_tag_first)
                    TextSpanUtil.applyBackgroundMirror(binding.firstItem.rlRank, drawable)
                } else {
                    // Outside RTL, the adapter's own context resolves the drawable, and it is
                    // assigned to the view directly without mirroring.
                    binding.firstItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_first)
                }
                binding.firstItem.rankText.setText("1")
            } else {
                if (TextSpanUtil.isArabic()) {
                    // RTL 模式下，分别处理背景图和背景图下的视图 RTL 效果
                    val drawable = AppCompatResources.getDrawable(AppContextHolder.getAppContext(),R.mipmap.bg_tag_other)
                    TextSpanUtil.applyBackgroundMirror(binding.firstItem.rlRank, drawable)
                } else {
                    binding.firstItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_other)
                }
                val tagText = (item.firstDramaBean?.originPos?.plus(1)).toString()
                binding.firstItem.rankText.text = tagText
            }

            //动态视频
            if (!item.firstDramaBean?.dynamicPic.isNullOrEmpty()){
                // A non-empty dynamicPic takes priority over the static image. The elvis fallback
                // only satisfies the non-null parameter, because the emptiness check has already
                // ruled out null.
                ImageUtils.loadImage(binding.firstItem.imgCover,item.firstDramaBean?.dynamicPic ?:"")
            } else {
                // When there is no dynamicPic, image goes to the two-argument loader, and image
                // may be null here.
                ImageUtils.loadWithPlaceholder(binding.firstItem.imgCover,item.firstDramaBean?.image)
            }

            // The hot-sale counter can appear only when showType is 123; any other showType hides
            // it in every slot. When showType is 123, a hotSaleAmount of exactly 0 hides the
            // counter and any other value is shown as its string form, so 1500 is shown as 1500.
            if (showType == 123){
                if (item.firstDramaBean != null && item.firstDramaBean?.hotSaleAmount == 0){
                    binding.firstItem.hotLayout.visibility = View.GONE
                } else {
                    binding.firstItem.hotLayout.visibility = View.VISIBLE
                    binding.firstItem.hotText.text = item.firstDramaBean?.hotSaleAmount.toString()
                }
            } else {
                binding.firstItem.hotLayout.visibility = View.GONE
            }

            // At most the first two entries of tagName are used. A null or empty list hides both
            // views, one entry shows only tagsText, two or more entries show both, and anything
            // past index 1 is ignored.
            if (item.firstDramaBean?.tagName != null){
                if (item.firstDramaBean?.tagName?.isNotEmpty() == true){
                    binding.firstItem.tagsText.visibility = View.VISIBLE
                    binding.firstItem.tagsText.text = item.firstDramaBean?.tagName?.get(0)

                    // The elvis on size turns a null list into 0, so the test is simply size > 1.
                    // The explicit GONE in the else branch clears a second tag left by a row bound
                    // earlier.
                    if (item.firstDramaBean?.tagName?.size?:0 > 1){
                        binding.firstItem.tags2Text.visibility = View.VISIBLE
                        binding.firstItem.tags2Text.text = item.firstDramaBean?.tagName?.get(1)
                    } else {
                        binding.firstItem.tags2Text.visibility = View.GONE
                    }

                } else {
                    // An empty tag list hides both tag views.
                    binding.firstItem.tagsText.visibility = View.GONE
                    binding.firstItem.tags2Text.visibility = View.GONE
                }
            } else {
                // A null tagName list takes the same path as an empty one and hides both tag
                // views.
                binding.firstItem.tagsText.visibility = View.GONE
                binding.firstItem.tags2Text.visibility = View.GONE
            }
            // RTL 适配
            if (TextSpanUtil.isArabic()) {
                // applyRtl is applied only to the title and content views, and only while
                // isArabic() is true. Nothing in this branch reverts them when it is false.
                TextSpanUtil.applyRtl(binding.firstItem.tvTitle)
                TextSpanUtil.applyRtl(binding.firstItem.tvContent)
            }
        } else {
            // INVISIBLE keeps the empty slot's space, and its content from a previous row stays
            // hidden rather than cleared.
            binding.firstItem.rootLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Registers the first slot's click handler, but only when firstDramaBean is non-null.
     */
    private fun setFirstItemClick(holder: DataBindingHolder<HomeItemHRankBinding>,item: ThreeInOneDramaBean) {
        val binding = holder.binding
        val firstDramaBean = item.firstDramaBean
        if (firstDramaBean != null) {
            // On click, navigation is requested before the event is tracked, and both use the bean
            // captured when the listener was set.
            binding.firstItem.rootLayout.setOnClickListener {

                // 跳转剧详情
                TheRouter.build("/watchplaylet/main")
                        .withInt("bookId",firstDramaBean.bookId)
                        .withString("from", "Home")
                        .withString("tab", tabName)
                        .withString("bookName", firstDramaBean.title)
                        .withString("homeBookName", cellName)
                        .withString("coverUrl", firstDramaBean.image)
                        .navigation()

                // Keys and values are matched by index, so both arrays must keep the same length
                // and order. This slot sends seven pairs, including tab, and a null plateName is
                // sent as an empty string.
                EventTracker.instance.trackEventWithPairs(
                    "home_book_click",
                    arrayOf<String>(
                        "book_name",
                        "plate_name",
                        "plate_order",
                        "book_plate_order",
                        "app_language",
                        "tab",
                        "is_library"
                    ),
                    arrayOf<Any>(
                        firstDramaBean.title,               // 剧名
                        firstDramaBean.plateName ?: "", // 剧本所属的推荐板块名称
                        plateOrder,    // 剧本所处推荐板块序号
                        firstDramaBean.bookPlateOrder, // 剧本序号
                        EventTracker.instance.getLanguageName(),
                        tabName,     // tab名称
                        "no"
                    )
                )
            }
        }
    }

    /**
     * Applies the first slot's procedure to secondDramaBean. Here the special badge requires
     * originPos 1, and the fallback text is still originPos + 1.
     */
    private fun bindSecondItem(holder: DataBindingHolder<HomeItemHRankBinding>,item: ThreeInOneDramaBean) {
        val binding = holder.binding
        if (item.secondDramaBean != null) {
            binding.secondItem.rootLayout.visibility = View.VISIBLE
            binding.secondItem.drama = item.secondDramaBean

            // originPos 1 gets the second-place badge with the fixed text 2. By contrast,
            // originPos 7 gets the generic badge and the text 8.
            if (item.secondDramaBean?.originPos == 1) {
                if (TextSpanUtil.isArabic()) {
                    // RTL 模式下，分别处理背景图和背景图下的视图 RTL 效果
                    val drawable = AppCompatResources.getDrawable(AppContextHolder.getAppContext(),R.mipmap.bg_tag_second)
                    TextSpanUtil.applyBackgroundMirror(binding.secondItem.rlRank, drawable)
                } else {
                    binding.secondItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_second)
                }
                binding.secondItem.rankText.setText("2")
            } else {
                if (TextSpanUtil.isArabic()) {
                    // RTL 模式下，分别处理背景图和背景图下的视图 RTL 效果
                    val drawable = AppCompatResources.getDrawable(AppContextHolder.getAppContext(),R.mipmap.bg_tag_other)
                    TextSpanUtil.applyBackgroundMirror(binding.secondItem.rlRank, drawable)
                } else {
                    binding.secondItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_other)
                }
                val tagText = (item.secondDramaBean?.originPos?.plus(1)).toString()
                binding.secondItem.rankText.text = tagText
            }

            //动态视频
            if (!item.secondDramaBean?.dynamicPic.isNullOrEmpty()){
                ImageUtils.loadImage(binding.secondItem.imgCover,item.secondDramaBean?.dynamicPic ?:"")
            } else {
                // Unlike the first and third slots, the static cover here is loaded with an
                // explicit placeholder drawable from the common module.
                ImageUtils.loadWithPlaceholder(binding.secondItem.imgCover,item.secondDramaBean?.image, com.draledor.common.R.drawable.bg_place_holder)
            }

            // Same counter rule as the first slot: showType must be 123, and a hotSaleAmount of 0
            // hides the counter.
            if (showType == 123){
                if (item.secondDramaBean != null && item.secondDramaBean?.hotSaleAmount == 0){
                    binding.secondItem.hotLayout.visibility = View.GONE
                } else {
                    binding.secondItem.hotLayout.visibility = View.VISIBLE
                    binding.secondItem.hotText.text = item.secondDramaBean?.hotSaleAmount.toString()
                }
            } else {
                binding.secondItem.hotLayout.visibility = View.GONE
            }

            // Same tag rule as the first slot: at most two tags, and both views are hidden when
            // the list is null or empty.
            if (item.secondDramaBean?.tagName != null){
                if (item.secondDramaBean?.tagName?.isNotEmpty() == true){
                    binding.secondItem.tagsText.visibility = View.VISIBLE
                    binding.secondItem.tagsText.text = item.secondDramaBean?.tagName?.get(0)

                    if (item.secondDramaBean?.tagName?.size?:0 > 1){
                        binding.secondItem.tags2Text.visibility = View.VISIBLE
                        binding.secondItem.tags2Text.text = item.secondDramaBean?.tagName?.get(1)
                    } else {
                        binding.secondItem.tags2Text.visibility = View.GONE
                    }
                } else {
                    binding.secondItem.tagsText.visibility = View.GONE
                    binding.secondItem.tags2Text.visibility = View.GONE
                }
            } else {
                binding.secondItem.tagsText.visibility = View.GONE
                binding.secondItem.tags2Text.visibility = View.GONE
            }

            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyRtl(binding.secondItem.tvTitle)
                TextSpanUtil.applyRtl(binding.secondItem.tvContent)
            }

        } else {
            // An absent second bean hides the slot but keeps its space, as in the first slot.
            binding.secondItem.rootLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Uses the same route extras as the first slot, only added in a different order, which changes
     * nothing because every key is distinct.
     */
    private fun setSecondItemClick(holder: DataBindingHolder<HomeItemHRankBinding>,item: ThreeInOneDramaBean) {
        val binding = holder.binding
        val secondDramaBean = item.secondDramaBean
        if (secondDramaBean != null) {
            binding.secondItem.rootLayout.setOnClickListener {

                // 跳转剧详情
                TheRouter.build("/watchplaylet/main")
                        .withInt("bookId",secondDramaBean.bookId)
                        .withString("from", "Home")
                        .withString("coverUrl", secondDramaBean.image)
                        .withString("tab", tabName)                               // 入口tab
                        .withString("bookName", secondDramaBean.title)              // 书名
                        .withString("homeBookName", cellName)
                        .navigation()

                // This slot's event carries six pairs. Unlike the first slot it has no tab key, so
                // adding or removing a key here also means adding or removing its value at the
                // same index.
                EventTracker.instance.trackEventWithPairs(
                    "home_book_click",
                    arrayOf<String>(
                        "book_name",
                        "plate_name",
                        "plate_order",
                        "book_plate_order",
                        "app_language",
                        "is_library"
                    ),
                    arrayOf<Any>(
                        secondDramaBean.title,               // 剧名
                        secondDramaBean.plateName ?: "", // 剧本所属的推荐板块名称
                        plateOrder,    // 剧本所处推荐板块序号
                        secondDramaBean.bookPlateOrder, // 剧本序号
                        EventTracker.instance.getLanguageName(),
                        "no"
                    )
                )
            }
        }
    }

    /**
     * Mirrors the other two slots for thirdDramaBean. Here originPos 2 is the case that gets the
     * third-place badge and the fixed text 3.
     */
    private fun bindThirdItem(holder: DataBindingHolder<HomeItemHRankBinding>,item: ThreeInOneDramaBean) {
        val binding = holder.binding
        if (item.thirdDramaBean != null) {
            binding.thirdItem.rootLayout.visibility = View.VISIBLE
            binding.thirdItem.drama = item.thirdDramaBean

            // originPos 2 gives the fixed text 3, while a drama at originPos 9 gets the generic
            // badge with the text 10.
            if (item.thirdDramaBean?.originPos == 2) {
                if (TextSpanUtil.isArabic()) {
                    // RTL 模式下，分别处理背景图和背景图下的视图 RTL 效果
                    val drawable = AppCompatResources.getDrawable(AppContextHolder.getAppContext(),R.mipmap.bg_tag_third)
                    TextSpanUtil.applyBackgroundMirror(binding.thirdItem.rlRank, drawable)
                } else {
                    binding.thirdItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_third)
                }
                binding.thirdItem.rankText.setText("3")
            } else {
                if (TextSpanUtil.isArabic()) {
                    // RTL 模式下，分别处理背景图和背景图下的视图 RTL 效果
                    val drawable = AppCompatResources.getDrawable(AppContextHolder.getAppContext(),R.mipmap.bg_tag_other)
                    TextSpanUtil.applyBackgroundMirror(binding.thirdItem.rlRank, drawable)
                } else {
                    binding.thirdItem.rlRank.background =
                        ContextCompat.getDrawable(context, R.mipmap.bg_tag_other)
                }
                val tagText = (item.thirdDramaBean?.originPos?.plus(1)).toString()
                binding.thirdItem.rankText.text = tagText
            }
            //动态视频
            if (!item.thirdDramaBean?.dynamicPic.isNullOrEmpty()){
                ImageUtils.loadImage(binding.thirdItem.imgCover,item.thirdDramaBean?.dynamicPic ?:"")
            } else {
                ImageUtils.loadWithPlaceholder(binding.thirdItem.imgCover,item.thirdDramaBean?.image)
            }
            // The counter is gated by showType 123 and a non-zero hotSaleAmount, exactly as in the
            // other two slots.
            if (showType == 123){
                if (item.thirdDramaBean != null && item.thirdDramaBean?.hotSaleAmount == 0){
                    binding.thirdItem.hotLayout.visibility = View.GONE
                } else {
                    binding.thirdItem.hotLayout.visibility = View.VISIBLE
                    binding.thirdItem.hotText.text = item.thirdDramaBean?.hotSaleAmount.toString()
                }
            } else {
                binding.thirdItem.hotLayout.visibility = View.GONE
            }
            // The tags follow the same two-entry rule as the other slots, and each branch sets
            // both tag views so a recycled holder cannot show stale tags.
            if (item.thirdDramaBean?.tagName != null){
                if (item.thirdDramaBean?.tagName?.isNotEmpty() == true){
                    binding.thirdItem.tagsText.visibility = View.VISIBLE
                    binding.thirdItem.tagsText.text = item.thirdDramaBean?.tagName?.get(0)

                    if (item.thirdDramaBean?.tagName?.size?:0 > 1){
                        binding.thirdItem.tags2Text.visibility = View.VISIBLE
                        binding.thirdItem.tags2Text.text = item.thirdDramaBean?.tagName?.get(1)
                    } else {
                        binding.thirdItem.tags2Text.visibility = View.GONE
                    }

                } else {
                    binding.thirdItem.tagsText.visibility = View.GONE
                    binding.thirdItem.tags2Text.visibility = View.GONE
                }
            } else {
                binding.thirdItem.tagsText.visibility = View.GONE
                binding.thirdItem.tags2Text.visibility = View.GONE
            }
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyRtl(binding.thirdItem.tvTitle)
                TextSpanUtil.applyRtl(binding.thirdItem.tvContent)
            }
        } else {
            // A missing third bean leaves an invisible slot that still occupies its space.
            binding.thirdItem.rootLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Navigates with the same extras as the first slot, then tracks the same six pairs as the
     * second slot, without tab.
     */
    private fun setThirdItemClick(holder: DataBindingHolder<HomeItemHRankBinding>,item: ThreeInOneDramaBean) {
        val binding = holder.binding
        val thirdDramaBean = item.thirdDramaBean
        if (thirdDramaBean != null) {
            binding.thirdItem.rootLayout.setOnClickListener {
                TheRouter.build("/watchplaylet/main")
                        .withInt("bookId",thirdDramaBean.bookId)
                        .withString("from", "Home")
                        .withString("tab", tabName)
                        .withString("bookName", thirdDramaBean.title)
                        .withString("homeBookName", cellName)
                        .withString("coverUrl", thirdDramaBean.image)
                        .navigation()

                // The value array must stay index-aligned with the key array. plateOrder comes
                // from the adapter, bookPlateOrder comes from the bean, and "no" is always sent
                // for is_library.
                EventTracker.instance.trackEventWithPairs(
                    "home_book_click",
                    arrayOf<String>(
                        "book_name",
                        "plate_name",
                        "plate_order",
                        "book_plate_order",
                        "app_language",
                        "is_library"
                    ),
                    arrayOf<Any>(
                        thirdDramaBean.title,               // 剧名
                        thirdDramaBean.plateName ?: "", // 剧本所属的推荐板块名称
                        plateOrder,    // 剧本所处推荐板块序号
                        thirdDramaBean.bookPlateOrder, // 剧本序号
                        EventTracker.instance.getLanguageName(),
                        "no"
                    )
                )
            }
        }
    }

}
