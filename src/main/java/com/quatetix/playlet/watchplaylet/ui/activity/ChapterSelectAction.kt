/*
 * Plays the chapter at the stored index when invoked; -1 means no selection and does nothing.
 */
package com.quatetix.playlet.watchplaylet.ui.activity

internal class ChapterSelectAction(
    private val chapterIndex: Int,
    private val activity: WatchPlayLetActivity,
) : () -> Unit {
    override fun invoke() {
        if (chapterIndex != -1) {
            activity.playChapter(chapterIndex)
        }
    }
}
