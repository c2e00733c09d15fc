/*
 * Describes a product from JSON; each field is nullable, so a missing key leaves null.
 */
package com.quatetix.playlet.profile.model.bean

import com.google.gson.annotations.SerializedName

data class ProductBean(
    val type: Int?,
    val name: String?,
    val desc: String?,
    @SerializedName("platform_product_id")
    val platformProductId: String?,
)
