/*
 * Groups marking support types; ColorProvider lets a caller supply the background colour rather
 * than a fixed value.
 */
package com.quatetix.reader.readerlib.marking;

/**
 * Marking support types.
 */
public class MarkingHelper {

    /**
     * Supplies the background colour of a marked span.
     */
    public interface ColorProvider {
        int getBackgroundColor();
    }
}
