package pay

import com.dorrora.bbcloud.common_sdk.bean.PlatNoticeInfo
import com.dorrora.bbcloud.common_sdk.bean.UpAppBean
import com.dorrora.bbcloud.common_sdk.network.ApiResponse
import com.dorrora.bbcloud.module_login.data.bean.ConnectPhoneBean
import com.dorrora.bbcloud.module_login.data.bean.SmsBean
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sign-in and app-level calls (base https://service.example). The first argument is always
 * UserInfoHelper.getUserToken(); bodies are the JSON objects the view models build.
 */
interface LoginService {

    /** {number, clientSide, hardwareId} → the token to send with the code. */
    @POST("user/sendSmsCode")
    suspend fun sendSmsCode(@Header("token") token: String, @Body body: RequestBody): ApiResponse<SmsBean>

    /** {token: sms token, number, validCode, clientSide, loginType, hardwareId} */
    @POST("user/verificationCodeLogin")
    suspend fun verificationCodeLogin(@Header("token") token: String, @Body body: RequestBody): ApiResponse<UserInfoBean>

    /** {clientSide, loginType, hardwareId, uid, name, gender, iconurl} */
    @POST("user/threePartLogin")
    suspend fun threePartLogin(@Header("token") token: String, @Body body: RequestBody): ApiResponse<UserInfoBean>

    /** One-click login: {token: carrier token, clientSide, loginType, hardwareId} */
    @POST("user/phoneNumLogin")
    suspend fun phoneNumLogin(@Header("token") token: String, @Body body: RequestBody): ApiResponse<UserInfoBean>

    /** {version, versionCode, languageType} → the latest release. */
    @POST("app/upApp")
    suspend fun upApp(@Header("token") token: String, @Body body: RequestBody): ApiResponse<UpAppBean>

    @GET("phone/checkPhoneEnabled")
    suspend fun checkPhoneEnabled(@Header("token") token: String, @Query("phoneId") phoneId: Int): ApiResponse<ConnectPhoneBean>

    @GET("phone/checkPhone")
    suspend fun checkPhone(@Header("token") token: String, @Query("id") id: Int): ApiResponse<ConnectPhoneBean>

    @GET("app/getPlatNotice")
    suspend fun getPlatNotice(@Header("token") token: String): ApiResponse<PlatNoticeInfo>
}
