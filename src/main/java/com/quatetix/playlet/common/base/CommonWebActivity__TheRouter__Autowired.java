/*
 * Copies route parameters into a CommonWebActivity by asking each parser registered with TheRouter
 * to resolve four named keys, then writing any non-null result to the matching field. Parsers run
 * in list order, and a later non-null result overwrites an earlier one, so the last parser that
 * resolves a key wins. Each key has its own try block, so a failure on one key does not stop the
 * others or later parsers.
 */
package com.quatetix.playlet.common.base;

import androidx.annotation.Keep;

@Keep
public class CommonWebActivity__TheRouter__Autowired {
    public static final java.lang.String THEROUTER_APT_VERSION = "1.2.4";
    public static final java.lang.String TAG = "Created by jdoe, and APT Version is 1.2.4.";

    public static void autowiredInject(Object obj) {
        // Objects of any other type, and null, are ignored because isInstance returns false for
        // them.
        if (com.quatetix.playlet.common.base.CommonWebActivity.class.isInstance(obj)) {
            com.quatetix.playlet.common.base.CommonWebActivity instance = (com.quatetix.playlet.common.base.CommonWebActivity) obj;
            // Each registered parser gets a chance to resolve every route parameter; s() is the debug flag
            for (com.therouter.router.interceptor.AutowiredParser resolver : com.therouter.TheRouter.getParserList()) {
                try {
                    // The route key isExternal is written to the noExtraHeaders field; the
                    // key-to-field pairing is fixed here, not derived from names.
                    java.lang.Boolean b = (java.lang.Boolean) resolver.parse("boolean", instance, new com.therouter.router.AutowiredItem("boolean", "isExternal", 0, "", "com.quatetix.playlet.common.base.CommonWebActivity", "isExternal", false, "No desc."));
                    if (b != null) {
                        // The field changes only on a non-null result, so a key no parser resolves
                        // leaves the field's existing value.
                        instance.noExtraHeaders = b;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The route key isFromReward feeds the returnResult field.
                    java.lang.Boolean b = (java.lang.Boolean) resolver.parse("boolean", instance, new com.therouter.router.AutowiredItem("boolean", "isFromReward", 0, "", "com.quatetix.playlet.common.base.CommonWebActivity", "isFromReward", false, "No desc."));
                    if (b != null) {
                        instance.returnResult = b;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    java.lang.String b = (java.lang.String) resolver.parse("java.lang.String", instance, new com.therouter.router.AutowiredItem("java.lang.String", "processId", 0, "", "com.quatetix.playlet.common.base.CommonWebActivity", "processId", false, "No desc."));
                    if (b != null) {
                        instance.processId = b;
                    }
                } catch (Exception e) {
                    if (com.therouter.TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // The route key webUrl fills the url field, while processId maps to the field
                    // of the same name.
                    java.lang.String b = (java.lang.String) resolver.parse("java.lang.String", instance, new com.therouter.router.AutowiredItem("java.lang.String", "webUrl", 0, "", "com.quatetix.playlet.common.base.CommonWebActivity", "webUrl", false, "No desc."));
                    if (b != null) {
                        instance.url = b;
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
