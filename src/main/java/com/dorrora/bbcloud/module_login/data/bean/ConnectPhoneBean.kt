package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey
import kotlinx.parcelize.Parcelize

/**
 * Only result and imageVersion lack defaults and must be supplied; the rest default to true or
 * empty strings.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ConnectPhoneBean(
    @JsonKey("result")
    var result: Int,
    @JsonKey("canConnect")
    var canConnect: Boolean = true,
    @JsonKey("ticket")
    var ticket: String = "",
    @JsonKey("sessionId")
    var sessionId: String = "",
    @JsonKey("authTs")
    var authTs: String = "",
    @JsonKey("aesKey")
    var aesKey: String = "",
    @JsonKey("imageVersion")
    var imageVersion: Int
) : Parcelable
