package com.dorrora.bbcloud.common_sdk.ext

import java.lang.reflect.ParameterizedType

/**
 * The class of the first generic argument of obj's class (the VM of Base...<VM, DB>), looked up
 * along the superclass chain so subclasses of the bases work too.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            val arg = generic.actualTypeArguments[0]
            if (arg is Class<*>) {
                return arg as VM
            }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("No view model type argument on ${obj.javaClass.name}")
}
