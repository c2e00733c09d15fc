/*
 * Integer codes for a page's load state: loading 0, success 1, failed 2.
 */
package com.quatetix.playlet.novel.viewmodel;

public final class PageState {
    public static final int STATE_LOADING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
}
