/*
 * Turns the manifest meta-data into ConfigModule instances. parse reads the application's
 * meta-data bundle and picks the keys whose value equals MODULE_VALUE. It hands each one to
 * parseModule, which loads the class by name, calls its no-arg constructor and checks the type.
 * Any failure throws, so one bad entry stops the whole parse.
 */
package com.dorrora.bbcloud.common_sdk.delegate

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the ConfigModule implementations named in the application's manifest meta-data: every
 * entry whose value is "ConfigModule" names a class (the key) with a no-arg constructor.
 */
class ManifestParser(private val context: Context) {

    fun parse(): List<ConfigModule> {
        val modules = ArrayList<ConfigModule>()
        val appInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        // An application with no meta-data at all yields an empty list, not an error.
        val metaData = appInfo.metaData ?: return modules
        for (key in metaData.keySet()) {
            // MODULE_VALUE sits on the left, so a null or non-String value simply fails the equals
            // and the entry is skipped.
            if (MODULE_VALUE == metaData.get(key)) {
                modules.add(parseModule(key))
            }
        }
        return modules
    }

    private fun parseModule(className: String): ConfigModule {
        val clazz = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find ConfigModule implementation $className", e)
        }
        val module = try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate ConfigModule implementation $clazz", e)
        }
        // A class that loads and constructs but does not implement ConfigModule is rejected here.
        return module as? ConfigModule
            ?: throw RuntimeException("Expected instanceof ConfigModule, but found: $module")
    }

    companion object {
        private const val MODULE_VALUE = "ConfigModule"
    }
}
