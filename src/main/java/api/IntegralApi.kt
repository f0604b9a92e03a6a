package api

import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.network.ApiResponse
import com.dorrora.bbcloud.module_integral.data.bean.AdTaskBean
import com.dorrora.bbcloud.module_integral.data.bean.CoinExchangeRecordBean
import com.dorrora.bbcloud.module_integral.data.bean.ContinuousRewardBean
import com.dorrora.bbcloud.module_integral.data.bean.ExchangePhoneCloudResponse
import com.dorrora.bbcloud.module_integral.data.bean.GameTaskBean
import com.dorrora.bbcloud.module_integral.data.bean.InviteRewardRecord
import com.dorrora.bbcloud.module_integral.data.bean.InviteUserRecord
import com.dorrora.bbcloud.module_integral.data.bean.RewardBean
import com.dorrora.bbcloud.module_integral.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.module_integral.data.bean.WelfareBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Welfare (points) calls (base https://integral.example). The first argument is always
 * UserInfoHelper.getUserToken(); bodies are the JSON objects the view models build.
 */
interface IntegralApi {

    /** Coins, sign-in state and member level of the user. */
    @GET("coin/welfare")
    suspend fun getWelfareTask(@Header("token") token: String): ApiResponse<WelfareBean>

    /** Today's sign-in → the coins it gave. */
    @POST("coin/signIn")
    suspend fun toSignIn(@Header("token") token: String): ApiResponse<RewardBean>

    @GET("coin/adTasks")
    suspend fun getAdTask(@Header("token") token: String): ApiResponse<ArrayList<AdTaskBean>>

    /** {userId, type, progress}: the reward of an ad task (ad watched, or ready to claim). */
    @POST("coin/adTask/obtain")
    suspend fun toObtain(@Header("token") token: String, @Body body: RequestBody): ApiResponse<RewardBean>

    @GET("coin/gameTasks")
    suspend fun getGameTask(@Header("token") token: String): ApiResponse<ArrayList<GameTaskBean>>

    /** {userId, appId, stage, hardwareId}: the task's app was opened. */
    @POST("coin/gameTask/run")
    suspend fun appTaskRun(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** {userId, appId, stage, hardwareId}: claims a completed game task. */
    @POST("coin/gameTask/obtain")
    suspend fun appTaskObtain(@Header("token") token: String, @Body body: RequestBody): ApiResponse<RewardBean>

    /** {userId, inviteCode, hardwareId} */
    @POST("coin/inviteCode")
    suspend fun submitInviteCode(@Header("token") token: String, @Body body: RequestBody): ApiResponse<RewardBean>

    /** The user's cloud phones of a group (0: all). */
    @GET("coin/phones")
    suspend fun getPhoneClouds(@Header("token") token: String, @Query("groupId") groupId: Int): ApiResponse<ArrayList<PhoneCloudResponse>>

    /** The packages of phone time that coins buy (listProductCost). */
    @GET("coin/productsRenew")
    suspend fun getProductsRenew(@Header("token") token: String): ApiResponse<ExchangePhoneCloudResponse>

    /** {userId, phoneId, productCostId, hardwareId} */
    @POST("coin/exchangePhoneTime")
    suspend fun exchangePhoneTime(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** Classifies, their countries, capabilities and the packages a new phone costs. */
    @GET("coin/products")
    suspend fun getProducts(@Header("token") token: String): ApiResponse<ExchangePhoneCloudResponse>

    @GET("coin/suggestApps")
    suspend fun getSuggestApps(@Header("token") token: String, @Query("groupId") groupId: Int): ApiResponse<ArrayList<SuggestAppResponse>>

    /** {userId, phoneId: 0, classifyId, countryId, productCostId, hardwareId} */
    @POST("coin/exchangePhone")
    suspend fun exchangePhone(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    @GET("coin/exchangeRecords")
    suspend fun getExchangeRecord(@Header("token") token: String): ApiResponse<ArrayList<CoinExchangeRecordBean>>

    /** Every coin the user was given. */
    @GET("coin/rewardRecords")
    suspend fun rewardRecords(@Header("token") token: String): ApiResponse<ArrayList<InviteRewardRecord>>

    /** The coins invites gave the user. */
    @GET("coin/invite/rewards")
    suspend fun inviteReward(@Header("token") token: String): ApiResponse<ArrayList<InviteRewardRecord>>

    /** The users who entered the user's invite code. */
    @GET("coin/invite/users")
    suspend fun inviteUser(@Header("token") token: String): ApiResponse<ArrayList<InviteUserRecord>>

    /** The streak rewards the invite page lists (days → coins). */
    @GET("coin/invite/config")
    suspend fun inviteConfig(@Header("token") token: String): ApiResponse<ArrayList<ContinuousRewardBean>>
}
