/*
 * Holds three private integer constants, valued 1 to 3.
 */
package com.quatetix.playlet.reward.ui.fragment

object RewardStatus {
private const val STATE_ONE = 1
private const val STATE_TWO=2
private const val STATE_THREE = 3
}
