/*
 * Registers the three main-group activities (main, scheme and splash) in the atlas. Only the
 * scheme route declares an extra, so the other two pass null for their parameter types, and all
 * three use priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.main.ui.MainActivity;
import com.quatetix.playlet.main.ui.SchemeActivity;
import com.quatetix.playlet.main.ui.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity_main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity_main", "main", null, -1, Integer.MIN_VALUE));
    // url is typed 8, ARouter's string TypeKind, so a string extra named url can be injected into
    // SchemeActivity.
    atlas.put("/main/activity_scheme", RouteMeta.build(RouteType.ACTIVITY, SchemeActivity.class, "/main/activity_scheme", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Entries are independent puts keyed by path, so their order in this method does not matter.
    atlas.put("/main/activity_splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/activity_splash", "main", null, -1, Integer.MIN_VALUE));
  }
}
