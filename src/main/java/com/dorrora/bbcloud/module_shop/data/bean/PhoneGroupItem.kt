/*
 * Wraps a PhoneGroupResult as an expandable BaseExpandNode whose children come from the supplied
 * childNode list.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class PhoneGroupItem(
    val phoneGroupResult: PhoneGroupResult,
    override val childNode: MutableList<BaseNode>
) : BaseExpandNode()
