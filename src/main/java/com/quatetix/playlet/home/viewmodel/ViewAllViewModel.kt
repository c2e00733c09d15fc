/*
 * Loads a ranking's drama list from HomeRepository and exposes it as a public MutableLiveData that
 * outside code can also write.
 */
package com.quatetix.playlet.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.home.model.HomeRepository
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.RankBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewAllViewModel @Inject constructor(
    private val model: HomeRepository
) : BaseViewModel() {

    val dramas = MutableLiveData<List<DramaBean>>()

    fun loadRankDramas(params: Map<String, Any>) {
        // Null is posted both when the rank bean is null and when the third block runs, so
        // observers must read null as having no list.
        liveDataCallBack({ model.fetchRankDetail(params) }, { rankBean: RankBean? ->
            dramas.postValue(rankBean?.data)
        }, { dramas.postValue(null) })
    }
}
