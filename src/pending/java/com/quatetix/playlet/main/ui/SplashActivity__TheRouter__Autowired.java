package com.quatetix.playlet.main.ui;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.h_2;
import com.therouter.router.b_2;
import u5.a_2;

@Keep
public class SplashActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public SplashActivity__TheRouter__Autowired() {
    }

    /**
     * Only SplashActivity targets are handled. Every object from h_2.k() is tried, and the last
     * non-null IUserinfoService stays assigned; if every result is null, the field is not touched.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof SplashActivity) {
            SplashActivity t = (SplashActivity) target;
            for (a_2 resolver: h_2.k()) {
                try {
                    Object value = (IUserinfoService) resolver.a("com.quatetix.playlet.common.contract.IUserinfoService", t, new b_2("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0,"", "com.quatetix.playlet.main.ui.SplashActivity", "userInfoService", false,"No desc."));
                    if (value != null) {
                        t.userInfoService = (IUserinfoService) value;
                    }
                } catch (Exception e) {
                    // Any exception, such as a failed cast, skips that one resolver; the stack
                    // trace is printed only when h_2.s() returns true.
                    if (h_2.s()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
