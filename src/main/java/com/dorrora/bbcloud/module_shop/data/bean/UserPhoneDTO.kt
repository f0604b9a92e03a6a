package com.dorrora.bbcloud.module_shop.data.bean

import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * productCostId and productCostName are read from the classifyId and classifyName keys, so the
 * property names do not match the JSON. childNode, the BaseNode override, has no key
 * annotation. isAuthorize and isRoot arrive as Int, not Boolean.
 */
data class UserPhoneDTO(
    @SerializedName("cloudIp")
    var cloudIp: String,
    @SerializedName("cloudPort")
    var cloudPort: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("expireTime")
    var expireTime: String,
    @SerializedName("groupId")
    var groupId: Int,
    @SerializedName("groupName")
    var groupName: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("isAuthorize")
    var isAuthorize: Int,
    @SerializedName("isRoot")
    var isRoot: Int,
    @SerializedName("phoneName")
    var phoneName: String,
    @SerializedName("classifyId")
    var productCostId: Int,
    @SerializedName("classifyName")
    var productCostName: String,
    @SerializedName("remainTime")
    var remainTime: Int,
    @SerializedName("remark")
    var remark: String,
    @SerializedName("screenshotUri")
    var screenshotUri: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("userId")
    var userId: Int,
    @SerializedName("vpPhoneId")
    var vpPhoneId: Int,
    override val childNode: MutableList<BaseNode>?
):BaseNode()
