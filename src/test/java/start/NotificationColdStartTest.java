/*
 * Starts from a notification with no earlier launch in this process. Reporting is switched on as
 * if consent had been given in an earlier session, and a push is delivered and tapped. The test
 * then checks the opened drama, that a default player exists, that the click was reported with the
 * push's task_id, and what remains after backing out.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsReportSwitch;
import com.bytedance.playerkit.player.Player;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;
import org.junit.Test;

/** A notification tapped while the app is not running starts it and opens the message's drama. */
public class NotificationColdStartTest extends ProgramTest {
    private final Driver driver = new Driver();


    @Test
    public void notificationTappedWhileTheAppIsNotRunningOpensItsDrama() {
        // a later start: the consent was given in an earlier session
        AnalyticsReportSwitch.INSTANCE.setEnabled(true);

        driver.step("push New episode | Episode 2 is out | deep_link=shortdrama://shortdrama.example/watchplaylet/main?bookId=104,task_id=77")
                .step("tap notification").waitFor(6000);

        assertEquals(104, ((WatchPlayLetActivity) driver.activity()).bookId);
        // the episode player is set up on this start too
        assertNotNull(Player.Factory.Default.get());
        // The task_id from the push data must appear in the report as a quoted string value.
        assertTrue(driver.backend.reports("message_click/push").toString().contains("\"task_id\":\"77\""));
        driver.step("back").step("back");
        // After two backs the top must be MainActivity, so this start leaves the main screen
        // beneath the player.
        assertEquals("MainActivity", driver.activity().getClass().getSimpleName());
    }
}
