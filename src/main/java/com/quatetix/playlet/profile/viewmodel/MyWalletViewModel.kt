/*
 * Fetches the current user's info for the wallet screen and republishes it through read-only
 * LiveData. loadInfo hands the base helper the repository call, a setter on the private holder and
 * a handler that drops any throwable.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.login.model.bean.UserInfoBean
import com.quatetix.playlet.profile.model.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * My Wallet ViewModel。请求失败时静默忽略错误。
 */
@HiltViewModel
class MyWalletViewModel @Inject constructor(
    private val repository: ProfileRepository
) : BaseViewModel() {

    private val mutableInfo = MutableLiveData<UserInfoBean>()
    val info: LiveData<UserInfoBean> = mutableInfo

    fun loadInfo() {
        // No flag arguments are passed here, so liveDataCallBack's default values apply.
        liveDataCallBack(
            { repository.getUserInfo() },
            mutableInfo::setValue,
            IgnoreWalletErrors
        )
    }

    private object IgnoreWalletErrors : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) = Unit
    }
}
