package com.quatetix.playlet.common.base

import com.draledor.base.util.SharedPrefs

/** Records where the Rewards tab was last entered from ("bottom": the tab bar). */
fun setRewardEnterFrom(from: String) = SharedPrefs.putValue("reward_enter_from", from)
