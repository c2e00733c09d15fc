/*
 * Runs one visitor through the share dialog and then through each entry of the Me tab's settings
 * sheet in order, reopening the sheet with img_setting each time. Each step is checked by its
 * toast plus a lasting effect. These are the copied link, the star count the backend received, the
 * URL loaded in the web view, a new user id after deletion, and the stored language index with the
 * activity's locale.
 */
package com.quatetix.playlet.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import com.draledor.base.util.SharedPrefs;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.Driver;
import start.ProgramTest;

/**
 * The Me tab's settings sheet (rating, about us with its web page, clear cache, delete account,
 * language) and the share dialog of For You.
 */
public class SettingsTest extends ProgramTest {
    private final Driver driver = new Driver();


    /** The rating bar of the top dialog (the driver taps, it can't pick a star). */
    private static RatingBar ratingBar() {
        // Dialogs are listed in the order they were shown, so the last one still showing is the
        // top one.
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) top = d;
        return top.findViewById(com.draledor.common.R.id.rating_bar);
    }

    /**
     * Depth-first search of the view tree for the first WebView, or null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsSheetAndShareDialogDoTheirJobs() {
        // Every step below starts from Home after consent; the waits let each screen load before
        // the next tap.
        driver.launch(1000).step("tap btn_agree").waitFor(3000);

        // share: copying the episode's link
        driver.step("tap \"For You\"").step("tap btn_share").step("tap \"Copy link\"");
        assertEquals("Link copied", driver.toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The whole link is not compared, only its prefix: the backend's base URL followed by
        // share/.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(driver.backend.baseUrl() + "share/"));

        // rating: two stars with a comment go to the backend
        driver.step("tap \"Me\"").waitFor(1500).step("tap img_setting").waitFor(1000).step("tap ll_rate_us").waitFor(500);
        ratingBar().setRating(2);
        driver.step("type comment_input Too many ads").step("tap submit_button").waitFor(1500);
        assertEquals("Thanks for your rating", driver.toast());
        // The first report the backend got at action/star carries the star field as a JSON number,
        // here 2.
        assertEquals(2, driver.backend.reports("action/star").get(0).get("star").getAsInt());

        // about us: the user agreement's web page
        driver.step("tap img_setting").waitFor(1000).step("tap \"About us\"").waitFor(1000).step("tap \"User Agreement\"").waitFor(1000);
        assertEquals("CommonWebActivity", driver.activity().getClass().getSimpleName());
        // shadowOf gives the last URL the web view was asked to load, found by walking the
        // activity's decor view.
        assertEquals("https://site.example/service", shadowOf(webView(driver.activity().getWindow().getDecorView())).getLastLoadedUrl());
        driver.step("back").waitFor(500).step("back").waitFor(1000);

        // clear cache
        driver.step("tap img_setting").waitFor(1000).step("tap \"Clear cache\"").step("tap \"Clear\"").waitFor(1000);
        assertEquals("Cache cleared", driver.toast());

        // delete account: the box must be ticked; a tap on the box itself ticks it
        int user = SharedPrefs.INSTANCE.getInt("user_id");
        driver.step("tap img_setting").waitFor(1000).step("tap \"Delete account\"").step("tap \"Delete\"");
        assertEquals("Please read and agree to the terms first", driver.toast());
        driver.step("tap cb_agreement").step("tap \"Delete\"").waitFor(3000);
        assertEquals("Account deleted", driver.toast());
        // Deletion leaves a new visitor behind, so the stored id changes.
        assertNotEquals(user, SharedPrefs.INSTANCE.getInt("user_id"));

        // language: Spanish, and the main screen starts again in it
        driver.step("tap img_setting").waitFor(1000).step("tap \"Language\"").waitFor(1000).step("tap \"Español\"").step("tap \"Confirm\"").waitFor(2000);
        assertEquals("MainActivity", driver.activity().getClass().getSimpleName());
        // The stored index 4 goes with the Español choice, and the locale check confirms the
        // restarted activity uses es.
        assertEquals(4, SharedPrefs.INSTANCE.getInt("user_language_index"));
        assertEquals("es", driver.activity().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
