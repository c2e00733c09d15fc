/*
 * Adds a drama to My List from For You, and opens a novel from the novel home so it enters the
 * history. It then removes each through the same edit flow. After each removal the edit screen
 * shows its empty message, and after going back the item is gone from its list.
 */
package com.quatetix.playlet.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import start.Driver;
import start.ProgramTest;

/** My List and the watch history: a drama added from For You and a novel read, each removed in the edit screen. */
public class MyListTest extends ProgramTest {
    private final Driver driver = new Driver();


    /**
     * Runs the edit flow on the list now shown: Edit, then tv_sel, bt_remove and bt_delete in that
     * order, waiting only where a screen changes.
     */
    private void removeAll() {
        driver.step("tap \"Edit\"").waitFor(1500).step("tap tv_sel").step("tap bt_remove").step("tap bt_delete").waitFor(1500);
    }

    @Test
    public void addedDramaAndReadNovelAreRemoved() {
        driver.launch(1000).step("tap btn_agree").waitFor(3000);
        driver.step("tap \"For You\"").step("tap cb_collect").waitFor(500);
        assertEquals("Added to My List", driver.toast());
        driver.step("tap \"Home\"").step("tap \"Novels\"").waitFor(2000).step("tap iv_cover").waitFor(2000).step("back").step("back");

        driver.step("tap \"Me\"").waitFor(1500).step("tap \"My List\"").waitFor(1500);
        assertTrue(driver.texts().toString(), driver.texts().contains("The Heiress Returns"));
        removeAll();
        // Removal leaves the test on the same screen, still MyListActivity.
        assertEquals("MyListActivity", driver.activity().getClass().getSimpleName());
        assertTrue(driver.texts().toString(), driver.texts().contains("No dramas here yet"));

        driver.step("back").waitFor(1000);
        assertFalse(driver.texts().toString(), driver.texts().contains("The Heiress Returns"));
        driver.step("tap \"History\"").waitFor(1500).step("tap \"Novel\"").waitFor(1500);
        assertTrue(driver.texts().toString(), driver.texts().contains("Moonlit Vows"));
        removeAll();
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("Drama", "Novel", "No novels here yet")));
        driver.step("back").waitFor(1000);
        assertFalse(driver.texts().toString(), driver.texts().contains("Moonlit Vows"));
    }
}
