/*
 * Registers the web page activity route: loadInto adds one ACTIVITY entry in group common whose
 * metadata also declares the typed extras the page receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.common.base.CommonWebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap names each extra with an ARouter TypeKind ordinal, 0 for boolean
    // isExternal and 8 for string webUrl.
    atlas.put("/common/web", RouteMeta.build(RouteType.ACTIVITY, CommonWebActivity.class, "/common/web", "common", new HashMap<String, Integer>() {{put("isExternal", 0); put("webUrl", 8); }}, -1, Integer.MIN_VALUE));
  }
}
