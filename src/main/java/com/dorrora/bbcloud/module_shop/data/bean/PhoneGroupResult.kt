package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName as c_2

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
    @c_2("count")
    var count: Int,
    @c_2("description")
    var description: String,
    @c_2("id")
    var id: Int,
    @c_2("name")
    var name: String,
    @c_2("userId")
    var userId: Int,
    @c_2("type")
    var type: Int,
    @c_2("userPhoneDTOList")
    var userPhoneDTOList: List<UserPhoneDTO>
)
