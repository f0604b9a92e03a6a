@file:JvmName("IntegralServiceGetter")

package com.dorrora.bbcloud.module_integral.data.service

import api.IntegralApi

/** Function form of [apiService] used by callers (own file: same JVM name as its getter). */
fun getApiService(): IntegralApi = apiService
