/*
 * On the IO dispatcher, preloads each ad task's image and zeroes remainingSeconds for cooling
 * tasks while the ad adapter already has a countdown timer. On the same dispatcher, it stores the
 * list in the view model only when isSameList reports a difference. It then switches to Main and
 * always gives the adapter the view model's shown list.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.module_integral.data.enum_.AdTaskProgressType
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dorrora.bbcloud.module_integral.data.bean.AdTaskBean

// 公共：刷新广告任务。
suspend fun IntegralFragment.refreshAdTask(list: ArrayList<AdTaskBean>) {
    withContext(Dispatchers.IO) {
        for (task in list) {
            Glide.with(requireContext())
                .load(task.imageUrl)
                .preload()
            // 冷却中且适配器已有倒计时：清零剩余秒数
            if (task.progress == AdTaskProgressType.REWARD_TASK_PROGRESS_COOLING.code
                && adTaskAdapter().countDownTimer != null
            ) {
                task.remainingSeconds = 0
            }
        }
        if (!isSameList(mViewModel.adTasks, list))
            // When the lists match, nothing is stored and the earlier shownAdTasks stays in place.
            mViewModel.run {
                shownAdTasks = list
                adTasks = shownAdTasks
                ("adTaskList:" + shownAdTasks.toJson()).logi()
            }
    }
    withContext(Dispatchers.Main) {
        // After an unchanged list, this sets the previously stored list again, not the argument.
        adTaskAdapter().setList(mViewModel.shownAdTasks)
    }
}
