/*
 * Writes the given like and collect counts onto an episode, forces its unlock type to 4, and posts
 * it to the view model; a null episode is posted as null.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean

internal class UpdateEpisodeCounts(
    private val likeCount: Int,
    private val collectCount: Int,
    private val viewModel: WatchPlayletViewModel
) : (EpisodeDetailBean?) -> Unit {

    override fun invoke(episodeDetail: EpisodeDetailBean?) {
        episodeDetail?.let {
            it.like = likeCount
            it.collect = collectCount
            it.unlockType = 4
        }
        viewModel.episodeSwitchLiveData.postValue(episodeDetail)
    }
}
