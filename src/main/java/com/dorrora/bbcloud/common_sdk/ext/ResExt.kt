/*
 * Extensions on Int resource ids read colors, drawables, dimensions, strings and string arrays
 * from the application context. Each one catches exceptions and returns a fallback instead of
 * throwing, so a bad id gives a default value rather than a crash.
 */
package com.dorrora.bbcloud.common_sdk.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorrora.bbcloud.common_sdk.base.getAppContext
import com.blankj.utilcode.util.Utils

/**
 * 兼容处理（get color），失败时返回白色
 *
 * @receiver Int
 * @return Int
 */
fun @receiver:ColorRes Int.toColorInt(): Int {
    // A missing or invalid color id yields Color.WHITE, so the caller cannot tell a failure from a
    // real white.
    return try {
        ContextCompat.getColor(Utils.getApp(), this)
    } catch (e: Exception) {
        e.printStackTrace()
        Color.WHITE
    }
}

/**
 * 兼容处理（get drawable），并按最小宽高设置 bounds
 *
 * @receiver Int
 * @return Drawable?
 */
fun @receiver:DrawableRes Int.toDrawable(): Drawable? {
    return try {
        ContextCompat.getDrawable(Utils.getApp(), this)?.apply {
            // Bounds are set from the drawable's minimum size, so it can be drawn without the
            // caller sizing it first.
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

fun @receiver:DimenRes Int.toResDimension(): Float {
    return try {
        Utils.getApp().resources.getDimension(this)
    } catch (e: Exception) {
        // Unlike the other functions here, this failure is not logged and yields 0f.
        return 0f
    }
}

fun @receiver:StringRes Int.toResString(vararg formatArgs: Any): String {
    return try {
        Utils.getApp().resources.getString(this, *formatArgs)
    } catch (e: Exception) {
        e.printStackTrace()
        // Retries without formatArgs, so a format failure yields the unformatted pattern.
        Utils.getApp().resources.getString(this)
    }
}

// Returns the string array, or Unit when the resource cannot be read
fun @receiver:ArrayRes Int.toResStringArray(): Any {
    return try {
        getAppContext().resources.getStringArray(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
