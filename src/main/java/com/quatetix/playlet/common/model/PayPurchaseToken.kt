package com.quatetix.playlet.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * @Desc: Google play 补单
 */

// Google Play 支付 token
@Entity
data class PayPurchaseToken(
    @Id
    var id: Long = 0,
    val userId: Int?,//用户id
    val storeId: String?,//商店key
    val productId: String?,//商品key
    val orderId: String?,//订单号
    val purchaseToken: String?,//购买token
    val source: Int,//购买类型
    val bookId: Int?,//书籍id
    val chapterId: Int?,//章节id
    val packageName: String?,//包名
    val isSubscription: Boolean = false,//是否订阅商品
    val purchaseTime: Long,//购买时间
    val payType: String?,//支付方式
    val price: String?,//商品价格
    val currency: String?,//商品币种
    val localPrice: String?,//本地价格
    val localCurrency: String?//本地币种
)
