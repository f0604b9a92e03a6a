/*
 * Gives ARouter its JSON SerializationService, registered under the route path so the router can
 * look it up; each conversion is handed straight to GsonUtils.
 */
package com.dorrora.bbcloud.common_res.ext

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.blankj.utilcode.util.GsonUtils
import java.lang.reflect.Type

@Route(path = "/res/service/json")
class JsonServiceImpl : SerializationService {
    /**
     * Needs no setup, so init does nothing.
     */
    override fun init(context: Context) {

    }

    override fun <T : Any?> json2Object(input: String, clazz: Class<T>): T {
        return GsonUtils.fromJson(input, clazz)
    }

    override fun object2Json(instance: Any): String {
        return GsonUtils.toJson(instance)
    }

    /**
     * Takes a Type rather than a Class, so generic targets can be parsed.
     */
    override fun <T : Any?> parseObject(input: String, clazz: Type): T {
        return GsonUtils.fromJson(input, clazz)
    }

}
