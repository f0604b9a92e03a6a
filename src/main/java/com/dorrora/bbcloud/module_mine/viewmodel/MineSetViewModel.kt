/*
 * Backs the settings screen: it measures and clears cached files and asks the server whether a
 * newer app build exists. cacheString and upAppResult carry these results to the view, so callers
 * trigger cacheSize, onCacheClear or upApp and then read the fields.
 */
package com.dorrora.bbcloud.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.UpAppBean
import com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField
import com.dorrora.bbcloud.common_sdk.contacts.PathContacts
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_mine.data.service.getApiService
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Name: MineSetViewModel
 * desc:  设置
 */
class MineSetViewModel : BaseViewModel(){

    val cacheString = StringObservableField()

    val useLanguage = StringObservableField()

    val upAppResult = MutableLiveData<ResultState<UpAppBean>>()

    fun cacheSize(){
        val cacheLengthInternal = FileUtils.getLength(PathContacts.CACHE_PATH)
        val cacheLengthExternal = FileUtils.getLength(PathContacts.CACHE_PATH_EXTERNAL)
        // The two directory sizes are summed and formatted with no decimals, so 2 MB internal plus
        // 1 MB external, 3,145,728 bytes in all, shows as 3 MB.
        cacheString.set(ConvertUtils.byte2FitMemorySize(cacheLengthInternal+cacheLengthExternal,0))
    }

    fun onCacheClear(){
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()
        toast(toResString(R.string.app_mine_setting_clear_cache_success))
        // Measuring again after cleaning makes the text show what is left, not the old total.
        cacheSize()
    }

    fun upApp(version: String, versionCode: Int){
        val map = mutableMapOf<String, Any>()
        map["version"] = version
        map["versionCode"] = versionCode
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        val mapJson: RequestBody = JSONObject(map.toMap()).toString().toRequestBody(mediaType)

        // The JSON body holds version and versionCode; the outcome is written to upAppResult as a
        // ResultState, with the flag and message string passed on to request.
        request(
            { getApiService().checkAppUpdate(getUserInfoHelper().getUserToken(),mapJson) },
            upAppResult,
            true,
            toResString(R.string.app_mine_check_setting_app_version_updates)
        )
    }
}
