/*
 * Copies routing parameters into a LoginActivity. For each parser from TheRouter.getParserList(),
 * four keys are parsed by type, and any non-null result is written to a field. Keys and fields
 * differ by name: "usedFbLogin" fills rewardEnabled, "facebookLoginType" fills loginEntrance,
 * "fbLoginReward" fills rewardAmount, and "from" fills entrance. A target of any other type is
 * left untouched.
 */
package com.quatetix.playlet.login.ui;

import androidx.annotation.Keep;

@Keep
public class LoginActivity__TheRouter__Autowired {
    public static final String TAG = "Created by sampleuser, and APT Version is 1.2.4.";
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static void autowiredInject(Object target) {
        if (target instanceof com.quatetix.playlet.login.ui.LoginActivity) {
            com.quatetix.playlet.login.ui.LoginActivity t = (com.quatetix.playlet.login.ui.LoginActivity)target;
            // Parsers run in list order, so when two of them return non-null for the same key, the
            // later value is the one left in the field.
            for (com.therouter.router.interceptor.AutowiredParser resolver : com.therouter.TheRouter.getParserList()) {
                // Each key has its own try, so a parser that throws on one key is still asked
                // about the rest, and the loop then moves on to the next parser.
                try {
                    Object fieldValue =
                        resolver.parse("boolean", target,
                            new com.therouter.router.AutowiredItem("boolean", "usedFbLogin", 0, "", "com.quatetix.playlet.login.ui.LoginActivity", "usedFbLogin", false, "No desc."));
                    if (fieldValue != null) {
                        // Casting to the primitive unboxes the value; a non-Boolean result throws
                        // ClassCastException, which is caught below like any parse failure and
                        // leaves the field unchanged.
                        t.rewardEnabled = (boolean) fieldValue;
                    }
                } catch (Exception e) {
                    // The trace is printed only when com.therouter.TheRouter.isDebug() returns true. Otherwise
                    // the exception is dropped.
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object fieldValue =
                        resolver.parse("int", target,
                            new com.therouter.router.AutowiredItem("int", "facebookLoginType", 0, "", "com.quatetix.playlet.login.ui.LoginActivity", "facebookLoginType", false, "No desc."));
                    if (fieldValue != null) {
                        // When the parser returns null, loginEntrance keeps whatever value it
                        // already held.
                        t.loginEntrance = (int) fieldValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object fieldValue =
                        resolver.parse("java.lang.String", target,
                            new com.therouter.router.AutowiredItem("java.lang.String", "fbLoginReward", 0, "", "com.quatetix.playlet.login.ui.LoginActivity", "fbLoginReward", false, "No desc."));
                    if (fieldValue != null) {
                        // The "fbLoginReward" key lands in rewardAmount; a non-String result fails
                        // the cast and is handled by the catch below.
                        t.rewardAmount = (java.lang.String) fieldValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Object fieldValue =
                        resolver.parse("java.lang.String", target,
                            new com.therouter.router.AutowiredItem("java.lang.String", "from", 0, "", "com.quatetix.playlet.login.ui.LoginActivity", "from", false, "No desc."));
                    if (fieldValue != null) {
                        t.entrance = (java.lang.String) fieldValue;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
