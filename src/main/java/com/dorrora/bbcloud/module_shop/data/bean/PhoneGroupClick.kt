/*
 * Callbacks a phone-group list uses to report that a group was expanded or collapsed, deleted or
 * renamed.
 */
package com.dorrora.bbcloud.module_shop.data.bean

interface PhoneGroupClick {

    /**
     * 分组展开/不展开
     */
    fun expandView(collapse:Boolean, item: PhoneGroupItem)

    /**
     * 删除分组
     */
    fun groupDelete(groupId:Int, groupEntity: PhoneGroupItem)

    /**
     * 重命名分组
     */
    fun renamed(groupId:Int, groupEntity: PhoneGroupItem)
}
