package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An offered update leads to the store, and the app stays. */
public class UpdateDialogTest extends ProgramTest {
    /**
     * Only created here; launch happens inside the test, after the version name is changed, so the
     * lowered version is in place before the app starts.
     */
    private final Driver driver = new Driver();


    @Test
    public void updateNowOpensTheStoreAndTheAppStays() {
        Application app = RuntimeEnvironment.getApplication();
        // an older build than the one the backend offers (1.0.0, optional)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        driver.launch(1000).step("tap btn_agree").waitFor(3000);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("New version", "Update now", "Later")));

        // tapped here, not as a step, to see the intent before the driver follows it
        ShadowDialog.getLatestDialog().findViewById(com.draledor.common.R.id.button).performClick();

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // waitFor gives the app time to react to the store launch; the asserts then show it
        // neither left nor finished MainActivity.
        driver.waitFor(1000);
        assertEquals("MainActivity", driver.activity().getClass().getSimpleName());
        assertFalse(driver.activity().isFinishing());
    }
}
