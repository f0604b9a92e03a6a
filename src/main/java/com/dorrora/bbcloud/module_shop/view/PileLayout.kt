package com.dorrora.bbcloud.module_shop.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A row of round avatars that overlap by a third of their size (the online users on the home intro).
 */
class PileLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** Replaces the avatars with one per url, in order. */
    fun setUrls(urls: List<String>) {
        removeAllViews()
        val size = ConvertUtils.dp2px(24f)
        urls.forEachIndexed { index, url ->
            val image = ImageView(context)
            val params = LayoutParams(size, size)
            if (index > 0) params.marginStart = -size / 3
            addView(image, params)
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(image)
        }
    }
}
