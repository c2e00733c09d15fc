/*
 * Walks the search screen through the popular list and its next batch, a keyword with its
 * suggestions and results, and a keyword with none. It then checks the history both keywords
 * leave, and numeric codes that open a drama or a novel directly. Several steps assert the exact
 * list of texts read from the screen, so their order matters as well as their content.
 */
package com.quatetix.playlet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class SearchTest extends AtHome {
    @Test
    public void searchByPopularKeywordHistoryAndCode() {
        driver.step("tap rl_search_bar").waitFor(1000);
        assertEquals(List.of("Popular searches", "Change batch", "1", "The Heiress Returns", "All 12 episodes",
                "2", "The Last Alpha Queen", "All 10 episodes", "3", "Wolf Moon Rising", "All 12 episodes"), driver.texts());
        driver.step("tap \"Change batch\"").waitFor(1000);
        assertTrue(driver.texts().containsAll(List.of("Midnight Contract", "Second Chance at Harbor Bay")));

        // a keyword: its titles as typed, then the results; a result opens the player
        driver.step("type et_search Wolf").waitFor(1000);
        // While typing, the screen shows the keyword, the matching title and its genre; the
        // episode count joins them once tv_search runs the search.
        assertEquals(List.of("Wolf", "Wolf Moon Rising", "Drama"), driver.texts());
        driver.step("tap tv_search").waitFor(1000);
        assertEquals(List.of("Wolf", "Wolf Moon Rising", "Drama", "All 12 episodes"), driver.texts());
        driver.step("tap \"Wolf Moon Rising\"");
        assertEquals("WatchPlayLetActivity", screen());
        assertEquals(103, driver.activity().getIntent().getIntExtra("bookId", 0));
        driver.step("back").step("back"); // the player's exit popup, then the player

        // a keyword without results: the message over the popular list; both words go to history
        driver.step("type et_search zzz").waitFor(500).step("tap tv_search").waitFor(1000);
        assertTrue(driver.texts().containsAll(List.of("No matching titles found", "Popular searches", "The Heiress Returns")));
        // Typing nothing empties the box, which shows the history above the popular list, the
        // later keyword zzz before Wolf.
        driver.step("type et_search").waitFor(1000);
        assertEquals(List.of("Search history", "Clear all", "zzz", "Wolf", "Popular searches"), driver.texts().subList(0, 5));
        driver.step("tap \"Wolf\"").waitFor(1000);
        assertEquals(List.of("Wolf", "Wolf Moon Rising", "Drama", "All 12 episodes"), driver.texts());
        driver.step("type et_search").waitFor(1000).step("tap \"Clear all\"").waitFor(1000);
        assertFalse(driver.texts().contains("Search history"));

        // codes open their drama and novel
        driver.step("type et_search 1003").waitFor(1000).step("tap tv_search");
        // A code opens its target with no result list: 1003 leads to drama 103 with the from extra
        // set to Code, and 2001 leads to novel 201.
        assertEquals("WatchPlayLetActivity", screen());
        assertEquals(103, driver.activity().getIntent().getIntExtra("bookId", 0));
        assertEquals("Code", driver.activity().getIntent().getStringExtra("from"));
        driver.step("back").step("back").step("type et_search 2001").waitFor(1000).step("tap tv_search");
        assertEquals("NovelDetailActivity", screen());
        assertEquals(201, driver.activity().getIntent().getIntExtra("novelId", 0));
    }
}
