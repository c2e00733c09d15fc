/*
 * A mutable record of one top-up event, with product, pricing, currency, book and chapter context,
 * placement, payment method and outcome, all in one flat set of nullable properties that callers
 * fill in before use.
 */
package com.quatetix.playlet.common.model

/**
 * Flags such as isSale, isHighLight and isAnimation are kept as strings, while only duration and
 * isSuccess are typed. They default to 0 and false rather than null.
 */
data class TopUpEventBean(
    var type: String? = null,
    var topUpCardName: String? = null, //充值卡片名称
    var productId: String? = null,
    var strategy: String? = null,
    var name: String? = null,
    var uiMode: String? = null,
    var template: String? = null,
    var isSale: String? = null,
    var isHighLight: String? = null,
    var isAnimation: String? = null,
    var payTestName: String? = null,//命中的测试
    var sku: String? = null,
    var purchaseCurrency: String? = null,
    var income: String? = null,
    var discountIncome: String? = null,
    var localValue: String? = null,
    var discountLocalValue: String? = null,
    var localCurrency: String? = null,
    var coin: String? = null,
    var bookName: String? = null,
    var bookId: String? = null,
    var chapterName: String? = null,
    var language: String? = null,
    var from: String? = null,
    var tab: String? = null,
    var plateName: String? = null,
    var bannerOrder: String? = null,
    var code: String? = null,
    var bannerStyle: String? = null,
    var payMethod: String? = null,
    var failReason: String? = null,
    var duration: Int? = 0,
    var isSuccess: Boolean? = false
)
