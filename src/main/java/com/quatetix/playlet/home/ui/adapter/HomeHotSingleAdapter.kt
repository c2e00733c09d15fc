/*
 * Shows one home-page section as a single row item: a header with title and view-all link, above a
 * three-column grid of at most six dramas rendered by HomeHotAdapter. Like the horizontal section
 * adapter, it reads the section given to its constructor, not the item argument. A drama tap opens
 * the watch screen and logs a book click. A view-all tap logs a click and opens the view-more
 * screen with the whole section. Header exposure is observed when a holder is created and again
 * each time it is bound.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.draledor.base.ext.android.content.dpToPx
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHotBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter
import org.json.JSONObject

class HomeHotSingleAdapter(private val section: SectionBean, private val tabName:String) : BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemHotBinding>>() {
    /**
     * There is one inner adapter per section adapter. It is attached to the grid on every bind,
     * and its click listener is set once in init.
     */
    private val hotAdapter = HomeHotAdapter()

    init {
        // Unlike the horizontal row, this tap sends no chapterId, only bookId and the display
        // fields.
        hotAdapter.setOnItemClickListener { adapter, _, position ->
            // 根据业务逻辑处理点击事件

            val dramaBean = adapter.getItem(position) as DramaBean
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", dramaBean.bookId)
                .withString("from", "Home")
                .withString("tab", tabName)
                .withString("bookName", dramaBean.title)
                .withString("homeBookName", section.cellName)
                .withString("coverUrl", dramaBean.image)

                .navigation()
            // Keys and values pair by index, so each new key needs a value in the same slot.
            // is_library is always sent as no from this grid.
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
    ): DataBindingHolder<HomeItemHotBinding> {

        val holder = HomeHotViewHolder(R.layout.home_item_hot, parent)
        val binding = holder.binding

        val slideParams = JSONObject().apply {
            put("app_language", EventTracker.instance.getLanguageName())
            put("plate_name", section.cellName)
            put("tab", tabName)
        }

        // This is the first exposure registration for this holder's header; onBindViewHolder
        // registers the same event and params again on every bind.
        EventTracker.instance.observeExposure("home_plate_show", binding.header.tvHeader,slideParams)


        return holder
    }




    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemHotBinding>, item: SectionBean?) {

        // Only a HomeHotViewHolder is filled in; other holder types are skipped.
        if(holder is HomeHotViewHolder){
            val binding = holder.binding

            val slideParams = JSONObject().apply {
                put("app_language", EventTracker.instance.getLanguageName())
                put("plate_name", section.cellName)
                put("tab", tabName)
            }

            EventTracker.instance.observeExposure("home_plate_show", binding.header.tvHeader,slideParams)

            // 配置标题栏
            binding.header.apply {
                // 标题文字
                tvHeader.text = section.cellName
                // 点击“更多”的事件处理
                viewAll.setOnClickListener {
                    EventTracker.instance.trackEventWithPairs(
                        "viewall_click",
                        arrayOf("app_language", "plate_name", "tab"),
                        arrayOf<Any>(
                            EventTracker.instance.getLanguageName(),
                            section.cellName,
                            tabName
                        )
                    )

                    // The whole section goes to the view-more screen as a Parcelable, alongside
                    // its title, tab and posId as a string.
                    TheRouter.build("/home/activity_view_more")
                        .withString("title", section.cellName)
                        .withString("tab", tabName)
                        .withString("posId",section.jumpRecommendPosId.toString())
                        .withParcelable("pos_detail_data", section)
                        .navigation()
                }
            }
            binding.recyclerView.apply {
                adapter = hotAdapter

                val list = section.items

                if(list != null){
                    // Lists over six keep the first six, which is two full rows of the
                    // three-column grid; for example, 10 items show indices 0 to 5. A null list
                    // submits nothing, so the grid keeps its previous contents.
                    if(list.size>6){
                        hotAdapter.submitList(list.subList(0,6))
                    }else{
                        hotAdapter.submitList(section.items)
                    }
                }
            }

            // For Arabic, the view-all control is mirrored; no branch restores it for other
            // languages.
            if(TextSpanUtil.isArabic()){
                TextSpanUtil.mirrorView(binding.header.viewAll)
            }



        }


    }

    class HomeHotViewHolder(@LayoutRes layoutResId: Int, viewGroup: ViewGroup) : DataBindingHolder<HomeItemHotBinding>(layoutResId, viewGroup) {
        init {
            val binding = this.binding
            binding.recyclerView.apply {
                // The same 3 columns are passed to the spacing decoration below, with 6 dp
                // converted to pixels. Both are set once when the holder is built, not on each
                // bind.
                layoutManager = GridLayoutManager(itemView.context, 3)


                val spacing = itemView.context.dpToPx(6)
                addItemDecoration(GridSpacingItemDecorationSupportRTL(3,spacing,false))
            }

        }
    }


}
