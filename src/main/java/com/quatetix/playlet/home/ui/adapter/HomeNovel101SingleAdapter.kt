/*
 * Shows a two-column grid of novels inside one row of an outer list. The holder sets up the grid
 * and its spacing once, when it is created. Each bind reattaches the single child
 * HomeNovel101Adapter and resubmits either the list from updateList or the section's items. Clicks
 * on a child row open the reader or the detail screen.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeNovelItem101Binding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter

/**
 * Hosts one row holding a two-column grid of novels. The list comes from the section given at
 * construction, or from updateList once called, not from the bound item.
 */
class HomeNovel101SingleAdapter(private val section: SectionBean) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeNovelItem101Binding>>() {

    private val novelAdapter = HomeNovel101Adapter()

    /**
     * Null until updateList is first called; once set, it takes precedence over section.items on
     * every later bind.
     */
    private var updatedList: MutableList<DramaBean>? = null

    init {
        novelAdapter.setOnItemClickListener { adapter, view, i -> openNovel(adapter, view, i) }
    }

    override fun onBindViewHolder(holder: DataBindingHolder<HomeNovelItem101Binding>, item: SectionBean?) {
        if (holder is NovelItem101ViewHolder) {
            holder.binding.recyclerView.adapter = novelAdapter
            novelAdapter.submitList(updatedList ?: section.items)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeNovelItem101Binding> {
        return NovelItem101ViewHolder(R.layout.home_novel_item_101, parent)
    }

    fun updateList(list: MutableList<DramaBean>){
        updatedList = list
        novelAdapter.submitList(list)
        novelAdapter.notifyItemRangeChanged(0, list.size - 1)
    }

    class NovelItem101ViewHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<HomeNovelItem101Binding>(resId, parent) {
        init {
            val binding = this.binding
            // This runs in the holder's init rather than in onBindViewHolder, so the layout
            // manager and decoration are set once per view; adding the decoration on each bind
            // would stack the spacing.
            binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecorationSupportRTL(2, itemView.context.dpToPx(15), false)
            )
        }
    }

    companion object {
        private fun openNovel(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            val item = adapter.getItem(i) as DramaBean
            // Only a novelLength of exactly 2 opens the reader, passing bookId as a string. A null
            // or any other value opens the detail screen, passing bookId as an int under novelId.
            if (item.novelLength != null && item.novelLength == 2) {
                TheRouter.build("/novel/activity_novel_read")
                    .withString("bookId", item.bookId.toString())
                    .withString("from", "Novel")
                    .navigation()
            } else {
                TheRouter.build("/novel/activity_novel_detail")
                    .withInt("novelId", item.bookId)
                    .withString("from", "Novel")
                    .navigation()
            }
        }
    }

}
