/*
 * Pairs a nullable city with a nullable code, with no Gson annotations and no Parcelable support.
 */
package com.dorrora.bbcloud.module_login.data.bean

data class PhoneAreaBean(
    var city: String?,
    var code: String?);
