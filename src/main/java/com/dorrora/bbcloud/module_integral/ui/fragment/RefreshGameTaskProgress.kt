/*
 * Recomputes each game task's state before the list is shown. Non-H5 tasks in the installed,
 * not-installed or downloading state are rechecked. The task whose package matches downTask, or
 * whose package is in downloadingPackages, becomes downloading with the given progress text. Any
 * other such task is marked installed or not installed by a device check. Cooling tasks get a
 * countdown text, built on Main. The list is stored and sent to the adapter only when it differs
 * or downTask is non-empty. rewardRequested is cleared on every call.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.loaclapp.AppInfoHelper
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_integral.data.enum_.GameTaskProgressType
import com.dorrora.bbcloud.module_integral.data.enum_.GameTaskType
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean

// 公共：刷新游戏任务进度。
suspend fun IntegralFragment.refreshGameTaskProgressType(
    list: ArrayList<GameTaskBean>,
    downTask: String,
    progress: String,
) {
    for (task in list) {
        // preload only warms Glide's cache and does not wait for the image to load.
        Glide.with(requireContext())
            .load(task.iconUrl)
            .preload()
        // Completed, cooling and other states are left as received, so a completed task is never
        // overwritten by the install check.
        if (task.type != GameTaskType.GAME_TASK_H5.code &&
            (task.progress == GameTaskProgressType.GAME_TASK_PROGRESS_INSTALLED.code
                    || task.progress == GameTaskProgressType.GAME_TASK_PROGRESS_NOT_INSTALLED.code
                    || task.progress == GameTaskProgressType.GAME_TASK_PROGRESS_DOWN.code)
        ) {
            //当前下载任务对应的应用
            if (downTask == task.packageName) {
                task.progress = GameTaskProgressType.GAME_TASK_PROGRESS_DOWN.code
                task.progressText = progress
            } else if (!mViewModel.downloadingPackages.contains(task.packageName)) {
                //根据是否已安装设置状态
                if (AppInfoHelper.checkAppInstalled(
                        mActivity,
                        task.packageName
                    )
                ) task.progress =
                    GameTaskProgressType.GAME_TASK_PROGRESS_INSTALLED.code else {
                    task.progress =
                        GameTaskProgressType.GAME_TASK_PROGRESS_NOT_INSTALLED.code
                }
            } else {
                // Packages in downloadingPackages show as downloading with the same progress text as
                // the current download.
                task.progress = GameTaskProgressType.GAME_TASK_PROGRESS_DOWN.code
                task.progressText = progress
            }
        }

        // 冷却中的任务：在主线程生成下一阶段倒计时文案后清零剩余秒数
        if (task.remainingSeconds > 0 || task.progress == GameTaskProgressType.GAME_TASK_PROGRESS_COOLING.code) {
            // The loop switches to Main once for each task that meets this condition.
            withContext(Dispatchers.Main) {
                val string = getString(R.string.integral_rewards_next_stage_time)
                // A cooling task that arrives with remainingSeconds 0 still gets a text, formatted
                // from 0 seconds.
                task.countdownText = String.format(string, TimeUtils.getSecondToDaysHoursMinutes(task.remainingSeconds))
                // This is zeroed only after formatting; in the reverse order, the text would
                // always be built from 0.
                task.remainingSeconds = 0
            }
        }
    }

    // A non-empty downTask forces the store and refresh even when isSameList reports equal lists,
    // so new progress text still reaches the adapter.
    if (!isSameList(
            mViewModel.gameTasks,
            list
        ) || downTask.isNotEmpty()
    ) {
        mViewModel.gameTaskSnapshot = list
        mViewModel.gameTasks = mViewModel.gameTaskSnapshot
        ("gameTaskList:" + mViewModel.gameTaskSnapshot.toJson()).logi()
        withContext(Dispatchers.Main) {
            gameTaskAdapter().setList(mViewModel.gameTaskSnapshot)
            "refreshGameTask".logi()
        }
    }
    // This is reset whether or not the list was stored.
    rewardRequested = false
}
