/*
 * From Home, taps the Novels shortcut and checks the screen, then goes back, taps Browsing and
 * checks that screen too.
 */
package com.quatetix.playlet.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HomeShortcutsTest extends AtHome {
    @Test
    public void shortcutsOpenTheNovelHomeAndBrowsing() {
        driver.step("tap \"Novels\"");
        assertEquals("NovelActivity", screen());
        driver.step("back").step("tap \"Browsing\"");
        assertEquals("BrowsingActivity", screen());
    }
}
