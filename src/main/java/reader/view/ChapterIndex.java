/*
 * Table of contents contract: IndexData entries can be reached by position or by string key, and
 * come with a rect source.
 */
package reader.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.model.IndexData;
import com.quatetix.reader.readerlib.model.RectSource;

import io.reactivex.Completable;

import java.util.List;

public interface ChapterIndex extends DataHolder<List<IndexData>> {

    void setRectSource(@NonNull RectSource source);

    @NonNull
    String getChapterTitleAt(int index);

    String getKeyAt(int index);

    int getCount();

    String getTitleForKey(@NonNull String key);

    String getNameForKey(@NonNull String key);

    int indexOfKey( @NonNull String key);

    List<IndexData> getAllIndexes();

    /**
     * Lookups by key or by position may return null when nothing matches, so callers must check
     * the result.
     */
    @Nullable
    IndexData findIndexByKey(@NonNull String key);

    @Nullable
    IndexData getIndexAt(int index);

    @NonNull
    RectSource getRectSource();

    /**
     * Saving is asynchronous; the returned Completable completes or errors when the save does.
     */
    Completable saveIndex();
}
