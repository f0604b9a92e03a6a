// Stand-in for the UMeng share SDK platform enum (SHARE_MEDIA), with the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    ALIPAY
}
