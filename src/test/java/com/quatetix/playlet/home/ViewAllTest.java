/*
 * Taps View All on Home and checks that the screen that opens lists the section by its title and
 * first drama, with exactly four entries in its list adapter.
 */
package com.quatetix.playlet.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import org.junit.Test;

public class ViewAllTest extends AtHome {
    @Test
    public void viewAllListsTheWholeSection() {
        driver.step("tap tv_view_all").waitFor(1000);
        assertEquals("ViewAllActivity", screen());
        assertTrue(driver.texts().containsAll(List.of("Hot now", "The Heiress Returns")));
        assertEquals("the section's four dramas", 4, ((RecyclerView) view("rv_more")).getAdapter().getItemCount());
    }
}
