/*
 * Draws one home-page section as a header plus a horizontal ranking row, using the SectionBean and
 * tab name given to the constructor. The header shows the section name, and its view-all control
 * logs a click event and routes to the view-more screen. The row's inner HomeHRankAdapter gets at
 * most the first nine beans, packed into groups of three by groupDramaBeans. onCreateViewHolder
 * registers an exposure event on the header. Each holder's init sets a horizontal layout and a
 * scroll listener that posts the row's scroll state on an event bus key.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeHRankBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.model.bean.ThreeInOneDramaBean
import com.therouter.TheRouter
import org.json.JSONObject

/**
 * Holds one section and one tab name for its whole life, and binding never reads the item
 * argument, so showing different content means building a new adapter with a new section.
 */
class HomeHRankSingleAdapter(private val section: SectionBean, private val tabName: String) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeHRankBinding>>() {
    /**
     * Created once per section adapter and reused on every bind, so a rebind replaces its list
     * instead of creating another inner adapter.
     */
    private var rankAdapter: HomeHRankAdapter
    /**
     * The group groupDramaBeans is filling; it is kept as a field, but every call starts a fresh
     * group at index 0 before writing to it, so nothing carries over between calls.
     */
    private var currentGroup: ThreeInOneDramaBean? = null

    init {
        rankAdapter = HomeHRankAdapter(section.plateOrder, tabName, section.cellName)
    }

    /**
     * Splits the list into consecutive triples in input order and sets each bean's originPos to
     * its index in the input, changing the passed beans. For 7 beans the groups hold indexes 0-2,
     * 3-5 and 6, and the last group has only firstDramaBean set. An empty list returns an empty
     * list.
     */
    private fun groupDramaBeans(dramaBeans: List<DramaBean>): MutableList<ThreeInOneDramaBean> {
        val size = dramaBeans.size
        val result = mutableListOf<ThreeInOneDramaBean>()
        for (i in 0 until size) {
            val bean = dramaBeans[i]
            when (i % 3) {
                0 -> {
                    // 每3个开始一个新分组
                    currentGroup = ThreeInOneDramaBean()
                    // 设置当前项
                    bean.originPos = i
                    currentGroup?.firstDramaBean = bean
                }

                1 -> {
                    // 设置第二个
                    bean.originPos = i
                    currentGroup?.secondDramaBean = bean
                }

                2 -> {
                    // 设置第三个
                    bean.originPos = i
                    currentGroup?.thirdDramaBean = bean
                }
            }

            // 处理最后一组（可能不足3个）
            if (i == size - 1 || i % 3 == 2) {
                currentGroup?.let {
                    result.add(it)
                }
            }
        }
        return result.toMutableList()
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeHRankBinding>,
        item: SectionBean?
    ) {
        // Holders made by onCreateViewHolder below are always this type.
        if (holder is HomePlayHistoryViewHolder) {
            holder.binding.apply {
                itemHeader.tvHeader.text = section.cellName
                // Logs the click with language, section name and tab. It then routes to the
                // view-more screen with the title, the tab, jumpRecommendPosId as a string, and
                // the whole section as a Parcelable.
                itemHeader.viewAll.setOnClickListener {
                    EventTracker.instance.trackEventWithPairs(
                        "viewall_click", arrayOf(
                            "app_language", "plate_name", "tab"
                        ), arrayOf(
                            EventTracker.instance.getLanguageName(),
                            section.cellName,
                            tabName
                        )
                    )
                    TheRouter.build("/home/activity_view_more")
                        .withString("title", section.cellName)
                        .withString("tab", tabName)
                        .withString("posId", "${section.jumpRecommendPosId}")
                        .withParcelable("pos_detail_data", section)
                        .navigation()
                }
                recyclerView.adapter = rankAdapter

                val items = section.items
                if (items != null) {
                    // Caps the row at nine beans, which makes three groups; subList gives a view
                    // of the first nine without copying. A null list leaves rankAdapter with
                    // whatever it already holds.
                    if (items.size > 9) {
                        rankAdapter.submitList(groupDramaBeans(items.subList(0, 9)))
                    } else {
                        rankAdapter.submitList(groupDramaBeans(items))
                    }
                }

                //RTL适配
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.mirrorImage(itemHeader.viewAll)
                }
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeHRankBinding> {
        return HomePlayHistoryViewHolder(R.layout.home_h_rank, parent).also {
            it.binding.apply {
                // Exposure is registered once per created holder and watches the header title
                // view; language, section name and tab are fixed when the holder is made.
                val eventData: JSONObject = JSONObject().apply {
                    put("app_language", EventTracker.instance.getLanguageName())
                    put("plate_name", section.cellName)
                    put("tab", tabName)
                }
                EventTracker.instance.observeExposure(
                    "home_plate_show", itemHeader.tvHeader, eventData
                )
            }
        }
    }

    class HomePlayHistoryViewHolder(layoutResId: Int, view: ViewGroup) :
        DataBindingHolder<HomeHRankBinding>(layoutResId, view) {
        init {
            binding.apply {
                // Horizontal, non-reversed layout for the row of triples, set once per holder.
                recyclerView.layoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                //touchc处理
                val onScroll = object : RecyclerView.OnScrollListener() {
                    // Posts false on the home_ViewPager_Slider bus key while the row is being
                    // dragged or is settling, and true when it goes idle, so a listener on that
                    // key can tell when this horizontal row is moving.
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
