/*
 * Wraps a single token string in a Parcelable data class so it can be passed in a Bundle.
 */
package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SmsBean(var token: String) : Parcelable
