/*
 * Shows a user's coin exchange records in a list. initView sets up the title bar and asks the view
 * model to fetch records. The observer in createObserver parses the returned state, stores the
 * data in the view model and fills the adapter from that stored list. The adapter is attached to
 * the RecyclerView only after a successful load.
 */
package com.dorrora.bbcloud.module_integral.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.databinding.ActivityExchangeRecordBinding
import com.dorrora.bbcloud.module_integral.ui.adapter.CoinExchangeRecordAdapter
import com.dorrora.bbcloud.module_integral.viewmodel.ExchangeRecordViewModel

@Route(path = "/integral/activity/exchangeRecord")
class ExchangeRecordActivity :
    BaseActivity<ExchangeRecordViewModel, ActivityExchangeRecordBinding>() {

    /**
     * Built lazily on first use, with an empty-list layout set so that an empty result shows a
     * placeholder.
     */
    private val adapter: CoinExchangeRecordAdapter by lazy {
        CoinExchangeRecordAdapter().apply {
            setEmptyView(layoutInflater.inflate(com.dorrora.bbcloud.common_res.R.layout.layout_empty_list, null))
        }
    }

    override fun createObserver() {
        mViewModel.getRecordState().observe(this) {
            parseState(it, { data ->
                mViewModel.setRecords(data)
                // Reads the list back from the view model rather than using data directly, so the
                // adapter shows whatever setRecords kept.
                adapter.setList(mViewModel.getRecords())
                mDatabind.recyclerView.adapter = adapter
            }, { error ->
                ("coinExchangeResult" + error.errorMsg).loge()
            })
        }
    }

    private fun loadRecords() {
        mViewModel.getExchangeRecord()
    }

    override fun layoutId(): Int {
        return R.layout.activity_exchange_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        // The result arrives through the observer registered in createObserver, not as a return
        // value.
        loadRecords()
    }

    private fun initTitleBar() {
        // Each line builds a new TitleBar on this activity.
        statusBarTransparentDarkView(TitleBar(this).titleBarView)
        // title background
        TitleBar(this).setTitleBackgroundColor(com.dorrora.bbcloud.common_res.R.color.white.toColorInt())
        // Title text
        TitleBar(this).setTitleText(com.dorrora.bbcloud.common_sdk.R.string.integral_exchange_records.toResString())
    }
}
