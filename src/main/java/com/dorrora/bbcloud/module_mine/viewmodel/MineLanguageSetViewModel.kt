/*
 * Holds the selectable languages and sends a chosen language to the server, reporting success
 * through modifyResult so the view can react only once the server has accepted it.
 */
package com.dorrora.bbcloud.module_mine.viewmodel

import com.dorrora.bbcloud.common_sdk.appenum.LanguageType
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.callback.livedata.IntLiveData
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_mine.data.service.getApiService
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Name: MineLanguageSetViewModel
 * desc: 语言设置
 */
class MineLanguageSetViewModel : BaseViewModel(){
    /**
     * Every LanguageType constant, in declaration order.
     */
    val languageList = arrayListOf<LanguageType>().apply {addAll(LanguageType.values().asList())}

    /**
     * Receives the language number that was sent, and only after the request succeeds.
     */
    val modifyResult = IntLiveData()

    fun modifyInfo(language: Int,localeString:String){
        val map = mutableMapOf<String, Any>()
        map["languageType"] = language
        map["locale"] = localeString
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        // For language 1 and locale "en" the body is a JSON object with languageType 1 and locale
        // "en", sent as application/json together with the user token.
        val mapJson: RequestBody = JSONObject(map.toMap()).toString().toRequestBody(mediaType)
        request(
            { getApiService().modifyLanguage(getUserInfoHelper().getUserToken(), mapJson) },
            {
                modifyResult.postValue(language)
            },
            {
                // On failure modifyResult is left unchanged; the user sees errorPrompt and
                // errorMsg goes to the log.
                toast(it.errorPrompt)
                "modifyInfo:${it.errorMsg}".loge()
            }
        )
    }
}
