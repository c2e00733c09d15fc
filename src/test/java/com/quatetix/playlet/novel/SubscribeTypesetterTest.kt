/*
 * Builds a ReaderEngine with SubscribeTypesetter as its display provider and a 300 by 500 page,
 * then calls createLayout directly. A chapter given as ChapterContentData with a locked
 * ChapterBean must come out as exactly one ReadSubscribeLine holding that bean. A chapter given as
 * text segments must come out as LineText lines only.
 */
package com.quatetix.playlet.novel

import android.graphics.Rect
import com.quatetix.playlet.common.model.ChapterBean
import com.quatetix.playlet.novel.model.bean.ChapterContentData
import com.quatetix.playlet.novel.ui.page.ReadSubscribeLine
import com.quatetix.playlet.novel.ui.providers.SubscribeTypesetter
import com.quatetix.reader.readerlib.ReaderEngine
import com.quatetix.reader.readerlib.model.ChapterContent
import com.quatetix.reader.readerlib.model.LineText
import com.quatetix.reader.readerlib.model.TextSegment2
import com.quatetix.reader.readerlib.support.DefaultReaderSupport
import com.quatetix.reader.readerlib.support.SharedPrefsReaderSettings
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reader.view.ChapterIndex
import reader.view.ChapterLoader

/** The paged reader lays a locked chapter out as the unlock panel, an open one as text lines. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTypesetterTest {
    /** Catalog and chapter loading play no part in typesetting. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun lockedChapterBecomesTheUnlockPanel() {
        val context = RuntimeEnvironment.getApplication()
        // Every method of the index and loader proxies returns null, so layout must get by without
        // them.
        val engine = ReaderEngine.Builder(context)
            .setPageProvider(SharedPrefsReaderSettings(context))
            .setBookDataProvider(DefaultReaderSupport("201"))
            .setIndexProvider(unused<ChapterIndex>())
            .setDataProvider(unused<ChapterLoader>())
            .setDisplayProvider(SubscribeTypesetter())
            .build()
        // Gives the status provider the page rectangle, 300 wide and 500 high, before any layout
        // is made.
        engine.statusProvider.setData(Rect(0, 0, 300, 500))
        val typesetter = engine.displayProvider

        val bean = ChapterBean(0, "201002", "201", "Moonlit Vows", "The Door", true)
        val locked = typesetter.createLayout(ChapterContent(engine, "201002", listOf(ChapterContentData("", 6, bean)))).lines
        assertEquals(1, locked.size)
        assertEquals(bean, (locked[0] as ReadSubscribeLine).chapterBean)

        val open = typesetter.createLayout(ChapterContent(engine, "201001",
            listOf(TextSegment2("The Dress", 1), TextSegment2("Ivy left the church with the veil still on.", 2)))).lines
        // Both conditions are needed, because all() would pass on an empty list.
        assertTrue(open.isNotEmpty() && open.all { it is LineText })
    }
}
