/*
 * Receives a loaded ad task list and passes it to the fragment's refresh first. Only after that is
 * the whole list logged as JSON.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.data.bean.AdTaskBean
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import java.util.ArrayList

internal class AdTaskListLoaded(val fragment: IntegralFragment) : (ArrayList<AdTaskBean>) -> Unit {
    override fun invoke(adTasks: ArrayList<AdTaskBean>) {
       fragment.launchAdTaskRefresh(adTasks)
        "adTaskListResult:${adTasks.toJson()}".logi()
    }
}
