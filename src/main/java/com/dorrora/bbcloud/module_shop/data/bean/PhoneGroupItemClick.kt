package com.dorrora.bbcloud.module_shop.data.bean

/**
 * Removal needs both the phone's id and the id of the group it is in.
 */
interface PhoneGroupItemClick {

    /**
     * 从指定分组中删除手机
     */
    fun phoneRemove(phoneId:Int,groupId:Int)
}
