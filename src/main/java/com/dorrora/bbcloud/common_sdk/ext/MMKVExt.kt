/*
 * Stores and reads simple values in one MMKV instance opened by the ID "bby", and MMKV must be
 * initialized before any call. Writes pick the encode overload by the runtime type of the value.
 * The typed getters read back with fixed defaults, so a missing key yields false, 0 or null
 * depending on the getter rather than an error.
 */
package com.dorrora.bbcloud.common_sdk.ext

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * bby cache
 */
fun mmkv(): MMKV? = MMKV.mmkvWithID("bby")

/**
 * 清除全部mmkv数据
 */
fun clearAllData() {
    mmkv()?.clearAll()
}

/**
 * 清除指定key
 */
fun clearKeyData(key: String) {
    mmkv()?.removeValueForKey(key)
}

/**
 * 清除相似key的数据
 */
fun clearSimilarityKeyData(key: String) {
    // Keys are matched by substring, so key "user" removes both "user_id" and "last_user".
    val allKeys = mmkv()?.allKeys()
    val needDeleteKey: MutableList<String> = ArrayList()
    allKeys?.forEach {
        if (it.contains(key)) {
            needDeleteKey.add(it)
        }
    }
    mmkv()?.removeValuesForKeys(needDeleteKey.toTypedArray())
}


/**
 * 简单工作的存储方法
 */
fun setMmkvData(key: String, value: Any?) {
    // Branch order decides the overload. Int and Long stay distinct, a Set is written as a string
    // set, and null or any unlisted type reaches the else branch and throws.
    when (value) {
        is String -> mmkv()?.encode(key, value)
        is Float -> mmkv()?.encode(key, value)
        is Boolean -> mmkv()?.encode(key, value)
        is Int -> mmkv()?.encode(key, value)
        is Long -> mmkv()?.encode(key, value)
        is Double -> mmkv()?.encode(key, value)
        is ByteArray -> mmkv()?.encode(key, value)
        is Set<*> -> mmkv()?.encode(key, value as Set<String>)
        is Parcelable -> mmkv()?.encode(key, value)
        else -> throw TypeNotPresentException("类型呢不存在 $key", ClassNotFoundException())
    }
}


/**
 * 特定类型得获取
 */
fun getMmkvBoolean(key: String?, defValue: Boolean): Boolean? = mmkv()?.decodeBool(key, defValue)
/**
 * A stored false and a missing key both read as false here.
 */
fun getMmkvBoolean(key: String?): Boolean? = mmkv()?.decodeBool(key, false)
fun getMmkvString(key: String?): String? = mmkv()?.decodeString(key)
/**
 * Unlike the other getters, this one returns a non-null Int, so a missing key reads as 0.
 */
fun getMmkvInt(key: String) = mmkv()!!.decodeInt(key, 0)
fun getMmkvFloat(key: String?): Float? = mmkv()?.decodeFloat(key, 0f)
fun getMmkvLong(key: String?): Long? = mmkv()?.decodeLong(key, 0)
fun getMmkvDouble(key: String?): Double? = mmkv()?.decodeDouble(key, 0.0)
fun <T : Set<String>> getMmkvSet(key: String): T? = mmkv()?.decodeStringSet(key) as T
fun getMmkvByteArray(key: String?): ByteArray? = mmkv()?.decodeBytes(key)
fun <T : Parcelable> getMmkvParcelable(key: String, tClass: Class<T>): T? = mmkv()?.decodeParcelable(key, tClass)
