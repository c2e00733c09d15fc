package com.quatetix.playlet.login.model.bean

/**
 * The signed-in user as the server describes them: id and name, coins (amount) and bonus
 * (awardAmount), VIP state, how they signed in, and the Facebook sign-in rewards.
 */
data class UserInfoBean(
    val userId: Int = 0,
    val nickname: String? = null,
    val avatar: String? = null,
    val email: String? = null,
    val amount: Int = 0,
    val awardAmount: Int = 0,
    val isVip: Boolean = false,
    val subscriptionStatus: Int = 0,
    val vipEndAt: String? = null,
    val loginType: Int = 0,
    val fbLoginReward: Int = 0,
    val fbLoginTaskReward: Int = 0,
    val usedFbLogin: Boolean = false
)
