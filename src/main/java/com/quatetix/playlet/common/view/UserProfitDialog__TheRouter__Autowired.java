/*
 * Fills the userInfoService field of a UserProfitDialog through TheRouter's registered autowired
 * parsers. autowiredInject describes the field, its IUserinfoService type and the owning class in
 * an AutowiredItem and passes it with the instance to each parser. An exception from one parser is
 * caught, so later parsers still run, and the stack trace is printed only in TheRouter's debug
 * mode.
 */
package com.quatetix.playlet.common.view;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

@Keep
public class UserProfitDialog__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.4.";


    /**
     * Does nothing unless instance is a UserProfitDialog. Every object from TheRouter.getParserList() is asked in
     * turn, and each non-null answer overwrites the field, so the last non-null one wins.
     */
    public static void autowiredInject(Object instance) {
        if (instance instanceof UserProfitDialog) {
            for (com.therouter.router.interceptor.AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // A parser result of another type fails this cast, and the catch below absorbs
                    // that like any other exception.
                    IUserinfoService result = (IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", instance, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.common.view.UserProfitDialog", "userInfoService", false, "No desc."));
                    if (result != null) {
                        ((UserProfitDialog) instance).userInfoService = result;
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
