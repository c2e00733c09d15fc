/*
 * Shows a vertical list of dramas for one home section, taken from the SectionBean passed in the
 * launching intent under "pos_detail_data", with the title bar set to homeBookName. The adapter is
 * built in initWidget and filled right away by loadSection. initListener registers its click
 * handler through a safe call, so it registers nothing if the adapter does not exist yet. A tap
 * opens the player route with the tapped drama's fields and logs a click event, and non-empty
 * results from the view model's dramas LiveData replace the list.
 */
package com.quatetix.playlet.home.ui.activity

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeActivityViewMoreBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.SectionBean
import com.quatetix.playlet.home.ui.adapter.HomeViewAllAdapter
import com.quatetix.playlet.home.viewmodel.ViewAllViewModel
import com.therouter.TheRouter
import dagger.hilt.android.AndroidEntryPoint

/**
 * 查看更多，书单等内容
 **/
@AndroidEntryPoint
class ViewAllActivity :
    Hilt_ViewAllActivity<HomeActivityViewMoreBinding, ViewAllViewModel>() {
    /**
     * Parsed from the intent in loadSection; its cellName and plateOrder feed the click event.
     */
    private var section: SectionBean? = null
    /**
     * The list the click handler indexes by position; it stays null when the section arrives with
     * an empty list.
     */
    private var items: List<DramaBean>? = null
    private var adapter: HomeViewAllAdapter? = null

    @JvmField
    var homeBookName: String? = ""

    @JvmField
    var tab: String? = ""

    @JvmField
    var recommendPosId: String? = ""

    override fun isTitleBarEnabled(): Boolean = true

    override fun getLayoutRes(): Int = R.layout.home_activity_view_more

    override fun initWidget() {
        super.initWidget()
        titleBar.setTitle(homeBookName)
        adapter = HomeViewAllAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.rvMore.setLayoutManager(layoutManager)
        binding.rvMore.adapter = adapter
        loadSection()
    }

    val needLogin: Boolean
        get() = false

    override fun initRequest() {
        super.initRequest()

        // Nulls are replaced by empty strings because the values array is typed Any and cannot
        // hold null.
        EventTracker.instance.trackEventWithPairs(
            "library_show",
            arrayOf("app_language", "plate_name", "tab"),
            arrayOf<Any>(
                EventTracker.instance.getLanguageName(),
                homeBookName ?: "",
                tab ?: ""
            )
        )
    }

    override fun initListener() {
        super.initListener()

        // Each lookup on items is null-safe: a missing entry sends bookId 0 and null strings to
        // the route, and an empty title to the event.
        adapter?.setOnItemClickListener { adapter, _, position ->
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", items?.get(position)?.bookId ?: 0)
                .withString("from", "Home").withString("tab", tab)
                .withString("bookName", items?.get(position)?.title)
                .withString("homeBookName", homeBookName)
                .withString("coverUrl", items?.get(position)?.image)
                .withString("isLibrary", "yes")
                .navigation()

            EventTracker.instance.trackEventWithPairs(
                "home_book_click",
                arrayOf("book_name", "plate_name", "plate_order", "app_language", "tab", "is_library"),
                arrayOf<Any>(
                    items?.get(position)?.title ?: "",
                    section?.cellName ?: "",
                    section?.plateOrder ?: "",
                    EventTracker.instance.getLanguageName(),
                    tab ?: "",
                    "yes"
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        // Null or empty emissions leave whatever loadSection already submitted in place.
        viewModel.dramas.observe(this) { dramaBeans ->
            if (dramaBeans.isNullOrEmpty()) {
                // 接口返回空数据
            } else {
                adapter?.submitList(dramaBeans)
            }
        }
    }

    private fun loadRecommendData() {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["recommend_pos_id"] = recommendPosId ?: ""
        viewModel.loadRankDramas(params)
    }

    @SuppressLint("NewApi")
    private fun loadSection() {
        section = intent?.getParcelableExtra<SectionBean>("pos_detail_data")

        // Only a non-null empty list returns early; a null section or null items fails this check,
        // so items stays null and submitList receives null.
        if (section?.items?.isEmpty() == true) {
            return
        }
        items = section?.items
        adapter?.submitList(section?.items)
    }
}
