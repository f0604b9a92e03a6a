/*
 * Registers module_shop with ARouter under the group "shop". The entries are activities the user
 * opens, FRAGMENT entries for which navigation returns a fragment for the upload screens, and one
 * PROVIDER entry for the shop service. ARouter fills this map the first time a /shop/ path is
 * looked up. A route with a map names the extras that page takes, each with ARouter's type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrora.bbcloud.module_shop.service.ShopServiceImpl;
import com.dorrora.bbcloud.module_shop.ui.activity.AuthorizationActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.AuthorizationManagementActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.ChangePhoneInfoActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.CloudPhoneUpFileActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.FreeTrialActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.GroupManagementActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.NoticeActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.PayActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.PhonePreviewActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.RenewalActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.ShopActivity;
import com.dorrora.bbcloud.module_shop.ui.activity.ShopRecordActivity;
import com.dorrora.bbcloud.module_shop.ui.fragment.CloudPhoneUpApkFragment;
import com.dorrora.bbcloud.module_shop.ui.fragment.CloudPhoneUpAppFragment;
import com.dorrora.bbcloud.module_shop.ui.fragment.CloudPhoneUpFileFragment;
import com.dorrora.bbcloud.module_shop.ui.fragment.CloudPhoneUpImageFragment;
import com.dorrora.bbcloud.module_shop.ui.fragment.CloudPhoneUpVideoFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of module_shop, in the shape arouter-compiler gives it for the @Route classes there
 * (no annotation processor runs in this build).
 */
public class ARouter$$Group$$shop implements IRouteGroup {
  /**
   * Keys must match the paths inside their RouteMeta, and each path's first segment, shop, is the
   * group name that leads lookups to this class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map names the extra currentPhone with type code 10, the same code payInfo has on the pay
    // route. phoneId and videoType share the other code used here, 3.
    atlas.put("/shop/activity/change_phone_info", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneInfoActivity.class, "/shop/activity/change_phone_info", "shop", new java.util.HashMap<String, Integer>(){{put("currentPhone", 10); }}, -1, -2147483648));
    // The free trial, notice, management, record and shop routes carry no parameter map.
    atlas.put("/shop/activity/freeTrial", RouteMeta.build(RouteType.ACTIVITY, FreeTrialActivity.class, "/shop/activity/freeTrial", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/shop/activity/notice", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/pay", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/shop/activity/pay", "shop", new java.util.HashMap<String, Integer>(){{put("payInfo", 10); }}, -1, -2147483648));
    // The authorization, renewal and up_load routes all declare the same phoneId extra with the
    // same code.
    atlas.put("/shop/activity/phoneAuthorization", RouteMeta.build(RouteType.ACTIVITY, AuthorizationActivity.class, "/shop/activity/phoneAuthorization", "shop", new java.util.HashMap<String, Integer>(){{put("phoneId", 3); }}, -1, -2147483648));
    atlas.put("/shop/activity/phoneAuthorizationManagement", RouteMeta.build(RouteType.ACTIVITY, AuthorizationManagementActivity.class, "/shop/activity/phoneAuthorizationManagement", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/phoneGroupManagement", RouteMeta.build(RouteType.ACTIVITY, GroupManagementActivity.class, "/shop/activity/phoneGroupManagement", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/phoneShopOrder", RouteMeta.build(RouteType.ACTIVITY, ShopRecordActivity.class, "/shop/activity/phoneShopOrder", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/phone_preview", RouteMeta.build(RouteType.ACTIVITY, PhonePreviewActivity.class, "/shop/activity/phone_preview", "shop", new java.util.HashMap<String, Integer>(){{put("videoType", 3); }}, -1, -2147483648));
    atlas.put("/shop/activity/renewal", RouteMeta.build(RouteType.ACTIVITY, RenewalActivity.class, "/shop/activity/renewal", "shop", new java.util.HashMap<String, Integer>(){{put("phoneId", 3); }}, -1, -2147483648));
    atlas.put("/shop/activity/shop", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/shop/activity/shop", "shop", null, -1, -2147483648));
    // The upload pages are FRAGMENT routes although their paths say activity, so navigating to
    // them returns a new fragment instead of opening a screen. up_load is the one upload route
    // registered as an ACTIVITY, with a phoneId.
    atlas.put("/shop/activity/up_apk", RouteMeta.build(RouteType.FRAGMENT, CloudPhoneUpApkFragment.class, "/shop/activity/up_apk", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/up_app", RouteMeta.build(RouteType.FRAGMENT, CloudPhoneUpAppFragment.class, "/shop/activity/up_app", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/up_file", RouteMeta.build(RouteType.FRAGMENT, CloudPhoneUpFileFragment.class, "/shop/activity/up_file", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/up_image", RouteMeta.build(RouteType.FRAGMENT, CloudPhoneUpImageFragment.class, "/shop/activity/up_image", "shop", null, -1, -2147483648));
    atlas.put("/shop/activity/up_load", RouteMeta.build(RouteType.ACTIVITY, CloudPhoneUpFileActivity.class, "/shop/activity/up_load", "shop", new java.util.HashMap<String, Integer>(){{put("phoneId", 3); }}, -1, -2147483648));
    atlas.put("/shop/activity/up_video", RouteMeta.build(RouteType.FRAGMENT, CloudPhoneUpVideoFragment.class, "/shop/activity/up_video", "shop", null, -1, -2147483648));
    // For this PROVIDER route, ARouter creates and initialises one ShopServiceImpl and then hands
    // that same instance to every lookup of the path.
    atlas.put("/shop/service/service", RouteMeta.build(RouteType.PROVIDER, ShopServiceImpl.class, "/shop/service/service", "shop", null, -1, -2147483648));
  }
}
