/*
 * Lists the login methods, each with a numeric code, a string type and a drawable from the shared
 * resources. ONE_KEY and VERIFICATION_CODE use the same phone icon.
 */
package com.dorrora.bbcloud.module_login.data.enum_

import com.dorrora.bbcloud.common_res.R

enum class LoginType(val code: Int, val type: String, val icon: Int) {
    EMAIL(2, "email", R.drawable.email_cion_login),
    GOOGLE(4, "google", R.drawable.google_icon),
    FACEBOOK(5, "facebook", R.drawable.facebook_icon_login),
    TWITTER(6, "twitter", R.drawable.x_icon_login),
    ONE_KEY(10, "phone_one_key", R.drawable.phone_cion_login),
    VERIFICATION_CODE(11, "phone_verify", R.drawable.phone_cion_login),
    WX(20, "wx", R.drawable.wx_cion_login),
    QQ(21, "qq", R.drawable.qq_cion_login);
}
