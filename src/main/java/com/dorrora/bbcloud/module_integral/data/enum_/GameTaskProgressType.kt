package com.dorrora.bbcloud.module_integral.data.enum_

/**
 * 游戏任务进度
 */
enum class GameTaskProgressType(
    val code: Int,
    private val type: String
) {
    //未安装
    GAME_TASK_PROGRESS_NOT_INSTALLED(3, "not_installed"),

    //已安装
    GAME_TASK_PROGRESS_INSTALLED(0, "installed"),

    //已完成
    GAME_TASK_PROGRESS_COMPLETED(1, "completed"),

    //冷却中
    GAME_TASK_PROGRESS_COOLING(2, "cooling"),

    //下架状态
    GAME_TASK_PROGRESS_DOWN(4, "down");


}
