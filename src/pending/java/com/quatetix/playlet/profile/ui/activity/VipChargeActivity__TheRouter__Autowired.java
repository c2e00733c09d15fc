/*
 * Sets VipChargeActivity's userInfoService field from the parsers registered with TheRouter, and
 * does nothing for any other kind of target. Each parser is asked in turn for an IUserinfoService.
 * A non-null result overwrites the field, so the last parser that returns a value decides it. An
 * exception thrown by a parser is caught, and it is printed only in debug mode. The remaining
 * parsers still run after an exception.
 */
package com.quatetix.playlet.profile.ui.activity;

import androidx.annotation.Keep;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class VipChargeActivity__TheRouter__Autowired {
    public final static String TAG = "Created by router-author, and APT Version is 1.2.2.";
    public final static String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(Object targetObject) {
        if (targetObject instanceof com.quatetix.playlet.profile.ui.activity.VipChargeActivity) {
            com.quatetix.playlet.profile.ui.activity.VipChargeActivity localTarget = (com.quatetix.playlet.profile.ui.activity.VipChargeActivity) targetObject;
            for (AutowiredParser serviceProvider : TheRouter.getParserList()) {
                try {
                    // The AutowiredItem describes the target: the service type, the key
                    // userInfoService, the owning class and the field name.
                    com.quatetix.playlet.common.contract.IUserinfoService iUserinfoService = (com.quatetix.playlet.common.contract.IUserinfoService) serviceProvider.parse("com.quatetix.playlet.common.contract.IUserinfoService", localTarget, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.profile.ui.activity.VipChargeActivity", "userInfoService", false, "No desc."));
                    // A null result leaves any value set by an earlier parser in place.
                    if (null != iUserinfoService) {
                        localTarget.userInfoService = iUserinfoService;
                    }
                } catch (Exception e) {
                    // Errors are otherwise silent, so in a release build a failed lookup may leave
                    // the field unset.
                    if (TheRouter.isDebug()) e.printStackTrace();
                }
            }
        }
    }
}
