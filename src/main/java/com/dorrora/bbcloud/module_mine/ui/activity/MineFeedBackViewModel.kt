/*
 * Holds the feedback form's three bound text fields and submits them. commitFeedBack gathers the
 * user id and the current field values into a JSON body and sends it through apiService with the
 * user token. request then publishes the outcome to the result LiveData that the activity
 * observes.
 */
package com.dorrora.bbcloud.module_mine.ui.activity

import androidx.lifecycle.MutableLiveData

import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_mine.data.service.apiService

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class MineFeedBackViewModel : BaseViewModel() {
    private val nameField: StringObservableField = StringObservableField()
    private val emailField: StringObservableField = StringObservableField()
    private val messageField: StringObservableField = StringObservableField()
    /**
     * The user id is read once, when the view model is created, while the token is fetched again
     * on every submit.
     */
    private val userId = getUserInfoHelper().getUserId()
    private val resultLiveData = MutableLiveData<ResultState<ResultBean>>()
    fun getName(): StringObservableField {
        return nameField
    }

    fun getEmail(): StringObservableField {
        return emailField
    }

    fun getMessage(): StringObservableField {
        return messageField
    }

    fun getResult(): MutableLiveData<ResultState<ResultBean>> {
        return resultLiveData
    }

    /**
     * 提交反馈信息
     */
    fun commitFeedBack() {
        // LinkedHashMap keeps insertion order, so the JSON text lists the keys as userId, name,
        // email, message, for example {"userId":…,"name":…,"email":…,"message":…}.
        val map = LinkedHashMap<String, Any?>()
        map["userId"] = userId
        map["name"] = nameField.get()
        map["email"] = emailField.get()
        map["message"] = messageField.get()
        val body: RequestBody = JSONObject(map).toString().toRequestBody("application/json".toMediaTypeOrNull())
        request({
            apiService.commitFeedBack(getUserInfoHelper().getUserToken(), body)
        }, resultLiveData)
    }
}
