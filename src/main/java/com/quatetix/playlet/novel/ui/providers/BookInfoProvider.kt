/*
 * Loads a novel's detail through the ReadViewModel and keeps its novel info and detail section in
 * memory, where other reader components read them. Both values stay null until the Completable
 * from loadBookInfo completes. That call also hands the base class a ChapterInfo for the book.
 */
package com.quatetix.playlet.novel.ui.providers

import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean
import com.quatetix.playlet.novel.model.bean.NovelInfoBean
import com.quatetix.playlet.novel.viewmodel.ReadViewModel
import com.quatetix.reader.readerlib.model.ChapterInfo
import com.quatetix.reader.readerlib.support.DefaultReaderSupport
import io.reactivex.Completable

class BookInfoProvider(private val viewModel: ReadViewModel, private val bookId: String) : DefaultReaderSupport(bookId){

    private var novelInfo: NovelInfoBean? = null
    private var novelDetailSection: NovelDetailSectionBean? = null

    fun getNovelInfo(): NovelInfoBean? {
        return novelInfo
    }

    fun getNovelDetailSection(): NovelDetailSectionBean? {
        return novelDetailSection
    }

    fun loadBookInfo(): Completable {
        return viewModel.getNovelDetail(bookId).flatMapCompletable {
            // The novel info must be stored before the name is read back through getNovelInfo
            // below; otherwise the ChapterInfo would get a null name.
            setNovelInfo(it.novel)
            setNovelDetailSection(it)
            val bookInfo = ChapterInfo(bookId)
            bookInfo.setChapterName(getNovelInfo()?.novelName)
            setData(bookInfo)
            Completable.complete()
        }
    }

    fun setNovelInfo(novelInfo: NovelInfoBean?) {
        this.novelInfo = novelInfo
    }

    fun setNovelDetailSection(novelDetailSection: NovelDetailSectionBean?) {
        this.novelDetailSection = novelDetailSection
    }

}
