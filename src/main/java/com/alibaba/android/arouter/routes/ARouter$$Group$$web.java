package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrora.bbcloud.module_web.ui.activity.WebActivity;
import com.dorrora.bbcloud.module_web.ui.fragment.WebFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of module_web, in the shape arouter-compiler gives it for the @Route classes there
 * (no annotation processor runs in this build).
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/activity/main", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/activity/main", "web", new java.util.HashMap<String, Integer>(){{put("message", 8); put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/web/fragment/web", RouteMeta.build(RouteType.FRAGMENT, WebFragment.class, "/web/fragment/web", "web", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
