package com.quatetix.playlet.home.ui.fragment;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.h_2;
import com.therouter.router.b_2;

import u5.a_2;

@Keep
public class HomeTabFragment__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static final String TAG = "Created by devuser, and APT Version is 1.2.4.";

    public static void autowiredInject(Object target) {
        // Targets other than HomeTabFragment are ignored.
        if (target instanceof HomeTabFragment) {
            final HomeTabFragment injectTarget = (HomeTabFragment)target;
            // Every resolver is tried in turn. Each non-null result overwrites the field, so the
            // last resolver that finds the service wins.
            for (a_2 resolver : h_2.k()) {
                try {
                    // Autowired field: service userInfoService
                    final IUserinfoService userInfoService = (IUserinfoService) resolver.a("com.quatetix.playlet.common.contract.IUserinfoService", injectTarget, new b_2("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.home.ui.fragment.HomeTabFragment", "userInfoService", false, "No desc."));
                    if (userInfoService != null) {
                        injectTarget.userInfoService = userInfoService;
                    }
                } catch (Exception e) {
                    // Failures are swallowed so that one resolver cannot stop the rest.
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
