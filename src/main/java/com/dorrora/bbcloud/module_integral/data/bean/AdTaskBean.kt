package com.dorrora.bbcloud.module_integral.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 广告任务 (a row of the welfare tab's ad task list).
 */
data class AdTaskBean(
    //任务ID
    @SerializedName("type")
    val type: Int,
    //任务类型，见 AdTaskType
    @SerializedName("taskType")
    val taskType: Int,
    @SerializedName("title")
    val title: String?,
    //奖励代币数
    @SerializedName("reward")
    val reward: Int,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    //进度，见 AdTaskProgressType
    @SerializedName("progress")
    var progress: Int,
    //冷却剩余秒数
    @SerializedName("remainingSeconds")
    var remainingSeconds: Int
)
