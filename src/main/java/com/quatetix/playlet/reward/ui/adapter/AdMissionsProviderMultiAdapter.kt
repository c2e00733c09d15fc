/*
 * Displays each AdMissionBean through one of five mission item providers, chosen from the bean's
 * numeric type. Any type without a provider falls back to an empty-row provider.
 */
package com.quatetix.playlet.reward.ui.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quatetix.playlet.reward.model.bean.AdMissionBean

class AdMissionsProviderMultiAdapter : BaseMultiItemAdapter<AdMissionBean>() {

    init {
        addItemType(0, WatchDramaMissionAdapter())
        addItemType(1, H5MissionAdapter())
        addItemType(2, NotificationMissionAdapter())
        addItemType(3, FbSignMissionAdapter())
        addItemType(4, WatchAdsMissionAdapter())
        // addItemType returns the adapter itself, so this onItemViewType sets the type mapping for
        // every row, not only for the -1 provider.
        addItemType(-1, EmptyMissionItemProvider())
            .onItemViewType { position, list -> typeToItemViewType(list, position) }
    }

    // 将任务类型映射为列表的 item view type
    private fun typeToItemViewType(data: List<AdMissionBean>, position: Int): Int {
        // For example, type 27 maps to view type 4 (WatchAdsMissionAdapter) and type 13 maps to 1.
        // An unlisted type such as 5 gets -1 and is drawn by the empty provider.
        val type = data[position].type
        return if (type == 16) {
            0
        } else if (type == 13 || type == 17) {
            1
        } else if (type == 19) {
            2
        } else if (type == 3) {
            3
        } else if (type == 26
            || type == 27
            || type == 28
        ) {
            4
        } else {
            -1
        }
    }


}
