/*
 * Checks that Home's Popular tab survives losing its page. Its three sections show, three swipes
 * away drop the page, and a tap brings the sections back. A pull-to-refresh started in code must
 * then settle to idle with the sections still shown.
 */
package com.quatetix.playlet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.util.List;
import org.junit.Test;

public class HomeTabsTest extends AtHome {
    @Test
    public void aTabComesBackWithItsSectionsAndRefreshes() {
        List<String> sections = List.of("Hot now", "Editor's choice", "Top this week");
        assertTrue(driver.texts().containsAll(sections));
        // Popular -> New -> Rankings -> Novels: the pager drops Popular's page, and it comes back
        driver.step("swipe left").step("swipe left").step("swipe left").waitFor(1000);
        assertTrue(driver.texts().contains("Moonlit Vows"));
        driver.step("tap \"Popular\"").waitFor(1500);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(sections));

        // ViewPager2 tags each page fragment "f" plus its item id, so with default ids "f0" is the
        // first page: Home's tab page here, then the Popular page nested inside it.
        Fragment tabs = ((FragmentActivity) driver.activity()).getSupportFragmentManager().findFragmentByTag("f0");
        Fragment popular = tabs.getChildFragmentManager().findFragmentByTag("f0");
        SmartRefreshLayout refresh = popular.requireView().findViewById(R.id.sr_layout);
        assertTrue("pull to refresh is taken", refresh.autoRefresh());
        driver.waitFor(2000);
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(driver.texts().containsAll(sections));
    }
}
