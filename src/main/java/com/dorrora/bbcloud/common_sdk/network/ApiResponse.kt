package com.dorrora.bbcloud.common_sdk.network

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every server answer, as JSON:
 * `{"code": Int, "msg": String, "prompt": String, "data": T, "count": Int}`.
 * The call succeeded when `code == 200`; otherwise `msg` is the technical message (logged) and
 * `prompt` the text shown to the user. `count` is the total of a paged list (0 elsewhere).
 * Code 10002 means the token is no longer valid (see ResponseHandler). The backend stand-in
 * answers in exactly this shape.
 */
class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String?,
    @SerializedName("prompt") val prompt: String?,
    @SerializedName("data") val data: T,
    @SerializedName("count") val count: Int,
) : BaseResponse<T>() {

    override val responseCount: Int get() = count

    override val responseCode: Int get() = code

    override val responseMsg: String get() = msg ?: ""

    override val isSuccess: Boolean get() = code == SUCCESS_CODE

    override val responseData: T get() = data

    override val responsePrompt: String get() = prompt ?: ""

    companion object {
        const val SUCCESS_CODE = 200
    }
}
