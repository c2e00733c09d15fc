/*
 * Runs the app's novel screens through a Driver that takes text steps and waits, then checks the
 * activity that ends up on top. NovelSession gives each test a session past the terms dialog and a
 * helper that collects visible views by resource id name. NovelHomeTest opens the novel home from
 * its shortcut and then a novel's detail screen. PagedReaderTest switches the home screen's tab
 * bar to Novels and opens a novel in the paged reader.
 */
package com.quatetix.playlet.novel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatetix.playlet.novel.ui.activity.NovelActivity
import com.quatetix.playlet.novel.ui.activity.NovelDetailActivity
import com.quatetix.playlet.novel.ui.activity.ReadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import start.Driver
import start.ProgramTest

/** A new user who agreed to the terms; one class a job, as App's singletons live for the test JVM. */
abstract class NovelSession : ProgramTest() {
    /**
     * Set by agree before each test runs.
     */
    protected lateinit var driver: Driver

    @Before
    fun agree() {
        driver = Driver().launch(1000).step("tap btn_agree").waitFor(1500)
    }

    /**
     * Depth-first search returning this view and its descendants whose id matches the name; a view
     * that is not shown cuts off its whole subtree, so only views on screen count.
     */
    protected fun View.all(id: String): List<View> = when {
        !isShown -> emptyList()
        this is ViewGroup -> listOf(this).filter { it.id == it.resources.getIdentifier(id, "id", it.context.packageName) } +
            (0 until childCount).flatMap { getChildAt(it).all(id) }
        else -> listOf(this).filter { it.id == it.resources.getIdentifier(id, "id", it.context.packageName) }
    }
}

class NovelHomeTest : NovelSession() {
    @Test
    fun novelHomeListsTheCatalogueAndOpensANovel() {
        driver.step("tap \"Novels\"").waitFor(1500) // the Home shortcut
        val home = driver.activity() as NovelActivity
        assertEquals(5, home.window.decorView.all("iv_cover").size) // both sections: 201-203, 201-202

        driver.step("tap iv_cover").waitFor(1000)
        val reader = driver.activity() as NovelDetailActivity
        assertEquals(201, reader.novelId)
        assertTrue(driver.texts().toString(), driver.texts().any { it.endsWith("Ivy left the church with the veil still on.") })
    }
}

class PagedReaderTest : NovelSession() {
    @Test
    fun aLongNovelOfTheHomeNovelsTabOpensInThePagedReader() {
        val novels = driver.activity()!!.window.decorView.all("tabLayout").single()
        // Finds the first TextView, depth-first, whose text equals the label exactly.
        fun View.label(text: String): View? = if (this is TextView && this.text == text) this
            else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).label(text) } }
        var tab = novels.label("Novels")!!
        // The label is not clickable itself, so the walk climbs parents until it reaches the tab
        // view that handles the click.
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        driver.waitFor(1500).step("tap \"Salt and Ember\"").waitFor(2000)

        val reader = driver.activity() as ReadActivity
        // ReadActivity's novelId is compared as a String, whereas NovelDetailActivity's is an Int.
        assertEquals("203", reader.novelId)
        assertTrue("the first chapter fills more than a page", reader.binding.readerViewLayout.pager.controller.hasNextPage())
        // screenBrightness runs from 0 to 1, so 100 of 255 is about 0.392, checked within 0.01.
        assertEquals("the stored screen brightness (100 of 255)", 100 / 255f, reader.window.attributes.screenBrightness, 0.01f)
    }
}
