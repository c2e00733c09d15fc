/*
 * Builds one home-page section made of a header row and a content row that holds a horizontal
 * list, with every content holder sharing this section's HorizontalScrollAdapter120. The header
 * binding either collapses the header or shows section.cellName with a top margin picked by
 * compact. The content binding attaches the shared adapter and passes it section.reserves. A click
 * callback set up at construction posts to "home_tab_120_toast" and logs an analytics event.
 * Scroll-state changes in the inner list post true or false on "home_ViewPager_Slider".
 */
package com.quatetix.playlet.home.ui.section

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bus.MessageBus
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dp2px
import com.quatetix.playlet.common.util.AnalyticsTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHeaderBinding
import com.quatetix.playlet.home.databinding.HomeItemRemindBinding
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HorizontalScrollAdapter120
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class HomeHorizontal120Section(
    private val section: SectionBean,
    private val tabName: String,
    private val hideHeader: Boolean,
    private val compact: Boolean,
) : Section(
    SectionParameters.builder()
        .v(R.layout.home_item_remind)
        .t(R.layout.home_item_header)
        .m()
) {
    /**
     * Created once per section, so every bind of a content holder reattaches this same instance
     * rather than a new one.
     */
    var adapter = HorizontalScrollAdapter120()

    init {
        adapter.v1 { adapter, _, position ->
            MessageBus.channel("home_tab_120_toast").post(null)
            // Keys and values pair up by index. A reserve with a null name is logged as an empty
            // string, and the click position is used directly as an index into section.reserves.
            AnalyticsTracker.getInstance().logEvent(
                "home_book_click", arrayOf("book_name", "plate_name", "tab"), arrayOf(
                    section.reserves[position].name ?: "", section.cellName, tabName
                )
            )

        }
    }

    override fun a(): Int {
        return 1
    }

    override fun m(view: View): RecyclerView.ViewHolder {
        return HistoryPlayHeaderViewHolder(view)
    }

    override fun p(view: View): RecyclerView.ViewHolder {
        return HomePlayHistoryViewHolder(view)
    }

    /**
     * Runs for header binds only. Holders of any other type fall through without changes.
     */
    override fun K(holder: RecyclerView.ViewHolder?) {
        if (holder is HistoryPlayHeaderViewHolder) {
            holder.dataBinding?.let {
                if(hideHeader){
                    // The height is zeroed as well as set to GONE, so the collapsed header takes
                    // no space.
                    it.headerContainer.layoutParams.height = 0
                    it.headerContainer.visibility = View.GONE
                }else{
                    it.headerContainer.visibility = View.VISIBLE
                    // The cast only succeeds when headerContainer's params are
                    // RecyclerView.LayoutParams, as they are for the item's root view. Any other
                    // params type throws ClassCastException.
                    val layoutParams = it.headerContainer.layoutParams as RecyclerView.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Compact mode gives a 6dp top margin and normal mode gives 20dp, each
                    // converted to pixels for the current context.
                    layoutParams.topMargin = if(compact) (holder.itemView.context.dp2px(6)) else (holder.itemView.context.dp2px(20))
                    // The params are assigned back so the view applies the changed height and
                    // margin.
                    it.headerContainer.layoutParams = layoutParams

                    it.titleText.text = section.cellName
                }


            }
        }
    }

    override fun M(holder: RecyclerView.ViewHolder?, i: Int) {
        if (holder is HomePlayHistoryViewHolder) {
            holder.dataBinding?.let {
                it.recyclerView.adapter = adapter
                // Called on every bind with the full reserves list of this section.
                adapter.m1(section.reserves)
            }
        }
    }

    class HistoryPlayHeaderViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemHeaderBinding>(itemView)

    class HomePlayHistoryViewHolder(itemView: View) :
        BaseDataBindingHolder<HomeItemRemindBinding>(itemView) {
        /**
         * Runs once when the holder is created, not on each bind, so the setup is not repeated
         * when a holder is reused.
         */
        init {
            dataBinding?.let {
                it.recyclerView.layoutManager =
                    LinearLayoutManager(
                        itemView.context, LinearLayoutManager.HORIZONTAL, false
                    )
                // Each item is spaced 8dp from the next, with no extra space before the first item
                // or after the last.
                it.recyclerView.addItemDecoration(object : UniversalItemDecoration() {
                    override fun getItemDecoration(position: Int): UniversalItemDecoration.Decoration {
                        return UniversalItemDecoration.Decoration().apply {
                            setLeadingSpace(0)
                            setItemSpace(itemView.context.dp2px(8))
                            setTrailingSpace(0)
                        }
                    }
                })
                // 监听滑动事件
                it.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The channel gets true only when the list is idle, and false while it is
                        // dragged or still settling after a fling. Other states post nothing.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {//停止滑动
                                MessageBus
                                    .channel("home_ViewPager_Slider")
                                    .post(true)
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> {//手指滑动
                                MessageBus
                                    .channel("home_ViewPager_Slider")
                                    .post(false)
                            }
                            RecyclerView.SCROLL_STATE_SETTLING ->{//惯性滑动
                                MessageBus
                                    .channel("home_ViewPager_Slider")
                                    .post(false)
                            }
                        }
                    }
                })

            }
        }
    }
}
