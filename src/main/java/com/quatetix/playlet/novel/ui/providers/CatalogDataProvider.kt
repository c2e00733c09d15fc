/*
 * Builds the reader's chapter index for one book, and tracks and saves the reading position.
 * saveIndex runs loadChapterList, which fetches the chapter list, fills indexList in order and
 * catalogMap by chapter id, and then restores the position into progressData. Lookups by id go
 * through catalogMap to the stored index and then into indexList, so both collections must be
 * filled together. Each position the reader reports through setRectSource is written to the read
 * record through the view model and copied into progressData.
 */
package com.quatetix.playlet.novel.ui.providers

import android.text.TextUtils
import com.draledor.base.util.getCurrentTime
import com.quatetix.playlet.common.model.ReadRecordBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.novel.model.bean.CatalogData
import com.quatetix.playlet.novel.model.bean.ChapterListBean
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean
import com.quatetix.playlet.novel.model.bean.NovelInfoBean
import com.quatetix.playlet.novel.utils.RxSchedulers
import com.quatetix.playlet.novel.viewmodel.ReadViewModel
import com.quatetix.reader.readerlib.model.IndexData
import com.quatetix.reader.readerlib.model.PageData
import com.quatetix.reader.readerlib.model.RectSource
import com.quatetix.reader.readerlib.receiver.ChangeListener
import com.quatetix.reader.readerlib.support.ReaderBoundComponent
import io.reactivex.Completable
import util.ListUtils
import java.util.LinkedHashMap

/**
 * 阅读器目录索引与进度提供者。
 *
 * 进度策略：
 * - 进度变化时：更新内存进度，并同步写入阅读记录
 * - 打开阅读器时：按以下优先级恢复：
 *   1. 内存中已有的进度
 *   2. 数据库中的阅读记录
 *   3. 书籍详情中的当前章节
 *   4. 默认从第一章开始
 */
