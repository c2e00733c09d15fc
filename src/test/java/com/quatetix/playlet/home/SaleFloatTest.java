/*
 * Checks the discount float on Home: its timer reads 23:59 and some seconds, and a tap hides it
 * behind the profit dialog. An unpaid purchase leaves the offer open, and closing the dialog shows
 * the float again with a timer that has counted down.
 */
package com.quatetix.playlet.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;

public class SaleFloatTest extends AtHome {
    @Test
    public void theFloatOpensItsProfitDialogAndComesBackWithItsTimer() {
        View saleFloat = view("rl_discount_gift");
        TextView timer = view("tv_timer");
        assertTrue(saleFloat.isShown());
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("23:59:\\d\\d"));

        driver.step("tap rl_discount_gift");
        assertTrue(driver.texts().containsAll(List.of("300", "+300 bonus", "USD $1.99", "Purchase")));
        assertFalse(saleFloat.isShown());
        driver.step("tap btn_purchase").waitFor(2000); // the billing stand-in ends it unpaid
        assertTrue("the offer stays", driver.texts().contains("Purchase"));

        String before = timer.getText().toString();
        driver.step("tap btn_close").waitFor(1500);
        assertFalse(driver.texts().contains("Purchase"));
        assertTrue(saleFloat.isShown());
        // Strings of the form hh:mm:ss compare in the same order as the times they show, so a
        // smaller string means less time left.
        assertTrue(timer.getText() + " after " + before, timer.getText().toString().compareTo(before) < 0);
    }
}
