/*
 * Opens the Me tab and checks that it shows the UID from SharedPrefs and the weekly VIP price. It
 * then clicks the UID twice in code and checks the Copied toast and that the clipboard holds the
 * id.
 */
package com.quatetix.playlet.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import com.draledor.base.util.SharedPrefs;
import com.quatetix.playlet.home.AtHome;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Me tab: a double tap on the UID copies the user id, and the VIP card shows its plan's price. */
public class MeTabTest extends AtHome {
    @Test
    public void uidCopiesTheUserIdAndVipCardShowsItsPrice() {
        driver.step("tap \"Me\"").waitFor(1500);
        // The id is turned into a string so it can match both the UID label and the copied text.
        String user = String.valueOf(SharedPrefs.INSTANCE.getInt("user_id"));
        assertTrue(driver.texts().toString(), driver.texts().containsAll(List.of("UID: " + user, "Weekly VIP", "$3.99/week")));

        // a quick double tap (the driver's taps are 500 ms apart, one tap copies nothing)
        View uid = view("tv_user_id");
        uid.performClick();
        uid.performClick();
        driver.waitFor(500);
        assertEquals("Copied", driver.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must equal the bare id exactly, without the UID prefix the label
        // shows.
        assertEquals(user, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
