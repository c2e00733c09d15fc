/*
 * Fills the userInfoService field of EpisodeRechargeDialog from TheRouter's parsers. Any other
 * target is ignored. Every parser in TheRouter.getParserList() is asked in turn, and each non-null
 * result overwrites the field, so the last parser that answers wins.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class EpisodeRechargeDialog__TheRouter__Autowired {
    public static final String TAG = "Created by sampledev, and APT Version is 1.2.4.";
    public static final String THEROUTER_APT_VERSION = "1.2.4";

    public static void autowiredInject(Object target) {
        if (target instanceof  com.quatetix.playlet.watchplaylet.ui.dialog.EpisodeRechargeDialog) {
            com.quatetix.playlet.watchplaylet.ui.dialog.EpisodeRechargeDialog component = (com.quatetix.playlet.watchplaylet.ui.dialog.EpisodeRechargeDialog) target;
            for (AutowiredParser resolver : TheRouter.getParserList()) {
                try {
                    // The result is cast to IUserinfoService. A wrong type or any exception from
                    // the parser is caught and printed only in debug mode, and the field stays
                    // unchanged for that parser.
                    com.quatetix.playlet.common.contract.IUserinfoService result = (com.quatetix.playlet.common.contract.IUserinfoService) resolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", component, new com.therouter.router.AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.watchplaylet.ui.dialog.EpisodeRechargeDialog", "userInfoService", false, "No desc."));
                    if (result != null) {
                        component.userInfoService = result;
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
