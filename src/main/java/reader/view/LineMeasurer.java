/*
 * Measures a height for the lines starting at startIndex, given a bottom padding.
 */
package reader.view;

import com.quatetix.reader.readerlib.model.AbsLine;

import java.util.List;

public interface LineMeasurer {
    float measureLineHeight(int startIndex, List<AbsLine> lines, int paddingBottom);
}
