/*
 * Backs the user profile screen: it fetches the user's head-image list and saves it through the
 * user-info helper, and it sends nickname and avatar edits to the server. Callers assign nickname
 * and headIconUrl first, then call setModifyUser, whose outcome is delivered through modifyUser as
 * a ResultState. orderData supplies fixed menu rows that are built once per view model.
 */
package com.dorrora.bbcloud.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.bean.HeadImages
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_mine.data.service.getApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class MineViewModel : BaseViewModel() {
    val userInfoResult = MutableLiveData<UserInfoBean>()
    /**
     * setModifyUser sends this as it stands, so it stays an empty string unless the caller assigns
     * it first.
     */
    var nickname = ""
    var headIconUrl = ""

    /**
     * Each Triple is (drawable id, localized label, route path). The labels are resolved through
     * toResString on first access rather than at construction, and the six rows keep their
     * insertion order.
     */
    val orderData: List<Triple<Int, String, String>> by lazy {
        ArrayList<Triple<Int, String, String>>().apply {
            add(
                Triple(
                    R.drawable.group_manager_icon,
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_group_manage),
                    "/shop/activity/order"
                )
            )
            add(
                Triple(
                    R.drawable.share_icon,
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.app_common_share),
                    "/shop/activity/order"
                )
            )
            add(
                Triple(
                    R.drawable.switch_account_icon,
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_switch_accounts),
                    "/shop/activity/order"
                )
            )
            add(
                Triple(
                    R.drawable.transfer_authority,
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_transfer_authority),
                    "/shop/activity/order"
                )
            )
            add(
                Triple(
                    R.drawable.network_detection,
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_network_detection),
                    "/shop/activity/order"
                )
            )
            add(
                Triple(
                    R.drawable.setting,
                    toResString(com.dorrora.bbcloud.common_sdk.R.string.app_mine_setting),
                    "/shop/activity/order"
                )
            )
        }
    }

    var userInfo: UserInfoBean? = null
    val modifyUser = MutableLiveData<ResultState<ResultBean>>()

    /**
     * Sends the stored token. On success the returned list is wrapped in HeadImages and saved in
     * the helper, so later readers get it from there rather than from this view model.
     */
    fun getUserHeadImageList() {
        request({
            getApiService().getUserHeadImages(getUserInfoHelper().getUserToken())
        }, {
            //保存用户头像列表数据
            getUserInfoHelper().setUserHeadImages(HeadImages(it))
        }, {

        })
    }

    /**
     * Reads userId, nickname and headIconUrl at call time and sends them as one JSON object with
     * the token.
     */
    fun setModifyUser() {
        //发送参数请求
        val map = LinkedHashMap<String, Any?>()
        map["userId"] = getUserInfoHelper().getUserId()
        map["nickname"] = nickname
        map["headIconUrl"] = headIconUrl
        // The map is copied into a read-only Map before JSONObject sees it, and the body is tagged
        // application/json.
        val requestBody =
            JSONObject(map.toMap()).toString().toRequestBody("application/json".toMediaTypeOrNull())
        // This request overload takes the LiveData, so the outcome goes to modifyUser rather than
        // to a callback here.
        request({
            getApiService().updateUser(getUserInfoHelper().getUserToken(), requestBody)
        }, modifyUser)
    }

}
