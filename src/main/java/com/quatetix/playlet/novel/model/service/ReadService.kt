/*
 * Extends NovelService, so one Retrofit proxy serves both sets of calls. It adds the chapter
 * catalog, auto-lock toggling and detail lookups. The catalog and detail calls return RxJava
 * Single, which sends its request only when subscribed and needs an RxJava call adapter.
 * autoLockSwitch is a suspend call.
 */
package com.quatetix.playlet.novel.model.service

import com.quatetix.playlet.common.model.ResponseData
import com.quatetix.playlet.novel.model.bean.ChapterListBean
import com.quatetix.playlet.novel.model.bean.NovelDetailSectionBean

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface ReadService : NovelService {
    /**
     * 获取小说章节目录
     * @param bookId 小说 ID
     * @return 章节列表
     */
    @GET("/api/v1.0.0/novel/chapter_list")
    fun getCatalog(@Query("novel_id") bookId: String): Single<ResponseData<List<ChapterListBean>>>

    @GET("/api/v1.0.0/auto_lock_switch")
    suspend fun autoLockSwitch(
        @Query("book_id") bookId: String?,
        @Query("is_auto_lock") isAutoLock: Int,
        @Query("type") type: Int
    ): ResponseData<Any>

    /**
     * Calls the same path as novelDetail, but with fixed query names; Retrofit leaves out novel_id
     * when bookId is null.
     */
    @GET("/api/v1.0.0/novel/detail")
    fun getChapterDetail(
        @Query("novel_id") bookId: String?,
        @Query("chapter_id") chapterId: String
    ): Single<ResponseData<NovelDetailSectionBean>>

    /**
     * Same path without chapter_id, so it asks only by novel.
     */
    @GET("/api/v1.0.0/novel/detail")
    fun getBookDetail(@Query("novel_id") bookId: String?): Single<ResponseData<NovelDetailSectionBean>>
}
