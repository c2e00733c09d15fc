/*
 * Each test builds a ReaderEngine in setUp over a two-chapter Catalog and a loader that serves the
 * chapters map, with Rx io and main-thread work run on the calling thread. openChapter sets the
 * viewport, shows a chapter through the engine's pager and returns the pages it cached. The tests
 * check how pages fit the viewport, how a paragraph continues across a break, where lines start
 * and how they are indented, that layout waits for a page size, and that a ReaderPager view turns
 * across the chapter boundary.
 */
package com.quatetix.reader.readerlib

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.quatetix.reader.readerlib.ReaderConst.FrameChangeType
import com.quatetix.reader.readerlib.model.ChapterContent
import com.quatetix.reader.readerlib.model.DrawContext
import com.quatetix.reader.readerlib.model.IndexData
import com.quatetix.reader.readerlib.model.LineText
import com.quatetix.reader.readerlib.model.PageBundle
import com.quatetix.reader.readerlib.model.PageData
import com.quatetix.reader.readerlib.model.RectSource
import com.quatetix.reader.readerlib.model.TextSegment
import com.quatetix.reader.readerlib.model.TextSegment2
import com.quatetix.reader.readerlib.pager.FirstFinalListener
import com.quatetix.reader.readerlib.pager.ReaderPager
import com.quatetix.reader.readerlib.receiver.ChangeListener
import com.quatetix.reader.readerlib.support.BaseReaderComponent
import com.quatetix.reader.readerlib.support.DefaultReaderSupport
import com.quatetix.reader.readerlib.support.PageDrawer
import com.quatetix.reader.readerlib.support.PageStateViewHelper
import com.quatetix.reader.readerlib.support.ReaderAwareComponent
import com.quatetix.reader.readerlib.support.ReaderBoundComponent
import com.quatetix.reader.readerlib.support.SharedPrefsReaderSettings
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import reader.paging.PageDataDecorator
import reader.view.FontOption
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Feeds chapters through the engine (line parser, paging chain, pager) with a known viewport and
 * checks the pages it makes. Real text measuring, so line breaks are what a device computes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChapterPagingTest {
    /**
     * Full-width marks that no line may begin with; each line's first character is checked against
     * them.
     */
    private val punctuation = "、，。！？：“”（）"
    /**
     * Left 20, top 40, right 190 and bottom 520: lines must start at x 20, be 170 wide and end by
     * y 520.
     */
    private val viewport = Rect(20, 40, 190, 520)

    /** Chapter order c1, c2; the ChapterIndex names are the engine's: getNameForKey = previous id. */
    private class Catalog(private val ids: List<String>) : ReaderBoundComponent() {
        private val position = RectSource(ids[0])
        private val indexes = ids.map { IndexData(it).apply { name = it } }
        override fun setDataCallback(listener: ChangeListener<List<IndexData>>?) {}
        override fun setData(data: List<IndexData>?) {}
        // Copies into the single position object, so getRectSource keeps returning the same
        // instance.
        override fun setRectSource(source: RectSource) = position.copyFrom(source)
        override fun getRectSource() = position
        override fun getChapterTitleAt(index: Int) = ids[index]
        override fun getKeyAt(index: Int) = ids[index]
        override fun getCount() = ids.size
        override fun indexOfKey(key: String) = ids.indexOf(key)
        // getTitleForKey gives the next id: c1 gives c2, and c2 gives "". An unknown key has index
        // -1, so it gets c1 as its title and "" as its name.
        override fun getTitleForKey(key: String) = ids.getOrElse(indexOfKey(key) + 1) { "" }
        override fun getNameForKey(key: String) = ids.getOrElse(indexOfKey(key) - 1) { "" }
        override fun getAllIndexes() = indexes
        override fun findIndexByKey(key: String) = indexes.getOrNull(indexOfKey(key))
        override fun getIndexAt(index: Int) = indexes.getOrNull(index)
        override fun saveIndex(): Completable = Completable.complete()
    }

    private val paragraph = "他说：“今天的天气很好，我们去河边走走吧。”她笑着答道：“好啊！”" +
        "于是两个人沿着小路慢慢地走，一路上看见了许多花（有红的、黄的、白的），还听见鸟儿在树上唱歌。" +
        "走到河边时，太阳已经偏西了；他们坐下来休息，谈起了小时候的事情。"
    /**
     * c1 is a first segment tagged 1, then six segments tagged 2 that hold the paragraph 2, 3, 1,
     * 2, 3 and 1 times (it % 3 + 1 for it = 1..6). The tests count only the segments tagged 2 as
     * body paragraphs, numbered from 0.
     */
    private val chapters = mapOf(
        "c1" to listOf(TextSegment2("第一章 河边", 1)) + (1..6).map { TextSegment2(paragraph.repeat(it % 3 + 1), 2) },
        "c2" to listOf(TextSegment2("第二章 归来", 1), TextSegment2(paragraph, 2))
    )

    private lateinit var engine: ReaderEngine

    @Before
    fun setUp() {
        // Trampoline runs io and main-thread work at once on the calling thread, so showPage has
        // finished paging before openChapter reads the cache.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val context = RuntimeEnvironment.getApplication()
        val loader = object : ReaderAwareComponent() {
            override fun fetchChapter(content: TextSegment): Single<PageBundle> {
                // The segment's text is the chapter id, and getValue throws for any id the map
                // lacks.
                val id = content.text
                val option = object : FontOption {
                    override fun isSupported() = true
                    override fun getFilePath() = id
                    override fun getDisplayName() = id
                }
                return Single.just(PageBundle(option, chapters.getValue(id)))
            }
        }
        engine = ReaderEngine.Builder(context)
            .setPageProvider(SharedPrefsReaderSettings(context))
            .setBookDataProvider(DefaultReaderSupport("book"))
            .setIndexProvider(Catalog(listOf("c1", "c2")))
            .setDataProvider(loader)
            .setChapterProvider(PageDrawer())
            .setReaderTheme(PageStateViewHelper())
            .setBookListener(BaseReaderComponent())
            .addPlugins(PageDataDecorator())
            .build()
    }

    @After
    fun tearDown() {
        // Resets the plugins, so later test classes get the real schedulers again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun openChapter(id: String): List<PageData> {
        // The viewport is set before showPage because layout waits for a page size, as
        // typesettingWaitsForThePageSize shows. With every step on this one thread, nothing else
        // could supply that size.
        engine.statusProvider.setData(viewport)
        // Shows index 0 of the chapter as a chapter change. The !! fails the test unless the pager
        // then holds this chapter's pages.
        engine.pager.showPage(PageData(id, 0, "", emptyList()), FrameChangeType.TYPE_CHAPTER_CHANGE, 0)
        return engine.pager.getCachedPages(id)!!
    }

    /**
     * Only LineText lines carry text and paragraph indexes; lines of any other kind are skipped.
     */
    private fun PageData.texts() = lineList.filterIsInstance<LineText>()

    @Test
    fun chapterIsSplitIntoPagesThatFitTheViewport() {
        val pages = openChapter("c1")
        assertTrue("a chapter of several long paragraphs takes several pages", pages.size > 2)
        pages.forEachIndexed { i, page ->
            assertEquals(i, page.index)
            val last = page.lineList.last()
            // every line sits inside the viewport; only the last one's paragraph spacing may run past
            assertTrue(page.lineList.all { it.rectF.left == viewport.left.toFloat() && it.rectF.width() == viewport.width().toFloat() })
            // Top plus margin plus measured height is where the last line's text ends, and with
            // the viewport's bottom at 520 that sum must be at most 520.
            assertTrue(last.rectF.top + last.marginTop + last.measuredHeight <= viewport.bottom)
            // and the page is full: the first line of the next page would not have fitted
            pages.getOrNull(i + 1)?.lineList?.first()?.let { next ->
                assertTrue(last.rectF.bottom + next.marginTop + next.measuredHeight > viewport.bottom)
            }
        }
        // nothing is lost or reordered: the lines give back each paragraph's text
        val lines = pages.flatMap { it.texts() }
        // drop(1) leaves the six body segments, whose lines carry paragraphIndex 0 to 5.
        val body = chapters.getValue("c1").drop(1)
        body.forEachIndexed { p, segment ->
            assertEquals(segment.content, lines.filter { it.paragraphIndex == p }.joinToString("") { it.text })
        }
        // the paging chain tags pages with their place in the chapter
        assertTrue(pages.first().isFirstOriginalPage && pages.last().isLastOriginalPage)
        // pages[1] exists because there are more than two pages, and its originalPageCount must
        // equal the total.
        assertEquals(pages.size, pages[1].originalPageCount)
    }

    @Test
    fun longParagraphContinuesOnTheNextPage() {
        val pages = openChapter("c1")
        // Neighbouring pages whose text lines on either side of the break belong to the same
        // paragraph.
        val splits = pages.zipWithNext().filter { (a, b) -> a.texts().last().paragraphIndex == b.texts().first().paragraphIndex }
        assertTrue("some paragraph runs over a page end", splits.isNotEmpty())
        // End indexes are inclusive. If a page's last line ends at character 57, the next page
        // must start at 58, so no character is lost or repeated at the break.
        splits.forEach { (a, b) ->
            assertEquals(a.texts().last().contentEndIndex + 1, b.texts().first().contentStartIndex)
        }
    }

    @Test
    fun noLineStartsWithPunctuationAndParagraphsAreIndented() {
        val pages = openChapter("c1")
        val lines = pages.flatMap { it.texts() }
        lines.forEach { assertFalse("line starts with punctuation: ${it.text}", it.text.first() in punctuation) }

        // draw each line and see where its text starts: a paragraph's first line two ideographic
        // spaces in, its other lines at the left edge
        val xs = mutableListOf<Float>()
        // Records one x for each line's first drawn run. The whole-string overload always records;
        // the ranged one records only when it starts at character 0, so later runs of a line add
        // nothing.
        val canvas = object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { xs += x }
            override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                if (start == 0) xs += x
            }
        }
        // Measured at the engine's text size, so indent is the width two ideographic spaces take
        // on the page.
        val paint = TextPaint().apply { textSize = engine.pageProvider.textSize.toFloat() }
        val indent = paint.measureText("\u3000\u3000")
        val context = DrawContext(engine, "", FrameLayout(engine.context), canvas, TextPaint())
        // Only lines with paragraphIndex 0 or more are drawn, so xs[i] belongs to body[i].
        val body = lines.filter { it.paragraphIndex >= 0 }
        body.forEach { it.dispatchRender(context) }
        body.forEachIndexed { i, line ->
            val first = i == 0 || body[i - 1].paragraphIndex != line.paragraphIndex
            // The expected x is 20 plus indent for a paragraph's first line and 20 for every other
            // line, within half a pixel.
            assertEquals(line.text, viewport.left + if (first) indent else 0f, xs[i], 0.5f)
        }
    }

    @Test
    fun typesettingWaitsForThePageSize() {
        val content = ChapterContent(engine, "c2", chapters.getValue("c2"))
        // Layout starts on another thread before any viewport is set. The future only completes
        // with more than one line after setData below supplies the size.
        val layout = Executors.newSingleThreadExecutor().submit<Int> {
            engine.displayProvider.createLayout(content).lines.size
        }
        Thread.sleep(200)
        engine.statusProvider.setData(viewport)
        // If the layout never resumes, get throws a TimeoutException after 5 s and the test fails.
        assertTrue("lines laid out once the page has its size", layout.get(5, TimeUnit.SECONDS) > 1)
    }

    @Test
    fun pagerTurnsForwardAndBackIntoTheNeighbourChapters() {
        val pages = openChapter("c1")
        val pager = ReaderPager(engine.context)
        val edges = mutableListOf<String>()
        pager.setFirstFinalListener(object : FirstFinalListener {
            override fun onFirstPage() { edges += "first" }
            override fun onLastPage() { edges += "last" }
        })
        pager.setPageTurnMode(3)
        // The view turns through engine.pager, which openChapter left on c1's first page.
        pager.setController(engine.pager)
        val current = { engine.pager.currentPageData.let { it.chapterId to it.index } }

        // On c1's first page, with no chapter before it, turning back only reports the first edge
        // and stays put, which is why the next turn lands on index 1.
        pager.turnToPreviousPage()
        assertEquals(listOf("first"), edges)
        pager.turnToNextPage()
        assertEquals("c1" to 1, current())
        // From index 1, size - 2 turns reach the last page and one more crosses into c2. With 5
        // pages, 3 turns reach index 4 and the fourth gives c2 page 0.
        repeat(pages.size - 1) { pager.turnToNextPage() }
        assertEquals("c2" to 0, current())
        // Turning back from c2's first page lands on c1's last page, not its first.
        pager.turnToPreviousPage()
        assertEquals("c1" to pages.size - 1, current())
    }
}
