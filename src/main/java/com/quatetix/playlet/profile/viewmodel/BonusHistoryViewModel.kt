/*
 * Fetches bonus payout history pages from the repository and republishes each result through
 * read-only LiveData. Every loadHistories call hands the base helper the request, a setter on the
 * private holder and an error handler that drops the throwable, so a failed request publishes
 * nothing from this class.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.profile.model.ProfileRepository
import com.quatetix.playlet.profile.model.bean.BonusHistories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 发放记录 ViewModel。请求失败时静默忽略错误。
 */
@HiltViewModel
class BonusHistoryViewModel @Inject constructor(
    private val repository: ProfileRepository
) : BaseViewModel() {

    private val mutableHistories = MutableLiveData<BonusHistories>()
    val histories: LiveData<BonusHistories> = mutableHistories

    fun loadHistories(params: Map<String, Any>) {
        // The trailing true and false are positional flags whose meaning is set by
        // liveDataCallBack.
        liveDataCallBack(
            { repository.getBonusHistories(params) },
            mutableHistories::setValue,
            IgnoreBonusErrors,
            true,
            false
        )
    }

    private object IgnoreBonusErrors : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) = Unit
    }
}
