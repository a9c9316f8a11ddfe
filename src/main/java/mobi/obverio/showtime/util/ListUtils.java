/*
 * List helpers that accept null. size lets callers count a list that may be absent, treating it as
 * empty.
 */
package mobi.obverio.showtime.util;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The list's size, 0 for null.
     */
    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
