/*
 * Forwards a loaded game task list to the fragment's progress refresh, then logs the list as JSON.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import java.util.ArrayList

internal class GameTaskListLoaded(private val fragment: IntegralFragment) : (ArrayList<GameTaskBean>) -> Unit {
    override fun invoke(gameTasks: ArrayList<GameTaskBean>) {
        // The first two arguments are empty strings, so only the task list carries data in this
        // call.
        fragment.refreshGameTaskProgress("","",gameTasks)
        "gameTaskListResult:${gameTasks.toJson()}".logi()
    }
}