class CatalogDataProvider(
    private val viewModel: ReadViewModel,
    private val bookInfoProvider: BookInfoProvider,
    chapterIndex: String?,
    pageIndex: Int
) : ReaderBoundComponent() {

    /** 目录原始数据列表 */
    private var chapterList: List<ChapterListBean>? = null

    /** 内存中的当前进度 */
    private val progressData = RectSource("")

    /** 目录映射表：chapterId -> CatalogData */
    private val catalogMap: LinkedHashMap<String, CatalogData> = LinkedHashMap()

    /** 索引列表：按顺序存储所有章节索引数据 */
    private var indexList: ArrayList<IndexData> = ArrayList()


    /** 章节 ID 列表的缓存 key，由书籍 ID 构建 */
    private var cacheKey: String? = "chapter_id_list_" + bookInfoProvider.getData().bookId

    /**
     * A non-empty id given here wins over stored records, because restoreReadProgress only fills
     * progressData when its id is null or empty.
     */
    init {
        progressData.id = chapterIndex
        progressData.pageIndex = pageIndex
    }

    /**
     * Returns the id of the chapter before the key, using the key's stored index minus one. An
     * empty or unknown key gives an empty string, and so does the first chapter, whose index 0
     * leads to getOrNull(-1).
     */
    override fun getNameForKey(key: String): String {
        val catalogData = catalogMap[key]
        return if (TextUtils.isEmpty(key) || catalogData == null) {
            ""
        } else {
            // 上一章的章节 ID
            getChapterIdAt(indexList, catalogData.index - 1)
        }
    }

    override fun setDataCallback(callback: ChangeListener<List<IndexData>?>?) {
    }

    fun getCurrentBookId(): String = bookInfoProvider.getData().bookId ?: ""

    fun getCatalogMap() = catalogMap

    override fun setData(data: List<IndexData?>?) {

    }

    override fun findIndexByKey(key: String): IndexData? {
        return getIndexAt(indexOfKey(key))
    }

    override fun getRectSource(): RectSource {
        return progressData
    }

    override fun saveIndex(): Completable {
        return loadChapterList().compose(RxSchedulers::applyIoMainCompletable)
    }

    override fun getChapterTitleAt(index: Int): String {
        // Yields the chapter id at the position, not its name; the !! throws if that entry's id is
        // null.
        return if (index in indexList.indices) indexList[index].id!! else ""
    }

    override fun setRectSource(progressData: RectSource) {
        val data: PageData? = controller.pager.currentPageData
        // Pages whose data says they should not be kept in progress leave both the read record and
        // the in-memory position unchanged.
        if (data != null && !data.shouldBeKeepInProgress()) {
            AppLogger.log("CatalogDataProvider", "特殊页面不记录进度: $data")
            return
        }
        val chapterId: String = progressData.id
        // The record is synced from the incoming position. An id missing from the catalog skips
        // the sync, but the position is still copied into memory.
        found(chapterId, progressData)
        this.progressData.copyFrom(progressData)
    }


    /**
     * Writes the given position to the book's read record, reusing the stored record or starting
     * one for the current book, and returns whatever findIndexByKey found for the id.
     */
    private fun found(chapterId: String, progressData: RectSource): IndexData? {
        val chapter: IndexData? = findIndexByKey(chapterId)
        if (chapter != null) {
            val chapterIndex = indexOfKey(chapter.id)
            val currentBookId = getCurrentBookId()
            val readRecord = viewModel.getReadRecord(currentBookId) ?: ReadRecordBean().apply {
                bookId = currentBookId
            }
            // Title and cover are only refreshed while the book detail is loaded; otherwise the
            // record keeps its earlier values.
            getNovelInfo()?.let { detail ->
                readRecord.bookName = detail.novelName
                readRecord.bookCoverUrl = detail.coverImage
            }
            readRecord.chapterIndex = chapterIndex
            readRecord.chapterId = chapter.id
            readRecord.chapterName = chapter.name
            readRecord.pageIndex = progressData.pageIndex
            readRecord.lastReadTime = getCurrentTime()
            viewModel.syncReadRecord(readRecord)
        }
        return chapter
    }

    /**
     * 根据章节 ID 获取其索引位置
     * @param key 章节 ID
     * @return 章节在列表中的索引，不存在则返回 -1
     */
    override fun indexOfKey(key: String): Int {
        val catalogData = catalogMap[key]
        return if (TextUtils.isEmpty(key) || catalogData == null) {
            -1
        } else {
            catalogData.index
        }
    }

    override fun getCount(): Int = indexList.size

    override fun getKeyAt(index: Int): String {
        return if (index in indexList.indices) indexList[index].name!! else ""
    }

    /**
     * Returns the id of the chapter after the key; the last chapter or an unknown key gives an
     * empty string. With chapters a, b and c at indexes 0 to 2, the key b gives c, and c gives an
     * empty string.
     */
    override fun getTitleForKey(key: String): String {
        val catalogData = catalogMap[key]
        return if (TextUtils.isEmpty(key) || catalogData == null) {
            ""
        } else {
            // 下一章的章节 ID
            getChapterIdAt(indexList, catalogData.index + 1)
        }
    }

    override fun getAllIndexes(): List<IndexData> = indexList

    override fun getIndexAt(index: Int): com.quatetix.reader.readerlib.model.IndexData? {
        return ListUtils.getOrNull(getAllIndexes(), index)
    }

    /**
     * The cast requires the controller's book provider to be a BookInfoProvider and throws
     * otherwise.
     */
    private fun getNovelInfo(): NovelInfoBean? = (controller.bookDataProvider as BookInfoProvider).getNovelInfo()

    private fun getNovelDetailSection(): NovelDetailSectionBean? = (controller.bookDataProvider as BookInfoProvider).getNovelDetailSection()
    /**
     * 恢复阅读位置：优先内存进度 → 数据库历史 → 书籍详情当前章节 → 第一章。
     *
     * 注意：此方法仅在 [indexList] 已就绪后被安全调用（由 [loadChapterList] 负责）。
     */
    private fun restoreReadProgress() {
        if (indexList.isEmpty()) {
            AppLogger.d("ReaderIndexProvider", "目录信息为空无法初始化阅读器进度")
            return
        }
        // 仅在内存进度为空时才从数据库恢复（避免覆盖同一会话内的进度）
        if (progressData.id.isNullOrEmpty()) {
            val readRecord = viewModel.getReadRecord(getCurrentBookId())
            val chapterId = readRecord?.chapterId ?: getNovelDetailSection()?.currentChapter?.chapterId?.toString() ?: indexList[0].id
            // The page index follows the chapter's source. It is the record's page index when the
            // record has a chapter id; otherwise it is the detail's read lines, or 0 when there is
            // no current chapter. For example, no record and a current chapter 105 with 3 read
            // lines gives id "105" and page 3.
            val pageIndex = if (readRecord?.chapterId == null) getNovelDetailSection()?.currentChapter?.readLines ?: 0 else readRecord.pageIndex
            progressData.id = chapterId
            progressData.pageIndex = pageIndex
            AppLogger.log("syncProgress", "syncProgress   $readRecord")
            AppLogger.log("syncProgress", "syncProgress   $pageIndex")
        }
    }

    /**
     * 加载目录列表，构建 catalogMap 索引映射表
     * @return Completable 异步操作
     */
    fun loadChapterList():Completable {
        AppLogger.log("initReader", "initReader chapter ${getCurrentBookId()}")
        return viewModel.getChapterList(getCurrentBookId()).flatMapCompletable {
            AppLogger.log("initReader", "initReader chapter $it")
            chapterList = it
            // Each chapter's position in the list becomes its index, so indexOfKey is a map
            // lookup. A repeated chapter id gets two list entries, but the map keeps only the
            // later one.
            var index = 0
            for (chapter in it) {
                val chapterData = CatalogData(chapter.getChapterId())
                chapterData.index = index
                chapterData.name = chapter.chapterName
                chapterData.chapterListBean = chapter
                indexList.add(chapterData)
                catalogMap[chapterData.getId()] = chapterData
                index++
            }
            // 目录列表已加载完毕，安全恢复阅读位置
            restoreReadProgress()
            return@flatMapCompletable Completable.complete()
        }
    }

    /** 从 list 中获取指定位置的 chapterId */
    private fun getChapterIdAt(list: List<IndexData>?, index: Int): String {
        val cnt = list ?: return ""
        val ch = cnt.getOrNull(index)
        return if (ch == null) "" else ch.id
    }

}
