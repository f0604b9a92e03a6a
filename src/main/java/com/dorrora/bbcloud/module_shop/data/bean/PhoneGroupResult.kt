package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 手机分组信息
 *
 * @property userId 账号id
 * @property count 手机数量
 * @property description 分组描述
 * @property id 分组id
 * @property type 分组类型，默认分组不能删除
 * @property name 名称
 */
data class PhoneGroupResult(
    @SerializedName("count")
    var count: Int,
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("type")
    var type: Int,
    @SerializedName("userPhoneDTOList")
    var userPhoneDTOList: List<UserPhoneDTO>
)
