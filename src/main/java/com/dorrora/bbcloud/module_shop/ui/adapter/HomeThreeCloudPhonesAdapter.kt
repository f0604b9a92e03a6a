/*
 * Binds cloud-phone cards in a three-column grid, where each card shows either a live screenshot
 * or a black background, and shows only the phone name as text. Each bind first cancels a
 * still-running screenshot load left on the recycled image view, found through a BitmapTarget tag.
 * It then branches on the status code and finally sets the authorization badge. A new holder is
 * created only after density is adapted to a 375-wide design.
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
import com.dorrora.bbcloud.common_res.R.drawable
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneAuthorizeStatusType
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneStatusType
import com.dorrora.bbcloud.shop.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.jessyan.autosize.AutoSize

class HomeThreeCloudPhonesAdapter(private val activity: Activity) : BaseQuickAdapter<PhoneCloudResponse, BaseViewHolder>(R.layout.three_item_gridview) {

    /**
     * Delivers into the holder's imageThree view and rotates landscape results upright.
     */
    private class BitmapTarget(private val holder:BaseViewHolder) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val bitmap =
                if (resource.width > resource.height) {
                    val matrix = Matrix()
                    matrix.postRotate(90f)
                    Bitmap.createBitmap(resource, 0, 0, resource.width, resource.height, matrix, true)
                } else {
                    resource
                }
            holder.getView<ImageView>(R.id.imageThree).setImageBitmap(bitmap)
        }

        /**
         * A failed or empty screenshot shows the error drawable instead of keeping the old image.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            holder.getView<ImageView>(R.id.imageThree).setImageDrawable(errorDrawable)
        }

        override fun onLoadCleared(drawable: Drawable?) {
            // On clear, Glide hands over the placeholder, so the cell never keeps showing a bitmap
            // Glide has released.
            holder.getView<ImageView>(R.id.imageThree).setImageDrawable(drawable)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PhoneCloudResponse) {
        val itemImage= holder.getView<ImageView>(R.id.imageThree)
        // A screenshot still loading for this cell's previous bind is cancelled.
        (itemImage.getTag(R.id.imageThree) as? BitmapTarget)?.let { previous ->
            if (previous.request?.isComplete == false) Glide.with(context).clear(previous)
        }
        // Three statuses add a message, eight show only the black background, and every other code
        // loads a screenshot.
        if (item.status == PhoneStatusType.PHONE_STATE_RESTARTING.code) {
            itemImage.setImageResource(drawable.shape_black_phone_bg)//防止复用
            holder.getView<TextView>(R.id.errorMassage).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.errorMassage).text = context.getString(com.dorrora.bbcloud.common_sdk.R.string.app_phone_restarting)
        }
        else if (item.status == PhoneStatusType.PHONE_STATE_INITIALIZATION.code) {
            itemImage.setImageResource(drawable.shape_black_phone_bg)
            holder.getView<TextView>(R.id.errorMassage).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.errorMassage).text = context.getString(com.dorrora.bbcloud.common_sdk.R.string.app_phone_initialization)
        }
        else if (item.status == PhoneStatusType.PHONE_STATE_REPLACE_DEVICE.code) {
            itemImage.setImageResource(drawable.shape_black_phone_bg)
            holder.getView<TextView>(R.id.errorMassage).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.errorMassage).text = context.getString(com.dorrora.bbcloud.common_sdk.R.string.app_phone_replace_device)
        }
        else if (item.status == PhoneStatusType.PHONE_STATE_SHUTDOWN.code ||
            item.status == PhoneStatusType.PHONE_STATE_BACKING_UP.code ||
            item.status == PhoneStatusType.PHONE_STATE_RESTORING.code ||
            item.status == PhoneStatusType.PHONE_STATE_FREEZE.code ||
            item.status == PhoneStatusType.PHONE_STATE_MAINTENANCE.code ||
            item.status == PhoneStatusType.PHONE_STATE_DEACTIVATED.code ||
            item.status == PhoneStatusType.PHONE_STATE_UPGRADE.code ||
            item.status == PhoneStatusType.PHONE_STATE_ABNORMAL.code) {
            // The message is hidden here because a recycled cell may still show a previous item's
            // status text.
            itemImage.setImageResource(drawable.shape_black_phone_bg)
            holder.getView<TextView>(R.id.errorMassage).visibility = View.GONE
        }
        else {
            holder.getView<TextView>(R.id.errorMassage).visibility = View.GONE
            // With caching off, each bind downloads the screenshot afresh. The view's current
            // drawable is the placeholder, so the old picture stays up while loading. Errors fall
            // back to the black background.
            Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(item.screenshotUri)
                .error(drawable.shape_black_phone_bg)
                .centerCrop()
                .placeholder(
                    holder
                        .getView<ImageView>(R.id.imageThree)
                        .drawable
                )
                .into(
                    BitmapTarget(holder).also { itemImage.setTag(R.id.imageThree, it) }
                )
        }
        // Any authorize code other than the two known values hides the badge instead of leaving a
        // recycled one visible.
        if (item.authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_IN.code) {
            holder.getView<ImageView>(R.id.isAuthorize).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.isAuthorize).load(drawable.ic_authorize_in)
        } else if (item.authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_OUT.code) {
            holder.getView<ImageView>(R.id.isAuthorize).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.isAuthorize).load(drawable.ic_authorize_out)
        } else {
            holder.getView<ImageView>(R.id.isAuthorize).visibility = View.GONE
        }
        holder.setText(R.id.phoneName, item.phoneName)
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
       // Density is adapted to the 375-unit design width before inflation, so grid cells size to
       // the current screen.
       AutoSize.autoConvertDensity(activity, 375f, true)
        return super.onCreateDefViewHolder(parent, viewType)
    }
}
