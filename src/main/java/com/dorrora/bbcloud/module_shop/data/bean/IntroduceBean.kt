package com.dorrora.bbcloud.module_shop.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType comes from MultiItemEntity. The other fields default to 0 or empty when unused.
 */
class IntroduceBean(
    override val itemType: Int,

    /**
     * 图片的资源id
     */
    var imageResource: Int = 0,

    /**
     * 视频文件路径
     */
    var videoPath: String = "",

    /**
     * 文件标题
     */
    var title: String = "",

    /**
     * 文件说明内容
     */
    var content: String = ""
) : MultiItemEntity {

    companion object {
        val IMG = 0
        val VIDEO = 1
    }
}
