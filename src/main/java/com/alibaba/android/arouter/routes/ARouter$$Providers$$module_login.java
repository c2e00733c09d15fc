/*
 * Maps a service interface name to UserServiceImpl so the router can find the implementation by
 * interface type rather than by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.quatetix.playlet.login.di.UserServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$module_login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's fully qualified name; the metadata repeats the group-login
    // PROVIDER entry's path.
    providers.put("com.quatetix.playlet.common.contract.IUserinfoService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/login/service_user_info", "login", null, -1, Integer.MIN_VALUE));
  }
}
