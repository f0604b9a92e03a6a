/*
 * Fixed web addresses the app opens for terms, privacy, auto-renewal, the beginner guide, the
 * filing notice and customer service. Being const, each address is inlined into every caller at
 * compile time.
 */
package com.dorrora.bbcloud.common_sdk.contacts

object WebUrlContacts {
    /*用户条款英文*/
    const val URL_USER_TERMS_EN = "https://vendor.example/terms-service.html"

    /*隐私政策英文*/
    const val URL_USER_AGREEMENT_EN = "https://vendor.example/privacy-policy.html"

    /*自动续费协议*/
    const val URL_AUTOMATIC_RENEWAL = "https://vendor.example/automatic-renewal.html"

    /*新手引导*/
    const val URL_USER_BEGIN_GUIDE_ZH = "https://wp.vendor.example/category/userhelp_zh/"

    /*备案说明*/
    const val URL_BEIAN = "https://beian.miit.gov.cn"

    /*企业微信客服链接*/
    const val URL_45 = "https://work.weixin.qq.com/kfid/YOUR_KFID"
}
