/*
 * Runs one account through three sign-in changes and compares the user id stored in SharedPrefs at
 * each step. Google sign-in binds the visitor, so the id stays and the profile shows User plus
 * that id. Sign-out makes a fresh visitor with a different id, and Facebook sign-in then binds
 * that new visitor and shows the bonus.
 */
package com.quatetix.playlet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.draledor.base.util.SharedPrefs;
import org.junit.Test;
import session.UserSession;
import start.Driver;
import start.ProgramTest;

/** Sign-in from the Me tab through the Google and Facebook stand-ins, and sign-out from the settings sheet. */
public class LoginTest extends ProgramTest {
    private final Driver driver = new Driver();


    /**
     * The stored id, not the screen's text; the steps below compare it across sign-in and
     * sign-out.
     */
    private int userId() {
        return SharedPrefs.INSTANCE.getInt("user_id");
    }

    @Test
    public void googleSignInSignOutAndFacebookSignInKeepTheVisitorsAccount() {
        driver.launch(1000).step("tap btn_agree").waitFor(3000).step("tap \"Me\"").waitFor(1500);
        int visitor = userId();

        // Google: the visitor's account is bound, so its id and coins stay
        driver.step("tap \"Sign in\"").waitFor(1500).step("tap \"Continue with Google\"").waitFor(2000);
        assertEquals("Signed in", driver.toast());
        assertFalse(UserSession.INSTANCE.isVisitor());
        assertEquals(visitor, userId());
        assertTrue(driver.texts().toString(), driver.texts().contains("User" + visitor));

        // sign out: a new visitor
        driver.step("tap img_setting").waitFor(1000).step("tap btn_sign_out").step("tap \"Continue\"").waitFor(3000);
        assertEquals("Signed out", driver.toast());
        assertTrue(UserSession.INSTANCE.isVisitor());
        int next = userId();
        // A different id shows that sign-out did not keep using the bound account.
        assertNotEquals(visitor, next);
        assertTrue(driver.texts().toString(), driver.texts().contains("UID: " + next));

        // Facebook: binds the new visitor and pays the sign-in bonus
        driver.step("tap \"Sign in\"").waitFor(1500).step("tap \"Continue with Facebook\"").waitFor(2000);
        assertFalse(UserSession.INSTANCE.isVisitor());
        assertEquals(next, userId());
        assertTrue(driver.texts().toString(), driver.texts().containsAll(java.util.List.of("User" + next, "+50 bonus coins")));
    }
}
