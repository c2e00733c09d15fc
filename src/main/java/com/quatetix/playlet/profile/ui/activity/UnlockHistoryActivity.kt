/*
 * Shows a paged list of unlock history records for one year-month, with pull-to-refresh, load-more
 * and a calendar dialog for picking the month. initData takes year and month from today's date and
 * requests page 1. initRequest observes the view model's unlockHistoriesData and either replaces
 * or appends list items depending on page. The page, year and month fields are shared state:
 * refresh and load-more reuse year and month, while the picker's confirm sends its own ym string.
 * List updates go through the adapter created in initWidget and are skipped while it is null.
 */
package com.quatetix.playlet.profile.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.draledor.common.R as CommonR
import com.quatetix.playlet.common.model.CalendarBean
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CalendarPickerDialog
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityUnlockHistoriesBinding
import com.quatetix.playlet.profile.ui.adapter.UnlockHistoryAdapter
import com.quatetix.playlet.profile.viewmodel.UnlockHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import com.scwang.smart.refresh.layout.api.RefreshLayout

@AndroidEntryPoint
class UnlockHistoryActivity :
    Hilt_UnlockHistoryActivity<ProfileActivityUnlockHistoriesBinding, UnlockHistoryViewModel>() {
    /**
     * Page number, starting at 1. Refresh and the picker's confirm reset it to 1, and load-more
     * increments it.
     */
    private var page = 1
    private var adapter: UnlockHistoryAdapter? = null
    private val calendar = Calendar.getInstance()
    /**
     * Year and month are joined into the ym request value, so 2024 and 03 give 202403.
     */
    private var year = ""
    private var month = ""
    private var calendarPicker: CalendarPickerDialog? = null
    override fun getBarTitle(): String {
        return getString(CommonR.string.profile_unlock_history)
    }

    override fun getRightClickListener(): View.OnClickListener {
        return calendarClickListener
    }

    fun isRightIconVisible(): Boolean {
        return true
    }

    fun getRightIconRes(): Int {
        return R.mipmap.profile_icon_calendar
    }

    override fun getLayoutRes(): Int {
        return R.layout.profile_activity_unlock_histories
    }

    override fun isTitleBarEnabled() = !isFullScreen()

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        year = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so 1 is added: March reads as 2, becomes 3 and is
        // formatted as 03.
        month = formatMonth(calendar.get(Calendar.MONTH) + 1)
        loadUnlockHistories(page = page)
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            refreshLayout.setOnRefreshListener { onRefresh(it) }
            refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initRequest() {
        super.initRequest()
        viewModel.unlockHistoriesData.observeLiveData {
            // If there is no data or the total is zero, the empty-state layout is shown, the list
            // is cleared and both loading indicators stop, whatever the current page.
            if (it?.data == null || it.total == 0) {
                adapter?.run {
                    setStateViewLayout(context, CommonR.layout.common_empty_layout)
                    submitList(arrayListOf())
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                return@observeLiveData
            }
            adapter?.run {
                // Page 1 replaces the existing items, and later pages append to them.
                if (page == 1) {
                    submitList(ArrayList())
                }
                addAll(it.data!!)
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            adapter?.run {
                // When the item count reaches total, load-more is switched off until a refresh or
                // a confirmed month switches it back on.
                if (it.total <= items.size) {
                    binding.refreshLayout.setNoMoreData(true)
                }
            }
            adapter?.apply {
                notifyDataSetChanged()
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        if (isRightIconVisible()) titleBar.setRightIcon(getRightIconRes())
        EventTracker.instance.trackEventWithPairs("unlock_history")
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(this@UnlockHistoryActivity)
            adapter = UnlockHistoryAdapter().apply {
                isStateViewEnable = true
            }
            recyclerView.adapter = adapter
            setupCalendar()
        }
        if (TextSpanUtil.isArabic()){
            TextSpanUtil.mirrorView(titleBar.leftView)
        }
    }

    /**
     * Pads the month to two digits: 7 gives 07, and 12 stays 12.
     */
    private fun formatMonth(month: Int) = if (month < 10) "0${month}" else month.toString()

    /**
     * Sends page, limit (10 unless given) and the concatenated year and month as an ordered map to
     * the view model.
     */
    private fun loadUnlockHistories(page: Int, limit: Int = 10) {
        val options = linkedMapOf<String, Any>(
            "page" to page,
            "limit" to limit,
            "ym" to "$year$month"
        )
        viewModel.loadUnlockHistories(options)
    }

    private val calendarClickListener = View.OnClickListener {
        calendarPicker?.show()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadUnlockHistories(page = page)
        // Switches load-more back on, since it may have been turned off when the last page was
        // reached.
        refreshLayout.setNoMoreData(false)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request, so the response is seen as a later page and
        // appended.
        page++
        loadUnlockHistories(page = page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the picker dialog if it is showing when the activity is destroyed.
        calendarPicker?.dismiss()
    }

    private fun setupCalendar() {
        calendarPicker = CalendarPickerDialog(this, object : CalendarPickerDialog.Listener {
            // Confirming starts again at page 1 with the picker's ym string, and sends an empty
            // string if ym is null.
            override fun onConfirm(ym: String?) {
                page = 1
                binding.refreshLayout.setNoMoreData(false)
                val options = linkedMapOf<String, Any>(
                    "page" to page,
                    "limit" to 10,
                    "ym" to (ym ?: "")
                )
                viewModel.loadUnlockHistories(options)
            }

            override fun onYearChanged(bean: CalendarBean?) {
                // Keeps year and month in step with the picker, so later refresh and load-more
                // requests use the picked month. Null beans fall back to 2023 and 01.
                year = bean?.index ?: "2023"
            }

            override fun onMonthChanged(bean: CalendarBean?) {
                month = bean?.index ?: "01"
            }

        })

        //1. set year range
        //1. 设置年份范围
        val years = ArrayList<CalendarBean>()
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Adds one bean per year from 2023 up to the current year. The year text is used as both
        // label and index.
        for (y in 2023..currentYear) {
            years.add(CalendarBean(y.toString(), y.toString()))
        }
        val selectYearIndex = years.indexOf(CalendarBean(currentYear.toString(), currentYear.toString()))
        calendarPicker?.setYearData(years, selectYearIndex)

        //2. set month data
        //2. 设置月份数据
        val months = listOf(
            CalendarBean("Jan.","01"),
            CalendarBean("Feb.","02"),
            CalendarBean("Mar.","03"),
            CalendarBean("Apr.","04"),
            CalendarBean("May.","05"),
            CalendarBean("Jun.","06"),
            CalendarBean("Jul.","07"),
            CalendarBean("Aug.","08"),
            CalendarBean("Sep.","09"),
            CalendarBean("Oct.","10"),
            CalendarBean("Nov.","11"),
            CalendarBean("Dec.","12")
        )
        // The zero-based month doubles as the list index because months are listed from January:
        // index 0 selects 01.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        calendarPicker?.setMonthData(months, currentMonth)
    }

}
