package com.quatetix.playlet.common.base

import com.draledor.base.util.SharedPrefs

/** Where the Rewards tab was entered from, as [setRewardEnterFrom] recorded it ("" before any). */
object EntranceHolder {
    fun getEntrance(): Any = SharedPrefs.getString("reward_enter_from") ?: ""
}
