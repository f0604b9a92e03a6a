/*
 * Joins picture strings with commas through SpanUtils, then turns the built span back into plain
 * text.
 */
@file:JvmName("CommentBeanKt")

package com.dorrora.bbcloud.module_shop.data.bean

import com.blankj.utilcode.util.SpanUtils

fun getPicString(picList: List<String>): String{
    val spanUtils = SpanUtils()
    picList.forEachIndexed { index, s -> spanUtils.append(if(index!=picList.size-1) "$s," else s) }
    return spanUtils.create().toString()
}
