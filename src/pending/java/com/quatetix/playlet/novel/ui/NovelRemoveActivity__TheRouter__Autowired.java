/*
 * Sets pageType and from on a NovelRemoveActivity. For each element j_2.l returns, it asks ijt.a
 * for each field by type name and field name and assigns any non-null answer. A later element can
 * therefore overwrite an earlier one. Each field's lookup is guarded separately, so a failure on
 * pageType still lets from be tried.
 */
package com.quatetix.playlet.novel.ui;

import androidx.annotation.Keep;

import com.therouter.j_2;

import t7.a_2;

@Keep
public class NovelRemoveActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";

    public static void autowiredInject(Object obj) {
        // Objects of other types, and null, fail this test and are left alone.
        if (obj instanceof NovelRemoveActivity) {
            NovelRemoveActivity bean = (NovelRemoveActivity) obj;
            // Each registered parser gets a chance to fill every autowired field
            for(a_2 ijt : j_2.l()) {
                try {
                    // Read as Integer; a null answer keeps pageType's current value rather than
                    // forcing zero.
                    Integer temp = (Integer) ijt.a("int", bean, new com.therouter.router.b_2("int", "pageType", 0, "", "com.quatetix.playlet.novel.ui.NovelRemoveActivity", "pageType", false, "No desc."));
                    if (temp != null) {
                        bean.pageType = temp;
                    }
                } catch (Exception ignored) {
                    // Stack traces print only when j_2.u returns true; otherwise the failure is
                    // dropped and the loop moves on.
                    if (j_2.u()) {
                        ignored.printStackTrace();
                    }
                }
                try {
                    String temp = (String) ijt.a("java.lang.String", bean, new com.therouter.router.b_2("java.lang.String", "from", 0, "", "com.quatetix.playlet.novel.ui.NovelRemoveActivity", "from", false, "No desc."));
                    // A non-String answer throws ClassCastException here and is caught below,
                    // leaving from unchanged.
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
