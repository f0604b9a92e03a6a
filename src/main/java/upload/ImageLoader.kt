package upload

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dorrora.bbcloud.common_res.R
import java.io.File

/**
 * Pictures for files chosen for upload: a preview of the file itself (load) or an icon of its
 * kind, told by the name's extension (loadImage).
 */
class ImageLoader {

    /** Images and videos show their own picture (a video its first frame); other files an icon. */
    fun load(imageView: ImageView, path: String) {
        when (kindOf(path)) {
            Kind.IMAGE, Kind.VIDEO -> Glide.with(imageView).load(File(path))
                .placeholder(R.drawable.ic_placeholder_img).centerCrop().into(imageView)
            Kind.APK -> imageView.setImageResource(R.drawable.ic_apk_file)
            Kind.OTHER -> imageView.setImageResource(R.drawable.ic_file)
        }
    }

    /** The icon of the file kind, for the upload job list. */
    fun loadImage(imageView: ImageView, name: String) {
        imageView.setImageResource(
            when (kindOf(name)) {
                Kind.IMAGE -> R.drawable.ic_upload_type_image
                Kind.VIDEO -> R.drawable.ic_upload_type_image_video
                Kind.APK -> R.drawable.ic_upload_type_apk
                Kind.OTHER -> R.drawable.ic_upload_type_file
            }
        )
    }

    private enum class Kind { IMAGE, VIDEO, APK, OTHER }

    private fun kindOf(name: String): Kind = when (name.substringAfterLast('.', "").lowercase()) {
        "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic" -> Kind.IMAGE
        "mp4", "3gp", "mkv", "webm", "avi", "mov" -> Kind.VIDEO
        "apk" -> Kind.APK
        else -> Kind.OTHER
    }
}
