/*
 * Gives BaseReaderSupport an initial ChapterInfo for the given id, with an empty name and not
 * cached, so setData and getData have an instance to work on.
 */
package com.quatetix.reader.readerlib.support;

import com.quatetix.reader.readerlib.model.ChapterInfo;

/**
 * 默认的书籍数据提供者
 *
 */

public class DefaultReaderSupport extends BaseReaderSupport<ChapterInfo> {

    public DefaultReaderSupport(String id) {
        book = new ChapterInfo(id);
        book.setChapterName("");
        book.setCached(false);
    }

}
