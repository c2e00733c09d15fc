/*
 * Renders one header row for a home section: it shows the section's cell name and hides the
 * view-all control. Both the section and the tab name are fixed at construction, so every bind
 * reads the constructor section rather than the item passed in. Creating a view holder registers
 * exposure tracking on the header text, with the language, plate name and tab as parameters. The
 * class also owns a horizontal adapter. A click on one of that adapter's items posts a toast event
 * on the event bus and then logs a book-click event for the reserve at the clicked position.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.model.bean.SectionBean

import com.jeremyliao.liveeventbus.LiveEventBus

import org.json.JSONObject

class HomeCommonHeaderSingleAdapter(private val section: SectionBean, private val tabName: String) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemHeaderBinding>>() {

    /**
     * The click listener is attached in init to the instance created here, so an adapter assigned
     * to this field later gets no listener.
     */
    var horizontalAdapter = HorizontalScrollAdapter120()

    init {
        horizontalAdapter.setOnItemClickListener(this::onReserveClick)
    }

    /**
     * The toast event is posted before the tracking call. The book name falls back to an empty
     * string when reserves is null or the lookup yields null, and is_library is always sent as
     * "no".
     */
    private fun onReserveClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        LiveEventBus.get<Any>("home_tab_120_toast").post(Unit)
        EventTracker.instance.trackEventWithPairs(
            "home_book_click",
            arrayOf("book_name", "plate_name", "tab", "is_library"),
            arrayOf<Any>(
                section.reserves?.get(i)?.name ?: "",
                section.cellName,
                tabName,
                "no"
            )
        )
    }

    /**
     * The item argument is ignored, so the header text comes only from the constructor's section.
     */
    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemHeaderBinding>, item: SectionBean?) {
        holder.binding.apply {
            tvHeader.text = section.cellName
            viewAll.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHeaderBinding> {
        // Exposure observation is registered once per created holder rather than on each bind, so
        // its parameters carry the constructor's section name and tab.
        return HomeCommonHeaderSingleAdapter.HomeHeaderViewHolder(
            R.layout.home_item_header,
            parent
        ).apply {
            binding.apply {
                val params = JSONObject()

                params.put(
                    "app_language",
                    EventTracker.instance.getLanguageName()
                )
                params.put("plate_name", section.cellName)
                params.put("tab", tabName)
                EventTracker.instance.observeExposure("home_plate_show", tvHeader, params)
            }
        }
    }

    class HomeHeaderViewHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<HomeItemHeaderBinding>(resId, parent)
}
