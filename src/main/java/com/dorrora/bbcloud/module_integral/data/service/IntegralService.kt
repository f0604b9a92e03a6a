package com.dorrora.bbcloud.module_integral.data.service

import com.dorrora.bbcloud.common_sdk.http.NetWorkApi
import api.IntegralApi

/**
 * The instance is built on first access. SYNCHRONIZED makes concurrent first callers share one
 * instance.
 */
val apiService: IntegralApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetWorkApi.INSTANCE.getApi(IntegralApi::class.java, "https://integral.example")
}

/** The same service under the name the exchange view models use. */
val apiServiceCoin: IntegralApi get() = apiService
