/*
 * Runs the settings screen's background work and publishes each outcome as LiveData. Clearing the
 * cache and measuring its size run through CacheUtils in viewModelScope on the IO dispatcher.
 * Logout and sign-out go to ProfileRepository through the inherited liveDataCallBack, which takes
 * a request block, a success handler and a failure handler. Each result is posted with postValue,
 * so observers get it on the main thread, and only the latest value if several arrive close
 * together.
 */
package com.quatetix.playlet.profile.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.util.CacheUtils
import com.quatetix.playlet.profile.model.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    // 缓存清理状态
    private val _cacheCleared = MutableLiveData<Boolean>()
    val cacheClearedData: LiveData<Boolean> = _cacheCleared

    // 缓存大小
    private val _cacheSize = MutableLiveData<String>()
    val cacheSize: LiveData<String> = _cacheSize

    // 账号操作结果
    private val _accountActionResult = MutableLiveData<Boolean>()
    val accountActionResultData: LiveData<Boolean> = _accountActionResult

    // Token 刷新结果
    private val _tokenRefreshResult = MutableLiveData<Boolean>()
    val tokenRefreshResultData: LiveData<Boolean> = _tokenRefreshResult


    /**
     * Publishes true only after clearAllCache returns. postValue is used because this runs on the
     * Dispatchers.IO dispatcher, not the caller's thread.
     */
    fun clearCache(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            CacheUtils.clearAllCache(context)
            _cacheCleared.postValue(true)
        }
    }

    /**
     * CacheUtils returns the size as a String, so its formatting is decided there and observers
     * get no number to compute with.
     */
    fun computeCacheSize(cacheDir: File){
        viewModelScope.launch(Dispatchers.IO) {
            val size = CacheUtils.getCacheSize(cacheDir)
            _cacheSize.postValue(size)
        }
    }

    /**
     * Success posts true and failure posts false into the same LiveData, so observers tell the
     * outcomes apart by value alone; whatever logoutAccount returns is ignored.
     */
    fun performAccountAction() {
        liveDataCallBack({
            profileRepository.logoutAccount()
        }, {
            _accountActionResult.postValue(true)
        }, {
            _accountActionResult.postValue(false)
        })
    }

    fun refreshToken() {
        liveDataCallBack({
            profileRepository.signOut()
        }, { tokenBean ->
            _tokenRefreshResult.postValue(true)
        }, {
            _tokenRefreshResult.postValue(false)
        }, true)
    }
}
