package start;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The events of a session reach the backend through the batched analytics upload. */
public class EventUploadTest extends ProgramTest {
    private final Driver driver = new Driver();


    @Test
    public void eventsOfASessionArriveAtTheReportUpload() {
        driver.launch(1000).step("tap btn_agree").waitFor(3000).step("tap btn_close").step("tap \"Rewards\"").waitFor(8000);

        List<String> names = new ArrayList<>();
        for (JsonObject event : driver.backend.reports("analytics")) names.add(event.get("event").getAsString());
        assertTrue(names.toString(), names.containsAll(List.of("active", "first_launch", "home_show")));
    }
}
