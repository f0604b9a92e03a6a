package com.dorrora.bbcloud.common_sdk.ext

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dorrora.bbcloud.common_sdk.R
import com.bumptech.glide.b
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.h_2
import com.bumptech.glide.request.target.j
import v2.e_2
import v2.f_2
import java.io.File

/**
 * 圖片加載 清除圖片緩存
 */
fun clearMemory(context: Context) {
    b.d(context).c()
    b.d(context).b()
}

/**
 * 圖片加載 下載加載
 */
fun downloadImage(
    context: Context, url: Any,
    callBack: ((Pair<Boolean, File?>) -> Unit),
) {
    b.u(context)
        .g(url)
        .E0(object : e_2<File> {
            // Failure reports Pair(false, null); success reports Pair(true, file), where the file
            // may still be null.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: j<File>?,
                isFirstResource: Boolean,
            ): Boolean {
                callBack.invoke(Pair(false, null))
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: j<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ) = callBack.invoke(Pair(true, resource)).let { false }
        })
        .N0()
}

/**
 * 圖片加載 下載加載成bitmap
 */
fun downloadImageBitmap(
    context: Context, url: Any,
    callBack: ((Bitmap) -> Unit),
) {
    b.u(context)
        .b()
        .I0(url)
        .z0(object : h_2<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: w2.b<in Bitmap>?,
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
    // "http" also matches "https", so absolute URLs pass through unchanged. Relative paths
    // matching none of the folders, and the empty string, are returned as given.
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
        // Only String urls are completed; any other model goes through exactly as passed.
        getImgUrl(url)
    } else {
        url
    }
    // id 为 -1 时使用默认图 R.drawable.pic
    b.v(this)
        .b()
        .I0(imgUrl)
        .a(
            f_2()
                .c()
                .j(if (id == -1) R.drawable.pic else id)
                .Z(if (id == -1) R.drawable.pic else id)
                .k(if (id == -1) R.drawable.pic else id)
        )
        .h()
        .a0(drawable)
        .C0(this)
    // Returns the same view so calls can be chained.
    return this
}
