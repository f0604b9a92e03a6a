package com.dorrora.bbcloud.module_shop.data.bean

/**
 * Removal needs both the group position and the phone's position within it.
 */
interface PhoneGroupItemClick {

    /**
     * 从指定分组中删除手机
     */
    fun phoneRemove(groupPosition:Int,iteamPosition:Int)
}
