package com.dorrora.bbcloud.common_sdk.ext

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/*
 * Function forms of the ResExt.kt extensions (own file: same JVM signatures).
 */

/** String resource, formatted with formatArgs. */
fun toResString(@StringRes id: Int, vararg formatArgs: Any): String = id.toResString(*formatArgs)

/** Colour resource as a colour int (white when it cannot be read). */
fun toColorInt(@ColorRes id: Int): Int = id.toColorInt()

/** Drawable resource, with bounds set; throws when the resource cannot be read. */
fun toDrawable(@DrawableRes id: Int): Drawable =
    id.toDrawable() ?: throw IllegalArgumentException("Drawable resource not found: $id")
