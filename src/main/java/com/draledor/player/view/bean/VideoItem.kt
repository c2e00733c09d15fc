/*
 * Holds one clip's URL, video id and cover, and turns them on first use into the single media
 * source that the player binds to.
 */
package com.draledor.player.view.bean

import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track

/**
 * One clip of a short-video page: its play URL, the engine's video id (empty when it is played by
 * URL) and its cover.
 */
open class VideoItem(val url: String, val vid: String, val coverUrl: String) {

    /**
     * What the player plays for this item. Made once, so binding the same item again keeps the
     * playback that is already on it.
     */
    val mediaSource: MediaSource by lazy {
        // The first argument is the vid, or the URL when the vid is empty, so an item with vid ""
        // and URL u passes u.
        MediaSource(vid.ifEmpty { url }, 0).apply {
            coverUrl = this@VideoItem.coverUrl
            tracks = listOf(Track().apply {
                trackType = 1
                url = this@VideoItem.url
            })
        }
    }
}
