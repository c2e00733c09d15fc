/*
 * Each public action hands one repository request to the base class's liveDataCallBack and writes
 * what it yields into a private MutableLiveData. getEpisodes and getPosition expose those as
 * read-only LiveData, so only this class can post values. The params maps go to the repository
 * unchanged.
 */
package com.quatetix.playlet.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.quatetix.playlet.profile.model.ProfileRepository
import com.quatetix.playlet.profile.model.bean.AutoUnlockEpisodes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 自动解锁剧集 ViewModel：列出开启了自动解锁的剧，并可逐部关闭。请求失败时静默忽略错误。
 */
@HiltViewModel
class UnlockSeriesViewModel @Inject constructor(
    private val repository: ProfileRepository
) : BaseViewModel() {

    /**
     * Replaced whole by each load result rather than appended to.
     */
    private val mutableEpisodes = MutableLiveData<AutoUnlockEpisodes>()

    /**
     * Carries the list position of the series whose auto-unlock was just turned off.
     */
    private val mutablePosition = MutableLiveData<Int>()

    fun getEpisodes(): LiveData<AutoUnlockEpisodes> = mutableEpisodes

    fun getPosition(): LiveData<Int> = mutablePosition

    fun loadAutoUnlockEpisodes(params: Map<String, Any>) {
        liveDataCallBack(
            { repository.getAutoUnlockEpisodes(params) },
            mutableEpisodes::setValue,
            {},
            true,
            false
        )
    }

    /**
     * The position is posted only after the server accepted the switch, so a failed request
     * leaves the row in place.
     */
    fun unlockEpisode(position: Int, params: Map<String, Any>) {
        // The repository result is not read; observers get only the position passed in. Two calls
        // with the same position are both delivered, because setValue does not skip repeated
        // values.
        liveDataCallBack(
            { repository.closeAutoUnlock(params) },
            { mutablePosition.value = position },
            {},
            true,
            false
        )
    }
}
