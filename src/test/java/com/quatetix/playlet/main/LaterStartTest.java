package com.quatetix.playlet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonObject;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import start.Driver;
import start.ProgramTest;

/**
 * The day's first start after the consent was given in an earlier session: the splash's banner
 * opens its drama, and back on Home the launch popup's Play opens the drama it shows.
 */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LaterStartTest extends ProgramTest {
    static final String CONSENT = "<boolean name=\"analytics_report_enabled\" value=\"true\" />";

    @Test
    public void theBannerAndThenTheLaunchPopupOpenTheirDramas() throws Exception {
        Driver.stored("mmkv", CONSENT);
        Driver driver = new Driver().launch(2500).step("tap img_ad");
        Activity fromBanner = driver.activity();
        assertEquals(101, ((WatchPlayLetActivity) fromBanner).bookId);
        // the splash's own events reach the upload too
        List<String> events = eventsOnceThereIs(driver, "banner_click");
        assertTrue(events.toString(), events.contains("launch"));

        driver.step("back").step("back");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of(
                "Cast out on her wedding day, Clara comes back five years later to take back her family's company.", "Play")));
        driver.step("tap btn_play").waitFor(2000);
        assertNotSame(fromBanner, driver.activity());
        assertEquals(101, ((WatchPlayLetActivity) driver.activity()).bookId);
    }

    /** The uploaded event names, once the given one has arrived (30 s at most). */
    static List<String> eventsOnceThereIs(Driver driver, String name) {
        long end = System.currentTimeMillis() + 30_000;
        List<String> names = new ArrayList<>();
        while (!names.contains(name) && System.currentTimeMillis() < end) {
            driver.waitFor(500);
            names.clear();
            for (JsonObject event : driver.backend.reports("analytics")) names.add(event.get("event").getAsString());
        }
        return names;
    }
}
