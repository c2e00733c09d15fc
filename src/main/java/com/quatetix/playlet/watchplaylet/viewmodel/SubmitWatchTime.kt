/*
 * Puts the watch seconds into a one-entry map, sends it through the view model's repository and
 * returns whatever that upload gives back.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

internal class SubmitWatchTime(
    private val seconds: Int,
    private val viewModel: WatchPlayletViewModel
) {

    suspend operator fun invoke(): Any? {
        val params = LinkedHashMap<String, Any>()
        params["seconds"] = seconds
        return viewModel.repository.uploadWatchVideoDuration(params)
    }
}
