/*
 * Renders one home section as a single cell: the section's background image with a horizontal
 * RecyclerView of its covers on top. The one coverAdapter is filled from section.items on every
 * bind. A cover tap opens the player route with the book's ids and names, then records a
 * home_book_click event that carries the section and the tab.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemCustomBackgroupViewBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter

/**
 * Shows one section (show type 126) as a horizontal row of covers over the section's own
 * background image.
 */
class HomeCustomBackgroundSingleAdapter(private val section: SectionBean, private val tabName: String) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemCustomBackgroupViewBinding>>() {

    /**
     * Created once per adapter and reattached on each bind, so the click listener set in init
     * stays in effect.
     */
    private val coverAdapter = HomeHorizontalCustomBackgroundAdapter()

    init {
        // Cover taps cast the tapped item to DramaBean, which assumes coverAdapter only holds
        // DramaBean items; navigation starts before the event is recorded.
        coverAdapter.setOnItemClickListener { adapter, _, position ->
            val dramaBean = adapter.getItem(position) as DramaBean
            // homeBookName receives the section's cellName, not the book's title; bookName carries
            // the title.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", dramaBean.bookId)
                .withInt("chapterId", dramaBean.chapterId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", dramaBean.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", dramaBean.image)
                .navigation()
            // Keys and values line up by position, seven each, so a new field goes into both
            // arrays at the same index; is_library is always "no" from this cell.
            EventTracker.instance.trackEventWithPairs(
                "home_book_click",
                arrayOf("book_name", "plate_name", "plate_order", "book_plate_order", "app_language", "tab", "is_library"),
                arrayOf<Any>(
                    dramaBean.title,
                    section.cellName,
                    section.plateOrder,
                    dramaBean.bookPlateOrder,
                    EventTracker.instance.getLanguageName(),
                    tabName,
                    "no"
                )
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemCustomBackgroupViewBinding> {
        return CustomBackgroundViewHolder(R.layout.home_item_custom_backgroup_view, parent)
    }

    /**
     * Content comes from the constructor's section, so the item argument doesn't change what is
     * shown; submitList replaces the cover list on every bind.
     */
    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemCustomBackgroupViewBinding>, item: SectionBean?) {
        val binding = holder.binding
        ImageUtils.loadWithPlaceholder(binding.backgroundImage, section.backgroundImage)
        binding.recyclerView.adapter = coverAdapter
        coverAdapter.submitList(section.items)
    }

    class CustomBackgroundViewHolder(@LayoutRes layoutResId: Int, viewGroup: ViewGroup) :
        DataBindingHolder<HomeItemCustomBackgroupViewBinding>(layoutResId, viewGroup) {
        /**
         * The layout manager and spacing are set up once per holder, here rather than in
         * onBindViewHolder, so repeated binds don't stack another decoration.
         */
        init {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(object : UniversalItemDecoration() {
                    override fun getDecoration(position: Int): Decoration {
                        return Decoration().apply {
                            // Adds 8dp to the right of every cover, the last one included.
                            setRight(itemView.context.dpToPx(8))
                        }
                    }
                })
            }
        }
    }
}
