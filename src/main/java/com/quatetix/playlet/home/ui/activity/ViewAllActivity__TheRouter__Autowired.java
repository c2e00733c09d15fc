/*
 * Fills ViewAllActivity's routed fields from navigation extras. For each AutowiredParser that
 * TheRouter lists, autowiredInject resolves the String keys posId, tab and title and writes them
 * into recommendPosId, tab and homeBookName. For two of the three, the extra key differs from the
 * field name. Renaming a field therefore leaves the key string unchanged, and the key is what
 * callers must pass. An object that is not a ViewAllActivity is ignored.
 */
package com.quatetix.playlet.home.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ViewAllActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by routerdev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    public static void autowiredInject(Object obj) {

        if (obj instanceof com.quatetix.playlet.home.ui.activity.ViewAllActivity) {
            ViewAllActivity target = (ViewAllActivity) obj;

            // Parsers run in list order. A later non-null result replaces an earlier one, and null
            // leaves the field untouched, so a missing extra keeps the activity's default value.
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // The posId extra is stored in recommendPosId.
                    AutowiredItem field = new AutowiredItem("java.lang.String", "posId", 0, "", "com.quatetix.playlet.home.ui.activity.ViewAllActivity", "posId", false, "No desc.");
                    java.lang.String data = resolver.parse("java.lang.String", target, field);
                    if (data != null) {
                        target.recommendPosId = data;
                    }
                } catch (Exception e) {
                    // An exception skips only this key; the others still resolve. It is printed
                    // only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
                try {
                    AutowiredItem field = new AutowiredItem("java.lang.String", "tab", 0, "", "com.quatetix.playlet.home.ui.activity.ViewAllActivity", "tab", false, "No desc.");
                    java.lang.String data = resolver.parse("java.lang.String", target, field);
                    if (data != null) {
                        target.tab = data;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
                // The title extra is stored in homeBookName, not in a field named title.
                try {
                    AutowiredItem field = new AutowiredItem("java.lang.String", "title", 0, "", "com.quatetix.playlet.home.ui.activity.ViewAllActivity", "title", false, "No desc.");
                    java.lang.String data = resolver.parse("java.lang.String", target, field);
                    if (data != null) {
                        target.homeBookName = data;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
