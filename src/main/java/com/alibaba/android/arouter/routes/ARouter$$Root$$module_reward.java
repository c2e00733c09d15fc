/*
 * Maps group name rewardVc to its group class; the router builds that class and calls loadInto
 * when the group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$module_reward implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("rewardVc", ARouter$$Group$$rewardVc.class);
  }
}
