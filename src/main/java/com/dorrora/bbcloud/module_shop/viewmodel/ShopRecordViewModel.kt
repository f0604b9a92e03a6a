/*
 * Fetches the user's shop records with the current token through the shared request helper and
 * publishes the outcome in shopRecordListResult.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.ShopRecordBean
import com.dorrora.bbcloud.module_shop.data.service.apiService

class ShopRecordViewModel : BaseViewModel(){
    /**
     * Starts empty and nothing in this class fills it. Callers keep it in step with
     * shopRecordListResult.
     */
    var shopRecordList : ArrayList<ShopRecordBean> = arrayListOf()

    val shopRecordListResult = MutableLiveData<ResultState<ArrayList<ShopRecordBean>>>()

    fun getShopRecordList(){
        request({ apiService.getShopRecordList(userInfoHelper.getUserToken()) }, shopRecordListResult, true)
    }
}
