/*
 * Fetches rank details through the repository and posts them into rankLiveData. IgnoreRankError
 * drops failures, so observers get no update when a request fails.
 */
package com.quatetix.playlet.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.home.model.HomeRepository
import com.quatetix.playlet.home.model.bean.RankBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RankViewModel @Inject constructor(model: HomeRepository) :
    BaseViewModel() {
    private val repository: HomeRepository = model
    var rankLiveData: MutableLiveData<RankBean> = MutableLiveData()


    /**
     * isLoadMore defaults to false, so the fourth argument is true for a first load and false when
     * loading further pages.
     */
    fun loadRanks(params: Map<String, Any>, isLoadMore: Boolean = false) {
        liveDataCallBack(
            { repository.fetchRankDetailSecond(params) },
            { data -> rankLiveData.postValue(data) },
            IgnoreRankError,
            !isLoadMore
        )
    }
}
