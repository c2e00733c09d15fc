/*
 * Holds three private int item-type constants, numbered one through three.
 */
package com.quatetix.playlet.reward.ui.adapter;

public final class AdapterItemTypes {
    private static final int ITEM_TYPE_FIRST = 1;
    private static final int ITEM_TYPE_SECOND = 2;
    private static final int ITEM_TYPE_THIRD = 3;
}
