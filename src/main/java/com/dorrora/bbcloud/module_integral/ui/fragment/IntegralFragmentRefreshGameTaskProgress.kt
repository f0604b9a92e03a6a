/*
 * Sets the type to the given progress value on every game task whose id matches the given id,
 * looping on the IO dispatcher.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean

private suspend fun IntegralFragment.refreshGameTaskProgressType(
    list: ArrayList<GameTaskBean>,
    downTask: String,
    progress: String
) {
    // 切换至IO线程更新数据项
    withContext(Dispatchers.IO) {
        list?.also {
            it.forEach { item ->
                if (item.id == downTask) {
                    // Items are changed in place, so the caller's list holds the new values once
                    // the call resumes.
                    item.type = progress
                }
            }
        }
    }
}
