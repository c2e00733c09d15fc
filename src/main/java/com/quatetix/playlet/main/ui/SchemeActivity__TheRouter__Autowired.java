/*
 * Copies a routed url into SchemeActivity. For a SchemeActivity target, each parser from
 * TheRouter.getParserList() is asked in order for a String named url, and each non-null answer
 * overwrites the field, so the last one wins.
 */
package com.quatetix.playlet.main.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SchemeActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public SchemeActivity__TheRouter__Autowired() {
    }

    public static void autowiredInject(Object target) {
        if (target instanceof SchemeActivity) {
            SchemeActivity t = (SchemeActivity) target;
            for (AutowiredParser resolver: TheRouter.getParserList()) {
                try {
                    Object value = (String) resolver.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "url", 0,"", "com.quatetix.playlet.main.ui.SchemeActivity", "url", false,"No desc."));
                    // If every parser returns null, url keeps whatever value it already had.
                    if (value != null) {
                        t.url = (String) value;
                    }
                } catch (Exception e) {
                    // An exception, a failed cast included, skips only that parser; the stack
                    // trace prints only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
