/*
 * Mutable, nullable bonus-dialog data; every field defaults to zero except type and
 * extraProcessId, which callers must supply.
 */
package com.quatetix.playlet.reward.model.bean

data class BonusDialogInfoBean(
    var bonus: Int? = 0,
    var extraBonus: Int? = 0,
    var lastShowTimeStamp: Long? = 0,
    var nowTimeStamp: Long? = 0,
    var intervalSeconds: Int? = 0,
    var finished: Int? = 0,
    var total: Int? = 0,
    var type: Int?,
    var extraProcessId: String?
)
