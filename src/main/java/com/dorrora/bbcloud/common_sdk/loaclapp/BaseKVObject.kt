/*
 * Immutable pair tying a string key k to a value v of any type.
 */
package com.dorrora.bbcloud.common_sdk.loaclapp

data class BaseKVObject<T>(
    val k: String,
    val v: T
)
