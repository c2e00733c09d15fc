/*
 * Data holder for a chapter's info; getData must not return null, and PageDataDecorator reads the
 * chapter name from it.
 */
package reader.view;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.model.ChapterInfo;

/**
 * 章节信息数据接口
 */
public interface ChapterDataView<T extends ChapterInfo>  extends DataHolder<T>{
    @Override
    void attach(ReaderEngine context);

    @NonNull
    T getData();

}
