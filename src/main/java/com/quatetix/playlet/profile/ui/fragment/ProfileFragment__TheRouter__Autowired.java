/*
 * Fills ProfileFragment's userInfoService field through TheRouter's autowiring parsers.
 */
package com.quatetix.playlet.profile.ui.fragment;

import androidx.annotation.Keep;

import com.quatetix.playlet.common.contract.IUserinfoService;
import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ProfileFragment__TheRouter__Autowired {
  public static final String THEROUTER_APT_VERSION = "1.2.4";

  public static final String TAG = "Created by sample_author, and APT Version is 1.2.4.";

  /**
   * Ignores any object that is not a ProfileFragment. Every registered parser is asked in turn,
   * and each non-null result overwrites the field, so the last parser that returns a value wins.
   * An exception from one parser is swallowed, with its stack trace printed only in debug mode,
   * and the loop moves on to the next parser.
   */
  public static void autowiredInject(Object obj) {
    if (obj instanceof ProfileFragment) {
      final ProfileFragment target = (ProfileFragment) obj;
      for (AutowiredParser resolver : TheRouter.getParserList()) {
        try {
          Object result = resolver
              .parse("com.quatetix.playlet.common.contract.IUserinfoService", target, new AutowiredItem(
                  "com.quatetix.playlet.common.contract.IUserinfoService", "userInfoService", 0, "",
                  "com.quatetix.playlet.profile.ui.fragment.ProfileFragment", "userInfoService", false, "No desc."));
          if (result != null) {
             target.userInfoService=	(IUserinfoService) result;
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
