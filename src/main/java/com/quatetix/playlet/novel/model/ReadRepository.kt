/*
 * Loads and stores chapter text, keeps one reading record per book, and passes novel actions such
 * as unlocking, ordering and collecting to the remote service. getChapter is the main path. It
 * tries the database row and its text file, falls back to the network when the row is missing, and
 * fetches again when the content is empty. Chapters from the network that are not locked are
 * written to the ObjectBox box and to a per-chapter file, and later cache reads pick these up.
 */
package com.quatetix.playlet.novel.model

import util.FileUtils
import com.draledor.base.ext.ktx.IoUtils
import com.quatetix.playlet.common.base.DataRequester
import com.quatetix.playlet.common.model.ChapterBean
import com.quatetix.playlet.common.model.ChapterBean_
import com.quatetix.playlet.common.model.ReadRecordBean
import com.quatetix.playlet.common.model.ReadRecordBean_
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.ObjectBoxHelper
import com.quatetix.playlet.novel.model.bean.ChapterListBean
import com.quatetix.playlet.novel.model.bean.HttpResultFunc
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean
import com.quatetix.playlet.novel.model.service.ReadService
import com.quatetix.playlet.novel.utils.RxSchedulers
import io.objectbox.query.QueryBuilder
import io.reactivex.Single
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileReader
import java.io.FileWriter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cache.CacheManager

class ReadRepository @Inject constructor(private val service: ReadService) : DataRequester() {

    /**
     * Opens the chapter's file from CacheManager. FileReader throws if the file cannot be opened,
     * and loadChapterFromCache catches that.
     */
    private fun openCacheReader(bookId: String, chapterId: String): BufferedReader {
        val file = CacheManager.getInstance().getChapterFile(bookId, "" + chapterId)
        return BufferedReader(FileReader(file))
    }

    /**
     * Asks CacheManager whether a file exists for this book and chapter. The file is read only
     * when this returns true.
     */
    private fun hasCache(bookId: String, chapterId: String): Boolean =
        CacheManager.getInstance().hasChapterFile(bookId, chapterId)

