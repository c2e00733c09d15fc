/*
 * Splash screen view model that asks the repository for the splash config, the open-screen ad,
 * recommended episodes and link data, and publishes each result to its own LiveData. Each request
 * goes through liveDataCallBack with a request block, a result callback and a fallback callback
 * that publishes null, so observers must handle null.
 */
package com.quatetix.playlet.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.common.model.AdBannerBean
import com.quatetix.playlet.common.model.LinkDataBean
import com.quatetix.playlet.home.model.bean.RecommendEpisodeBean
import com.quatetix.playlet.main.model.MainRepository
import com.quatetix.playlet.main.model.bean.ConfigBean
import dagger.hilt.android.lifecycle.HiltViewModel
import analytics.AnalyticsReportSwitch
import javax.inject.Inject

/**
 * 开屏页viewModel
 * @ClassName:      SplashViewModel
 */
@HiltViewModel
class SplashViewModel @Inject constructor(private val mainModel: MainRepository) : BaseViewModel() {

    /**
     * Only this class can write the config; outside code observes it through the read-only config.
     */
    private val mutableConfig = MutableLiveData<ConfigBean>()
    val config: LiveData<ConfigBean> = mutableConfig //开屏的配置

    val adBanner = MutableLiveData<AdBannerBean>()//开屏广告位
    val recommendEpisode = MutableLiveData<RecommendEpisodeBean>()//推荐短剧
    val linkData = MutableLiveData<LinkDataBean>() //外链数据

    /**
     * 获取外链数据
     */
    fun fetchLinkData(params: HashMap<String, Any>, method: String) {
        // The caller's method string is copied into the bean so observers know which method
        // produced it; a null bean is posted unchanged.
        liveDataCallBack(
            { mainModel.bindUserLink(params) },
            { linkDataBean: LinkDataBean? ->
                linkDataBean?.method = method
                linkData.postValue(linkDataBean)
            },
            { linkData.postValue(null) })
    }

    /**
     * 获取开屏的配置
     */
    fun fetchConfig(params: HashMap<String, Any>) {
        liveDataCallBack(
            { mainModel.getConfig(params) },
            { bean ->
                AnalyticsReportSwitch.setAfReport(bean?.afIsReport ?: false)
                AnalyticsReportSwitch.setFbReport(bean?.fbIsReport ?: false)
                mutableConfig.postValue(bean)
            },
            { mutableConfig.postValue(null) })
    }

    /**
     * 获取open广告位
     */
    fun fetchAdBanner() {
        // Fixed query: page "OpenScreen", random 1.
        liveDataCallBack({
            mainModel.getOpenScreen(
                hashMapOf(
                    "page" to "OpenScreen",
                    "random" to 1,
                )
            )
        },
            { adBanner.value = it },
            { adBanner.value = null }
        )
    }


    /**
     * 请求推荐短剧
     */
    fun fetchRecommendEpisode(params: Map<String, Any>) {
        liveDataCallBack({
            mainModel.recommendEpisodes(params)
        },
            { recommendEpisode.postValue(it) },
            { recommendEpisode.postValue(null) })
    }

    //提交打点
    fun submitEvent(params: MutableMap<String, Any>) {
        // Fire-and-forget: the result and the fallback are both ignored.
        liveDataCallBack(
            { mainModel.reportEvent(params) },
            {},
            {}
        )
    }
}
