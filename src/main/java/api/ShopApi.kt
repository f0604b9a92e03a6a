package api

import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.network.ApiResponse
import com.dorrora.bbcloud.module_shop.data.bean.AuthorizationPhoneResult
import com.dorrora.bbcloud.module_shop.data.bean.NoticeInfoBean
import com.dorrora.bbcloud.module_shop.data.bean.PhoneParamBean
import com.dorrora.bbcloud.module_shop.data.bean.UpPhonePropertyBean
import com.dorrora.bbcloud.module_shop.data.bean.PhoneGroupResult
import com.dorrora.bbcloud.module_shop.data.bean.PresetsAppResponse
import com.dorrora.bbcloud.module_shop.data.bean.RootBean
import com.dorrora.bbcloud.module_shop.data.bean.UsePeopleBean
import com.dorrora.bbcloud.module_shop.data.bean.BuyPhoneCloudResponse
import com.dorrora.bbcloud.module_shop.data.bean.PrepareBean
import com.dorrora.bbcloud.module_shop.data.bean.ShopRecordBean
import com.dorrora.bbcloud.module_shop.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.module_shop.data.bean.TradeBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Shop and cloud-phone calls (base https://shop-api.example). The first argument is always
 * UserInfoHelper.getUserToken(); bodies are the JSON objects the view models build.
 */
interface ShopApi {

    // region Home

    /** The user's phones in a group (0 = all). */
    @GET("phone/getPhoneCloudList")
    suspend fun getPhoneCloudList(@Header("token") token: String, @Query("groupId") groupId: Int): ApiResponse<ArrayList<PhoneCloudResponse>>

    /** Unread notice count in `result`. */
    @GET("notice/getNoticeNum")
    suspend fun getNoticeNum(@Header("token") token: String): ApiResponse<ResultBean>

    /** Body: the phone ids. */
    @POST("phone/restart")
    suspend fun setPhoneRestart(@Header("token") token: String, @Body phoneIds: List<Int>): ApiResponse<ResultBean>

    @POST("phone/reset")
    suspend fun setPhoneReset(@Header("token") token: String, @Body phoneIds: List<Int>): ApiResponse<ResultBean>

    @POST("phone/change")
    suspend fun setPhoneChange(@Header("token") token: String, @Body phoneIds: List<Int>): ApiResponse<ResultBean>

    @POST("phone/setRoot")
    suspend fun setRoot(@Header("token") token: String, @Body state: List<RootBean>): ApiResponse<ResultBean>

    /** {phoneId, name} */
    @POST("phone/rename")
    suspend fun setPhoneRename(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    @GET("app/getPreAppList")
    suspend fun getPreAppList(@Header("token") token: String): ApiResponse<ArrayList<PresetsAppResponse>>

    /** {userId, listAppId, listPhoneId} */
    @POST("app/installApp")
    suspend fun setPhoneInstall(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    @GET("group/getGroupList")
    suspend fun getGroupList(@Header("token") token: String): ApiResponse<ArrayList<PhoneGroupResult>>

    /** {userId, name} */
    @POST("group/addGroup")
    suspend fun addPhoneGroup(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** {userId, storePath, listPhoneId}: a file uploaded to storePath is pushed to the phones. */
    @POST("file/setUpLoadFile")
    suspend fun setUpLoadFile(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** {networkType, listPhoneId} */
    @POST("phone/caeNetwork")
    suspend fun caeNetwork(@Header("token") token: String, @Body body: RequestBody): ApiResponse<Any>

    @GET("user/getOnlineUser")
    suspend fun getOnlineUser(@Header("token") token: String): ApiResponse<UsePeopleBean>

    /** The cloud-phone screen's actions on a phone: {phoneId, action, ...} (CloudPhoneIntent). */
    @POST("phone/operatePhone")
    suspend fun setOperatePhone(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    // endregion

    // region Phone management (notices, authorization, groups, device info)

    /** The notices, newest first; listing them marks them read. */
    @GET("notice/getNoticeList")
    suspend fun getNoticeList(@Header("token") token: String): ApiResponse<ArrayList<NoticeInfoBean>>

    /** The user's phones lent to other accounts. */
    @GET("authorize/getAuthorizeList")
    suspend fun getAuthorizeList(@Header("token") token: String): ApiResponse<ArrayList<AuthorizationPhoneResult>>

    /** {userId, authorizedDisplayId, phoneId, authorizeCode, useTime (days)}: lends the phone. */
    @POST("authorize/setAuthorize")
    suspend fun setAuthorize(@Header("token") token: String, @Body body: RequestBody): ApiResponse<AuthorizationPhoneResult>

    /** {userId, phoneId, id}: ends the grant. */
    @POST("authorize/cancelAuthorize")
    suspend fun setCancelAuthorize(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** The user's groups, each with its phones. */
    @GET("group/getGroupPhone")
    suspend fun getGroupPhone(@Header("token") token: String): ApiResponse<ArrayList<PhoneGroupResult>>

    /** {userId, id} */
    @POST("group/deleteGroup")
    suspend fun deleteGroup(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** {userId, id, name} */
    @POST("group/renameGroup")
    suspend fun renamedGroup(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** {userId, phoneId, groupId}: moves the phone to the group. */
    @POST("group/setPhoneGroup")
    suspend fun setPhoneGroup(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** The phone models (by brand) and Wi-Fi names a phone's identity may take. */
    @GET("phone/getPhoneParam")
    suspend fun getPhoneParam(@Header("token") token: String): ApiResponse<PhoneParamBean>

    /** Gives the phone the identity properties sent. */
    @POST("phone/setPhoneProperty")
    suspend fun setPhoneProperty(@Header("token") token: String, @Body property: UpPhonePropertyBean): ApiResponse<ResultBean>

    // endregion

    // region Shop, free trial, pay, renewal, order records

    /** Classifies with their countries, capabilities and the plans a new phone costs. */
    @GET("shop/getProducts")
    suspend fun getProducts(@Header("token") token: String): ApiResponse<BuyPhoneCloudResponse>

    /** Same shape, the free trial plans only. */
    @GET("shop/getFreeProducts")
    suspend fun getFreeProducts(@Header("token") token: String): ApiResponse<BuyPhoneCloudResponse>

    /** The apps suited to a capability's app group. */
    @GET("shop/getSuggestApps")
    suspend fun getSuggestAppList(@Header("token") token: String, @Query("groupId") groupId: Int): ApiResponse<ArrayList<SuggestAppResponse>>

    /** {userId, classifyId, countryId, productCostId, phoneId: 0, token, payCode, orderId, hardwareId, [giftUserId]}: a zero-price plan. */
    @POST("shop/purchase")
    suspend fun purchase(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** The plans of a phone's classify and country, with its name, group and remaining time. */
    @GET("shop/getProductRenew")
    suspend fun getProductRenew(@Header("token") token: String, @Query("phoneId") phoneId: Int): ApiResponse<BuyPhoneCloudResponse>

    /** As purchase, with the phone's id: a zero-price renewal. */
    @POST("shop/renew")
    suspend fun renew(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** {userId, classifyId, countryId, productCostId, phoneId, action, hardwareId, giftUserId, payType} → the order to pay. */
    @POST("order/prepareOrder")
    suspend fun prepareOrder(@Header("token") token: String, @Body body: RequestBody): ApiResponse<PrepareBean>

    /** {userId, hardwareId, payType, orderId, result}: the payment app's answer; success completes the order. */
    @POST("order/tradeOrder")
    suspend fun tradeOrder(@Header("token") token: String, @Body body: RequestBody): ApiResponse<TradeBean>

    /** {userId, hardwareId, payType, orderId} */
    @POST("order/cancelOrder")
    suspend fun cancelOrder(@Header("token") token: String, @Body body: RequestBody): ApiResponse<Any>

    /** The user's completed orders, newest first. */
    @GET("order/getShopRecordList")
    suspend fun getShopRecordList(@Header("token") token: String): ApiResponse<ArrayList<ShopRecordBean>>

    // endregion
}
