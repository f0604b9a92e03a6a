/*
 * Holds the state and server calls of the phone group management screen. Each action builds a JSON
 * body from the stored user id and its arguments, then passes a token-carrying API call to
 * `request`, and the outcome arrives on that action's own LiveData. The caller fills
 * `phoneGroupList` and then calls `getEntity`. `getEntity` turns those groups into expandable tree
 * nodes, whose phones become their children.
 */
package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.request
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.state.ResultState
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupItem
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupResult
import com.dorrora.bbcloud.module_shop.data.service.getApiService
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class GroupManagementViewModel : BaseViewModel() {
    /**
     * The user id is read once, when the ViewModel is built, and reused in every body. The token
     * is fetched again on each call.
     */
    private val userId = getUserInfoHelper().getUserId2()
    val phoneGroupResult = MutableLiveData<ResultState<ArrayList<PhoneGroupResult>>>()
    var phoneGroupList = arrayListOf<PhoneGroupResult>()
    var phoneGroupChangeList = arrayListOf<PhoneGroupResult>()
    val addPhoneGroupResult = MutableLiveData<ResultState<ResultBean>>()
    val deleteGroupResult = MutableLiveData<ResultState<ResultBean>>()
    val renamedGroupResult = MutableLiveData<ResultState<ResultBean>>()
    val changePhoneGroup = MutableLiveData<ResultState<ResultBean>>()

    /**设置手机分组*/
    fun setPhoneGroup(phoneId: Int, groupId: Int) {
        val params = mutableMapOf<String, Any>()
        params["userId"] = userId
        params["phoneId"] = phoneId
        params["groupId"] = groupId
        // For setPhoneGroup(5, 2), the body is a JSON object with keys userId, phoneId 5 and
        // groupId 2, sent as application/json.
        val body = JSONObject(params).toString().toRequestBody("application/json".toMediaTypeOrNull())
        request({ getApiService().setPhoneGroup(getUserInfoHelper().getUserToken(), body) }, changePhoneGroup)
    }

    var phoneId: Int = 0//备份手机id
    var deletedGroupIndex: Int = 0//备份删除分组的index

    /**获取分组下的手机*/
    fun getGroupPhone() {
        request({ getApiService().getGroupPhone(getUserInfoHelper().getUserToken()) }, phoneGroupResult)
    }

    /**删除分组*/
    var deleteGroupId = 0//备份删除分组id
    fun deleteGroup(id: Int) {
        // The id is kept because deleteGroupResult carries only a ResultBean, so an observer reads
        // deleteGroupId to learn which group was removed.
        deleteGroupId = id
        val params = mutableMapOf<String, Any>()
        params["userId"] = userId
        params["id"] = id
        val body = JSONObject(params).toString().toRequestBody("application/json".toMediaTypeOrNull())
        request({ getApiService().deleteGroup(getUserInfoHelper().getUserToken(), body) }, deleteGroupResult)
    }

    /**添加分组*/
    fun addPhoneGroup(groupName: String) {
        val params = mutableMapOf<String, Any>()
        params["userId"] = userId
        params["name"] = groupName
        val body = JSONObject(params).toString().toRequestBody("application/json".toMediaTypeOrNull())
        request({ getApiService().addPhoneGroup(getUserInfoHelper().getUserToken(), body) }, addPhoneGroupResult)
    }

    /**修改分组名称*/
    fun renamedGroup(id: Int, newGroupName: String) {
        val params = mutableMapOf<String, Any>()
        params["userId"] = userId
        params["id"] = id
        params["name"] = newGroupName
        val body = JSONObject(params).toString().toRequestBody("application/json".toMediaTypeOrNull())
        request({ getApiService().renamedGroup(getUserInfoHelper().getUserToken(), body) }, renamedGroupResult)
    }

    /**
     * Holds list positions, not group ids, so reordering groups changes which ones open.
     */
    val expandPhoneGroup = arrayListOf<Int>()//展开的分组index
    val list: MutableList<BaseNode> = ArrayList()

    //重置数据
    fun getEntity(): List<BaseNode> {
        // The same list object is cleared and returned on every call, so repeated calls don't pile
        // up duplicate nodes.
        list.clear()
        phoneGroupList.forEachIndexed { index, phoneGroupResult ->
            val children: MutableList<BaseNode> = arrayListOf()
            phoneGroupResult.userPhoneDTOList.forEachIndexed { _, phone ->
                children.add(phone)
            }
            val item: BaseExpandNode = PhoneGroupItem(phoneGroupResult, children)
            // When no group is marked open, index 0 is added, so the first group starts expanded.
            // This runs only inside the loop, so an empty phoneGroupList leaves expandPhoneGroup
            // empty.
            if (expandPhoneGroup.isEmpty()) {
                expandPhoneGroup.add(0)
            }
            item.isExpanded = expandPhoneGroup.contains(index)
            list.add(item)
        }
        return list
    }
}
