/*
 * Bounds-checked lookup; a stored null element also returns null, so the two cases look alike.
 */
package util;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** The element at index, or null when list is null or index is out of range. */
    public static <T> T getOrNull(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.get(index);
    }
}
