/*
 * Shows one home section as a single row holding a horizontal list of watch-history entries,
 * capped at eight. Holder creation sets up the horizontal layout, the right-side spacing and a
 * scroll listener that posts to a LiveEventBus channel, and registers the header for exposure
 * tracking. Binding fills the header, wires the "view all" link and hands the entries to an inner
 * history adapter. Tapping an entry opens a player or novel-detail route depending on its type,
 * then logs a click event.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHorizontalViewBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter

import org.json.JSONObject

class HomeHorizontalHistorySingleAdapter(
    private val section: SectionBean,
    private val tabName: String
) : BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemHorizontalViewBinding>>() {

    /**
     * Created once per section adapter and reattached to the recycler on every bind, so the click
     * listener set in init stays in effect.
     */
    private val historyAdapter = HomeHorizontalHistoryAdapter()

    init {
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            onBookItemClick(adapter, view, position)
        }
    }

    /**
     * Type 1 opens the player with book, chapter and section context. Type 2 opens novel detail,
     * passing bookId as novelId. Any other type navigates nowhere but still logs the click. The
     * key and value arrays pair up by index, seven each, so they must keep the same length and
     * order.
     */
    private fun onBookItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes the inner adapter holds DramaBean items; any other item type throws
        // ClassCastException here.
        val playBean = adapter.getItem(position) as DramaBean
        val type = playBean.type
        if (1 == type) {
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", playBean.bookId)
                .withInt("chapterId", playBean.chapterId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", playBean.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", playBean.image)
                .navigation()
        } else if (2 == type) {
            TheRouter.build("/novel/activity_novel_detail")
                .withInt("novelId", playBean.bookId)
                .withString("from", "history")
                .navigation()
        }
        EventTracker.instance.trackEventWithPairs(
            "home_book_click",
            arrayOf(
                "book_name", "plate_name", "plate_order", "book_plate_order",
                "app_language", "tab","is_library"
            ),
            arrayOf<Any>(
                playBean.title,
                section.cellName,
                section.plateOrder,
                playBean.bookPlateOrder,
                EventTracker.instance.getLanguageName(),
                tabName, "no"
            )
        )
    }

    private fun onHistoryEnterClick(view: View) {
        EventTracker.instance.trackEventWithPairs("History_enter", arrayOf("from"), arrayOf<Any>("plate"))
        TheRouter.build("/profile/activity_play_history").navigation()
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHorizontalViewBinding>,
        item: SectionBean?
    ) {
        // The item argument is never read; all data comes from the section given to the
        // constructor. onCreateViewHolder returns this holder type, so the check passes for
        // holders this adapter creates.
        if (holder is HomePlayHistoryViewHolder) {
            val binding = holder.binding
            binding.header.tvHeader.text = section.cellName
            binding.header.viewAll.setOnClickListener { onHistoryEnterClick(it) }
            binding.recyclerView.adapter = historyAdapter
            // At most the first 8 history entries are shown
            section.items?.let {
                // With 12 entries, subList(0, 8) submits the first eight as a view of the original
                // list; 5 entries are submitted whole. If items is null, nothing is submitted and
                // the inner adapter keeps its previous list.
                if (it.size > 8) {
                    historyAdapter.submitList(it.subList(0, 8))
                } else {
                    historyAdapter.submitList(section.items)
                }
            }

            // Flips the view-all icon for right-to-left Arabic layouts.
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.mirrorImage(binding.header.viewAll)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHorizontalViewBinding> {
        val holder = HomePlayHistoryViewHolder(
            R.layout.home_item_horizontal_view,
            parent
        )
        // Exposure is registered once per created holder, using the language and section values
        // current at that moment.
        holder.binding.let {
            val homeParams = JSONObject().apply {
                put("app_language", EventTracker.instance.getLanguageName())
                put("plate_name", section.cellName)
                put("tab", tabName)
            }
            EventTracker.instance.observeExposure("home_plate_show", it.header.tvHeader, homeParams)
        }
        return holder

    }

    class HomePlayHistoryViewHolder(id: Int, parent: ViewGroup) :
        DataBindingHolder<HomeItemHorizontalViewBinding>(id, parent) {
        init {
            val viewBinding = binding

            viewBinding.recyclerView.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // Every entry, including the last, gets an 8 dp gap on its right and nothing on its
            // other sides.
            viewBinding.recyclerView.addItemDecoration(object :UniversalItemDecoration(){
                override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                    val decorationSpec = UniversalItemDecoration.Decoration()
                    decorationSpec.setLeft(0)
                    decorationSpec.setRight(itemView.context.dpToPx(8))
                    decorationSpec.setTop(0)
                    return decorationSpec
                }
            })

            // Lets the home ViewPager swipe only while this list is idle
            viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Touch-scroll or fling posts false to block the home pager's swipe, and idle
                    // posts true to allow it again. Any other state posts nothing.
                    when (newState) {
                        AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, AbsListView.OnScrollListener.SCROLL_STATE_FLING -> {
                            LiveEventBus.get<Any>("home_ViewPager_Slider").post(false)
                        }
                        AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                            LiveEventBus.get<Any>("home_ViewPager_Slider").post(true)
                        }
                    }
                }
            })
        }
    }
}
