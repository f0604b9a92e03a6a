/*
 * Pairs a content type with an id, matching selectContentEvent's two parameters.
 */
package com.dorrora.bbcloud.common_sdk.analytics

enum class SelectContentEnum (val type:String,val id:String) {
    CONTENT_BEGINNER_GUIDE_HOMEPAGE("新手指南","新手指南_首页");
}
