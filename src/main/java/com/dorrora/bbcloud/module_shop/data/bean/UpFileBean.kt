/*
 * One local file offered for upload, with a selection flag, a name and, for videos, duration text
 * and a thumbnail.
 */
package com.dorrora.bbcloud.module_shop.data.bean

import android.graphics.Bitmap

import java.io.File

data class UpFileBean(
    var chose:Boolean=false,
    var file:File= File(""),
    var videoTime:String="",
    var videoThumbnail:Bitmap?=null,
    var fileName:String=""
)
