/*
 * Copies the one routed parameter, keyed from, into the listTag field of a NovelListRemoveActivity
 * and ignores any other object. Every parser registered with TheRouter is asked in turn. A null
 * answer leaves listTag alone, so the last parser returning a string decides the value. A failed
 * parse or cast is caught, and its trace is printed only in debug mode.
 */
package com.quatetix.playlet.novel.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NovelListRemoveActivity__TheRouter__Autowired {
    /**
     * Identifying constants that nothing in this class reads.
     */
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by sampledev, and APT Version is 1.2.4.";

    public static void autowiredInject(Object obj) {
        if (obj instanceof NovelListRemoveActivity) {
            final NovelListRemoveActivity t = (NovelListRemoveActivity) obj;
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    String from = (String) resolver.parse("java.lang.String", t, new AutowiredItem("java.lang.String", "from", 0, "", "com.quatetix.playlet.novel.ui.activity.NovelListRemoveActivity", "listTag", false, "No desc."));
                    if (from != null) {
                        t.listTag = from;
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
