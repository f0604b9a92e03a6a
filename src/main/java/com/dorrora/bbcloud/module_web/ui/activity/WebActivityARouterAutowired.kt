/*
 * Copies the routed url, title and message extras from a WebActivity's intent into its fields, and
 * must run before initView reads them.
 */
package com.dorrora.bbcloud.module_web.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
                                                               )
        // The target must be a WebActivity; any other object fails the cast.
        val substitute = target as WebActivity
        // Each field keeps its current value when the intent has no extras, the key is missing, or
        // the stored value is null; for example, no title extra leaves title as an empty string.
        substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString(
                "url",
                substitute.url
                                                                                                                       )
        substitute.title = if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString(
                "title",
                substitute.title
                                                                                                                           )
        substitute.message = if (null == substitute.intent.extras) substitute.message else substitute.intent.extras!!.getString(
                "message",
                substitute.message
                                                                                                                                 )
    }
}
