/*
 * Adds the single fragment route for RewardFragment to the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.quatetix.playlet.reward.ui.fragment.RewardFragment;

import java.util.Map;

public class ARouter$$Group$$rewardVc implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the capital V of rewardVc, while the path and group stored in the metadata
    // are lower-case.
    atlas.put("/rewardVc/main", RouteMeta.build(RouteType.FRAGMENT, RewardFragment.class, "/rewardvc/main", "rewardvc", null, -1, Integer.MIN_VALUE));
  }
}
