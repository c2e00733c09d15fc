/*
 * Groups RechargeBeanV2 entries under a nullable type code, parcelable for Android transfer.
 */
package com.quatetix.playlet.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductListBean(
    val type: Int?,
    val data: List<RechargeBeanV2>
) : Parcelable
