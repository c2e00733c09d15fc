/*
 * Registers one fragment route in ARouter: loadInto puts the metadata for BrowsingFragment into
 * the atlas map the router passes in, keyed by its path, within group browsing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.browsing.ui.fragment.BrowsingFragment;

import java.util.Map;

public class ARouter$$Group$$browsing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/browsing/index", RouteMeta.build(RouteType.FRAGMENT, BrowsingFragment.class, "/browsing/index", "browsing", null, -1, Integer.MIN_VALUE));
  }
}
