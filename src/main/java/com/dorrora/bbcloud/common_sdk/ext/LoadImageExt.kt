/*
 * Wraps Glide for the app. It clears Glide's caches, running each call on the thread Glide
 * requires, and downloads a model to a file or bitmap, reporting the result through a callback. It
 * also loads images into an ImageView. For String models, load first completes relative paths with
 * getImgUrl unless told not to, and one drawable id serves as the placeholder, error and fallback
 * image.
 */
package com.dorrora.bbcloud.common_sdk.ext

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dorrora.bbcloud.common_sdk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * 圖片加載 清除圖片緩存
 */
fun clearMemory(context: Context) {
    // Glide needs clearMemory on the main thread and clearDiskCache off it, so each branch sends
    // one of the two calls to the other thread.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Glide.get(context).clearMemory()
        Thread { Glide.get(context).clearDiskCache() }.start()
    } else {
        Handler(Looper.getMainLooper()).post { Glide.get(context).clearMemory() }
        Glide.get(context).clearDiskCache()
    }
}

/**
 * 圖片加載 下載加載
 */
fun downloadImage(
    context: Context, url: Any,
    callBack: ((Pair<Boolean, File?>) -> Unit),
) {
    Glide.with(context)
        .download(url)
        .listener(object : RequestListener<File> {
            // Failure reports Pair(false, null); success reports Pair(true, file).
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>,
                isFirstResource: Boolean,
            ): Boolean {
                callBack.invoke(Pair(false, null))
                // Returning false lets Glide go on to notify the target as usual instead of
                // treating the failure as handled.
                return false
            }

            // The callback runs first, and let then turns its Unit result into false, the same
            // not-handled answer as on failure.
            override fun onResourceReady(
                resource: File,
                model: Any,
                target: Target<File>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ) = callBack.invoke(Pair(true, resource)).let { false }
        })
        .submit()
}

/**
 * 圖片加載 下載加載成bitmap
 */
fun downloadImageBitmap(
    context: Context, url: Any,
    callBack: ((Bitmap) -> Unit),
) {
    // This target handles only success, so when the load fails the callback is never invoked.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                callBack.invoke(resource)
            }
        })
}


/**
 *
 * 補全圖片地址
 */
fun getImgUrl(url: String): String {
    var imgUrl = url
    // Any value beginning with http, including https, is returned unchanged. Otherwise the first
    // matching segment picks the host prefix, checked in this order. For example, "uploads/a.jpg"
    // gets the first prefix, and a path containing none of the three segments is returned as
    // given.
    if (!imgUrl.startsWith("http")) {
        if (imgUrl.contains("uploads/")) {
            imgUrl = "http://app.example/$imgUrl"
        } else if (imgUrl.contains("guocha/")) {
            imgUrl = "http://oss-bucket.example/$imgUrl"
        } else if (imgUrl.contains("head/")) {
            imgUrl = "http://app.example/upload/app/$imgUrl"
        }
    }
    return imgUrl
}


/**
 * Load image.
 *
 * @param id Resource id.
 */
fun <T : ImageView> T.load(
    url: Any?,
    @DrawableRes id: Int = -1,
    isUrlToAbsolutePath: Boolean = true,
): T {
    // 网络加载
    val imgUrl = if (isUrlToAbsolutePath && url is String) {
        // Only String models are completed; a Uri, File or resource id goes to Glide untouched.
        getImgUrl(url)
    } else {
        url
    }
    // id 为 -1 时使用默认图 R.drawable.pic
    Glide.with(this)
        .asBitmap()
        .load(imgUrl)
        .apply(
            RequestOptions()
                .centerCrop()
                .error(if (id == -1) R.drawable.pic else id)
                .placeholder(if (id == -1) R.drawable.pic else id)
                .fallback(if (id == -1) R.drawable.pic else id)
        )
        .dontAnimate()
        .placeholder(drawable)
        .into(this)
    // Returns the same view so calls can be chained.
    return this
}
