package start;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A test of the program under Robolectric: the backend stand-in starts before App is created (App
 * reads its address when it starts) and stops after the class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProgramTest {
    /** The privacy consent as an earlier session left it in the app's preferences (see Driver.stored). */
    protected static final String CONSENT = "<boolean name=\"analytics_report_enabled\" value=\"true\" />";

    @BeforeClass
    public static void backend() {
        Driver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        Driver.stopBackend();
    }

    /** The names of the events uploaded to the backend, once the given one has arrived (30 s at most). */
    protected static List<String> eventsOnceThereIs(Driver driver, String name) {
        List<String> names = new ArrayList<>();
        driver.waitUntil(() -> {
            // The list is cleared on every poll, so the returned names are one reading in report
            // order and not an accumulation of repeated polls.
            names.clear();
            for (JsonObject event : driver.backend.reports("analytics")) names.add(event.get("event").getAsString());
            return names.contains(name);
        });
        return names;
    }
}
