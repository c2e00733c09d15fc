/*
 * Fetches refill history pages with caller-supplied parameters and republishes each result through
 * read-only LiveData. The base helper receives the request, a setter on the private holder and an
 * error handler that returns Unit, so a failure sends observers nothing new from this class.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.profile.model.ProfileRepository
import com.quatetix.playlet.profile.model.bean.RefillHistories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 充值记录 ViewModel。请求失败时静默忽略错误。
 */
@HiltViewModel
class RefillHistoryViewModel @Inject constructor(
    private val repository: ProfileRepository
) : BaseViewModel() {

    private val mutableHistories = MutableLiveData<RefillHistories>()
    val histories: LiveData<RefillHistories> = mutableHistories

    fun loadHistories(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.getRefillHistories(params) },
            mutableHistories::setValue,
            IgnoreRefillErrors,
            true,
            false
        )
    }

    private object IgnoreRefillErrors : (Throwable) -> Unit {
        /**
         * Being an object, one shared instance serves every call and discards each throwable it
         * receives.
         */
        override fun invoke(p1: Throwable) = Unit
    }
}
