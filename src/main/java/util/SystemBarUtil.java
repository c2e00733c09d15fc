/*
 * initWindow lets the window draw edge to edge under a transparent status bar and fill the screen.
 * fitStatusBar then pushes a toolbar down by the status bar's height so its content clears the
 * bar.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;

import com.draledor.base.ext.android.content.ContextExtKt;

/**
 * Lets the reader's menus draw under a transparent status bar, with their toolbar kept below it.
 */
public class SystemBarUtil {

    public static void initWindow(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Moves the toolbar's content below the status bar by growing its top padding and height.
     */
    public static void fitStatusBar(Context context, Toolbar toolbar) {
        int statusBarHeight = ContextExtKt.getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        // Only a fixed height above 0 grows; MATCH_PARENT and WRAP_CONTENT are negative and stay,
        // and the padding alone makes room. Example: a 56 px toolbar with a 24 px bar becomes 80
        // px with 24 px more top padding. Each call adds the bar again.
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            toolbar.setLayoutParams(lp);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
