/*
 * Fills the from field of a NovelListRemoveActivity with the first non-null String from each
 * element j_2.l returns, with later elements overwriting earlier ones. Any other object is
 * ignored, and a failed lookup is swallowed, with a stack trace only when j_2.u returns true.
 */
package com.quatetix.playlet.novel.ui;

import androidx.annotation.Keep;

import com.therouter.j_2;

import t7.a_2;

@Keep
public class NovelListRemoveActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";

    public static void autowiredInject(Object obj) {
        // Null or any other type fails this test, so the call does nothing.
        if (obj instanceof NovelListRemoveActivity) {
            NovelListRemoveActivity bean = (NovelListRemoveActivity) obj;
            // Each registered parser gets a chance to fill every autowired field
            for(a_2 ijt : j_2.l()) {
                try {
                    String temp = (String) ijt.a("java.lang.String", bean, new com.therouter.router.b_2("java.lang.String", "from", 0, "", "com.quatetix.playlet.novel.ui.NovelListRemoveActivity", "from", false, "No desc."));
                    // A null answer leaves from unchanged.
                    if (temp != null) {
                        bean.from = temp;
                    }
                } catch (Exception ignored) {
                    if (j_2.u()) {
                        ignored.printStackTrace();
                    }
                }
            }
        }
    }
}
