/*
 * Fills WatchPlayLetActivity fields from navigation data using TheRouter's registered parsers.
 * autowiredInject ignores any target that is not a WatchPlayLetActivity. For each parser in
 * TheRouter.getParserList() it asks for fifteen fields in a fixed order, each described by an
 * AutowiredItem whose key string equals the field name. A non-null result overwrites the field, so
 * when several parsers answer, the last one in the list wins, and null results leave the field
 * untouched. Each field is tried in its own block, so failures stay confined to one field and one
 * parser.
 */
package com.quatetix.playlet.watchplaylet.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class WatchPlayLetActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.2.4.";
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    /**
     * A null or non-matching target fails the instanceof test and returns at once; with an empty
     * parser list no field changes.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof  com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity) {
            com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity component = (com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity) target;
            // The outer loop runs over parsers and the inner sequence over fields. If P1 returns
            // bookId 5 and P2 returns 7, bookId ends as 7; if P2 returns null instead, P1's 5
            // stays.
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // The first argument names the expected type as a string, and the returned
                    // Object is cast to Boolean. A parser that returns another type throws
                    // ClassCastException, which the catch below absorbs.
                    Boolean result = (Boolean) resolver.parse("boolean", component, new com.therouter.router.AutowiredItem("boolean", "isFromRecommend", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "isFromRecommend", false, "No desc."));
                    if (result != null) {
                        // The null check keeps the field's existing value when this parser has
                        // nothing for the key.
                        component.isFromRecommend = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // isPopular follows the same pattern. Because every field has its own try
                    // block, a failure on one never skips the next.
                    Boolean result = (Boolean) resolver.parse("boolean", component, new com.therouter.router.AutowiredItem("boolean", "isPopular", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "isPopular", false, "No desc."));
                    if (result != null) {
                        component.isPopular = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The type string here is the interface's fully qualified name, and the result
                    // is cast to that interface before it is assigned.
                    com.quatetix.playlet.common.contract.IUserinfoService result = (com.quatetix.playlet.common.contract.IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", component, new com.therouter.router.AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "userInfoService", false, "No desc."));
                    if (result != null) {
                        component.userInfoService = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // int fields are requested with type "int" and cast to Integer; under the same
                    // null check, an absent bookId keeps whatever value the activity already
                    // holds.
                    Integer result = (Integer) resolver.parse("int", component, new com.therouter.router.AutowiredItem("int", "bookId", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "bookId", false, "No desc."));
                    if (result != null) {
                        component.bookId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // chapterId is resolved separately from bookId; nothing here checks that the
                    // two agree or that either is positive.
                    Integer result = (Integer) resolver.parse("int", component, new com.therouter.router.AutowiredItem("int", "chapterId", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "chapterId", false, "No desc."));
                    if (result != null) {
                        component.chapterId = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // String fields from here on use type "java.lang.String". An empty string is
                    // non-null, so it does overwrite the field.
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "banner", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "banner", false, "No desc."));
                    if (result != null) {
                        component.banner = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "bannerOrder", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "bannerOrder", false, "No desc."));
                    if (result != null) {
                        component.bannerOrder = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "bookName", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "bookName", false, "No desc."));
                    if (result != null) {
                        component.bookName = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "code", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "code", false, "No desc."));
                    if (result != null) {
                        component.code = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "coverUrl", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "coverUrl", false, "No desc."));
                    if (result != null) {
                        component.coverUrl = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // Every field is written directly rather than through a setter, so each must
                    // be visible from this package.
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "from", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "from", false, "No desc."));
                    if (result != null) {
                        component.from = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "homeBookName", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "homeBookName", false, "No desc."));
                    if (result != null) {
                        component.homeBookName = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // isLibrary is requested as a String, not a boolean, so a parser must return a
                    // String for it; a Boolean result would fail the cast and be swallowed.
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "isLibrary", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "isLibrary", false, "No desc."));
                    if (result != null) {
                        component.isLibrary = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    String result = (String) resolver.parse("java.lang.String", component, new com.therouter.router.AutowiredItem("java.lang.String", "tab", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "tab", false, "No desc."));
                    if (result != null) {
                        component.tab = result;
                    }
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // lastWatchDuration is the only long field and is cast to Long. A parser that
                    // returns an Integer for it fails the cast, which is caught, and the field
                    // stays as it was.
                    Long result = (Long) resolver.parse("long", component, new com.therouter.router.AutowiredItem("long", "lastWatchDuration", 0, "", "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity", "lastWatchDuration", false, "No desc."));
                    if (result != null) {
                        component.lastWatchDuration = result;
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
