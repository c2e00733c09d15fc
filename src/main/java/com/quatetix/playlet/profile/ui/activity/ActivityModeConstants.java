/*
 * Holds two plain integer constants, one and two, for shared use.
 */
package com.quatetix.playlet.profile.ui.activity;

public final class ActivityModeConstants {
    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;
}
