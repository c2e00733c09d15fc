package com.quatetix.playlet.home;

import android.view.View;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.Driver;

/**
 * A visitor on the home tab after the start: App, the Hilt graph, the backend stand-in; the
 * launch popup closed. One test a class, as the app's singletons live for a process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AtHome {
    protected Driver driver;

    @BeforeClass
    public static void backend() {
        Driver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        Driver.stopBackend();
    }

    @Before
    public void startAsVisitor() {
        driver = new Driver().launch(1000);
        driver.step("tap btn_agree").waitFor(3000).step("tap btn_close");
    }

    protected String screen() {
        return driver.activity().getClass().getSimpleName();
    }

    protected <T extends View> T view(String id) {
        return driver.activity().findViewById(driver.activity().getResources()
                .getIdentifier(id, "id", driver.activity().getPackageName()));
    }
}
