/*
 * Static helpers with no shared state: one destroys Releasable reader parts, one sends through
 * LocalBroadcastManager, and the rest find an activity, set the status bar icons, dismiss dialogs
 * and set colour alpha.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import reader.view.Releasable;

/**
 * Helpers of the reader: releasing its components, local broadcasts, and a few window and colour
 * chores.
 */
public class BroadcastUtil {

    /**
     * Destroys every argument that is Releasable; nulls and other objects are skipped.
     */
    public static void broadcast(Object... objects) {
        for (Object o : objects) {
            // Arguments are destroyed in the order they are given.
            if (o instanceof Releasable) {
                ((Releasable) o).destroy();
            }
        }
    }

    /**
     * Sends the intent to this app's local receivers only.
     */
    public static void sendBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The activity a context belongs to, unwrapping context wrappers; null if there is none.
     */
    public static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so the check sits inside the loop. A null
        // context, a base context that is not a wrapper, or a null base context ends the loop with
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Light mode draws dark status bar icons, for light backgrounds.
     */
    public static void setStatusBarLightMode(Window window, boolean lightMode) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightMode);
    }

    public static void dismissDialog(Dialog dialog) {
        // A null or hidden dialog is left alone, so repeated calls do nothing after the first
        // dismiss.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The colour with its alpha replaced, alpha from 0 (transparent) to 1 (opaque).
     */
    public static int withAlpha(int color, float alpha) {
        // Example: alpha 0.5 gives round(127.5) = 128 as the alpha byte, and the red, green and
        // blue parts stay as they were.
        return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255));
    }
}
