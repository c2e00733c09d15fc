/*
 * Gives consent and backs out until no activity is left, then delivers a push and taps its
 * notification; the opened player must carry the link's book id.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;
import org.junit.Test;

/** A notification tapped while the app is in the background opens the message's drama. */
public class NotificationBackgroundTest extends ProgramTest {
    private final Driver driver = new Driver();


    @Test
    public void notificationTappedWhileTheAppIsInTheBackgroundOpensItsDrama() {
        driver.launch(1000).step("tap btn_agree").waitFor(3000).step("tap btn_close").step("back").step("back");
        assertNull(driver.activity());

        // Data pairs are split on commas, so the deep link itself must contain none.
        driver.step("push Tonight | A new drama | deep_link=shortdrama://shortdrama.example/watchplaylet/main?bookId=105,task_id=78")
                .step("tap notification");

        assertEquals(105, ((WatchPlayLetActivity) driver.activity()).bookId);
    }
}
