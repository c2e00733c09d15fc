/*
 * Loads home tab pages, home detail pages, sales status and the latest watch record through the
 * repository, and publishes each result in its own LiveData. It also looks up local read records
 * in the ObjectBox store. loadHome and loadHomeDetail call the same getHomeTab request but write
 * to separate LiveData, so list and detail observers never see each other's results. Home list
 * loads also report a pending retry click as either a success or a failure.
 */
package com.quatetix.playlet.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.model.ReadRecordBean
import com.quatetix.playlet.common.model.ReadRecordBean_
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.home.model.HomeRepository
import com.quatetix.playlet.home.model.bean.HomeBean
import com.quatetix.playlet.home.model.bean.RecordBean
import com.quatetix.playlet.home.model.bean.StatusBean
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import javax.inject.Inject
import java.text.SimpleDateFormat
import java.util.Locale

@HiltViewModel
class HomeViewModel @Inject constructor(model: HomeRepository) :
    BaseViewModel() {

    private val repository: HomeRepository = model

    /**
     * Sends the retry_click event only while the retry_click_Home flag is set, then clears the
     * flag, so each flagged retry is reported once, with "Yes" on success and "No" on failure.
     */
    private fun reportRetryClick(isSuccess: Boolean) {
        if (SharedPrefs.getBoolean("retry_click_Home", false)) {
            EventTracker.instance.trackEventWithPairs(
                "retry_click",
                arrayOf("is_success"),
                arrayOf(if (isSuccess) "Yes" else "No")
            )
            SharedPrefs.putValue("retry_click_Home", false)
        }
    }
    var homeLiveData: MutableLiveData<HomeBean> = MutableLiveData()
    private val statusLiveData = MutableLiveData<StatusBean>()
    val status: LiveData<StatusBean> = statusLiveData


    val homeDetailLiveData = MutableLiveData<HomeBean>()


    val recordLiveData = MutableLiveData<RecordBean>()


    fun loadLatestWatchRecord(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.getLatestWatchRecord(params) },
            { data -> recordLiveData.postValue(data?.data) },
            {recordLiveData.postValue(null)}
        )
    }


    /**
     * Stores the day (yyyy-MM-dd) on which the latest watch or read record was last delivered.
     */
    fun setPostDateSafe() {
        // Locale.ENGLISH keeps the digits ASCII on any device locale, so the stored string stays
        // in one fixed form.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        SharedPrefs.putValue("record_post_date", today)
    }

    /**
     * Returns the first stored record whose bookId matches exactly, or null if there is none;
     * because the match is case-sensitive, "abc" does not find "ABC".
     */
    fun findReadRecord(bookId: String): ReadRecordBean? {
        val box = ObjectBoxHelper.getBox(ReadRecordBean::class.java)
        val query = box.query {
            equal(ReadRecordBean_.bookId, bookId, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        return query.findFirst()
    }

    fun loadStatus() {
        liveDataCallBack(
            { repository.getSalesStatus() },
            { data -> statusLiveData.value = data },
            {statusLiveData.value = null}
        )
    }

    fun loadHome(params: Map<String, Any>, isLoadMore: Boolean = false) {
        liveDataCallBack(
            { repository.getHomeTab(params) },
            { data ->
                homeLiveData.postValue(data)
                reportRetryClick(true)
            },
            {homeLiveData.postValue(null)
                reportRetryClick(false)
            },
            !isLoadMore
        )
    }

    fun loadHomeDetail(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.getHomeTab(params) },
            { data -> homeDetailLiveData.postValue(data) },
            IgnoreHomeError
        )
    }

}
