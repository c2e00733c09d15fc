/*
 * Adds feed data to the player's VideoItem; both fields start empty, null and 0, and are filled in
 * after construction.
 */
package com.quatetix.playlet.browsing.model.bean

import com.draledor.player.view.bean.VideoItem

/**
 * A page of the For You feed: the episode it plays and, after a reload, the position (ms) to go on
 * from.
 */
class RecommendVideoItem(url: String, vid: String, coverUrl: String) : VideoItem(url, vid, coverUrl) {
    var item: EpisodeBean? = null
    var watchDuration: Long = 0
}
