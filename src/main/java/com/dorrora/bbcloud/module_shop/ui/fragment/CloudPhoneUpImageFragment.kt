/*
 * Lists the device's images from MediaStore and lets the user pick them for upload, keeping the
 * picks in the shared CloudPhoneUpFileActivity.files collection. Loading starts when a
 * "storagePermissionSuccess" event arrives or the user pulls to refresh. The query runs in an IO
 * coroutine, and the result is copied into mViewModel.imageList on the main thread, where the
 * adapter shows it. Each tap toggles an item's chose flag, adds or removes its file in the shared
 * collection and posts the new count on "refresh_upload_file_number".
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.module_shop.ui.activity.CloudPhoneUpFileActivity
import com.dorrora.bbcloud.module_shop.ui.adapter.ImageListAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpImageBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/shop/activity/up_image")
class CloudPhoneUpImageFragment :
    BaseFragment<CloudPhoneUpFileViewModel, FragmentCloudPhoneUpImageBinding>() {

    /**
     * The click handler reads mViewModel.imageList by position, so that list must stay in the same
     * order as the adapter's rows.
     */
    private val imageAdapter: ImageListAdapter by lazy {
        ImageListAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val fileBean = mViewModel.imageList[position]
                // Tapping a chosen item deselects it, and only that one row is redrawn.
                if (fileBean.chose) {
                    CloudPhoneUpFileActivity.files.remove(fileBean.file)
                    LiveEventBus.get<String>("refresh_upload_file_number")
                        .post("${CloudPhoneUpFileActivity.files.size}")
                    mViewModel.imageList[position].chose = false
                    this.notifyItemRangeChanged(position, 1)
                } else {
                    // Adding is still allowed at size 9, which makes 10; at size 10 the toast
                    // shows and nothing is added.
                    if(CloudPhoneUpFileActivity.files.size > 9){
                        toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_up_file_max_number_tip))
                        return@setOnItemClickListener
                    }
                    CloudPhoneUpFileActivity.files.add(fileBean.file)
                    LiveEventBus.get<String>("refresh_upload_file_number")
                        .post("${CloudPhoneUpFileActivity.files.size}")
                    mViewModel.imageList[position].chose = true
                    this.notifyItemRangeChanged(position, 1)
                }
            }
        }
    }


    // 获取所有图片文件
    private fun getAllImages() {
        // The chosen paths are read on the calling thread before the query, so the background loop
        // compares against this copy.
        val chosenPaths = CloudPhoneUpFileActivity.files.map { it.path }
        GlobalScope.launch(Dispatchers.IO) {
            val images = ArrayList<UpFileBean>()
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
            val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"  // 按照添加时间降序排列

            // A null cursor leaves images empty, so the list is cleared below.
            val cursor = mActivity.contentResolver.query(uri, projection, null, null, sortOrder)
            cursor?.use { cursor ->
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (cursor.moveToNext()) {
                    val path = cursor.getString(columnIndex)
                    Log.d("ImageLoader", "Image Path: $path")
                    val file = File(path)
                    // Matching is by exact path string, so a file in the selection under a
                    // different path form is not marked.
                    val chose = chosenPaths.isNotEmpty() && chosenPaths.any { it == path }
                    images.add(UpFileBean(chose, file))
                }
            }
            cursor?.close()

            // 切换回UI线程更新数据
            launch(Dispatchers.Main) {
                // Chose is computed again against the live selection, so taps made while the query
                // ran are reflected.
                images.forEach { v -> v.chose = CloudPhoneUpFileActivity.files.any { it.path == v.file.path } }
                mViewModel.imageList.clear()
                mViewModel.imageList.addAll(images)
                imageAdapter.setList(mViewModel.imageList)
                // The activity's images-loaded flag is set only after the list is filled, and the
                // loading and refresh indicators are then closed.
                CloudPhoneUpFileActivity.setImagesLoaded(true)
                dismissLoading()
                mDatabind.imgRefresh.finishRefresh()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        imageAdapter.setList(mViewModel.imageList)
        mDatabind.imgList.adapter = imageAdapter

        // The observer is bound to this fragment's lifecycle, so a permission event reloads the
        // images only while the fragment is active.
        LiveEventBus.get("storagePermissionSuccess", Unit::class.java).observe(this) {
            getAllImages()
        }
        mDatabind.imgRefresh.setOnRefreshListener {
            getAllImages()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_cloud_phone_up_image

}
