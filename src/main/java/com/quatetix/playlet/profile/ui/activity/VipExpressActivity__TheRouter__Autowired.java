/*
 * Fills the userService field of a VipExpressActivity through TheRouter: autowiredInject asks each
 * registered AutowiredParser to resolve the IUserinfoService interface for the target and assigns
 * any non-null result.
 */
package com.quatetix.playlet.profile.ui.activity;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class VipExpressActivity__TheRouter__Autowired {
  public static final String TAG = "Created by router-dev, and APT Version is 1.2.4.";

  public static final String THEROUTER_APT_VERSION = "1.2.4";

  public static void autowiredInject(Object target) {
    // Only a VipExpressActivity is handled; other objects pass through with nothing set.
    if (target instanceof com.quatetix.playlet.profile.ui.activity.VipExpressActivity) {
      com.quatetix.playlet.profile.ui.activity.VipExpressActivity vTarget = (com.quatetix.playlet.profile.ui.activity.VipExpressActivity) target;
      // Every parser is asked in list order, and a later non-null result overwrites an earlier
      // one, while null leaves userService as it was.
      for (AutowiredParser autowireResolver: TheRouter.getParserList()) {
        try {
          Object field_userInfoService_service__0 = autowireResolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", vTarget, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.profile.ui.activity.VipExpressActivity", "userInfoService", false, "No desc."));
          if(field_userInfoService_service__0 != null) {
            vTarget.userService = (IUserinfoService) field_userInfoService_service__0;
          }
        } catch (Exception e){
          // A throwing parser is skipped, and its trace is printed only in debug mode, so the loop
          // moves on to the next parser.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
