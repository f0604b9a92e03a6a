/*
 * Holds one comment; pic_json defaults to the pictures joined by commas.
 */
package com.dorrora.bbcloud.module_shop.data.bean

class CommentBean(
    var goods_id:Int,
    var star:Float,
    var content:String,
    var picList:List<String>,
    var pic_json:String = getPicString(picList)
)
