/*
 * Checks what a new user meets on first launch, with a fresh Driver launched before each test. One
 * test agrees to the privacy dialog, then follows the visitor sign-in into MainActivity and the
 * home feed. The other removes the network first and checks that agreeing leaves the splash screen
 * in place and shows a toast.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import session.UserSession;

/** The program's start, as a new user meets it: App, the Hilt graph, the backend stand-in. */
public class StartTest extends ProgramTest {
    private Driver driver;

    @Before
    public void launch() {
        driver = new Driver().launch(1000);
    }


    @Test
    public void agreeingSignsInAsVisitorAndOpensTheHomeFeed() {
        assertEquals("SplashActivity", driver.activity().getClass().getSimpleName());
        assertTrue(driver.texts().contains("Privacy and Terms"));

        // Unlike the offline test, the tap is followed by waitFor, so the assertions below see the
        // state after sign-in and the home feed have had time to arrive.
        driver.step("tap btn_agree").waitFor(3000);

        assertEquals("MainActivity", driver.activity().getClass().getSimpleName());
        assertTrue(UserSession.INSTANCE.isVisitor());
        // one visitor login: the stand-in's first user (a second login would make 10002)
        assertEquals(10001, UserSession.INSTANCE.getUserInfo().getUserId());
        List<String> texts = driver.texts();
        // Passing texts.toString() as the message shows every visible text when a label is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "For You", "Rewards", "Me")));
        // the first home tab of the catalogue with its sections
        assertTrue(texts.toString(), texts.containsAll(List.of("Popular", "Hot now", "Editor's choice", "Top this week")));
    }

    @Test
    public void agreeWithoutNetworkKeepsTheDialogWithItsMessage() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the tap makes the agree be handled while
        // ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        driver.step("tap btn_agree");

        assertEquals("SplashActivity", driver.activity().getClass().getSimpleName());
        assertTrue(driver.texts().contains("Agree"));
        // The toast carries its own view, so its message is read from tv_tip inside that view and
        // not from a plain toast text.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(com.draledor.base.R.id.tv_tip);
        assertEquals("No network connection, please check and try again", message.getText().toString());
    }
}
