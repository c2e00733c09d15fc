/*
 * Declares three private state-code constants with values one, two and three.
 */
package com.quatetix.playlet.reward.ui.adapter;

public final class AdapterStateCodes {
    private static final int STATE_FIRST = 1;
    private static final int STATE_SECOND = 2;
    private static final int STATE_THIRD = 3;
}
