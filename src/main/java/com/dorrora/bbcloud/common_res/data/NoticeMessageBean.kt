package com.dorrora.bbcloud.common_res.data

/**
 * Notice passed to the web page as JSON; content is the HTML the page shows.
 */
data class NoticeMessageBean(
    val content: String = ""
)
