/*
 * Holds app update details read from JSON: a description, a download link, an update action code,
 * and the version name and code.
 */
package com.dorrora.bbcloud.common_sdk.bean

import com.google.gson.annotations.SerializedName

data class UpAppBean(
    @SerializedName("description")
    var description : String = "",
    @SerializedName("downloadUrl")
    var downloadUrl : String = "",
    @SerializedName("updateAction")
    var updateAction : Int,
    @SerializedName("version")
    var version : String,
    @SerializedName("versionCode")
    var versionCode : Int
)
