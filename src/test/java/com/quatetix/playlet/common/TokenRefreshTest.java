/*
 * Launches the app and agrees to the prompt, which leaves a token and user saved. It then moves
 * the backend's clock two hours ahead and opens the Me tab, which must go through with a new
 * access token for the same user.
 */
package com.quatetix.playlet.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.time.Clock;
import java.time.Duration;
import org.junit.Test;
import session.UserSession;
import start.Driver;
import start.ProgramTest;

/** An expired access token is refreshed once and the call goes through with the new one. */
public class TokenRefreshTest extends ProgramTest {
    private final Driver driver = new Driver();


    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        driver.launch(1000).step("tap btn_agree").waitFor(3000);
        // The token and user id are read before the clock moves, to compare with after the
        // refresh.
        String before = UserSession.INSTANCE.getTokenBean().getAccessToken();
        int user = UserSession.INSTANCE.getUserInfo().getUserId();

        // two hours on: the access token (one hour) has expired, the refresh token (30 days) has not
        driver.backend.setClock(Clock.offset(Clock.systemUTC(), Duration.ofHours(2)));
        driver.step("tap \"Me\"").waitFor(2000);

        assertNotEquals(before, UserSession.INSTANCE.getTokenBean().getAccessToken());
        // If "My Wallet" is missing, the failure message lists the texts on screen.
        assertTrue(driver.texts().toString(), driver.texts().contains("My Wallet"));
        // The refresh keeps the same user id rather than making a new session.
        assertEquals(user, UserSession.INSTANCE.getUserInfo().getUserId());
    }
}
