/*
 * ObjectBox entity storing one Google Play order; leaving id at 0 lets ObjectBox assign it on
 * insert, and payType defaults to an empty string.
 */
package com.quatetix.playlet.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class GoogleOrderBean(
    @Id
    var id: Long = 0,
    //购买用户
    val userId: Int?,
    val storeId: String,
    //商品id
    val productId: String,
    //来源
    val source: Int,
    //购买书籍的id
    val bookId: Int?,
    //购买章节的id
    val chapterId: Int?,
    //包名
    val packageName: String?,
    //google返回的购买token
    val purchaseToken: String,
    val payType: String = "",
    val orderId: String
)
