/*
 * Integer view-type constants separating ordinary item rows (0) from header rows (1).
 */
package com.quatetix.playlet.profile.ui.adapter;

public final class ProfileItemViewType {

    public static final int TYPE_ITEM = 0;

    public static final int TYPE_HEADER = 1;
}
