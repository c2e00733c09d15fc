/*
 * Base for the home tests: a fresh Driver is launched before each test and taken past the consent
 * and the popup, and helpers read the current activity's name and find views by resource name.
 */
package com.quatetix.playlet.home;

import android.view.View;
import org.junit.Before;
import start.Driver;
import start.ProgramTest;

/**
 * A visitor on the home tab after the start: App, the Hilt graph, the backend stand-in; the
 * launch popup closed. One test a class, as the app's singletons live for a process.
 */
public abstract class AtHome extends ProgramTest {
    protected Driver driver;


    @Before
    public void startAsVisitor() {
        driver = new Driver().launch(1000);
        driver.step("tap btn_agree").waitFor(3000).step("tap btn_close");
    }

    protected String screen() {
        // The simple class name of the current activity, for checking which screen is shown.
        return driver.activity().getClass().getSimpleName();
    }

    /**
     * getIdentifier looks the name up in the app's package and gives 0 for an unknown name.
     */
    protected <T extends View> T view(String id) {
        return driver.activity().findViewById(driver.activity().getResources()
                .getIdentifier(id, "id", driver.activity().getPackageName()));
    }
}
