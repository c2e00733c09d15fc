/*
 * Host that loads a chapter asynchronously; fetchChapter returns a Single emitting one page bundle
 * for the given segment.
 */
package reader.view;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.PageBundle;
import com.quatetix.reader.readerlib.model.TextSegment;

import io.reactivex.Single;

public interface ChapterLoader extends ReaderHost {
    @NonNull
    Single<PageBundle> fetchChapter(@NonNull TextSegment content);
}
