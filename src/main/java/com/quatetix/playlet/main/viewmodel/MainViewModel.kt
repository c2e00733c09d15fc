/*
 * Fetches update, recharge, ad, config and link data from MainRepository and exposes the results
 * as LiveData, and also uploads locally stored watch history and several reports. Each remote call
 * passes liveDataCallBack three lambdas: the request, a handler for its result, and a handler for
 * the failure. The handlers set or post the matching LiveData, and most post null on failure.
 * fetchUpdate chains into fetchRecharge when the update check returns null and the "show_gift"
 * preference is true or unset. loadWatchHistory reads up to 1000 records from ObjectBox on the IO
 * dispatcher, then switches to the main thread to pass them to uploadWatchHistory.
 */
package com.quatetix.playlet.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.model.AdSetBean
import com.quatetix.playlet.common.model.CheckUpdateBean
import com.quatetix.playlet.common.model.LinkDataBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.model.SimInfo
import com.quatetix.playlet.common.model.WatchRecordBean
import com.quatetix.playlet.common.model.WatchRecordBean_
import com.quatetix.playlet.common.util.DeviceInfo
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.main.model.MainRepository
import com.quatetix.playlet.main.model.bean.ConfigBean
import dagger.hilt.android.lifecycle.HiltViewModel
import analytics.AnalyticsReportSwitch
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: MainRepository
): BaseViewModel() {

    private val mutableUpdate = MutableLiveData<CheckUpdateBean>()
    val updateLive: LiveData<CheckUpdateBean> = mutableUpdate

    private val mutableRecharge = MutableLiveData<RechargeBeanV2>()
    val rechargeLive: LiveData<RechargeBeanV2> = mutableRecharge

    private val mutableConfig = MutableLiveData<ConfigBean>()
    val configLive: LiveData<ConfigBean> = mutableConfig

    /**
     * Unlike the other streams, mutableAdSet and mutableLinkData are public and mutable, with no
     * read-only counterpart.
     */
    val mutableAdSet = MutableLiveData<AdSetBean>()

    val mutableLinkData = MutableLiveData<LinkDataBean>()

    /**
     * Every novel entry also carries paragraph_index taken from readLines. The whole list is sent
     * as one JSON string under "data". The result and failure handlers are empty, so the upload
     * outcome is ignored.
     */
    private fun uploadWatchHistory(watchHistory: ArrayList<WatchRecordBean>, isNovel: Boolean) {
       liveDataCallBack({
           val uploadData = watchHistory.map {
               if (isNovel) {
                   mapOf(
                       "id" to it.bookId,
                       "chapter_id" to it.chapterId,
                       "chapter_order" to it.chapterOrder,
                       "seconds" to it.watchDuration,
                       "paragraph_index" to it.readLines,
                   )
               } else {
                   mapOf(
                       "id" to it.bookId,
                       "chapter_id" to it.chapterId,
                       "chapter_order" to it.chapterOrder,
                       "seconds" to it.watchDuration,
                   )
               }
           }
           val params = mapOf("tab" to "history", "type" to if (isNovel) "novel" else "drama", "data" to Gson().toJson(uploadData))
           repository.myListAdd(params)
       }, {

       }, {

       })
    }

    /**
     * A userId of 0 selects records for every user; any other value also filters on userId as a
     * Long. Results come newest first by updateTime, capped at offset 0 and limit 1000. An empty
     * result is still uploaded, as "[]".
     */
    fun loadWatchHistory(userId: Int, isNovel: Boolean) {
        val watchHistory = ArrayList<WatchRecordBean>()
        viewModelScope.launch(Dispatchers.IO) {
            if (userId == 0) {
                val videoList = if (isNovel) {
                    ObjectBoxHelper.getBox(WatchRecordBean::class.java).query()
                        .orderDesc(WatchRecordBean_.updateTime)
                        .equal(WatchRecordBean_.isNovel, true)
                        .build().find(0, 1000)
                } else {
                    ObjectBoxHelper.getBox(WatchRecordBean::class.java).query()
                        .orderDesc(WatchRecordBean_.updateTime)
                        .notEqual(WatchRecordBean_.isNovel, true)
                        .build().find(0, 1000)
                }
                watchHistory.addAll(videoList)
            } else {
                val videoList = if (isNovel) {
                    ObjectBoxHelper.getBox(WatchRecordBean::class.java).query()
                        .orderDesc(WatchRecordBean_.updateTime)
                        .equal(WatchRecordBean_.userId, userId.toLong())
                        .equal(WatchRecordBean_.isNovel, true)
                        .build().find(0, 1000)
                } else {
                    ObjectBoxHelper.getBox(WatchRecordBean::class.java).query()
                        .orderDesc(WatchRecordBean_.updateTime)
                        .equal(WatchRecordBean_.userId, userId.toLong())
                        .notEqual(WatchRecordBean_.isNovel, true)
                        .build().find(0, 1000)
                }
                watchHistory.addAll(videoList)
            }
            // uploadWatchHistory, and so liveDataCallBack, is called on the main thread rather
            // than the IO dispatcher.
            withContext(Dispatchers.Main) {
                uploadWatchHistory(watchHistory, isNovel)
            }
        }

    }

    /**
     * This is fire-and-forget, like postHashParams and postHashData: both handlers are empty.
     */
    fun postParams(params:Map<String, Any>) {
        liveDataCallBack({
            repository.reportEvent(params)
        }, {

        }, {

        })
    }

    fun postHashParams(params: HashMap<String, Any>) {
        liveDataCallBack({
            repository.uploadFcmToken(params)
        }, {

        }, {

        })
    }

    fun postHashData(params: HashMap<String, Any>) {
        liveDataCallBack({
            repository.uploadPushClickEvent(params)
        }, {

        }, {

        })
    }

    fun fetchLinkData(params: HashMap<String, Any>, method: String) {
        liveDataCallBack({
            repository.bindUserLink(params)
        }, {
            // The caller's method is stored on the result before posting, so observers can tell
            // which request produced it. A null result is posted as null.
            it?.method = method
            mutableLinkData.postValue(it)
        }, {
            mutableLinkData.postValue(null)
        })
    }

    fun fetchRecharge() {
        liveDataCallBack({
            repository.getFreeRecharge()
        }, {
            // Setting value directly is only allowed on the main thread, unlike the postValue
            // calls used by fetchLinkData and fetchConfig.
            mutableRecharge.value = it
        }, {
            mutableRecharge.value = null
        })
    }

    fun fetchUpdate() {
        liveDataCallBack({
            repository.checkUpdate()
        }, {
            // A non-null update goes to updateLive and ends the chain. A null one falls through to
            // the gift check.
            if (it != null) {
                mutableUpdate.value = it
            } else {
                // The default is true, so a recharge is fetched unless the preference was
                // explicitly stored as false.
                val showDialog = SharedPrefs.getBoolean("show_gift", true)
                if (showDialog) {
                    fetchRecharge()
                }
            }
        }, {
            // A failed update check posts null and does not fall through to fetchRecharge.
            mutableUpdate.value = null
        })
    }

    fun fetchAdSet() {
        liveDataCallBack({
            repository.getAdSet()
        }, {
            mutableAdSet.value = it
        }, {
            mutableAdSet.value = null
        })
    }

    fun fetchConfig() {
        liveDataCallBack({
            val lang = Locale.getDefault().language
            // The device's language code, country code and time zone are serialized together under
            // "device_info".
            val simInfo = SimInfo(lang, DeviceInfo.getCountryCode(), DeviceInfo.getTimeZoneInfo())
            val params = HashMap<String, Any>()
            params["device_info"] = Gson().toJson(simInfo)
            repository.getConfig(params)
        }, {
            // A null config or a missing flag turns both analytics reports off.
            AnalyticsReportSwitch.setAfReport(it?.afIsReport ?: false)
            AnalyticsReportSwitch.setFbReport(it?.fbIsReport ?: false)
            mutableConfig.postValue(it)
        }, {
            val exception = it.cause
            // Only the failure's cause message is compared, and only against this exact text. A
            // match posts the fallback ConfigBean("CN", false, null) instead of null, so observers
            // still receive a config.
            if (exception?.message == "HTTP 9999 Denied Access") {
                mutableConfig.postValue(ConfigBean("CN", false, null))
            } else {
                mutableConfig.postValue(null)
            }
        })
    }

}
