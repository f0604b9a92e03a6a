/*
 * Holds one tab's title and text plus an optional mutable list of IntroduceItemInfo entries. That
 * list may be null rather than empty.
 */
package com.dorrora.bbcloud.module_shop.data.bean

class IntroduceTabBean {
    var tabTitle:String  = ""
    var tabContent:String = ""
    var items: MutableList<IntroduceItemInfo>? = null

    constructor(tabTitle: String, tabContent: String, items: MutableList<IntroduceItemInfo>?) {
        this.tabTitle = tabTitle
        this.tabContent = tabContent
        this.items = items
    }
}
