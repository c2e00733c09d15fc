/*
 * Reports the line currently in focus, or null when there is none.
 */
package reader.view;

import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.model.AbsLine;

public interface CurrentLineProvider extends Releasable {
    @Nullable
    AbsLine getCurrentLine();
}
