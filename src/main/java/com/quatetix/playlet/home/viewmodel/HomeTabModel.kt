/*
 * Holds the home tab screen's data: the tab content, search terms and a refresh signal, each
 * loaded through the base class's liveDataCallBack with a repository call. loadHomeTab first shows
 * a cached copy of the tab response, if one exists, then requests fresh data, publishes it and
 * writes it back to the cache. A separate call removes purchase records older than one day on the
 * IO dispatcher.
 */
package com.quatetix.playlet.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.cache.ApiResponseCache
import com.quatetix.playlet.common.model.PayPurchaseRecordV2
import com.quatetix.playlet.common.model.PayPurchaseRecordV2_
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.home.model.HomeRepository
import com.quatetix.playlet.home.model.bean.HomeBean
import com.quatetix.playlet.home.model.bean.TermBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class HomeTabModel @Inject constructor(private val repository: HomeRepository) : BaseViewModel() {

    /**
     * Set when a home tab request starts and cleared on success or failure, so that overlapping
     * loadHomeTab calls are dropped.
     */
    private var loading: Boolean = false

    var homeLiveData = MutableLiveData<HomeBean>()
    val termsLiveData = MutableLiveData<List<TermBean>>()

    private val refreshTrigger = MutableLiveData<Any?>()

    val refreshTriggerLive: LiveData<Any?> = refreshTrigger

    /**
     * Cleared as soon as the first request begins, so the cache is read only before that first
     * request.
     */
    private var useCache: Boolean = true

    // Deletes purchase records older than one day.
    fun clearExpiredPurchaseRecords() {

        viewModelScope.launch(Dispatchers.IO) {
            // The cutoff is the current time minus 24*60*60*1000 = 86,400,000 ms.
            ObjectBoxHelper.getBox(PayPurchaseRecordV2::class.java).let { box ->
                box.query()
                    .less(
                        PayPurchaseRecordV2_.purchaseTime,
                        System.currentTimeMillis() - (24 * 60 * 60 * 1000L)
                    )
                    .build().run { this.remove() }
            }
        }
    }

    fun loadTerms(params: Map<String, Any>) {
        liveDataCallBack({
            termsLiveData.value = listOf()
            repository.getSearchTerms(params)
        }, {
            termsLiveData.postValue(it)
        }, {
        }, true, false)
    }

    fun loadHomeTab(params: Map<String, Any>) {
        if (loading) return
        // Once tabs are loaded, a reload happens only when the start_main flag is set. The flag is
        // then cleared, so the next call returns early again.
        if (homeLiveData.value?.tabs?.isNotEmpty() == true) {
            if (!SharedPrefs.getBoolean("start_main", false)) {
                return
            }
        }
        // A fresh LiveData replaces the old one, so observers must attach to homeLiveData after
        // this call to see the new data.
        homeLiveData = MutableLiveData()
        SharedPrefs.putValue("start_main", false)

        ApiResponseCache.getInstance().get(
            "/api/v1.0.0/drama_tab?drama_tab_id=${params["drama_tab_id"]}&page=1"
        )?.let {
            if (useCache) {
                val type = object : TypeToken<HomeBean>() {}.type
                try {
                    val homeBean = ApiResponseCache.fromJsonType(it, type) as HomeBean
                    homeLiveData.value = homeBean
                } catch (e: IllegalStateException) {
                    AppLogger.log(e.toString())
                }
            }
        }

        liveDataCallBack({
            useCache = false
            loading = true
            repository.getHomeTab(params)
        }, {
            loading = false
            homeLiveData.value = it
            // The response is stored under the same key that is read above.
            ApiResponseCache.getInstance().put(
                "/api/v1.0.0/drama_tab?drama_tab_id=${params["drama_tab_id"]}&page=1",
                ApiResponseCache.toJson3(o = homeLiveData.value)
            )
        }, {
            loading = false
        }, true, false)
    }

    fun loadRecommend(params: Map<String, Any>) {
        liveDataCallBack({
            repository.sendComment(params)
        }, {
            refreshTrigger.value = it
        }, {

        })
    }


}
