package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrora.bbcloud.module_login.ui.LoginActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of module_login, in the shape arouter-compiler gives it for the @Route classes there
 * (no annotation processor runs in this build).
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/activity/main", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity/main", "login", null, -1, -2147483648));
  }
}
