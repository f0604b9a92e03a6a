package com.dorrora.bbcloud.module_integral.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 游戏任务 (a row of the welfare tab's game task list).
 */
data class GameTaskBean(
    @SerializedName("id")
    val id: Int,
    //应用ID
    @SerializedName("appId")
    val appId: Int,
    //任务阶段
    @SerializedName("stage")
    val stage: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("reward")
    val reward: Int,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    //应用包名
    @SerializedName("packageName")
    val packageName: String,
    //安装/打开地址
    @SerializedName("link")
    val link: String?,
    //任务类型，见 GameTaskType
    @SerializedName("type")
    var type: Int,
    //进度，见 GameTaskProgressType
    @SerializedName("progress")
    var progress: Int,
    //冷却剩余秒数
    @SerializedName("remainingSeconds")
    var remainingSeconds: Int,
    //下载进度文案
    var progressText: String? = null,
    //冷却倒计时文案
    var countdownText: String? = null
)
