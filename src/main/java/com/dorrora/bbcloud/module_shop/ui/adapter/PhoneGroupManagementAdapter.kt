/*
 * Lists phone groups and their phones as a tree. Group nodes use a full-span provider, so they
 * fill a whole grid row.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupItem
import com.dorrora.bbcloud.module_shop.data.bean.UserPhoneDTO
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

/**
 * 手机分组管理适配器
 */
class PhoneGroupManagementAdapter(
    private val groupProvider: BaseNodeProvider,
    private val itemProvider: BaseNodeProvider
) : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(groupProvider)
        addNodeProvider(itemProvider)
    }

    /**
     * Providers are picked by these types, so groupProvider must report 0 and itemProvider 1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is PhoneGroupItem -> 0
            is UserPhoneDTO -> 1
            else -> -1
        }
    }
}
