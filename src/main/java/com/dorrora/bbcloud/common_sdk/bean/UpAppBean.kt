package com.dorrora.bbcloud.common_sdk.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * updateAction, version and versionCode have no defaults and must always be passed.
 */
data class UpAppBean(
    @c_2("description")
    var description : String = "",
    @c_2("downloadUrl")
    var downloadUrl : String = "",
    @c_2("updateAction")
    var updateAction : Int,
    @c_2("version")
    var version : String,
    @c_2("versionCode")
    var versionCode : Int
)
