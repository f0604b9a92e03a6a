package com.dorrora.bbcloud.common_sdk.http

import com.dorrora.bbcloud.common_sdk.network.BaseNetworkApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * The app's one network client; service holders call NetWorkApi.INSTANCE.getApi(Api::class.java,
 * baseUrl). Service methods are suspend functions answering ApiResponse.
 */
class NetWorkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE: NetWorkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { NetWorkApi() }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
        }
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        return builder
    }
}
