// Stand-in for the UMeng share SDK platform keys (PlatformConfig): keys are accepted and unused, as no platform app exists here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setAlipay(String appId) {
    }
}
