/*
 * Fills HomeTabFragment.userInfoService by asking each parser registered with TheRouter to resolve
 * an IUserinfoService for that field.
 */
package com.quatetix.playlet.home.ui.fragment;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HomeTabFragment__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static final String TAG = "Created by devuser, and APT Version is 1.2.4.";

    /**
     * Targets that are not a HomeTabFragment are ignored, and nothing is set on them.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof HomeTabFragment) {
            final HomeTabFragment injectTarget = (HomeTabFragment)target;
            // Every parser is tried in list order. Each non-null result overwrites the field, so
            // the last parser that returns a value wins.
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // Autowired field: service userInfoService
                    final IUserinfoService userInfoService = (IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", injectTarget, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.home.ui.fragment.HomeTabFragment", "userInfoService", false, "No desc."));
                    // A null result leaves the field as it was, so an earlier parser's value
                    // survives.
                    if (userInfoService != null) {
                        injectTarget.userInfoService = userInfoService;
                    }
                } catch (Exception e) {
                    // A failing parser is skipped so the remaining ones still run; its stack trace
                    // is printed only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
