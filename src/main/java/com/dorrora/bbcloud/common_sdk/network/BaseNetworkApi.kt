/*
 * Creates Retrofit service proxies using lenient Gson and an OkHttp client. Subclasses supply two
 * hooks: one shapes the client builder and one shapes the Retrofit builder. A fresh client and
 * Retrofit instance are built on every getApi call.
 */
package com.dorrora.bbcloud.common_sdk.network

import com.google.gson.GsonBuilder
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseNetworkApi {

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder


    private fun getOkHttpClient(): OkHttpClient {
        // Wrapped by RetrofitUrlManager so the base URL can be switched at runtime; the subclass
        // hook adds its settings first.
        val builder = RetrofitUrlManager.getInstance().with(setHttpClientBuilder(OkHttpClient.Builder()))
        return builder.build()
    }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String = "https://api.example"): T {
        // Lenient mode lets Gson accept malformed JSON instead of failing the parse.
        val gson = GsonBuilder().setLenient().create()
        val builder = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(getOkHttpClient())
        // The subclass hook runs after the converter and client are set, so it can add call
        // adapters or replace those settings.
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }


}
