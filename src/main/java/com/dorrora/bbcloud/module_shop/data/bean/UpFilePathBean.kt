/*
 * Name and path of an uploaded file; both are nullable and default to empty strings.
 */
package com.dorrora.bbcloud.module_shop.data.bean

data class UpFilePathBean(
    var name:String?="",
    var path:String?=""
)
