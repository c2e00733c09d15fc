/*
 * Two distinct int codes, 1 and 2, for telling title rows from content rows.
 */
package com.quatetix.playlet.common.view.adapter;

public final class ItemViewTypes {

    public static final int TYPE_TITLE = 1;

    public static final int TYPE_CONTENT = 2;

}
