package intent.actions;

import androidx.annotation.NonNull;

/**
 * Intent action and extra strings for generic search.
 */
public class SearchActions {
    @NonNull
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";
    /**
     * Extra key that carries the search query text.
     */
    @NonNull
    public static final String QUERY = "query";

    private SearchActions() {
    }
}
