package com.dorrora.bbcloud.common_sdk.ext.util

import com.google.gson.Gson

private val gson = Gson()

/** This object as JSON. */
fun Any?.toJson(): String = gson.toJson(this)

/** any as JSON. */
@JvmName("toJsonOf")
fun toJson(any: Any?): String = gson.toJson(any)
