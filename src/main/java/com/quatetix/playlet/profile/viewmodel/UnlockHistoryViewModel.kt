/*
 * Requests unlock history from ProfileRepository through the inherited liveDataCallBack and
 * exposes the result as nullable LiveData.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.profile.model.ProfileRepository
import com.quatetix.playlet.profile.model.bean.UnlockHistories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UnlockHistoryViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    // 解锁历史
    private val _unlockHistories = MutableLiveData<UnlockHistories?>()
    val unlockHistoriesData: LiveData<UnlockHistories?> = _unlockHistories

    /**
     * params is passed to the repository unchanged. The error handler is empty, so on failure
     * unlockHistoriesData keeps whatever value it held before.
     */
    fun loadUnlockHistories(params: Map<String, Any>) {
        liveDataCallBack({
            profileRepository.getUnlockHistories(params)
        }, {
            // setValue must run on the main thread, so this relies on liveDataCallBack delivering
            // success there.
            _unlockHistories.value = it
        }, { exception ->
        }, true, false)
    }
}
