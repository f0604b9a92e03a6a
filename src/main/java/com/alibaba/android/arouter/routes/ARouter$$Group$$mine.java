/*
 * Registers the four module_mine activities with ARouter under the group "mine"; ARouter fills
 * this map the first time a /mine/ path is looked up and starts the matching activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrora.bbcloud.module_mine.ui.activity.MineFeedBackActivity;
import com.dorrora.bbcloud.module_mine.ui.activity.MineSetActivity;
import com.dorrora.bbcloud.module_mine.ui.activity.MineSwitchAccountsActivity;
import com.dorrora.bbcloud.module_mine.ui.activity.NetworkDetectionActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of module_mine, in the shape arouter-compiler gives it for the @Route classes there
 * (no annotation processor runs in this build).
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * A page missing from this map has no route, so navigating to its path finds nothing; a new
   * entry needs a /mine/ path to land in this group.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // None of these routes carries a parameter map.
    atlas.put("/mine/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, MineFeedBackActivity.class, "/mine/activity/feedback", "mine", null, -1, -2147483648));
    atlas.put("/mine/activity/net_check", RouteMeta.build(RouteType.ACTIVITY, NetworkDetectionActivity.class, "/mine/activity/net_check", "mine", null, -1, -2147483648));
    atlas.put("/mine/activity/set", RouteMeta.build(RouteType.ACTIVITY, MineSetActivity.class, "/mine/activity/set", "mine", null, -1, -2147483648));
    atlas.put("/mine/activity/switchAccounts", RouteMeta.build(RouteType.ACTIVITY, MineSwitchAccountsActivity.class, "/mine/activity/switchAccounts", "mine", null, -1, -2147483648));
  }
}
