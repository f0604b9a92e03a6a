/*
 * Lists the device's videos from the MediaStore so the user can pick some for upload, with the
 * picks held in the shared CloudPhoneUpFileActivity.files collection. loadVideos runs when a
 * storage-permission event arrives or on pull-to-refresh. It queries on an IO coroutine and builds
 * UpFileBean rows with formatted durations. Then, on the main thread, it marks rows already in
 * files, replaces the view model list and rebinds the adapter. Tapping a row toggles its file in
 * files and posts the new count on the refresh_upload_file_number bus.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.module_shop.ui.activity.CloudPhoneUpFileActivity
import com.dorrora.bbcloud.module_shop.ui.adapter.VideoListAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpVideoBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

@Route(path = "/shop/activity/up_video")
class CloudPhoneUpVideoFragment : BaseFragment<CloudPhoneUpFileViewModel, FragmentCloudPhoneUpVideoBinding>() {

    private val videoAdapter by lazy {
        VideoListAdapter(mActivity).apply {

            // Selection state lives in two places, the row's chose flag and the shared files
            // collection, so each branch updates both and then posts the count.
            setOnItemClickListener { adapter, view, position ->
                val item = mViewModel.videoList[position]
                    if (item.chose) {
                        CloudPhoneUpFileActivity.files.remove(item.file)
                        LiveEventBus.get<String>("refresh_upload_file_number").post("${CloudPhoneUpFileActivity.files.size}")
                        mViewModel.videoList[position].chose = false
                        // Only the tapped row is redrawn, so its check state changes without
                        // rebinding the rest of the list.
                        notifyItemRangeChanged(position, 1)
                    } else {
                        // The check runs before adding, so a tenth file is still accepted (9
                        // becomes 10), and any tap with 10 already chosen is refused with a toast.
                        if (CloudPhoneUpFileActivity.files.size > 9) {
                            toast(com.dorrora.bbcloud.common_sdk.R.string.app_up_file_max_number_tip.toResString())
                            return@setOnItemClickListener
                        } else {
                            CloudPhoneUpFileActivity.files.add(item.file)
                            LiveEventBus.get<String>("refresh_upload_file_number").post("${CloudPhoneUpFileActivity.files.size}")
                            mViewModel.videoList[position].chose = true
                            notifyItemRangeChanged(position, 1)
                        }
                    }

            }

        }

    }


    private fun loadVideos() {
        // Paths are copied before the coroutine starts, so the scan compares against the selection
        // as it stood when loading began.
        val chosenPaths = CloudPhoneUpFileActivity.files.map { it.path }
        GlobalScope.launch(Dispatchers.IO) {

            // The scan fills a fresh list, so a pull-to-refresh rebuilds it instead of appending
            // duplicates.
            val videos = mutableListOf<UpFileBean>()

            val contentResolver = mActivity.contentResolver
            val projection = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED
            )

            // 按时间降序排
            val cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "${MediaStore.Video.Media.DATE_ADDED} DESC"
            )

            cursor?.use {
                val dataColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                while (it.moveToNext()) {
                    val path = it.getString(dataColumn)
                    // Each row opens its file to read metadata, so scan time grows with the number
                    // of videos.
                    val duration = formatDuration(path)
                    Log.d("VideoLoader", "Video Path: $path")

                    val videoFile = File(path)

                    // With nothing chosen, every row is added unmarked and the path comparison is
                    // skipped.
                    if (chosenPaths.isEmpty()) {
                        videos.add(UpFileBean(false, videoFile, duration))
                        continue
                    }

                    var isChose = false

                    chosenPaths.forEach { chosenPath ->
                        if (chosenPath == path) {
                            isChose = true
                        }
                    }

                    if (isChose) {
                        videos.add(UpFileBean(true, videoFile, duration))
                    } else {
                        videos.add(UpFileBean(false, videoFile, duration))
                    }




                }
            }
            cursor?.close()

            launch(Dispatchers.Main) {
                // Marks are recomputed from the live files collection, so taps made while the scan
                // ran win over the earlier snapshot marks.
                videos.forEach { v -> v.chose = CloudPhoneUpFileActivity.files.any { it.path == v.file.path } }
                // The list is cleared and then filled in place, so the adapter and view model keep
                // sharing the same list object.
                mViewModel.videoList.clear()
                mViewModel.videoList.addAll(videos)
                videoAdapter.setList(mViewModel.videoList)
                CloudPhoneUpFileActivity.setVideosLoaded(true)
                dismissLoading()
                mDatabind.videoRefresh.finishRefresh()
            }
        }
    }

    private fun formatDuration(path: String): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val durationMs =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                    ?: 0
            // Example: 125000 ms gives 2 minutes and 5 seconds, shown as "02:05"; missing metadata
            // falls back to 0 and gives "00:00".
            val minutes = durationMs / 1000 / 60
            val seconds = (durationMs / 1000) % 60

            // Minutes are not wrapped into hours, so 3700000 ms is shown as "61:40".
            String.format("%02d:%02d", minutes, seconds)
        } catch (e: RuntimeException) {
            "00:00"
        } finally {
            // Release runs on both the success and the exception path, so every retriever is
            // freed.
            retriever.release()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is bound to whatever the view model list already holds, so earlier rows show
        // before any new scan finishes.
        videoAdapter.setList(mViewModel.videoList)
        mDatabind.videoList.adapter = videoAdapter

        //加载视频文件列表
        LiveEventBus.get("storagePermissionSuccess", Unit::class.java)
            .observe(this) {
                loadVideos()
            }

        mDatabind.videoRefresh.setOnRefreshListener {
            loadVideos()

        }
    }

    override fun layoutId(): Int = R.layout.fragment_cloud_phone_up_video


}
