/*
 * Fills the userinfoService field of a SettingActivity through TheRouter: autowiredInject asks
 * each registered AutowiredParser to resolve the IUserinfoService interface for the target and
 * assigns any non-null result.
 */
package com.quatetix.playlet.profile.ui.activity;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SettingActivity__TheRouter__Autowired {
  public static final String TAG = "Created by router-dev, and APT Version is 1.2.4.";

  public static final String THEROUTER_APT_VERSION = "1.2.4";

  public static void autowiredInject(Object target) {
    // Only a SettingActivity is handled; any other object passed in is left unchanged.
    if (target instanceof com.quatetix.playlet.profile.ui.activity.SettingActivity) {
      com.quatetix.playlet.profile.ui.activity.SettingActivity vTarget = (com.quatetix.playlet.profile.ui.activity.SettingActivity) target;
      // Each parser is consulted in turn, and a later non-null result overwrites an earlier one,
      // while null keeps the current field value.
      for (AutowiredParser autowireResolver: TheRouter.getParserList()) {
        try {
          Object field_userInfoService_service__0 = autowireResolver.parse("com.quatetix.playlet.common.contract.IUserinfoService", vTarget, new AutowiredItem("com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "", "com.quatetix.playlet.profile.ui.activity.SettingActivity", "userInfoService", false, "No desc."));
          if(field_userInfoService_service__0 != null) {
            vTarget.userinfoService = (IUserinfoService) field_userInfoService_service__0;
          }
        } catch (Exception e){
          // A parser that throws is skipped, with the trace printed only in debug mode, so the
          // remaining parsers still get their turn.
          if (TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
