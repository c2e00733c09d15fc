/*
 * Parcelable book record mapped from JSON by Gson, with its three play addresses; url chooses
 * which one to play.
 */
package com.quatetix.playlet.watchplaylet.model.bean

import android.os.Parcelable
import app.config2.AppConstants
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookData(
    @SerializedName("book_id")
    val bookId: Int = 0,
    val title: String? = "",
    val image: String? = "",
    val introduce: String? = "",
    @SerializedName("play_url")
    var playUrl: String? = "",
    @SerializedName("sd_264_url")
    var h264playUrl: String?,
    @SerializedName("sd_265_url")
    var h265playUrl: String?
) : Parcelable {
    /**
     * With the flag off and both encoded addresses set, this returns the H.264 address; it can
     * still return null or empty when all three addresses are.
     */
    val url: String?
        get() {
            // 标志开启时优先使用 H.265 地址
            if (AppConstants.sessionFlag && !h265playUrl.isNullOrEmpty()) {
                return h265playUrl
            }

            // 否则回退到 H.264
            if (!h264playUrl.isNullOrEmpty()) {
                return h264playUrl
            }

            // H.264 为空时返回普通的 playUrl
            return playUrl

        }
}
