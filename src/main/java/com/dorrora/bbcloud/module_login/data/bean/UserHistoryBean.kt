/*
 * Holds a mutable ArrayList of UserInfoBean entries in a Parcelable wrapper, so the whole list can
 * be passed as one value.
 */
package com.dorrora.bbcloud.module_login.data.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserHistoryBean(
    var userList: ArrayList<UserInfoBean>
) : Parcelable
