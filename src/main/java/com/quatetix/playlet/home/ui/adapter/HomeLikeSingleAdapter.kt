/*
 * Shows one home section as a single row: a header with the section name above a two-column
 * staggered grid of dramas filled by a nested HomeLikeAdapter. The nested adapter is created once
 * per instance and reused on every bind. Its item click opens the watch screen through TheRouter
 * with the book's id, title and cover, then logs a "home_book_click" event. Creating the holder
 * registers an exposure event on the header, and refreshDramas replaces the grid contents without
 * rebinding the header.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemLikeBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter
import org.json.JSONObject

class HomeLikeSingleAdapter( private val section: SectionBean,private val tabName: String) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemLikeBinding>>() {
    /**
     * Sets gaps between grid cells. With includeEdge false, the mode used here, outer columns get
     * no outer margin, inner sides get half the spacing, and every item after the first spanCount
     * gets top spacing. Example: 2 spans and 16px spacing give the left card right 8 and the right
     * card left 8, which makes a 16px gap between columns.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            if (position == RecyclerView.NO_POSITION) return

            // Requires a StaggeredGridLayoutManager, because the span index is read from its
            // layout params; any other manager fails the casts.
            val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
            val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex

            if (includeEdge) {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
                // Positions below spanCount are treated as the first row and get the top gap.
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                outRect.left = if (spanIndex == 0) 0 else spacing / 2
                outRect.right = if (spanIndex == spanCount - 1) 0 else spacing / 2
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }
    /**
     * The same child adapter backs the grid for the lifetime of this adapter, so later submitList
     * calls update the cards already shown.
     */
    private val likeAdapter = HomeLikeAdapter(section,tabName).apply {
        setOnItemClickListener{adapter, _, position  ->
            val bean =  adapter.getItem(position) as DramaBean
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId",  bean.bookId)
                .withString("from","Home")
                .withString("tab",tabName)
                .withString("bookName",bean.title)
                .withString("homeBookName",section.cellName)
                .withString("coverUrl", bean.image)
                .navigation()

            EventTracker.instance.trackEventWithPairs(
                "home_book_click", arrayOf(
                    "book_name", "plate_name", "plate_order", "book_plate_order",
                    "app_language", "tab", "is_library"
                ), arrayOf(
                    bean.title, section.cellName, section.plateOrder, bean.bookPlateOrder,
                    EventTracker.instance.getLanguageName(), tabName, "no"
                )
            )
        }
    }

    /**
     * The bound item is ignored and the constructor's section is used instead; a holder that is
     * not a HomeLikeViewHolder is left unbound.
     */
    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemLikeBinding>, item: SectionBean?) {
        (holder as? HomeLikeViewHolder)?.apply {
            val binding = this.binding
            binding.header.tvHeader.text = this@HomeLikeSingleAdapter.section.cellName
            binding.header.viewAll.visibility = View.GONE
            binding.recyclerView.adapter =  likeAdapter
            likeAdapter.submitList(this@HomeLikeSingleAdapter.section.items)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemLikeBinding> {
        // The exposure properties are captured once, when the holder is created, from the section
        // name, tab name and current language.
        return HomeLikeViewHolder(R.layout.home_item_like, parent).apply {
            //使用 JSONObject 构建属性
            val properties = JSONObject().apply {
                put("app_language", EventTracker.instance.getLanguageName())
                put("plate_name", section.cellName)
                put("tab", tabName)
            }
            EventTracker.instance.observeExposure("home_plate_show", this.binding.header.tvHeader, properties)
        }

    }

    class HomeLikeViewHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<HomeItemLikeBinding>(resId, parent) {
        init {
            // The layout manager and decoration are set in init, once per holder; adding the
            // decoration on each bind would stack the offsets.
            binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(2,itemView.context.dpToPx(8), false)
            )
        }
    }

    /**
     * Swaps the grid's dramas while keeping the header and the section.
     */
    fun refreshDramas(list: List<DramaBean>){
        likeAdapter.submitList(list)
        likeAdapter.notifyItemRangeChanged(0,list.size-1)
    }
}
