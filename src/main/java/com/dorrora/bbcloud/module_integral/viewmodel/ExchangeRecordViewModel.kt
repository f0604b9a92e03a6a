/*
 * Loads the user's coin exchange records: getExchangeRecord passes the token-authorised API call
 * and recordState to the shared request helper, the UI observes recordState, and it can keep the
 * received list through setRecords for later reads with getRecords.
 */
package com.dorrora.bbcloud.module_integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.module_integral.data.bean.CoinExchangeRecordBean
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_integral.data.service.apiServiceCoin
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper

/**
 *
 * @ClassName: ExchangeRecordViewModel
 * @Description: 兑换记录
 */
class ExchangeRecordViewModel : BaseViewModel()  {

    //兑换记录
    private val recordState = MutableLiveData<ResultState<ArrayList<CoinExchangeRecordBean>>>()
    /**
     * Starts empty and changes only through setRecords, which stores the given list instance.
     */
    private var records: ArrayList<CoinExchangeRecordBean> = ArrayList()

    /**
     * 获取兑换记录
     */
    fun getExchangeRecord() {
        request(
            { apiServiceCoin.getExchangeRecord(getUserInfoHelper().getUserToken()) },
            recordState,
            true
        )
    }

    fun getRecords(): ArrayList<CoinExchangeRecordBean> {
        return records
    }

    fun getRecordState(): MutableLiveData<ResultState<ArrayList<CoinExchangeRecordBean>>> {
        return recordState
    }

    fun setRecords(records: ArrayList<CoinExchangeRecordBean>) {
        this.records = records
    }
}
