package com.quatetix.playlet.home.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One drama or novel of a home section, rank list or search result.
 * type: 0 or 1 drama, 2 novel; coverIcon: 0 none, 1 hot, 2 new; jumpType: 0 player, 1 rank, 2 tab.
 * originPos is set by the app (position in its rank list).
 */
@Parcelize
data class DramaBean(
    @SerializedName("book_id")
    val bookId: Int = 0,
    var title: String = "",
    val image: String = "",
    val type: Int? = 0,
    @SerializedName("novel_length")
    val novelLength: Int? = 0,
    @SerializedName("chapter_id")
    val chapterId: Int = 0,
    @SerializedName("origin_pos")
    var originPos: Int? = null,
    @SerializedName("horizontal_banner_image")
    val horizontalBannerImage: String = "",
    @SerializedName("banner_image")
    val bannerImage: String = "",
    @SerializedName("landscape_image")
    val landscapeImage: String? = null,
    @SerializedName("book_plate_order")
    val bookPlateOrder: Int = 0,
    @SerializedName("plate_name")
    val plateName: String? = null,
    @SerializedName("dynamic_pic")
    val dynamicPic: String = "",
    @SerializedName("hot_sale_amount")
    val hotSaleAmount: Int = 0,
    @SerializedName("tag_name")
    val tagName: List<String>? = null,
    @SerializedName("cover_icon")
    val coverIcon: Int = 0,
    @SerializedName("episode_count")
    val episodeCount: Int = 0,
    @SerializedName("watch_chapter_order")
    val watchChapterOrder: Int = 0,
    @SerializedName("online_chapter")
    val onlineChapter: Int = 0,
    val introduce: String? = null,
    @SerializedName("play_url")
    val playUrl: String? = null,
    @SerializedName("jump_id")
    val jumpId: Int = 0,
    @SerializedName("jump_rank_id")
    val jumpRankId: Int = 0,
    @SerializedName("jump_type")
    val jumpType: Int = 0,
    @SerializedName("drama_tab_name")
    val dramaTabName: String? = null,
    @SerializedName("drama_rank_tag")
    val dramaRankTag: String? = null
) : Parcelable
