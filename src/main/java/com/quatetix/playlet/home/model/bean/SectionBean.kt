package com.quatetix.playlet.home.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *子模块的实体bean
 *
 */
@Parcelize
data class SectionBean(

    @SerializedName("book_data")
    var items: List<DramaBean>?,

    @SerializedName("icon_data")
    val entrance: List<EntranceBean>?,

    @SerializedName("cell_name_nv")
    val cellName: String,

    @SerializedName("sub_cell_name_nv")
    val subCellName: String?,

    @SerializedName("show_type_nv")
    val showType: Int,
    //控制版块的排列在列表中的排序
    @SerializedName("sort")
    val plateOrder: Int,

    @SerializedName("reserve_data")
    val reserves: List<ReserveBean>?,

    @SerializedName("background_image")
    val backgroundImage: String?,

    @SerializedName("is_rank_recommend_pos")
    val isRankShowTypeNv: Boolean? = false,

    @SerializedName("jump_recommend_pos_id")
    val jumpRecommendPosId: Int? = 0,

    var loadTime: Long
) : Parcelable
