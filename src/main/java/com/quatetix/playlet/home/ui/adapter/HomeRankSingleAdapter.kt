/*
 * Shows one ranking section as a single list item: a header with a view-all link over a nested
 * RecyclerView that lists at most three DramaBeans through HomeRankAdapter. Tapping a book opens
 * the player route with that book's data and logs a click event. View-all logs an event and opens
 * the view-more page, passing the whole section as a parcelable. When a holder is created,
 * exposure tracking is attached to its header. The holder's scroll listener reports the inner
 * list's scroll state on the "home_ViewPager_Slider" channel.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemRankBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter

import org.json.JSONObject

class HomeRankSingleAdapter(
    private val section: SectionBean,
    private val tabName: String
) : BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemRankBinding>>() {

    /**
     * One HomeRankAdapter is shared by every holder this adapter binds, and its click listener is
     * set once in init.
     */
    private val rankAdapter = HomeRankAdapter()

    init {
        rankAdapter.setOnItemClickListener { adapter, _, i ->
            val item = adapter.getItem(i)
            // The cast assumes every row in rankAdapter is a DramaBean.
            val bean = item as DramaBean
            // The player route gets the book id, its image as coverUrl, "Home" as the source, the
            // tab, the book title and the section name.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", bean.bookId)
                .withString("coverUrl", bean.image)
                .withString("from", "Home").withString("tab", tabName)
                .withString("bookName", bean.title)
                .withString("homeBookName", section.cellName)
                .navigation()
            // Keys and values are matched by index, seven of each; "is_library" is always "no" for
            // clicks from this block.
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
                    section.cellName,
                    section.plateOrder,
                    bean.bookPlateOrder,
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
    ): DataBindingHolder<HomeItemRankBinding> {
        val rankViewHolder = HomeRankViewHolder(
            R.layout.home_item_rank, parent
        )
        val binding = rankViewHolder.binding
        // Exposure is registered once per created holder, with language, section and tab captured
        // when the holder is made.
        EventTracker.instance.observeExposure(
            "home_plate_show",
            binding.header.tvHeader,
            JSONObject().apply {
                put("app_language", EventTracker.instance.getLanguageName())
                put("plate_name", section.cellName)
                put("tab", tabName)
            }
        )

        return rankViewHolder
    }


    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemRankBinding>, item: SectionBean?) {
        val currentHolder = (holder as? HomeRankViewHolder) ?: return
        Log.i("jdoe", "onBindViewHolder___HomeRankSingleAdapter")

        val binding = currentHolder.binding
        binding.header.tvHeader.text = section.cellName
        binding.header.viewAll.setOnClickListener {
            EventTracker.instance.trackEventWithPairs(
                "viewall_click",
                arrayOf("app_language", "plate_name", "tab"),
                arrayOf(
                    EventTracker.instance.getLanguageName(), section.cellName, tabName
                )
            )
            // posId is passed as a string, and the full section is passed along so the next page
            // can show it without reloading it.
            TheRouter.build("/home/activity_view_more")
                .withString("title", section.cellName).withString("tab", tabName)
                .withString("posId", section.jumpRecommendPosId.toString())
                .withParcelable("pos_detail_data", section)
                .navigation()
        }
        binding.recyclerView.adapter = rankAdapter
        // Shows at most the first three books; for example, 5 items show indices 0 to 2, and 2
        // items show both. When items is null, the list keeps whatever it last showed.
        section.items?.let {
            if (it.size > 3) {
                rankAdapter.submitList(it.subList(0, 3))
            } else {
                rankAdapter.submitList(it)
            }
        }

        // For Arabic, the view-all icon is mirrored to suit right-to-left layout.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding.header.viewAll)
        }
    }

    class HomeRankViewHolder : DataBindingHolder<HomeItemRankBinding> {
        constructor(resId: Int, parent: ViewGroup) : super(resId, parent) {
            binding.apply {
                recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Posts true when the inner list comes to rest, and false while it is
                        // being dragged or is settling.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {

                                LiveEventBus.get<Boolean>("home_ViewPager_Slider")
                                    .post(true)
                            }

                            RecyclerView.SCROLL_STATE_DRAGGING -> {

                                LiveEventBus.get<Boolean>("home_ViewPager_Slider")
                                    .post(false)
                            }

                            RecyclerView.SCROLL_STATE_SETTLING -> {

                                LiveEventBus.get<Boolean>("home_ViewPager_Slider")
                                    .post(false)
                            }
                        }
                    }
                })

            }
        }
    }

    class HomeRankHeaderViewHolder(itemView: View) :
        DataBindingHolder<HomeItemHeaderBinding>(itemView)


}
