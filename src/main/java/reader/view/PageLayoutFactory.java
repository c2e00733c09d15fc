/*
 * Host that turns chapter content into a ParseResult synchronously; the result is declared
 * non-null.
 */
package reader.view;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.ChapterContent;
import com.quatetix.reader.readerlib.model.ParseResult;

public interface PageLayoutFactory extends ReaderHost {
    @NonNull
    ParseResult createLayout(@NonNull ChapterContent content);
}
