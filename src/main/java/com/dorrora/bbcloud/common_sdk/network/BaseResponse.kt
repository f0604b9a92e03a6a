/*
 * The shape every API response model exposes: its code, message, success flag, payload and prompt.
 */
package com.dorrora.bbcloud.common_sdk.network

abstract class BaseResponse<T> {
    abstract val responseCount: Int
    abstract val responseCode: Int
    abstract val responseMsg: String
    abstract val isSuccess: Boolean
    abstract val responseData: T
    abstract val responsePrompt: String
}
