/*
 * Rewrites each outgoing OkHttp request so it carries the stored access token and user id.
 * intercept swaps in the headers from getHeaders, then hands the original body to getRequestBody,
 * which builds a form with the same two values added. The request is then sent on as a POST with
 * that form.
 */
package com.dorrora.bbcloud.common_sdk.http

import android.os.Build
import com.dorrora.bbcloud.common_sdk.ext.getMmkvInt
import com.dorrora.bbcloud.common_sdk.ext.getMmkvString
import com.blankj.utilcode.util.AppUtils
import okhttp3.FormBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class ParamsInterceptor : Interceptor {

    /**
     * @return 请求头
     */
    private fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Content-type"] = "application/json"
        headers["access-token"] = getMmkvString("access-token").toString() + ""
        headers["user_id"] = getMmkvInt("user_id").toString() + ""
        return headers
    }


    /**
     * 通过 body不为空判断是上传的表单数据 还是 json数据
     *
     * @param body 原始的 RequestBody
     */
    private fun getRequestBody(body: RequestBody?): FormBody {
        val builder = FormBody.Builder()
        // Only the fields of an existing FormBody are copied; a null or non-form body leaves just
        // the two added fields.
        if (null != body && body is FormBody) {
            val size = body.size
            for (i in 0 until size) {
                builder.add(body.name(i), body.value(i)) // 添加已有Key-Value
            }
        }
        builder.add("access-token", getMmkvString("access-token").toString() + "")
        builder.add("user_id", getMmkvInt("user_id").toString() + "")
        return builder.build() // 生成新的body
    }

    /**
     * 自定义的UA
     */
    private fun getUserAgent(): String? {
        return "ChinaTea/" + AppUtils.getAppVersionName() + "(Android : " + Build.VERSION.RELEASE + ")"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // headers() replaces the whole header set, so headers set by the caller are not kept; only
        // the three from getHeaders go out.
        val builder = request.newBuilder()
            .headers(getHeaders().toHeaders()) // 添加自定义的header数据
        val body = builder.build().body
        // 添加自定义的 body数据
        val newBuilder = builder.get().post(getRequestBody(body)).build()
        // get() clears the method and body before post() runs, so every request leaves as a POST
        // whatever its original method.
        return chain.proceed(newBuilder)
    }
}
