package com.dorrora.bbcloud.module_integral.data.enum_

/**
 * 游戏任务类型
 */
enum class GameTaskType(
    /**
     * Google 谷歌
     * Download 下载
     * Agent 代理
     * H5
     */
    val code: Int,
    private val type: String
) {
    //谷歌
    GAME_TASK_GOOGLE(0,"Google"),

    //下载
    GAME_TASK_DOWNLOAD(1,"Download"),

    //代理
    GAME_TASK_AGENT(2,"Agent"),

    //h5
    GAME_TASK_H5(3,"H5");
}
