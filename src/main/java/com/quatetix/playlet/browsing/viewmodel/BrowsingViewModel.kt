package com.quatetix.playlet.browsing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.browsing.model.BrowsingRepository
import com.quatetix.playlet.browsing.model.bean.EpisodeBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BrowsingViewModel @Inject constructor(
    private val model: BrowsingRepository
) : BaseViewModel() {
    // 单个 Episode 详情 LiveData
    val episodeLiveData = MutableLiveData<EpisodeBean>()
    /**
     * A null list result is published as an empty list, so loadRecommendList never pushes null to
     * observers.
     */
    val episodeListLiveData = MutableLiveData<List<EpisodeBean>>()
    /**
     * 请求剧集列表
     *
     * @param isLoadMore    是否为加载更多
     * @param isShowLoading 是否显示加载框
     */
    fun loadRecommendList(
      isLoadMore: Boolean = false,
      isShowLoading: Boolean
    ) {
        // Both branches make the same request and replace the whole list rather than appending to
        // it. The isLoadMore flag only changes the isListData value passed to liveDataCallBack.
        if (isLoadMore) {
            liveDataCallBack(
                {
                    model.getEpisodeList()
                },
                {
                    episodeListLiveData.setValue(it ?: emptyList())
                },
                {

                },
                isShowLoading,
                true
            )
        } else {
            liveDataCallBack(
                {
                    model.getEpisodeList()
                },
                {
                    episodeListLiveData.setValue(it ?: emptyList())
                },
                {

                },
                isShowLoading,
                false
            )
        }
    }

    // 收藏剧集
    fun collect(params: Map<String, Any>) {
        // The request is fire-and-forget, and both its result and its errors are ignored.
        liveDataCallBack(
            { model.collect(params) },
            { /* 不处理返回 UI */ },
            { /* 不处理错误 UI */ }
        )
    }

    /**
     * 获取单个剧集详情
     */
    fun reloadEpisode(params: Map<String, Any>) {
        // Unlike the list loader, this uses postValue, so observers receive the bean on a later
        // main-thread pass and only the latest posted value.
        liveDataCallBack(
            { model.getEpisodeDetail(params) },
            { bean -> episodeLiveData.postValue(bean) },
            { /* 不处理错误 UI */ },
            true,
            false
        )
    }

    // 点赞剧集
    fun like(params: Map<String, Any>) {
        liveDataCallBack(
            { model.likeEpisode(params) },
            { /* 不处理返回 UI */ },
            { /* 不处理错误 UI */ }
        )
    }

    // 分享剧集
    fun share(params: Map<String, Any>) {
        liveDataCallBack(
            { model.shareEpisode(params) },
            { /* 不处理返回 UI */ },
            { /* 不处理错误 UI */ }
        )
    }

    // 上报播放错误
    fun reportPlayError(params: Map<String, Any>) {
        liveDataCallBack(
            { model.reportPlayerError(params) },
            { /* 不处理返回 UI */ },
            { /* 不处理错误 UI */ }
        )
    }

    // 上报视频总时长
    fun reportVideoDuration(params: Map<String, Any>) {
        liveDataCallBack(
            { model.reportVideoDuration(params) },
            { /* 不处理返回 UI */ },
            { /* 不处理错误 UI */ }
        )
    }

    // 上报观看时长（seconds 字段）
    fun reportWatchSeconds(seconds: Int) {
        // The count is sent in a fresh map under the key "seconds". Loading and list flags are
        // left to liveDataCallBack's defaults.
        liveDataCallBack(
            { model.reportWatchDuration(mutableMapOf("seconds" to seconds)) },
            { /* 不处理返回 UI */ },
            { /* 不处理错误 UI */ }
        )
    }
}
