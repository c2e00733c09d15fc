/*
 * Writes the given like and collect counts onto an episode while leaving its unlock type
 * unchanged, then posts the episode, even when null, to the view model's episode-switch data.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean

internal class UpdateEpisodeCountsKeepUnlock(
    private val likeCount: Int,
    private val collectCount: Int,
    private val viewModel: WatchPlayletViewModel
) : (EpisodeDetailBean?) -> Unit {

    override fun invoke(episodeDetail: EpisodeDetailBean?) {
        episodeDetail?.let {
            it.like = likeCount
            it.collect = collectCount
            it.unlockType = it.unlockType
        }
        viewModel.episodeSwitchLiveData.postValue(episodeDetail)
    }
}
