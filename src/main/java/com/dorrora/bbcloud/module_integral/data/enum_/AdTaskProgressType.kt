/*
 * Lists the progress states of an ad reward task, each pairing a public numeric code with a
 * private string label; COMPLETED uses 99 instead of continuing the 0 to 3 run.
 */
package com.dorrora.bbcloud.module_integral.data.enum_

enum class AdTaskProgressType(
    val code: Int,
    private val type: String
) {
    /**
     * 不完成
     */
    REWARD_TASK_PROGRESS_INCOMPLETE(0, "incomplete"),

    /**
     * 领取
     */
    REWARD_TASK_PROGRESS_CLAIM(1, "claim"),

    /**
     * 冷却中
     */
    REWARD_TASK_PROGRESS_COOLING(2, "cooling"),

    /**
     * 今日完成
     */
    REWARD_TASK_PROGRESS_TODAY_END(3, "todayEnd"),

    /**
     * 已完成
     */
    REWARD_TASK_PROGRESS_COMPLETED(99, "completed");

}
