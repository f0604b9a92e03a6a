/*
 * Shows a list of notices: initView sets up the title bar, binds the view model to the layout and
 * asks it to fetch the list, and createObserver waits on noticeListResult for the outcome. A
 * successful result goes into a lazily built NoticeAdapter that wraps the rows with an empty view,
 * a header and a footer, and only then is the adapter attached to the RecyclerView. A failed
 * result shows its prompt and logs its message.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.ui.adapter.NoticeAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.NoticeViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityNoticeBinding

@StatusBar
@Route(path = "/shop/activity/notice")
class NoticeActivity : BaseActivity<NoticeViewModel, ActivityNoticeBinding>() {
    /**
     * 获取Adapter
     */
    private val adapter: NoticeAdapter by lazy {
        // Built on first access, which happens in the success callback, so the empty, header and
        // footer views are inflated only once a list has arrived.
        NoticeAdapter().apply {
            //设置空布局
            val emptyView = layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null)
            setEmptyView(emptyView)
            //头布局
            val headView = View.inflate(this@NoticeActivity, R.layout.shop_phone_cloud_list_head, null)
            addHeaderView(headView)
            //脚布局
            val footView = View.inflate(this@NoticeActivity, R.layout.shop_price_list_foot, null)
            addFooterView(footView)
            //点击某项
            setNbOnItemClickListener { _, _, _ ->
            }
        }
    }

    /**
     * initView
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initPlaceholder()
        loadNotices()
    }

    override fun createObserver() {
        mViewModel.noticeListResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                { noticeList ->
                    adapter.setList(noticeList)
                    // The RecyclerView has no adapter until the first successful result, so
                    // neither the empty view nor the header shows while loading or after a
                    // failure; later results reassign the same adapter instance.
                    mDatabind.noticeList.adapter = adapter
                },
                {
                    // On failure the user sees errorPrompt while errorMsg goes only to the log,
                    // and the list is left as it was.
                    toast(it.errorPrompt)
                    loge("noticeListResult:${it.errorMsg}")
                }
            )
        })
    }

    override fun layoutId(): Int = R.layout.activity_notice

    private fun initTitleBar() {
        //状态栏配置
        statusBarTransparentDarkView(this, TitleBar(this).titleBarView)
        //设置标题
        TitleBar(this).setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_notice))
    }

    /**
     * 通知数据
     */
    private fun loadNotices() {
        mDatabind.viewModel = mViewModel
        mViewModel.getNoticeList()
    }

    /**
     * 初始化占位布局
     */
    private fun initPlaceholder() {
    }
}
