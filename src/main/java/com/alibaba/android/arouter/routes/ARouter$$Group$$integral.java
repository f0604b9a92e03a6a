/*
 * Registers the module_integral pages with ARouter under the group "integral". ARouter calls
 * loadInto the first time a path of this group is looked up, then resolves each path to its class
 * through the map. Activity entries are started by navigation, while for FRAGMENT entries
 * navigation returns a new instance of the fragment class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrora.bbcloud.module_integral.ui.activity.ExchangeRecordActivity;
import com.dorrora.bbcloud.module_integral.ui.activity.InviteActivity;
import com.dorrora.bbcloud.module_integral.ui.activity.InviteExchangeActivity;
import com.dorrora.bbcloud.module_integral.ui.activity.InviteRecordActivity;
import com.dorrora.bbcloud.module_integral.ui.activity.RewardRecordActivity;
import com.dorrora.bbcloud.module_integral.ui.fragment.ExchangePhoneFragment;
import com.dorrora.bbcloud.module_integral.ui.fragment.ExchangePhoneTimeFragment;
import com.dorrora.bbcloud.module_integral.ui.fragment.InviteRewardFragment;
import com.dorrora.bbcloud.module_integral.ui.fragment.InviteUserFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of module_integral, in the shape arouter-compiler gives it for the @Route classes there
 * (no annotation processor runs in this build).
 */
public class ARouter$$Group$$integral implements IRouteGroup {
  /**
   * Each key must equal the path inside its RouteMeta, and every path here begins with /integral/,
   * the segment ARouter takes as the group name to find this class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // None of these routes declares a parameter map; each passes null.
    atlas.put("/integral/activity/exchangeRecord", RouteMeta.build(RouteType.ACTIVITY, ExchangeRecordActivity.class, "/integral/activity/exchangeRecord", "integral", null, -1, -2147483648));
    atlas.put("/integral/activity/invite", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/integral/activity/invite", "integral", null, -1, -2147483648));
    atlas.put("/integral/activity/inviteExchange", RouteMeta.build(RouteType.ACTIVITY, InviteExchangeActivity.class, "/integral/activity/inviteExchange", "integral", null, -1, -2147483648));
    // These exchange fragments sit under /integral/activity/ paths, yet their type is FRAGMENT;
    // the type, not the path, decides that navigation returns a fragment instead of starting an
    // activity.
    atlas.put("/integral/activity/inviteExchangePhone", RouteMeta.build(RouteType.FRAGMENT, ExchangePhoneFragment.class, "/integral/activity/inviteExchangePhone", "integral", null, -1, -2147483648));
    atlas.put("/integral/activity/inviteExchangeTime", RouteMeta.build(RouteType.FRAGMENT, ExchangePhoneTimeFragment.class, "/integral/activity/inviteExchangeTime", "integral", null, -1, -2147483648));
    atlas.put("/integral/activity/inviteRecord", RouteMeta.build(RouteType.ACTIVITY, InviteRecordActivity.class, "/integral/activity/inviteRecord", "integral", null, -1, -2147483648));
    // The two invite record entries are fragments too, reached the same way as the exchange
    // fragments above.
    atlas.put("/integral/activity/inviteRewardRecord", RouteMeta.build(RouteType.FRAGMENT, InviteRewardFragment.class, "/integral/activity/inviteRewardRecord", "integral", null, -1, -2147483648));
    atlas.put("/integral/activity/inviteUserRecord", RouteMeta.build(RouteType.FRAGMENT, InviteUserFragment.class, "/integral/activity/inviteUserRecord", "integral", null, -1, -2147483648));
    atlas.put("/integral/activity/rewardRecord", RouteMeta.build(RouteType.ACTIVITY, RewardRecordActivity.class, "/integral/activity/rewardRecord", "integral", null, -1, -2147483648));
  }
}
