package com.quatetix.playlet.common.base

/** Records where the Rewards tab was last entered from ("bottom": the tab bar). */
fun setRewardEnterFrom(from: String) = EntranceHolder.setEntrance(from)
