/*
 * Lists shop order records and lets an order number be copied by tapping it. initView binds the
 * view model to the layout, and the list is fetched again in every onResume, so the screen
 * refreshes each time it comes back to the foreground. createObserver stores each successful list
 * in mViewModel.shopRecordList, hands it to a lazily built ShopRecordAdapter and attaches that
 * adapter to the RecyclerView. The title bar's right icon routes to the shop screen.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemChildClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentLightView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.ui.adapter.ShopRecordAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.ShopRecordViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityShopRecordBinding

@StatusBar
@Route(path = "/shop/activity/phoneShopOrder")
class ShopRecordActivity : BaseActivity<ShopRecordViewModel, ActivityShopRecordBinding>() {
    /**
     * 获取Adapter
     */
    private val adapter: ShopRecordAdapter by lazy {
        // Created on first access in the success callback, so the empty view and footer appear
        // only after a list has loaded.
        ShopRecordAdapter().apply {
            //设置空布局
            val emptyView = layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null)
            setEmptyView(emptyView)
            //脚布局
            val footView = View.inflate(this@ShopRecordActivity, R.layout.shop_price_list_foot, null)
            addFooterView(footView)
            //子项Id
            addChildClickViewIds(R.id.srOrderNumber)
            //点击某项
            setNbOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // position is used directly as an index into mViewModel.shopRecordList. The
                    // success callback sets that field to the same list it gives the adapter just
                    // before setList, so the two must stay in step for the right orderId to be
                    // copied.
                    R.id.srOrderNumber -> {
                        val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        val clipData = ClipData.newPlainText("label", mViewModel.shopRecordList[position].orderId)
                        // The ?. call skips the copy when the clipboard service lookup yields
                        // null.
                        manager?.setPrimaryClip(clipData)
                        toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.mine_order_number_copied_success))
                    }
                }
            }
        }
    }

    /**
     * initView
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initPlaceholder()

        bindViewModel()
    }

    override fun createObserver() {
        mViewModel.shopRecordListResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                { shopRecordList ->
                    mViewModel.shopRecordList = shopRecordList
                    adapter.setList(shopRecordList)
                    mDatabind.rvShopRecord.adapter = adapter
                },
                {
                    toast(it.errorPrompt)
                    loge("shopRecordListResult:${it.errorMsg}")
                }
            )
        })
    }

    override fun layoutId(): Int = R.layout.activity_shop_record

    private fun initTitleBar() {
        //状态栏配置
        statusBarTransparentLightView(this, TitleBar(this).titleBarView)
        //设置标题
        TitleBar(this).setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_purchase_record))
        //设置右侧按钮
        TitleBar(this).setRightIco(com.dorrora.bbcloud.common_res.R.drawable.ic_to_shop)
        //设置点击回调
        TitleBar(this).setRightListening { openShop(it) }
    }

    private fun bindViewModel() {
        mDatabind.viewModel = mViewModel
    }

    /**
     * 初始化占位布局
     */
    private fun initPlaceholder() {
    }

    private fun openShop(view: View) {
        "/shop/activity/shop".navigation()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initView loads the list on first display and again whenever
        // the activity resumes, for example after coming back from the shop screen opened from the
        // title bar.
        mViewModel.getShopRecordList()
    }
}
