/*
 * Holds a connection reply that Gson fills from the JSON keys named in SerializedName and that
 * Parcelize lets travel in a Bundle or Intent.
 */
package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only result and imageVersion have no defaults, so both must be given when constructing;
 * canConnect defaults to true and every string field to empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ConnectPhoneBean(
    @SerializedName("result")
    var result: Int,
    @SerializedName("canConnect")
    var canConnect: Boolean = true,
    @SerializedName("ticket")
    var ticket: String = "",
    @SerializedName("sessionId")
    var sessionId: String = "",
    @SerializedName("authTs")
    var authTs: String = "",
    @SerializedName("aesKey")
    var aesKey: String = "",
    @SerializedName("imageVersion")
    var imageVersion: Int
) : Parcelable
