/*
 * Parcelable purchase details that can travel in an Intent or Bundle. Every field is nullable,
 * list price and local-region price are kept separately, and productId alone can be reassigned.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GooglePurchase(
        val currency: String?, //币种
        val price: String?, //支付的原价
        val localCurrency: String?, //当前地区的币种
        val localPrice: String?, //当前地区支付的价格
        val orderId: String?,
        var productId: String?,
        val packageName: String?, //包名
        val platformProductId: String?,
        val purchaseTime: Long?,
        val purchaseToken: String?,
        val bookId: Int?,  //购买书籍的ID
        val chapterId: Int?, //购买章节的id
        val payType: String?,
        val source: Int?
): Parcelable
