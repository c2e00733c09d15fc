/*
 * Shows bonus history for one year and month, ten entries per page, in a pull-to-refresh list.
 * initData seeds year and month from today and loads page 1. Refresh and load-more reuse those
 * fields through loadHistories, while the calendar dialog opened from the title bar's right icon
 * sends its own month string and resets paging. Every response arrives through the view model's
 * histories LiveData, where page decides whether rows are replaced or appended and total decides
 * when to stop loading more. The picker's change callbacks keep year and month current.
 */
package com.quatetix.playlet.profile.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetix.playlet.common.model.CalendarBean
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CalendarPickerDialog
import com.quatetix.playlet.profile.R
import com.quatetix.playlet.profile.databinding.ProfileActivityBonusHistoryBinding
import com.quatetix.playlet.profile.ui.adapter.BonusHistoryAdapter
import com.quatetix.playlet.profile.viewmodel.BonusHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class BonusHistoryActivity :
    Hilt_BonusHistoryActivity<ProfileActivityBonusHistoryBinding, BonusHistoryViewModel>() {

    private var adapter: BonusHistoryAdapter? = null
    private var page = 1
    private var year = ""
    private var month = ""
    private var calendarPicker: CalendarPickerDialog? = null

    private val calendar: Calendar = Calendar.getInstance()

    private val calendarClickListener = View.OnClickListener {
        calendarPicker?.show()
    }

    /**
     * Pads one-digit months to two digits, so 3 becomes "03" while 11 stays "11" and ym joins a
     * four-digit year to a two-digit month.
     */
    private fun formatMonth(month: Int): String {
        return if (month < 10) "0$month" else month.toString()
    }

    private fun loadHistories(page: Int, limit: Int) {
        val params = mutableMapOf<String, Any>()
        params["page"] = page
        params["limit"] = limit
        params["ym"] = year + month
        viewModel.loadHistories(params)
    }

    private fun initCalendarPicker() {
        calendarPicker = CalendarPickerDialog(
            this,
            object : CalendarPickerDialog.Listener {
                override fun onConfirm(data: String?) {
                    page = 1
                    binding.refreshLayout.setNoMoreData(false)
                    val params = mutableMapOf<String, Any>()
                    params["page"] = page
                    params["limit"] = 10
                    // The picker hands over the selected month as a ready string, and null sends
                    // an empty ym. Page resets to 1 and the no-more-data flag is cleared, so the
                    // new month starts from its first page.
                    params["ym"] = data ?: ""
                    viewModel.loadHistories(params)
                }

                override fun onYearChanged(bean: CalendarBean?) {
                    // These callbacks keep year and month in step with the picker, so later
                    // refresh and load-more requests ask for the selected month. A null bean falls
                    // back to the literal defaults.
                    year = bean?.index ?: "2023"
                }

                override fun onMonthChanged(bean: CalendarBean?) {
                    month = bean?.index ?: "01"
                }
            }
        )
        // Years run from 2023 up to the current year with one entry each, so the current year is
        // the last entry and is the one preselected.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val yearList = mutableListOf<CalendarBean>()

        // 填充年份列表
        for (year in 2023..currentYear) {
            yearList.add(CalendarBean(year.toString(), year.toString()))
        }

        // 获取当前年份的索引
        val currentYearIndex = yearList.indexOf(CalendarBean(currentYear.toString(), currentYear.toString()))

        // 设置年份数据并选中当前年份
        calendarPicker?.setYearData(yearList, currentYearIndex)  // 选中当前年份

        // 月份数据
        val monthList = listOf(
            CalendarBean("Jan.", "01"),
            CalendarBean("Feb.", "02"),
            CalendarBean("Mar.", "03"),
            CalendarBean("Apr.", "04"),
            CalendarBean("May.", "05"),
            CalendarBean("Jun.", "06"),
            CalendarBean("Jul.", "07"),
            CalendarBean("Aug.", "08"),
            CalendarBean("Sep.", "09"),
            CalendarBean("Oct.", "10"),
            CalendarBean("Nov.", "11"),
            CalendarBean("Dec.", "12")
        )

        // 获取当前月份的索引
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)  // Calendar的月份从0开始
        // Calendar.MONTH is zero-based, which matches positions in the twelve-entry monthList; in
        // March it is 2, selecting "Mar.".
        val currentMonthIndex = currentMonth  // 直接使用当前月份索引

        // 设置月份数据并选中当前月份
        calendarPicker?.setMonthData(monthList, currentMonthIndex)  // 选中当前月份
    }


    override fun getBarTitle(): String {
        return getString(com.draledor.common.R.string.profile_bonus_history)
    }

    override fun getRightClickListener(): View.OnClickListener {
        return calendarClickListener
    }

    fun getRightIconRes(): Int {
        return R.mipmap.profile_icon_calendar
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.profile_activity_bonus_history
    }

    override fun initData() {
        super.initData()
        year = calendar.get(Calendar.YEAR).toString()
        // One is added because Calendar.MONTH is zero-based, so March gives 3 and then "03".
        month = formatMonth(calendar.get(Calendar.MONTH) + 1)
        loadHistories(page, 10)
    }

    override fun initListener() {
        super.initListener()
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadHistories(page, 10)
            it.setNoMoreData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadHistories(++page, 10)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initRequest() {
        super.initRequest()
        viewModel.histories.observeLiveData { it ->

            if (it.data == null || it.total == 0) {
                // Null data or a total of 0 replaces the list with the shared empty layout and
                // ends both spinners before returning.
                adapter?.let {
                    it.setStateViewLayout(
                        it.context,
                        com.draledor.common.R.layout.common_empty_layout
                    )
                    it.submitList(ArrayList())
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                return@observeLiveData
            }
            val data = it.data
            val total = it.total
            adapter?.let {
                // Page 1 covers the first load, a refresh or a newly picked month, so existing
                // rows are cleared before appending.
                if (page == 1) {
                    it.submitList(ArrayList())
                }
                it.addAll(data)
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            adapter?.let {
                // total counts all entries for the month; once the adapter holds that many,
                // load-more is turned off. For example, total 15 stops after pages of 10 and 5.
                if (total <= it.items.size) {
                    binding.refreshLayout.setNoMoreData(true)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initWidget() {
        super.initWidget()
        titleBar.setRightIcon(getRightIconRes())
        EventTracker.instance.trackEventWithPairs("bonus_history")
        binding.bonusHistory.setLayoutManager(LinearLayoutManager(this))
        adapter = BonusHistoryAdapter().apply {
            isStateViewEnable = true
        }
        binding.bonusHistory.adapter = adapter

        // Until this runs, calendarPicker is null and a tap on the calendar icon does nothing.
        initCalendarPicker()
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorView(titleBar.getLeftView())
        }
    }

    fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the picker on destroy so its window does not outlive the activity.
        calendarPicker?.dismiss()
    }
}
