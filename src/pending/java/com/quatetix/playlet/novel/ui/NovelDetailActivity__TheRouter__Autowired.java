/*
 * Copies routed values into a NovelDetailActivity. For each element j_2.l returns, it asks ijt.a
 * in turn for isAfterVipUnlock, userInfoService, chapterId, novelId, code and from, and stores
 * each non-null answer in the field of that name. Each lookup has its own try block, so one
 * failure does not stop the rest, and a stack trace is printed only when j_2.u returns true.
 * Because all six lookups sit inside the loop, a later element's non-null answer overwrites a
 * value set by an earlier one.
 */
package com.quatetix.playlet.novel.ui;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.j_2;

import t7.a_2;

/**
 * Keep tells code shrinking to retain this class and its members even when nothing references them
 * directly.
 */
@Keep
public class NovelDetailActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";

    /**
     * Accepts any Object; null or an object of another type fails the instanceof test and leaves
     * everything untouched.
     */
    public static void autowiredInject(Object obj) {
        if (obj instanceof NovelDetailActivity) {
            NovelDetailActivity bean = (NovelDetailActivity) obj;
            // Each registered parser gets a chance to fill every autowired field
            for(a_2 ijt : j_2.l()) {
                try {
                    // The answer is cast to Boolean; a value of another type throws
                    // ClassCastException inside the try and leaves isAfterVipUnlock as it was.
                    Boolean temp = (Boolean) ijt.a("boolean", bean, new com.therouter.router.b_2("boolean", "isAfterVipUnlock", 0, "", "com.quatetix.playlet.novel.ui.NovelDetailActivity", "isAfterVipUnlock", false, "No desc."));
                    // A null answer means the field keeps whatever it held, whether its initial
                    // value or one set on an earlier pass.
                    if (temp != null) {
                        bean.isAfterVipUnlock = temp;
                    }
                } catch (Exception ignored) {
                    if (j_2.u()) {
                        ignored.printStackTrace();
                    }
                }
                try {
                    // A service object is obtained the same way as plain values, by type name and
                    // field name, and only replaces the field when non-null.
                    IUserinfoService temp = (IUserinfoService) ijt.a("com.quatetix.playlet.common.contract.IUserinfoService", bean, new com.therouter.router.b_2("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.novel.ui.NovelDetailActivity", "userInfoService", false, "No desc."));
                    if (temp != null) {
                        bean.userInfoService = temp;
                    }
                } catch (Exception ignored) {
                    if (j_2.u()) {
                        ignored.printStackTrace();
                    }
                }
                try {
                    // chapterId and novelId are both read as Integer; a null answer keeps the
                    // current number rather than writing zero.
                    Integer temp = (Integer) ijt.a("int", bean, new com.therouter.router.b_2("int", "chapterId", 0, "", "com.quatetix.playlet.novel.ui.NovelDetailActivity", "chapterId", false, "No desc."));
                    if (temp != null) {
                        bean.chapterId = temp;
                    }
                } catch (Exception ignored) {
                    if (j_2.u()) {
                        ignored.printStackTrace();
                    }
                }
                try {
                    Integer temp = (Integer) ijt.a("int", bean, new com.therouter.router.b_2("int", "novelId", 0, "", "com.quatetix.playlet.novel.ui.NovelDetailActivity", "novelId", false, "No desc."));
                    if (temp != null) {
                        bean.novelId = temp;
                    }
                } catch (Exception ignored) {
                    if (j_2.u()) {
                        ignored.printStackTrace();
                    }
                }
                try {
                    // code and from are read as String; an answer that is not a String is caught
                    // here and the field stays as it was.
                    String temp = (String) ijt.a("java.lang.String", bean, new com.therouter.router.b_2("java.lang.String", "code", 0, "", "com.quatetix.playlet.novel.ui.NovelDetailActivity", "code", false, "No desc."));
                    if (temp != null) {
                        bean.code = temp;
                    }
                } catch (Exception ignored) {
                    if (j_2.u()) {
                        ignored.printStackTrace();
                    }
                }
                try {
                    String temp = (String) ijt.a("java.lang.String", bean, new com.therouter.router.b_2("java.lang.String", "from", 0, "", "com.quatetix.playlet.novel.ui.NovelDetailActivity", "from", false, "No desc."));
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
