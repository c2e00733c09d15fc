/*
 * Stores the consent before launch, so the test never taps the agreement. The splash's banner tap
 * must open drama 101, and the uploaded events must hold both the splash's launch and the banner
 * click. Two backs then reach Home, where the launch popup shows that drama's synopsis and its
 * Play opens another player on book 101.
 */
package com.quatetix.playlet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;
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
    @Test
    public void theBannerAndThenTheLaunchPopupOpenTheirDramas() throws Exception {
        Driver.stored("mmkv", CONSENT);
        Driver driver = new Driver().launch(2500).step("tap img_ad");
        Activity fromBanner = driver.activity();
        assertEquals(101, ((WatchPlayLetActivity) fromBanner).bookId);
        // the splash's own events reach the upload too
        List<String> events = eventsOnceThereIs(driver, "banner_click");
        assertTrue(events.toString(), events.containsAll(List.of("launch", "banner_click")));

        driver.step("back").step("back");
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of(
                "Cast out on her wedding day, Clara comes back five years later to take back her family's company.", "Play")));
        driver.step("tap btn_play").waitFor(2000);
        // A different activity instance shows that Play started a new player instead of returning
        // to the one the banner opened.
        assertNotSame(fromBanner, driver.activity());
        assertEquals(101, ((WatchPlayLetActivity) driver.activity()).bookId);
    }
}
