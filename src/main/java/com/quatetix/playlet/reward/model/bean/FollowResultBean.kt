/*
 * Pairs a success flag with a process id; unlike the other beans here, neither field is nullable.
 */
package com.quatetix.playlet.reward.model.bean

data class FollowResultBean(
    val status: Boolean,
    val processId: String
)
