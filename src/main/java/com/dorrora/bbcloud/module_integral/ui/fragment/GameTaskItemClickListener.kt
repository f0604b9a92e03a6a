/*
 * Implements the three-argument (adapter, view, position) function type, so an instance can be
 * passed wherever a click callback of that shape is expected. Each guard returns before the cast,
 * so a rejected click never reads the adapter's data.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import android.view.View
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.enum_.GameTaskProgressType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean

/**
 * 游戏任务列表点击委托。
 *
 * 仅处理 toInstall 按钮：已完成的任务交给奖励处理，其余交给任务点击处理。
 */
internal class GameTaskItemClickListener(
    private val fragment: IntegralFragment,
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Any position outside data.indices returns here, and so does every position when the list
        // is empty, so the lookup below cannot go out of range.
        if (position !in adapter.data.indices) return
        if (view.id != R.id.toInstall) return
        // The cast assumes every row is a GameTaskBean; a row of another type throws
        // ClassCastException.
        val gameTask = adapter.data[position] as GameTaskBean

        if (gameTask.progress == GameTaskProgressType.GAME_TASK_PROGRESS_COMPLETED.code) {
            fragment.handleGameTaskReward(gameTask)
        } else {
            fragment.forwardGameTaskClick(gameTask)
        }
    }
}
