/*
 * Fills the atlas with the two routes of group home, one activity and one fragment. Each entry is
 * keyed by the same path it stores, and neither declares typed extras, so both pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.home.ui.activity.SearchActivity;
import com.quatetix.playlet.home.ui.fragment.HomeFragment;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries share group home, the first path segment, so the router reaches them through
    // this one class; -1 is the route priority.
    atlas.put("/home/activity_search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/activity_search", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/fragment_home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/fragment_home", "home", null, -1, Integer.MIN_VALUE));
  }
}
