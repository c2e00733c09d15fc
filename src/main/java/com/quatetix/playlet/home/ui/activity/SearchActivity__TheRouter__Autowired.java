/*
 * Copies TheRouter navigation extras into a SearchActivity. autowiredInject asks every registered
 * AutowiredParser to resolve the termBean key as a TermBean into target.term and the tabName key
 * as a String into target.tabName. An object of any other type is left untouched.
 */
package com.quatetix.playlet.home.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SearchActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by routerdev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    public static void autowiredInject(Object obj) {

        if (obj instanceof com.quatetix.playlet.home.ui.activity.SearchActivity) {
            SearchActivity target = (SearchActivity) obj;

            // Each parser is tried in list order, and a non-null result overwrites the field. When
            // several parsers resolve the same key, the last one wins. A null result keeps the
            // value the field already had.
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    AutowiredItem field = new AutowiredItem("com.quatetix.playlet.home.model.bean.TermBean", "termBean", 0, "", "com.quatetix.playlet.home.ui.activity.SearchActivity", "termBean", false, "No desc.");
                    com.quatetix.playlet.home.model.bean.TermBean data = resolver.parse("com.quatetix.playlet.home.model.bean.TermBean", target, field);
                    if (data != null) {
                        target.term = data;
                    }
                } catch (Exception e) {
                    // A failure skips only this key for this resolver. The trace is printed only
                    // when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
                // tabName is tried even when termBean failed for this parser, since each key has
                // its own try block.
                try {
                    AutowiredItem field = new AutowiredItem("java.lang.String", "tabName", 0, "", "com.quatetix.playlet.home.ui.activity.SearchActivity", "tabName", false, "No desc.");
                    java.lang.String data = resolver.parse("java.lang.String", target, field);
                    if (data != null) {
                        target.tabName = data;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
