package com.dorrora.bbcloud.module_shop.data.bean

import e3.AdapterNode
import e3.BaseNode

/**
 * childNode is mutable, so children can be added or removed in place.
 */
data class PhoneGroupItem(
    val phoneGroupResult: PhoneGroupResult,
    override val childNode: MutableList<AdapterNode>
) : BaseNode()
