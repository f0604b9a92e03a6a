package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dorrora.bbcloud.module_shop.service.ShopServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of module_shop, in the shape arouter-compiler gives it for the @Route classes there
 * (no annotation processor runs in this build).
 */
public class ARouter$$Providers$$module_shop implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.dorrora.bbcloud.common_service.ShopService", RouteMeta.build(RouteType.PROVIDER, ShopServiceImpl.class, "/shop/service/service", "shop", null, -1, -2147483648));
  }
}
