/*
 * Pairs a nullable list of bonus records with a total count.
 */
package com.quatetix.playlet.profile.model.bean

data class BonusHistories(val data: List<BonusHistory>?, val total: Int)
