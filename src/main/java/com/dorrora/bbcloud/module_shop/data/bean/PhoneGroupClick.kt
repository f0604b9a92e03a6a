package com.dorrora.bbcloud.module_shop.data.bean

/**
 * Callbacks that a group row raises for its expand, delete and rename actions.
 */
interface PhoneGroupClick {

    /**
     * 分组展开/不展开
     */
    fun expandView(expand:Boolean, item: PhoneGroupItem)

    /**
     * 删除分组
     */
    fun groupDelete(position:Int, groupEntity: PhoneGroupItem)

    /**
     * 重命名分组
     */
    fun renamed(position:Int, groupEntity: PhoneGroupItem)
}
