/*
 * Shows one home-page section as a single row item: a header with the section title and a view-all
 * link, above a horizontal list of at most eight dramas rendered by HomeHorizontalAdapter. The
 * section, tab name and flags come in through the constructor, and binding reads the section from
 * there rather than from the item argument. Tapping a drama opens the watch screen and then logs a
 * book click. Tapping view-all logs a click and opens the view-more screen with the whole section.
 * Scrolling the inner list posts its idle or moving state on a shared event-bus key.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.content.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHorizontalViewBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter
import org.json.JSONObject

class HomeHorizontalSingleAdapter(private val section: SectionBean, private var sectionType:String,private val tabName:String,private val isOnly: Boolean,private val isOneAndShow:Boolean) : BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemHorizontalViewBinding>>() {

    /**
     * There is one inner adapter per section adapter, built with sectionType. It is attached to
     * the list again on every bind, so the click listener set in init applies to whatever list is
     * shown.
     */
    private val horizontalAdapter = HomeHorizontalAdapter(sectionType)

    init {
        // This is registered once at construction. The clicked entry is read from the inner
        // adapter by position, and the cast expects every entry it holds to be a DramaBean.
        horizontalAdapter.setOnItemClickListener { adapter, _, position ->
            // 根据业务逻辑处理点击事件
            AppLogger.log("isOnly:${isOnly}" + "-isOneAndShow:" + isOneAndShow)

            val dramaBean = adapter.getItem(position) as DramaBean

            // Navigation runs before the click is tracked. The section's cellName is passed as
            // homeBookName here and as plate_name in the event below.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", dramaBean.bookId)
                .withInt("chapterId", dramaBean.chapterId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", dramaBean.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", dramaBean.image)
                .navigation()
            // The key and value arrays pair by index, so key i is sent with value i, and a new key
            // needs a value in the same slot. is_library is always sent as no from this row.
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
    ): DataBindingHolder<HomeItemHorizontalViewBinding> {

        // Exposure tracking on the header title is hooked up here, once per created holder, so
        // rebinding the same holder does not register it again.
        val holder = HomePlayHistoryViewHolder(R.layout.home_item_horizontal_view, parent)


        val binding = holder.binding
        val slideParams = JSONObject().apply {
            put("app_language", EventTracker.instance.getLanguageName())
            put("plate_name", section.cellName)
            put("tab", tabName)
        }
        EventTracker.instance.observeExposure("home_plate_show", binding.header.tvHeader,slideParams)



        return holder
    }

    /**
     * Only a HomePlayHistoryViewHolder is filled in; any other holder type is left untouched.
     */
    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemHorizontalViewBinding>, item: SectionBean?) {


        if(holder is HomePlayHistoryViewHolder){
            val binding = holder.binding



            // 配置标题栏
            binding.header.apply {
                // 标题文字
                tvHeader.text = section.cellName
                // 点击“更多”的事件处理
                viewAll.setOnClickListener {
                    // 事件追踪（每次点击都会记录）
                    EventTracker.instance.trackEventWithPairs(
                        "viewall_click",
                        arrayOf("app_language", "plate_name", "tab"),
                        arrayOf<Any>(
                            EventTracker.instance.getLanguageName(),
                            section.cellName,
                            tabName
                        )
                    )

                    // 导航到“查看更多”页面
                    TheRouter.build("/home/activity_view_more")
                        .withString("title", section.cellName)
                        .withString("tab", tabName)
                        .withString("posId", section.jumpRecommendPosId.toString())
                        .withParcelable("pos_detail_data", section)
                        .navigation()
                }
            }
            binding.recyclerView.apply {

                // Assigning the shared horizontalAdapter on each bind is what connects this
                // holder's list to the current section data.
                adapter = horizontalAdapter

                val list = section.items


                if(list != null){
                    // Lists longer than eight are cut to the first eight; for example, 12 items
                    // show indices 0 to 7. subList is a view of the section's list, not a copy. A
                    // null list submits nothing, so the inner adapter keeps whatever it held
                    // before.
                    if(list.size>8){
                        horizontalAdapter.submitList(list.subList(0,8))
                    }else{
                        horizontalAdapter.submitList(section.items)
                    }
                }
            }

            // Only the view-all control is mirrored, and only for Arabic; nothing here mirrors it
            // back for other languages.
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.mirrorImage(binding.header.viewAll)
            }

        }


    }


    /**
     * The layout manager, spacing and scroll listener are set once when the holder is built, so
     * later binds only change data.
     */
    class HomePlayHistoryViewHolder(@LayoutRes layoutResId: Int, viewGroup: ViewGroup) :
        DataBindingHolder<HomeItemHorizontalViewBinding>(layoutResId, viewGroup) {

        init {
            val binding = this.binding
            binding.recyclerView.apply {
                layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

                addItemDecoration(object :
                    UniversalItemDecoration() {
                    // Every item gets 8 dp on its right and nothing on the left or top, whatever
                    // its position.
                    override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                        val spec = UniversalItemDecoration.Decoration()
                        spec.setLeft(0)
                        spec.setRight(itemView.context.dpToPx(8))
                        spec.setTop(0)
                        return spec
                    }
                })


                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The listener posts true once scrolling stops and false while the user
                        // drags or the list settles, so subscribers to home_ViewPager_Slider can
                        // follow whether this row is moving. Any other state posts nothing.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> { // 滑动停止
                                LiveEventBus.get<Any>("home_ViewPager_Slider").post(true)

                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> { // 正在被外部拖拽
                                LiveEventBus.get<Any>("home_ViewPager_Slider").post(false)

                            }
                            RecyclerView.SCROLL_STATE_SETTLING -> { // 自动滑动开始
                                LiveEventBus.get<Any>("home_ViewPager_Slider").post(false)

                            }
                        }
                    }
                })



            }
        }
    }


}
