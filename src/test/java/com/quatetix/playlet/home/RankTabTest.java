/*
 * titles() taps a rank tab, waits, and reads the drama titles from the adapter of the page now
 * shown. shownList() finds that page through the pager's current item. The test compares the Hot,
 * Most liked and New orders, then taps row 0 of the still-shown New list and expects the player
 * for that drama.
 */
package com.quatetix.playlet.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.quatetix.playlet.home.ui.adapter.HomeRankListChildAdapter;
import com.quatetix.playlet.home.ui.adapter.HomeRankPagerFragmentAdapter;
import com.quatetix.playlet.home.ui.fragment.HomeRankListChildFragment;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

/** The Rankings tab: each rank list shows its dramas, and a tap on one opens its player. */
public class RankTabTest extends AtHome {
    /** The list of the rank page now shown. */
    private RecyclerView shownList() {
        // The adapter's fragment for the current item holds the list in its binding, so this reads
        // whichever rank page the last tap selected.
        ViewPager2 pager = view("rank_list_view_pager");
        return ((HomeRankListChildFragment) ((HomeRankPagerFragmentAdapter) pager.getAdapter())
                .getFragment(pager.getCurrentItem())).getBinding().recyclerView;
    }

    private List<String> titles(String rank) {
        // The 1.5 s wait comes before the items are read. The adapter's items are compared, not
        // the visible rows, so rows below the screen count too.
        driver.step("tap \"" + rank + "\"").waitFor(1500);
        List<DramaBean> items = ((HomeRankListChildAdapter) shownList().getAdapter()).getItems();
        return items.stream().map(DramaBean::getTitle).collect(Collectors.toList());
    }

    @Test
    public void rankListsShowTheirDramasAndOpenThePlayer() {
        driver.step("tap \"Rankings\"").waitFor(2000);
        assertEquals(List.of("The Heiress Returns", "The Last Alpha Queen", "Wolf Moon Rising", "Midnight Contract",
                "Second Chance at Harbor Bay", "The Quiet Billionaire Next Door"), titles("Hot"));
        assertEquals("The Heiress Returns", titles("Most liked").get(0));
        assertEquals(List.of("The Last Alpha Queen", "Second Chance at Harbor Bay", "The Quiet Billionaire Next Door",
                "Wolf Moon Rising", "Midnight Contract", "The Heiress Returns"), titles("New"));

        shownList().getLayoutManager().findViewByPosition(0).performClick();
        driver.waitFor(2000);
        assertEquals("WatchPlayLetActivity", screen());
        assertEquals("The Last Alpha Queen", 106, ((WatchPlayLetActivity) driver.activity()).bookId);
    }
}
