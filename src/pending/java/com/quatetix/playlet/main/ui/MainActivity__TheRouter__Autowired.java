package com.quatetix.playlet.main.ui;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.h_2;
import com.therouter.router.b_2;
import u5.a_2;

@Keep
public class MainActivity__TheRouter__Autowired {
    /**
     * These identify the generator only; nothing shown reads them.
     */
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public MainActivity__TheRouter__Autowired() {
    }

    /**
     * Targets other than MainActivity are ignored. Each object from h_2.k() is asked in order, so
     * the last non-null result wins, and if all return null, userInfoService stays unchanged.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MainActivity) {
            MainActivity t = (MainActivity) target;
            for (a_2 resolver: h_2.k()) {
                try {
                    Object value = (IUserinfoService) resolver.a("com.quatetix.playlet.common.contract.IUserinfoService", t, new b_2("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0,"", "com.quatetix.playlet.main.ui.MainActivity", "userInfoService", false,"No desc."));
                    if (value != null) {
                        t.userInfoService = (IUserinfoService) value;
                    }
                } catch (Exception e) {
                    // An exception, including a failed cast, skips only that resolver. The trace
                    // prints only when h_2.s() is true.
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
