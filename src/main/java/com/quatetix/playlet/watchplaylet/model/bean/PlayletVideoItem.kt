/*
 * Extends the player library's VideoItem. applyEpisode builds a new one for each loaded episode
 * and replaces the page's item with it, rather than changing the old item.
 */
package com.quatetix.playlet.watchplaylet.model.bean

import com.draledor.player.view.bean.VideoItem

/**
 * A page of the episode player: the episode it plays (null until its detail is loaded), whether it
 * is the book's last episode, and the position (ms) to go on from when it starts.
 */
class PlayletVideoItem(url: String, vid: String, coverUrl: String) : VideoItem(url, vid, coverUrl) {
    var bookDetailItem: EpisodeDetailBean? = null
    var isLastVideo: Boolean = false
    var watchDuration: Long = 0
}
