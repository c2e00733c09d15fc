/*
 * Consents, closes the dialog that follows and taps the Rewards label. It then waits, through
 * ProgramTest's eventsOnceThereIs, until home_show has reached the backend, and checks that active
 * and first_launch were uploaded too.
 */
package start;

import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

/** The events of a session reach the backend through the batched analytics upload. */
public class EventUploadTest extends ProgramTest {
    private final Driver driver = new Driver();


    @Test
    public void eventsOfASessionArriveAtTheReportUpload() {
        driver.launch(1000).step("tap btn_agree").waitFor(3000).step("tap btn_close").step("tap \"Rewards\"");

        List<String> names = eventsOnceThereIs(driver, "home_show");
        assertTrue(names.toString(), names.containsAll(List.of("active", "first_launch", "home_show")));
    }
}
