/*
 * Copies routed parameters into a NovelRemoveActivity and ignores any other object. Each parser
 * registered with TheRouter is asked, in order, for two values: pageType into loadMode and from
 * into listType. A null answer keeps the current field value, so the last non-null answer per
 * field wins. Each field has its own try block, so a failure on one still lets the other be set.
 */
package com.quatetix.playlet.novel.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NovelRemoveActivity__TheRouter__Autowired {
    /**
     * Identifying constants that nothing in this class reads.
     */
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by sampledev, and APT Version is 1.2.4.";

    public static void autowiredInject(Object obj) {
        if (obj instanceof NovelRemoveActivity) {
            final NovelRemoveActivity t = (NovelRemoveActivity) obj;
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // The key pageType is read as an int and stored in loadMode; a non-Integer
                    // result throws on the cast and is caught, leaving loadMode unchanged.
                    Integer pageType = (Integer) resolver.parse("int", t, new AutowiredItem("int", "pageType", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelRemoveActivity", "loadMode", false, "No desc."));
                    if (pageType != null) {
                        t.loadMode = pageType;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The key from holds a string that is stored in listType.
                    String from = (String) resolver.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "from", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelRemoveActivity", "listType", false, "No desc."));
                    if (from != null) {
                        t.listType = from;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
