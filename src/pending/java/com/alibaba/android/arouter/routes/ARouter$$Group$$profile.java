/*
 * Fills the atlas with the profile group's five routes: four activities and the profile fragment.
 * Each is keyed by the same path it stores, carries group profile and priority -1, and declares no
 * typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.profile.ui.activity.AboutUsActivity;
import com.quatetix.playlet.profile.ui.activity.PlayHistoryActivity;
import com.quatetix.playlet.profile.ui.activity.TopUpActivity;
import com.quatetix.playlet.profile.ui.activity.VipChargeActivity;
import com.quatetix.playlet.profile.ui.fragment.ProfileFragment;

import java.util.Map;

public class ARouter$$Group$$profile implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null for parameter types means no extras are declared for autowired injection into
    // AboutUsActivity.
    atlas.put("/profile/activity_about_us", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/profile/activity_about_us", "profile", null, -1, Integer.MIN_VALUE));
    atlas.put("/profile/activity_play_history", RouteMeta.build(RouteType.ACTIVITY, PlayHistoryActivity.class, "/profile/activity_play_history", "profile", null, -1, Integer.MIN_VALUE));
    // Top-up and VIP recharge are separate activities, so each path needs its own entry.
    atlas.put("/profile/activity_top_up", RouteMeta.build(RouteType.ACTIVITY, TopUpActivity.class, "/profile/activity_top_up", "profile", null, -1, Integer.MIN_VALUE));
    atlas.put("/profile/activity_vip_recharge", RouteMeta.build(RouteType.ACTIVITY, VipChargeActivity.class, "/profile/activity_vip_recharge", "profile", null, -1, Integer.MIN_VALUE));
    // The FRAGMENT type tells the router to return an instance of ProfileFragment instead of
    // starting an activity.
    atlas.put("/profile/fragment_profile", RouteMeta.build(RouteType.FRAGMENT, ProfileFragment.class, "/profile/fragment_profile", "profile", null, -1, Integer.MIN_VALUE));
  }
}
