package api

import com.dorrora.bbcloud.common_sdk.bean.UpAppBean
import com.dorrora.bbcloud.common_sdk.http.ResultBean
import com.dorrora.bbcloud.common_sdk.network.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Mine-tab calls (base https://service.example). The first argument is always
 * UserInfoHelper.getUserToken(); bodies are the JSON objects the view models build.
 */
interface MineApi {

    /** {userId, name, email, message} */
    @POST("user/commitFeedBack")
    suspend fun commitFeedBack(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>

    /** {version, versionCode} → the latest release. */
    @POST("app/checkAppUpdate")
    suspend fun checkAppUpdate(@Header("token") token: String, @Body body: RequestBody): ApiResponse<UpAppBean>

    /** {languageType, locale} */
    @POST("user/modifyLanguage")
    suspend fun modifyLanguage(@Header("token") token: String, @Body body: RequestBody): ApiResponse<Any?>

    /** The avatar image URLs a user may pick from. */
    @GET("user/getUserHeadImages")
    suspend fun getUserHeadImages(@Header("token") token: String): ApiResponse<ArrayList<String>>

    /** {userId, nickname, headIconUrl} */
    @POST("user/updateUser")
    suspend fun updateUser(@Header("token") token: String, @Body body: RequestBody): ApiResponse<ResultBean>
}
