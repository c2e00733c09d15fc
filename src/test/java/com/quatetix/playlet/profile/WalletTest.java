/*
 * Drives My Wallet through Driver steps. Each of the four history pages first shows its title and
 * "No data". The test then makes a paid 500-coin top-up, unlocks a novel chapter with coins and
 * turns auto-unlock on for book 101 with a direct HTTP call, and checks that each history lists
 * its item. The open helper visits one history and always returns to the wallet, so every call
 * expects the wallet to be on screen. At the end, auto-unlock is turned off through its confirm
 * dialog.
 */
package com.quatetix.playlet.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingStandIn;
import java.io.IOException;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import session.UserSession;
import start.Driver;
import start.ProgramTest;

/** My Wallet and its four histories, first empty, then with a top-up, its bonus, an unlock and an auto-unlock series. */
public class WalletTest extends ProgramTest {
    private static final String[] HISTORIES = {"Top-up History", "Bonus History", "Unlock History", "Auto-unlock Series"};
    private final Driver driver = new Driver();


    /**
     * The texts are read before going back, so they belong to the history page. The back step
     * leaves the wallet showing for the next call.
     */
    private List<String> open(String history) {
        driver.step("tap \"" + history + "\"").waitFor(1500);
        List<String> texts = driver.texts();
        driver.step("back");
        return texts;
    }

    @Test
    public void historiesShowNoDataThenTheirItems() throws IOException {
        // The backend asks BillingStandIn whether a purchase is paid, so the payNext call below
        // decides how the top-up ends.
        driver.backend.setPurchaseVerifier(BillingStandIn::isPaid);
        driver.launch(1000).step("tap btn_agree").waitFor(3000).step("tap \"Me\"").waitFor(1500).step("tap \"My Wallet\"").waitFor(1000);
        for (String history : HISTORIES) {
            List<String> texts = open(history);
            assertTrue(texts.toString(), texts.containsAll(List.of(history, "No data")));
        }

        // a paid top-up from the wallet, a novel chapter unlocked with coins, auto-unlock set in the player
        BillingStandIn.payNext("coins_500");
        // payNext was set before this tap, so the purchase of the 500 product counts as paid. The
        // wallet then shows the totals 600 and 50.
        driver.step("tap btn_top_up").waitFor(1500).step("tap \"500\"").waitFor(3000).step("back").step("back").waitFor(1000);
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("My Wallet", "600", "50")));
        driver.step("back").step("tap \"Home\"").step("tap \"Novels\"").waitFor(2000).step("tap iv_cover").waitFor(2000);
        for (int i = 0; i < 7; i++) driver.step("swipe up");
        driver.step("tap \"Unlock\"").waitFor(2000);
        // The token comes from the app's session, so the direct switch call is made for the same
        // user the wallet shows.
        String token = UserSession.INSTANCE.getTokenBean().getAccessToken();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(driver.backend.baseUrl() + "api/v1.0.0/auto_lock_switch?book_id=101&is_auto_lock=1")
                .header("Authorization", "Bearer " + token).build()).execute()) {
            assertEquals(200, r.code());
        }
        driver.step("back").step("back").step("tap \"Me\"").waitFor(1000).step("tap \"My Wallet\"").waitFor(1000);
        assertTrue(open("Top-up History").containsAll(List.of("500 Coins", "-USD $4.99")));
        assertTrue(open("Bonus History").containsAll(List.of("Top-up bonus: 500 Coins", "Bonus: +50")));
        assertTrue(open("Unlock History").containsAll(List.of("Moonlit Vows", "EP.2", "5")));

        // switching auto-unlock off asks first, then takes the series off the list
        driver.step("tap \"Auto-unlock Series\"").waitFor(1500);
        // Auto-unlock was set for book 101, and that series is listed here as The Heiress Returns.
        assertTrue(driver.texts().contains("The Heiress Returns"));
        driver.step("tap img_auto_switch").waitFor(500).step("tap \"Turn off\"").waitFor(1500);
        // The whole screen is compared, not just checked with containsAll, so the series row must
        // be gone and not merely joined by "No data".
        assertEquals(List.of("Back", "Auto-unlock Series", "No data"), driver.texts());
    }
}
