/*
 * Serves the novel reader screen by sending its unlock, auto-lock, reading-record, pre-order and
 * progress requests to ReadRepository through the base class's liveDataCallBack. Detail,
 * chapter-list and chapter data come back as RxJava Singles that the caller subscribes to.
 * Outcomes reach observers through two LiveData fields: one holds a pre-order bean or null, the
 * other holds true or false for an unlock attempt. syncReadRecord chains two requests, uploading
 * reading progress only after the record sync succeeds.
 */
package com.quatetix.playlet.novel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draledor.base.base.viewmodel.BaseViewModel
import com.draledor.base.base.viewmodel.ErrorResultState
import com.draledor.base.base.viewmodel.ResultState
import com.quatetix.playlet.common.model.ChapterBean
import com.quatetix.playlet.common.model.PreOrderBean
import com.quatetix.playlet.common.model.ReadRecordBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.novel.model.ReadRepository
import com.quatetix.playlet.novel.model.bean.ChapterListBean
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReadViewModel @Inject constructor(model: ReadRepository) : BaseViewModel() {

    private val repository: ReadRepository = model
    /**
     * Holds the result of loadPreOrder, and null when order creation failed, so observers must
     * handle null.
     */
    private val preOrderLiveData = MutableLiveData<PreOrderBean?>()
    /**
     * Set to true after unlockNovel succeeds and false after it fails; postValue lets it be set
     * from any thread.
     */
    private val successLiveData = MutableLiveData<Boolean>()

    fun getPreOrderLiveData(): MutableLiveData<PreOrderBean?> {
        return preOrderLiveData
    }

    fun getSuccessLiveData(): MutableLiveData<Boolean> {
        return successLiveData
    }

    fun fetchWithLoading(params: Map<String, Any>) {
        liveDataCallBack(
            {
                // Neither callback reads the response; only the boolean flag changes.
                repository.unlockNovel(params)
            },
            { result ->
                successLiveData.postValue(true)
            },
            {
                successLiveData.postValue(false)
            },
            false,
            true
        )
    }

    fun setAutoLock(bookId: String?, isAutoLock: Int) {
        liveDataCallBack({
            // The third argument, 2, is passed unchanged to autoLockSwitch.
            repository.autoLockSwitch(bookId, isAutoLock, 2)
        }, { }, { })
    }

    fun updateReadRecord(params: Map<String, Any>) {
        liveDataCallBack({
            repository.collectNovel(params)
        }, { }, { })
    }

    /**
     * 预下单
     */
    fun loadPreOrder(params: Map<String, Any>) {
        liveDataCallBack({
            repository.createOrder(params)
        }, { result ->
            preOrderLiveData.value = result
        }, {
            // Uses value rather than postValue, which LiveData allows only on the main thread.
            preOrderLiveData.value = null
        })
    }

    fun getNovelDetail(bookId: String?): io.reactivex.Single<NovelDetailSectionBean> {
        return repository.getNovelDetail(bookId)
    }

    fun getChapterList(bookId: String?): io.reactivex.Single<List<ChapterListBean>> {
        // The !! throws a NullPointerException before any Single is built if bookId is null.
        return repository.getChapterList(bookId!!)
    }

    fun getChapter(bookId: String, chapterId: String): io.reactivex.Single<ChapterBean> {
        return repository.getChapter(bookId, chapterId)
    }

    /**
     * Returns the repository's answer directly, on the caller's thread, rather than through
     * LiveData.
     */
    fun getReadRecord(bookId: String): ReadRecordBean? {
        return repository.queryReadRecord(bookId)
    }

    fun syncReadRecord(record: ReadRecordBean) {
        liveDataCallBack(
            {
                repository.syncReadRecord(record)
            },
            {
                // A null chapterId is sent as 0, and chapterIndex is shifted by one, so index 0 is
                // reported as chapter_order 1; pageIndex goes out under the key paragraph_index.
                reportReadProgress(
                    record.bookId.toInt(),
                    record.chapterId?.toInt() ?: 0,
                    record.pageIndex,
                    record.chapterIndex + 1
                )
            },
            {
                // On failure it only logs, and no progress is uploaded.
                AppLogger.log("syncReadRecord failed = ${it.message}")
            }
        )
    }

    private fun reportReadProgress(
        novelId: Int,
        chapterId: Int,
        paragraphIndex: Int,
        chapterOrder: Int
    ) {
        liveDataCallBack({
            repository.uploadNovelDuration(
                mapOf(
                    "novel_id" to novelId,
                    "chapter_id" to chapterId,
                    "paragraph_index" to paragraphIndex,
                    "chapter_order" to chapterOrder
                )
            )
        }, {}, {}, false, false)
    }

    /**
     * Wraps a message in a Throwable so callers get an ErrorResultState without a real exception;
     * a null msg gives a Throwable with a null message.
     */
    fun buildError(msg: String?): ResultState {
        val throwable = kotlin.Throwable(msg)
        return ErrorResultState(throwable)
    }

}
