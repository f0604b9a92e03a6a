/*
 * Handles taps on an ad task row's button and picks the action from the task's progress. An
 * incomplete task starts its task type through the fragment, while a task ready to claim goes to
 * the fragment's claim handler.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import android.view.View
import com.dorrora.bbcloud.module_integral.data.bean.AdTaskBean
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.enum_.AdTaskProgressType
import com.chad.library.adapter.base.BaseQuickAdapter

internal class AdTaskItemChildClick(private val fragment: IntegralFragment) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onAdTaskItemChildClick(adapter, view, position)
    }

    /**
     * 广告任务item子控件点击
     */
    private fun onAdTaskItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Positions outside the adapter's data are ignored, and taps on any other child view do
        // nothing.
        if (position >= 0 && position < adapter.data.size) {
            if (view.id == R.id.adTaskBtn) {
                val bean: AdTaskBean = adapter.data[position] as AdTaskBean
                // Any progress value other than these two codes is ignored.
                if (bean.progress == AdTaskProgressType.REWARD_TASK_PROGRESS_INCOMPLETE.code) {
                    fragment.run {
                        // The task type comes from the view model's shown task list at the same
                        // position, so that list must stay aligned with the adapter's data.
                        handleAdTaskType(mViewModel.shownAdTasks[position].taskType)
                    }
                } else if (bean.progress == AdTaskProgressType.REWARD_TASK_PROGRESS_CLAIM.code) {
                    fragment.handleAdTaskClick(bean)
                }
            }
        }
    }
}
