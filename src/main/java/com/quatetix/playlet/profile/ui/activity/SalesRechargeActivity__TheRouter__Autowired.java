/*
 * Fills the userInfoService field of a SalesRechargeActivity through TheRouter: autowiredInject
 * asks each registered AutowiredParser to resolve the IUserinfoService interface for the target
 * and assigns any non-null result.
 */
package com.quatetix.playlet.profile.ui.activity;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SalesRechargeActivity__TheRouter__Autowired {
  public static final String TAG = "Created by router-dev, and APT Version is 1.2.4.";

  public static final String THEROUTER_APT_VERSION = "1.2.4";

  public static void autowiredInject(Object target) {
    // Targets of any other type fall through untouched, so the call is a no-op for them.
    if (target instanceof com.quatetix.playlet.profile.ui.activity.SalesRechargeActivity) {
      com.quatetix.playlet.profile.ui.activity.SalesRechargeActivity vTarget = (com.quatetix.playlet.profile.ui.activity.SalesRechargeActivity) target;
      // Parsers run in list order; each non-null result replaces the previous value, so the last
      // parser that resolves the service wins.
      for (AutowiredParser autowireResolver: TheRouter.getParserList()) {
        try {
          Object field_userInfoService_service__0 = autowireResolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", vTarget, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.profile.ui.activity.SalesRechargeActivity", "userInfoService", false, "No desc."));
          if(field_userInfoService_service__0 != null) {
            vTarget.userInfoService = (IUserinfoService) field_userInfoService_service__0;
          }
        } catch (Exception e){
          // Exceptions from one parser are swallowed, and printed only when TheRouter is in debug
          // mode, so the loop continues with the next parser.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
