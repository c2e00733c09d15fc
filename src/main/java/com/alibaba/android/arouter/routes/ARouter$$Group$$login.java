/*
 * Adds the login group's routes: a login activity with typed extras and a PROVIDER entry for
 * UserServiceImpl. The provider path here matches the one used in the module's provider map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.login.di.UserServiceImpl;
import com.quatetix.playlet.login.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Extras are typed by ARouter TypeKind ordinal: 8 marks the strings fbLoginReward and from,
    // and 0 the boolean usedFbLogin.
    atlas.put("/login/activity_login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity_login", "login", new HashMap<String, Integer>() {{put("fbLoginReward", 8); put("from", 8); put("usedFbLogin", 0); }}, -1, Integer.MIN_VALUE));
    // A PROVIDER entry lets callers fetch UserServiceImpl by this path as well as by interface
    // name.
    atlas.put("/login/service_user_info", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/login/service_user_info", "login", null, -1, Integer.MIN_VALUE));
  }
}
