/*
 * Binds cloud phone cards for item_one. Each card shows either a live screenshot or a black
 * background with an optional error line, chosen by the phone's status code. Glide loads
 * screenshots as bitmaps into a RotatingBitmapTarget, which turns landscape images upright before
 * writing them to the holder's image view. The target is stored as a tag on that view, so the next
 * convert on the same holder can find and clear a request still in flight before rebinding. The
 * badge, renewal label and time color are set on both branches so recycled holders keep no stale
 * state, and onCreateDefViewHolder adapts density with AutoSize before each holder is inflated.
 */
package com.dorrora.bbcloud.module_shop.ui.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorrora.bbcloud.common_res.R as CommonRes
import com.dorrora.bbcloud.common_res.view.image.RoundedImageView
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneAuthorizeStatusType
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneStatusType
import com.dorrora.bbcloud.shop.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import me.jessyan.autosize.AutoSize

/**
 * item_one 布局的云手机adapter
 */
class HomeOneCloudPhonesAdapter(private val activity: Activity) :
    BaseQuickAdapter<PhoneCloudResponse, BaseViewHolder>(R.layout.item_one) {
    /**
     * Every state listed in the when puts the black background in the image view; only the else
     * branch requests a live screenshot. Only restarting, initialization and replace-device show
     * the error message.
     */
    override fun convert(holder: BaseViewHolder, item: PhoneCloudResponse) {
        // The clear must run before the status branch. Clearing triggers onLoadCleared, which
        // writes a placeholder into the image view, and only the writes that follow decide what
        // the card finally shows.
        item.let {
            // A screenshot still loading for this row's previous bind is cancelled.
            (holder.getView<RoundedImageView>(R.id.image).getTag(R.id.image) as? RotatingBitmapTarget)?.let { previous ->
                if (previous.request?.isComplete == false) Glide.with(context).clear(previous)
            }
            // errorMassage starts hidden on every bind, so that only the error states below show
            // it again. Without this, a recycled card would keep a previous phone's message.
            holder.getView<TextView>(R.id.errorMassage).visibility = View.GONE
            when (item.status) {
                // Each error state fills the app_phone_error_prompt template with its own state
                // string. For example, restarting formats the prompt with app_phone_restarting.
                PhoneStatusType.PHONE_STATE_RESTARTING.code -> {
                    holder.getView<RoundedImageView>(R.id.image)
                        .setImageResource(CommonRes.drawable.shape_black_phone_bg)
                    holder.getView<TextView>(R.id.errorMassage).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.errorMassage).text = String.format(
                        context.getString(SdkR.string.app_phone_error_prompt),
                        context.getString(SdkR.string.app_phone_restarting)
                    )
                }

                PhoneStatusType.PHONE_STATE_INITIALIZATION.code -> {
                    holder.getView<RoundedImageView>(R.id.image)
                        .setImageResource(CommonRes.drawable.shape_black_phone_bg)
                    holder.getView<TextView>(R.id.errorMassage).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.errorMassage).text = String.format(
                        context.getString(SdkR.string.app_phone_error_prompt),
                        context.getString(SdkR.string.app_phone_initialization)
                    )
                }

                PhoneStatusType.PHONE_STATE_REPLACE_DEVICE.code -> {
                    holder.getView<RoundedImageView>(R.id.image)
                        .setImageResource(CommonRes.drawable.shape_black_phone_bg)
                    holder.getView<TextView>(R.id.errorMassage).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.errorMassage).text = String.format(
                        context.getString(SdkR.string.app_phone_error_prompt),
                        context.getString(SdkR.string.app_phone_replace_device)
                    )
                }

                // The remaining states only swap in the black background; errorMassage was hidden
                // above.
                PhoneStatusType.PHONE_STATE_SHUTDOWN.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                PhoneStatusType.PHONE_STATE_BACKING_UP.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                PhoneStatusType.PHONE_STATE_RESTORING.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                PhoneStatusType.PHONE_STATE_FREEZE.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                PhoneStatusType.PHONE_STATE_MAINTENANCE.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                PhoneStatusType.PHONE_STATE_DEACTIVATED.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                PhoneStatusType.PHONE_STATE_UPGRADE.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                PhoneStatusType.PHONE_STATE_ABNORMAL.code -> holder.getView<RoundedImageView>(R.id.image)
                    .setImageResource(CommonRes.drawable.shape_black_phone_bg)

                else -> {
                    // Memory and disk caches are both skipped, so each bind fetches screenshotUri
                    // again instead of reusing an earlier screenshot. The view's current drawable
                    // serves as the placeholder, so the card keeps its last image while loading.
                    // The target is tagged before into() starts the request, so a rebind can
                    // always find it.
                    holder.getView<TextView>(R.id.errorMassage).visibility = View.GONE
                    // 以Bitmap加载截图，横向截图由 RotatingBitmapTarget 旋转后显示
                    Glide.with(context).asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(item.screenshotUri)
                        .error(CommonRes.drawable.shape_black_phone_bg)
                        .centerCrop()
                        .placeholder(holder.getView<RoundedImageView>(R.id.image).drawable)
                        .into(RotatingBitmapTarget(holder).also { target ->
                            holder.getView<RoundedImageView>(R.id.image).setTag(R.id.image, target)
                        })
                }
            }
            // Only the AUTHORIZE_IN and AUTHORIZE_OUT codes show isAuthorizeOne, each with its own
            // icon. Any other code hides it.
            if (item.authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_IN.code) {
                holder.getView<ImageView>(R.id.isAuthorizeOne).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.isAuthorizeOne)
                    .load(CommonRes.drawable.ic_authorize_in)
            } else if (item.authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_OUT.code) {
                holder.getView<ImageView>(R.id.isAuthorizeOne).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.isAuthorizeOne)
                    .load(CommonRes.drawable.ic_authorize_out)
            } else {
                holder.getView<ImageView>(R.id.isAuthorizeOne).visibility = View.GONE
            }

            // Below 7, time_remaining_img_one plays a FadeIn for 1500 ms, repeated 3 times, with
            // an empty onEnd. The else branch recolors the text and hides renewal but starts no
            // animation.
            if (TimeUtils.getMinutesToDays(item.remainTime).toInt() < 7) {
                YoYo.with(Techniques.FadeIn)
                    .duration(1500)
                    .repeat(3)
                    .onEnd { }
                    .playOn(holder.getView(R.id.time_remaining_img_one))
                holder.getView<TextView>(R.id.time_remaining)
                    .setTextColor(CommonRes.color.colorPrimaryDark.toColorInt())
                holder.getView<TextView>(R.id.renewal).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.time_remaining)
                    .setTextColor(CommonRes.color.public_666.toColorInt())
                holder.getView<TextView>(R.id.renewal).visibility = View.GONE
            }

            holder.setText(
                R.id.time_remaining,
                TimeUtils.getMinutesToDaysHoursMinutes(context, item.remainTime)
            )

            holder.setText(R.id.tcName, item.productCostName)
            holder.setText(R.id.phoneName, item.phoneName)
            holder.setText(R.id.group_detail, item.groupName)
        }

    }

    /**
     * Runs AutoSize density conversion with 375 as the base on the width axis (true) before super
     * inflates item_one, so the card's dimensions follow that scale. It runs once per created
     * holder, not per bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        AutoSize.autoConvertDensity(activity, 375f, true)
        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * Receives the screenshot bitmap and writes it into the holder's image view; it keeps the
     * holder, not the item, so convert cancels the holder's unfinished request before rebinding.
     * A failed load shows the error drawable.
     */
    class RotatingBitmapTarget(private val helper: BaseViewHolder) : CustomTarget<Bitmap>() {
        /**
         * Rotates only when the width exceeds the height. A 1920x1080 bitmap becomes 1080x1920
         * through createBitmap with a 90° matrix and filtering on, while a square or portrait
         * bitmap is shown unchanged.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // 检查宽高，决定是否旋转
            var originalBitmap = resource
            val width = originalBitmap.width
            val height = originalBitmap.height

            // 如果宽度大于高度，表示屏幕是横向的，需要旋转90度
            if (width > height) {
                val matrix = Matrix()
                matrix.postRotate(90f) // 顺时针旋转90度
                originalBitmap =
                    Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true)
            }

            // 将图片设置到 ImageView 上
            helper.getView<RoundedImageView>(R.id.image).setImageBitmap(originalBitmap)
        }

        /**
         * errorDrawable is the shape_black_phone_bg set through error() on the request, so a
         * failed screenshot leaves the card black.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            helper.getView<RoundedImageView>(R.id.image).setImageDrawable(errorDrawable)
        }

        /**
         * Glide calls this when convert clears an unfinished request. The placeholder is the
         * drawable the view held when the request began, so the card briefly shows it again before
         * the status branch writes the new image.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // 在图片加载被清理时做的操作
            helper.getView<RoundedImageView>(R.id.image).setImageDrawable(placeholder)
        }
    }
}
