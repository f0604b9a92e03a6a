/*
 * Lists the APK files found in shared storage and lets the user toggle which ones are queued for
 * upload. Once a storage-permission event arrives, getAllApks asks the media scanner to rescan,
 * queries MediaStore on an IO coroutine, keeps paths ending in .apk, and marks each one as chosen
 * if CloudPhoneUpFileActivity.files already holds it. The result is then published on the main
 * thread into mViewModel.apkList and the adapter. Item clicks add or remove the file in that files
 * collection and post the new count on "refresh_upload_file_number".
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.module_shop.ui.activity.CloudPhoneUpFileActivity
import com.dorrora.bbcloud.module_shop.ui.adapter.ApkListAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpApkBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/shop/activity/up_apk")
class CloudPhoneUpApkFragment :
    BaseFragment<CloudPhoneUpFileViewModel, FragmentCloudPhoneUpApkBinding>() {

    /**
     * The click position indexes mViewModel.apkList, so the adapter must always display that same
     * list for the position to match the clicked bean.
     */
    private val apkAdapter by lazy {
        ApkListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = mViewModel.apkList[position]
                if (bean.chose) {
                    CloudPhoneUpFileActivity.files.remove(bean.file)
                    LiveEventBus.get<String>("refresh_upload_file_number").post("${CloudPhoneUpFileActivity.files.size}")
                    mViewModel.apkList[position].chose = false
                    setList(mViewModel.apkList)
                } else {
                    // The check runs before adding, so the selection can reach ten entries. With 9
                    // files held, 9 > 9 is false and the add makes 10. With 10 held, the toast
                    // shows instead. The size counts every entry in files, not only APKs.
                    if (CloudPhoneUpFileActivity.files.size > 9) {
                        toast(com.dorrora.bbcloud.common_sdk.R.string.app_up_file_max_number_tip.toResString())
                    } else {
                        CloudPhoneUpFileActivity.files.add(bean.file)
                        LiveEventBus.get<String>("refresh_upload_file_number").post("${CloudPhoneUpFileActivity.files.size}")
                        mViewModel.apkList[position].chose = true
                        setList(mViewModel.apkList)
                    }
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_cloud_phone_up_apk

    override fun initView(savedInstanceState: Bundle?) {
        // Nothing is listed until this event is posted. The observer is tied to the fragment's
        // lifecycle, and each event rebuilds the list.
        LiveEventBus.get("storagePermissionSuccess", Unit::class.java).observe(this) {
            getAllApks()
        }
    }

    /**
     * Returns the text after the last slash, ignoring trailing empty segments. For example,
     * "/sdcard/dl/app.apk/" gives "app.apk", and a path with no slash comes back whole.
     */
    private fun lastPathSegment(url: String): String {
        return url.split(Regex("/"))
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()[url.split(Regex("/")).dropLastWhile { it.isEmpty() }
            .toTypedArray().size - 1]
    }

    private fun getAllApks() {
        // 通知系统扫描新文件
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(Environment.getExternalStorageDirectory())
        mActivity.sendBroadcast(intent)

        // The chosen paths are copied on the calling thread before the IO work starts, so the
        // background loop compares against a fixed list.
        val chosenPaths = CloudPhoneUpFileActivity.files.map { it.path }
        GlobalScope.launch(Dispatchers.IO) {
            // A fresh list is built for each permission event instead of appending duplicates.
            val apks = mutableListOf<UpFileBean>()
            val cursor = mActivity.contentResolver?.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DISPLAY_NAME
                ),  // 指定要查询的列
                MediaStore.Files.FileColumns.MIME_TYPE + " LIKE 'application/%'",  // 查询条件
                null,  // 查询条件参数
                null      // 排序
            )
            cursor?.use {
                val dataIndex = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                while (it.moveToNext()) {
                    val filePath = it.getString(dataIndex)
                    val fileName = lastPathSegment(filePath)
                    // 在这里处理找到的APK文件路径
                    // 如果文件以.apk结尾，直接处理
                    if (filePath.endsWith(".apk")) {
                        Log.d("ApkLoader", "Apk Path: $filePath")
                        val apkFile = File(filePath)
                        // This flag is only provisional, because the main-thread step below
                        // recomputes chosen for every bean.
                        if (chosenPaths.isEmpty()){
                            apks.add(UpFileBean(false,apkFile, fileName = fileName))
                        } else {
                            var isAdded = false
                            chosenPaths.forEach { chosenPath ->
                                if (chosenPath == filePath){
                                    isAdded = true
                                }
                            }
                            if (isAdded){
                                apks.add(UpFileBean(true,apkFile, fileName = fileName) )
                            } else {
                                apks.add(UpFileBean(false,apkFile, fileName = fileName) )
                            }
                        }
                    }
                }
            }
            // 关闭游标
            cursor?.close()
            // This child coroutine switches to the main thread, so the view model list, the
            // adapter and the views are only touched there.
            launch(Dispatchers.Main) {
                // Re-checking against the live files collection picks up any selection changes
                // made while the query was running.
                apks.forEach { a -> a.chose = CloudPhoneUpFileActivity.files.any { it.path == a.file.path } }
                // Clearing and refilling keeps the same list object that the click handler
                // indexes.
                mViewModel.apkList.clear()
                mViewModel.apkList.addAll(apks)
                apkAdapter.setList(mViewModel.apkList)
                mDatabind.apkList.adapter = apkAdapter
                CloudPhoneUpFileActivity.setApksLoaded(true)
                dismissLoading()
            }
        }
    }
}
