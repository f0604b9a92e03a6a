/*
 * Pairs an image value with its text content; both stay mutable after construction.
 */
package com.dorrora.bbcloud.module_shop.data.bean

class IntroduceItemInfo {
    var img = 0
    var content = ""

    constructor(img: Int, content: String) {
        this.img = img
        this.content = content
    }
}
