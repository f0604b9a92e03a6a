@file:JvmName("MineServiceGetter")

package com.dorrora.bbcloud.module_mine.data.service

import api.MineApi

/** Function form of [apiService] used by callers (kept apart: its JVM getter has this name). */
fun getApiService(): MineApi = apiService
