package com.quatetix.playlet.watchplaylet.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One episode as the player gets it from /book and from the unlock calls: its book and chapter,
 * the play URL (empty while locked), the unlock price and the user's balance, the user's like and
 * My List state with their counts, and today's ad-unlock count. The player changes the states and
 * counts in place after a tap.
 */
@Parcelize
data class EpisodeDetailBean(
    @SerializedName("book_info")
    var bookInfo: BookInfoBean,
    @SerializedName("chapter_info")
    var chapterInfo: ChapterInfoBean,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("is_lock")
    var isLock: Boolean = false,
    /** 0 locked, 1 free, 2 coins, 3 ad, 4 VIP. */
    @SerializedName("unlock_type")
    var unlockType: Int = 0,
    /** Coins plus bonus. */
    @SerializedName("user_coin")
    var userCoin: Int = 0,
    @SerializedName("user_pop_coins")
    var userPopCoins: Int = 0,
    @SerializedName("user_bonus")
    var userBonus: Int = 0,
    @SerializedName("has_like")
    var hasLike: Boolean = false,
    @SerializedName("like")
    var like: Int = 0,
    @SerializedName("has_collected")
    var hasCollected: Boolean = false,
    @SerializedName("collect")
    var collect: Int = 0,
    @SerializedName("share")
    var share: Int? = 0,
    @SerializedName("share_url")
    var shareUrl: String? = null,
    @SerializedName("tag_name")
    var tagName: List<String>? = null,
    @SerializedName("is_auto_lock")
    var isAutoLock: Boolean = false,
    @SerializedName("watch_ad_config")
    var watchAdConfig: WatchAdConfig? = null,
) : Parcelable
