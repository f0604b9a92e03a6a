package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrora.bbcloud.cloudapp.ui.CasCloudPhoneActivity;
import com.dorrora.bbcloud.ui.MainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of app, in the shape arouter-compiler gives it for the @Route classes there
 * (no annotation processor runs in this build).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/activity/CasCloudPhone", RouteMeta.build(RouteType.ACTIVITY, CasCloudPhoneActivity.class, "/app/activity/CasCloudPhone", "app", null, -1, -2147483648));
    atlas.put("/app/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/activity/main", "app", null, -1, -2147483648));
  }
}
