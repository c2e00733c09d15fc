/*
 * Groups the reward processes from one Gson reply: a list of H5 entries plus the watch_drama
 * process list.
 */
package com.quatetix.playlet.reward.model.bean

import com.google.gson.annotations.SerializedName

data class DramaProcessBean(
    val h5: MutableList<H5Bean>?,
    @SerializedName("watch_drama")
    val drama: ProcessListBean?

)
