/*
 * Feedback screen opened through its router path. initView hands the click handler and view model
 * to the data binding and sets up the title bar. The submit click checks the message field before
 * asking the view model to send. createObserver turns each result state from the view model into a
 * toast, and closes the screen on success.
 */
package com.dorrora.bbcloud.module_mine.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.R
import com.dorrora.bbcloud.module_shop.databinding.MineActivityFeedbackBinding

@Route(path = "/mine/activity/feedback")
class MineFeedBackActivity : BaseActivity<MineFeedBackViewModel, MineActivityFeedbackBinding>() {

    /**
     * 顶栏标题
     */
    private val titleBar: TitleBar
        get() = TitleBar(this)

    private fun initExtra() {

    }

    override fun createObserver() {
        // The observer is bound to this activity's lifecycle. A successful submit shows the
        // success text and closes the screen; a failed one shows the error and stays.
        mViewModel.getResult().observe(this) {
            parseState(it, {
                // 提交成功
                toast(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting_feedback_success.toResString())
                finish()
            }, { error ->
                toast(error.errorPrompt)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both binding variables are set in initView so the layout's expressions can reach the
        // handler methods and the view model's fields.
        mDatabind.clickHandler = ClickHandler()
        mDatabind.viewModel = mViewModel
        titleBar.setTitleBackgroundColor(getColor(com.dorrora.bbcloud.common_res.R.color.white))
        statusBarTransparentDarkView(this, titleBar.titleBarView)
        titleBar.setTitleText(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting_feedback.toResString())
        initExtra()
    }

    inner class ClickHandler {
        fun onSubmitClick() {
            // Only the message is checked here. Name and email may be empty and are sent as they
            // are, and a message made only of spaces is not empty, so it is submitted.
            if (mViewModel.getMessage().get().isNotEmpty()) {
                mViewModel.commitFeedBack()
            } else {
                // 反馈信息不能为空
                toast(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting_input_feedback_content.toResString())
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.mine_activity_feedback
    }
}
