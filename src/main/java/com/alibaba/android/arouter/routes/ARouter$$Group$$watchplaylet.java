/*
 * Registers the playback activity route with the extras it expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$watchplaylet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Extras use ARouter TypeKind ordinals: 8 for strings coverUrl and from, 4 for long
    // lastWatchDuration, 3 for ints chapterId and bookId, 0 for booleans needSeek and isPopular.
    atlas.put("/watchplaylet/main", RouteMeta.build(RouteType.ACTIVITY, WatchPlayLetActivity.class, "/watchplaylet/main", "watchplaylet", new HashMap<String, Integer>() {{put("coverUrl", 8); put("lastWatchDuration", 4); put("chapterId", 3); put("needSeek", 0); put("isPopular", 0); put("from", 8); put("bookId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
