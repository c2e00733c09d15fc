package com.quatetix.playlet.main.ui;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SplashActivity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.4.";

    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public SplashActivity__TheRouter__Autowired() {
    }

    /**
     * Only SplashActivity targets are handled. Every object from TheRouter.getParserList() is tried, and the last
     * non-null IUserinfoService stays assigned; if every result is null, the field is not touched.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof SplashActivity) {
            SplashActivity t = (SplashActivity) target;
            for (AutowiredParser resolver: TheRouter.getParserList()) {
                try {
                    Object value = (IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", t, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0,"", "com.quatetix.playlet.main.ui.SplashActivity", "userInfoService", false,"No desc."));
                    if (value != null) {
                        t.userInfoService = (IUserinfoService) value;
                    }
                } catch (Exception e) {
                    // Any exception, such as a failed cast, skips that one resolver; the stack
                    // trace is printed only when TheRouter.isDebug() returns true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
