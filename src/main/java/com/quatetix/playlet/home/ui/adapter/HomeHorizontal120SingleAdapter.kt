/*
 * Draws one home-page section as a header with no view-all control, above a horizontal row of the
 * section's reserves shown by HorizontalScrollAdapter120. The inner adapter and its click handler
 * are set up once in init. Each click posts on the home_tab_120_toast bus key and logs a
 * home_book_click event. Creating a holder registers an exposure event on the header. The holder's
 * init adds an 8dp right spacing to each item and a scroll listener that reports the row's scroll
 * state on the home_ViewPager_Slider key.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemRemindBinding
import com.quatetix.playlet.home.model.bean.SectionBean
import org.json.JSONObject

class HomeHorizontal120SingleAdapter(private val section: SectionBean, private val tabName: String) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemRemindBinding>>() {
    /**
     * A single inner adapter, reused on every bind, with its click listener attached only here.
     */
    private var reserveAdapter: HorizontalScrollAdapter120

    init {
        reserveAdapter = HorizontalScrollAdapter120()
        // Posts null to home_tab_120_toast, then logs the clicked reserve's name, which becomes an
        // empty string when reserves is null. The section name, the tab and is_library fixed to
        // "no" are logged with it.
        reserveAdapter.setOnItemClickListener { adapter, _, position ->
            LiveEventBus.get<Any>("home_tab_120_toast").post(null)
            EventTracker.instance.trackEventWithPairs(
                "home_book_click", arrayOf(
                    "book_name", "plate_name", "tab", "is_library"
                ), arrayOf(
                    section.reserves?.get(position)?.name ?: "",
                    section.cellName,
                    tabName,
                    "no"
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemRemindBinding>,
        item: SectionBean?
    ) {
        // Content comes from the constructor's section, not the item argument, and submitList
        // replaces the inner list on each bind.
        holder.binding.apply {
            headerBinding.apply {
                headerBinding.tvHeader.text = section.cellName
                headerBinding.viewAll.visibility = View.GONE
            }
            recyclerView.adapter = reserveAdapter
            reserveAdapter.submitList(section.reserves)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemRemindBinding> {
        return HomePlayHistoryViewHolder(R.layout.home_item_remind, parent).also {
            it.binding.apply {
                // Registered once per created holder, with language, section name and tab fixed at
                // creation, and watches the header title view.
                val eventData: JSONObject = JSONObject().apply {
                    put("app_language", EventTracker.instance.getLanguageName())
                    put("plate_name", section.cellName)
                    put("tab", tabName)
                }
                EventTracker.instance.observeExposure(
                    "home_plate_show", headerBinding.tvHeader, eventData
                )
            }
        }
    }

    class HomePlayHistoryViewHolder(layoutResId: Int, view: ViewGroup) :
        DataBindingHolder<HomeItemRemindBinding>(layoutResId, view) {
        init {
            binding.apply {
                recyclerView.layoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                // Puts 8dp to the right of each item and nothing above or below. getDecoration
                // ignores position, so the last item gets the same gap.
                recyclerView.addItemDecoration(object : UniversalItemDecoration() {
                    override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                        return UniversalItemDecoration.Decoration().apply {
                            this.setTop(0)
                            this.setRight(itemView.context.dpToPx(8))
                            this.setBottom(0)
                        }
                    }
                })
                //touchc处理
                val onScroll = object : RecyclerView.OnScrollListener() {
                    // Posts false on home_ViewPager_Slider while the row is dragged or settling
                    // and true when it goes idle, the same signal the ranking row sends.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                LiveEventBus.get<Any>("home_ViewPager_Slider").post(true)
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                //手指正在拖动列表
                                LiveEventBus.get<Any>("home_ViewPager_Slider").post(false)
                            }

                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                LiveEventBus.get<Any>("home_ViewPager_Slider").post(false)
                            }
                        }
                    }
                }
                recyclerView.addOnScrollListener(onScroll)
            }
        }
    }
}
