/*
 * Copies the url argument into a WebFragment and requires the fragment to have an arguments
 * bundle; a missing or null url entry leaves the field at its current value.
 */
package com.dorrora.bbcloud.module_web.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as WebFragment
        substitute.url = substitute.arguments!!.getString(
            "url",
            substitute.url
        )
    }
}
