/*
 * Makes the backend verify purchases with BillingStandIn.isPaid, so an order counts as paid when
 * payNext armed its product before the tap. The sales offer and a 500-coin top-up, first unarmed
 * and then armed, are bought in turn, followed by a monthly VIP plan. Each purchase's credit is
 * checked on screen, and the VIP status in UserSession too.
 */
package com.quatetix.playlet.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingStandIn;
import java.util.List;
import org.junit.Test;
import session.UserSession;
import start.Driver;
import start.ProgramTest;

/**
 * Purchases through the billing stand-in, armed by the test: the sales offer, a top-up (unpaid, then
 * paid) and a VIP plan, each credited as the purchase comes back, without "Refresh orders".
 */
public class PurchaseTest extends ProgramTest {
    private final Driver driver = new Driver();


    private void assertShown(String... texts) {
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of(texts)));
    }

    @Test
    public void salesTopUpAndVipArePaidAndCredited() {
        driver.backend.setPurchaseVerifier(BillingStandIn::isPaid);
        driver.launch(1000).step("tap btn_agree").waitFor(3000);

        // sales recharge from the home tab's offer
        BillingStandIn.payNext("coins_1200");
        driver.step("tap img_sales").waitFor(2000).step("tap \"1200 + 200 Coins\"").waitFor(3000);
        assertEquals("Top-up successful", driver.toast());
        driver.step("back").waitFor(1000).step("tap \"Me\"").waitFor(1500);
        assertShown("1300", "200");

        // top-up: cancelled, then paid
        driver.step("tap \"Top Up\"").waitFor(1500).step("tap \"500\"").waitFor(1500);
        // Without payNext the purchase comes back unpaid with a cancel toast, and the balance
        // stays 1300.
        assertEquals("user cancel pay", driver.toast());
        assertShown("PopCoins: 1300");
        BillingStandIn.payNext("coins_500");
        driver.step("tap \"500\"").waitFor(3000);
        // The armed top-up adds its coins: 1300 + 500 = 1800.
        assertShown("PopCoins: 1800", "Bonus: 250");

        // VIP from the Me tab's card
        driver.step("back").step("back").waitFor(1500);
        assertShown("My Wallet", "1800", "250", "$3.99/week");
        BillingStandIn.payNext("vip_month");
        driver.step("tap \"More\"").waitFor(2000).step("tap \"Monthly VIP\"").step("tap \"Subscribe\"").waitFor(3000);
        assertEquals("Top-up successful", driver.toast());
        assertShown("You are a VIP member");
        assertTrue(UserSession.INSTANCE.isVip());
    }
}
