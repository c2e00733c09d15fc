/*
 * Fills LoginViewModel's userInfoService field by asking each of TheRouter's registered autowired
 * parsers to resolve the IUserinfoService type for it. Targets of any other class are ignored.
 */
package com.quatetix.playlet.login.viewmodel;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;

/**
 * TheRouter 自动注入代码：为 LoginViewModel 注入 userInfoService
 * Autowired injection code of TheRouter for LoginViewModel
 */
@Keep
public class LoginViewModel__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.4";
    public static final String TAG = "Created by routerdev, and APT Version is " + THEROUTER_APT_VERSION + ".";

    public static void autowiredInject(Object target) {
        if (target instanceof com.quatetix.playlet.login.viewmodel.LoginViewModel) {
            com.quatetix.playlet.login.viewmodel.LoginViewModel targetT = (com.quatetix.playlet.login.viewmodel.LoginViewModel) target;
			// Every parser is tried in list order. A later parser that returns a non-null service
			// overwrites one set by an earlier parser, so the last non-null result wins.
			for (com.therouter.router.interceptor.AutowiredParser autowireResolver : TheRouter.getParserList()) {
                try {
                    IUserinfoService userInfoService = (IUserinfoService) autowireResolver.parse(
                        "com.quatetix.playlet.common.contract.IUserinfoService",
                        targetT,
                        new com.therouter.router.AutowiredItem(
                            "com.quatetix.playlet.common.contract.IUserinfoService",
                            "userInfoService",
                            0,
                            "",
                            "com.quatetix.playlet.login.viewmodel.LoginViewModel",
                            "userInfoService",
                            false,
                            "No desc."
                        )
                    );
                    // A null result leaves any value already in the field untouched.
                    if (userInfoService != null) {
                        targetT.userInfoService = userInfoService;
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
