@file:JvmName("LoginServiceGetter")

package com.dorrora.bbcloud.module_login.data.service

import pay.LoginService

/** Function form of [apiService] used by callers (kept apart: its JVM getter has this name). */
fun getApiService(): LoginService = apiService
