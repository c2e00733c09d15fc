/*
 * Pairs a nullable list of auto-unlock entries with a separate count.
 */
package com.quatetix.playlet.profile.model.bean

data class AutoUnlockEpisodes(
    val data: List<AutoUnlockEpisode>?,
    val count: Int
)
