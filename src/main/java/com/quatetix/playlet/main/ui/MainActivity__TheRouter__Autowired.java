package com.quatetix.playlet.main.ui;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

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
     * Targets other than MainActivity are ignored. Each object from TheRouter.getParserList() is asked in order, so
     * the last non-null result wins, and if all return null, userInfoService stays unchanged.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MainActivity) {
            MainActivity t = (MainActivity) target;
            for (AutowiredParser resolver: TheRouter.getParserList()) {
                try {
                    Object value = (IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", t, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0,"", "com.quatetix.playlet.main.ui.MainActivity", "userInfoService", false,"No desc."));
                    if (value != null) {
                        t.userInfoService = (IUserinfoService) value;
                    }
                } catch (Exception e) {
                    // An exception, including a failed cast, skips only that resolver. The trace
                    // prints only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
