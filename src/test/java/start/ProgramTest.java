package start;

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
    @BeforeClass
    public static void backend() {
        Driver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        Driver.stopBackend();
    }
}
