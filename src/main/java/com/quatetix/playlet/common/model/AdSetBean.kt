package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

/**
 * The server's ad settings: which SDK serves each ad kind, when the open-screen ad shows, and the
 * login and top-up pop-ups.
 */
data class AdSetBean(
    @SerializedName("video_ad_sdk") val videoAdSdk: Int?,
    @SerializedName("interstitial_ad_sdk") val interstitialAdSdk: Int?,
    @SerializedName("ad_sdk") val adSdk: String?,
    @SerializedName("unpaid_old_user_pop_show") val unpaidOldUserPopShow: Boolean?,
    @SerializedName("fb_login_guide_pop_show") val fbLoginGuidePopShow: Boolean?,
    @SerializedName("login_reward_coin") val loginRewardCoin: String?,
    @SerializedName("max_login_pop_count") val maxLoginPopCount: Int?,
    @SerializedName("open_ad_first") val openAdFirst: Int?,
    @SerializedName("open_ad_interval") val openAdInterval: Int?,
    @SerializedName("interstitial_ad_show") val interstitialAdShow: Boolean?,
    @SerializedName("interstitial_config") val interstitialConfig: InterstitialConfig?
)
