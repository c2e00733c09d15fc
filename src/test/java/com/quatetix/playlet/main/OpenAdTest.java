/*
 * Seeds the daily start record with today's date and a count of 2, so this launch is not the day's
 * first. It then waits for MainActivity past the open ad, and sends the app home and launches it
 * again. The uploaded events must hold the cold start, the hot return and exactly two ad shows.
 */
package com.quatetix.playlet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatetix.playlet.main.ui.MainActivity;
import java.time.LocalDate;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import start.Driver;
import start.ProgramTest;

/** A later start after the day's first: the open ad, and after a return from the background the hot splash. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OpenAdTest extends ProgramTest {

    @Test
    public void theOpenAdShowsAndAReturnFromTheBackgroundShowsTheHotSplash() throws Exception {
        Driver.stored("mmkv", CONSENT);
        Driver.stored("limit_config", "<string name=\"today_init_date\">" + LocalDate.now()
                + "</string><int name=\"today_init_count\" value=\"2\" />");
        Driver driver = new Driver().launch(3000);
        // The assertion fails here if MainActivity never comes up within the wait.
        assertTrue(driver.waitUntil(() -> driver.activity() instanceof MainActivity)); // past the open ad
        driver.step("home").step("launch");

        List<String> events = eventsOnceThereIs(driver, "hot_active");
        assertTrue(events.toString(), events.containsAll(List.of("app_cold_start", "hot_active")));
        assertEquals(events.toString(), 2, events.stream().filter("ad_watch_show"::equals).count());
    }
}
