package com.quatetix.playlet.common.model

import com.google.gson.annotations.SerializedName

/**
 * @Desc: 支付结果
 */

data class PayResultBean(
    //订单号
    @SerializedName("order_no")
    val orderNo: String?,

    //支付结果
    @SerializedName("is_pay")
    val isPay: Boolean?,

    //支付错误
    @SerializedName("pay_error")
    val payError: String?,

    //回调类型
    val code: String?,
)