    private fun loadChapterFromCache(bookId: String, chapterId: String): Single<ChapterBean> {
        // A missing database row becomes an error, so getChapter falls back to the network through
        // onErrorResumeNext.
        val chapter = queryChapterFromDb(bookId, chapterId) ?: return Single.error(Exception("no cache"))// 缓存不存在则从网络加载
        if (!hasCache(bookId, chapterId)) {// 没有文件缓存，直接返回数据库中的章节
            return Single.just(chapter)
        }
        // Example: a file with lines "A", "B", the a2o@ line, then "C" builds "A\nB\n" followed by
        // the a2o@ line itself, and "C" is dropped. A file without that line gives every line,
        // each followed by a newline.
        val sb = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = openCacheReader(bookId, chapterId)
            var line = ""
            var isThanks = false
            // readLine returns null at end of file, which ends the loop. also copies each non-null
            // line into line before the body runs.
            while ((reader.readLine()?.also {
                    line = it
                }) != null) {
                // The "a2o@" line is kept without a trailing newline. From then on isThanks stops
                // this line and every later one from being appended.
                if (line.startsWith("a2o@")) {
                    sb.append(line)
                    isThanks = true
                } else if (line.startsWith("作者说：")) {
                    // 作者说的行不做特殊处理
                }
                // 遇到 a2o@ 行之后，后续各行都不再追加
                if (!isThanks) {
                    sb.append(line + "\n")
                }
            }
            // Content is replaced only when the whole file reads without an exception. On failure
            // the chapter keeps the content held in its database row.
            chapter.content = sb.toString()
        } catch (e: Exception) {
            // The exception is swallowed, so the Single still succeeds with the database content.
            // getChapter then checks that content for emptiness.
            AppLogger.log("loadDataFromFileCache error")
        } finally {
            IoUtils.closeQuietly(reader)
        }
        return Single.just(chapter)
    }

    private fun saveChapterToCache(bookId: String, chapterId: String, content: String) {
        val cacheFile = CacheManager.getInstance().getChapterFile(bookId, chapterId)
        // Empty content writes no file, so a new chapter with empty text never gets a file cache.
        if (content.isEmpty()) {
            return
        }
        // Makes sure the file exists before writing. FileWriter without append mode then replaces
        // any earlier text for this chapter.
        FileUtils.createOrExistsFile(cacheFile)
        val writer = BufferedWriter(FileWriter(cacheFile))
        // An IOException from write or flush propagates out of doOnSuccess and turns the network
        // Single into an error.
        writer.write(content)
        writer.flush()
        IoUtils.closeQuietly(writer)
    }

    private fun getChapterDataFromNet(bookId: String, chapterId: String): Single<ChapterBean> {
        AppLogger.log("getChapterDataFromNet: $bookId $chapterId")
        // The response passes through HttpResultFunc and then ChapterBeanMapper, which receives
        // both ids. The saves below run as a side effect before the chapter reaches the
        // subscriber.
        return service.getChapterDetail(bookId, chapterId).map(HttpResultFunc())
            .map(ChapterBeanMapper(chapterId, bookId))
            .doOnSuccess {
                // Locked chapters are neither stored in the database nor written to a file. Every
                // request for them goes back to the network.
                if (!it.isLock) {
                    // The row is stored first so queryChapterFromDb finds it next time. If the
                    // file write then fails, the database row still remains.
                    ObjectBoxHelper.putAndGetId(it, ChapterBean::class.java)
                    saveChapterToCache(bookId, chapterId, it.content)
                }
            }
    }

    private fun queryChapterFromDb(bookId: String, chapterId: String): ChapterBean? {
        // Both ids must match exactly, case included. findFirst gives null when no row matches.
        return ObjectBoxHelper.getBox(ChapterBean::class.java).query()
            .equal(ChapterBean_.bookId, bookId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .and()
            .equal(ChapterBean_.chapterId, chapterId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
    }

    /**
     * Matches bookId case-sensitively. Returns the first matching record, or null when the book
     * has none.
     */
    fun queryReadRecord(bookId: String): ReadRecordBean? {
        return ObjectBoxHelper.getBox(ReadRecordBean::class.java).query()
            .equal(ReadRecordBean_.bookId, bookId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
    }

    /**
     * The query and the write run on Dispatchers.IO, so this suspends the caller instead of
     * blocking its thread.
     */
    suspend fun syncReadRecord(record: ReadRecordBean) {
        withContext(Dispatchers.IO) {
            val record2DB = queryReadRecord(record.bookId)
            AppLogger.log("syncReadRecord : $record")
            if (record2DB != null) {
                // Reusing the stored id makes put overwrite the existing row instead of inserting
                // another one, keeping one record per bookId.
                record.id = record2DB.id
                ObjectBoxHelper.getBox(ReadRecordBean::class.java).put(record)
            } else {
                ObjectBoxHelper.putAndGetId(record, ReadRecordBean::class.java)
            }
        }
    }



    /**
     * 解锁小说
     */
    suspend fun unlockNovel(params: Map<String, Any>) = request {
        // Like the four calls below, this goes through DataRequester.request and returns only the
        // data of the result it produces.
        service.unlockNovel(params)
    }.data

    /**
     * 上传小说阅读时长
     */
    suspend fun uploadNovelDuration(params: Map<String, Any>) = request {
        service.uploadNovelDuration(params)
    }.data

    /**
     *  自动解锁开关
     */
    suspend fun autoLockSwitch(bookId: String?, isAutoLock: Int, type: Int) = request {
        // bookId may be null and is passed on unchanged, together with isAutoLock and type.
        service.autoLockSwitch(bookId, isAutoLock, type)
    }.data

    /**
     * 收藏攒一下
     */
    suspend fun collectNovel(params: Map<String, Any>) = request {
        service.collect(params)
    }.data

    /**
     *  阅读下单接口
     */
    suspend fun createOrder(params: Map<String, Any>) = request {
        service.createOrder(params)
    }.data

    fun getNovelDetail(novelId: String?): Single<NovelDetailSectionBean> {
        return service.getBookDetail(
            novelId
        ).map(HttpResultFunc()).compose(RxSchedulers::applyIoMainSingle)
    }

    fun getChapterList(bookId: String): Single<List<ChapterListBean>> {
        // Returns the catalog straight from the service. It never reads the database or the file
        // cache.
        return service.getCatalog(bookId).map(HttpResultFunc()).compose(RxSchedulers::applyIoMainSingle)
    }

    /**
     * 获取章节数据
     * 先从本地获取，本地没有的或者本地内容为空的话就从网络请求下载下来
     */
    fun getChapter(bookId: String, chapterId: String): Single<ChapterBean> {
        // Example: a database row with a file whose text is empty gives a successful cache Single
        // with empty content, so flatMap calls the network. When the row is missing, the error
        // path fetches from the network, and if that result is also empty, flatMap fetches a
        // second time.
        return loadChapterFromCache(bookId, chapterId)
            .onErrorResumeNext { getChapterDataFromNet(bookId, chapterId) }
            .flatMap {
                // Any chapter with empty content gets another network fetch here. This includes a
                // database row that had no cache file. Non-empty content is returned as is, from
                // cache or network.
                if (it.content.isNotEmpty()) Single.just(it)
                else getChapterDataFromNet(bookId, chapterId)
            }
            .compose(RxSchedulers::applyIoMainSingle)
    }
}
