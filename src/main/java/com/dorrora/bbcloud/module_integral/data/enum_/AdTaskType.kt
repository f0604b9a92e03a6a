/*
 * Lists the reward task kinds, with codes 1 to 5, each pairing its public numeric code with a
 * private string label.
 */
package com.dorrora.bbcloud.module_integral.data.enum_

enum class AdTaskType(
    val code: Int,
    private val type: String
){
    /**
     * 广告领取
     */
    REWARD_TASK_AD(1,"ad"),

    /**
     * 邀请码提交
     */
    REWARD_TASK_INVITE_CODE(2,"Invite"),

    /**
     * 总邀请
     */
    REWARD_TASK_INVITE(3,"Total_Invite"),

    /**
     * 总签到
     */
    REWARD_TASK_SING(4,"Total_Sign"),

    /**
     * 任务购买
     */
    REWARD_TASK_BUY(5,"Buy_Task");


}
