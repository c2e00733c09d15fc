/*
 * Keeps one process-wide entrance string, empty until set; each recordRewardSource call simply
 * overwrites it, and nothing here clears it.
 */
package com.quatetix.playlet.common.base

/**
 * Where the user last entered the reward tab from ("top" is the home gift icon); the reward tab
 * reports it with its enter event.
 */
object EntranceHolder {

    private var entrance = ""

    fun getEntrance(): String = entrance

    fun setEntrance(source: String) {
        entrance = source
    }
}

fun recordRewardSource(source: String) {
    EntranceHolder.setEntrance(source)
}
