/*
 * Browses the device's external storage and lets the user pick files to upload, keeping the picks
 * in the shared CloudPhoneUpFileActivity.files collection. showFiles does the main work: it
 * rebuilds the breadcrumb row through updatePathTitle, cancels any earlier listing, reads the
 * directory on the IO dispatcher, and then, on the main thread, marks the chosen entries and hands
 * the list to the file adapter. Tapping a file toggles its choice and posts the new count on
 * "refresh_upload_file_number". Tapping a folder or a breadcrumb shows that directory. The first
 * listing waits for a "storagePermissionSuccess" event.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.os.Bundle
import android.os.Environment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.R as RR
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.module_shop.data.bean.UpFilePathBean
import com.dorrora.bbcloud.module_shop.ui.activity.CloudPhoneUpFileActivity
import com.dorrora.bbcloud.module_shop.ui.adapter.UpLoadFileAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.UpLoadFilePathAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpFileBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/shop/activity/up_file")
class CloudPhoneUpFileFragment :
    BaseFragment<CloudPhoneUpFileViewModel, FragmentCloudPhoneUpFileBinding>() {

    private var currentDir: File = Environment.getExternalStorageDirectory()
    /**
     * Keeps the running listing so that a newer showFiles call can cancel it before it posts stale
     * results.
     */
    private var listJob: Job? = null
    private val fileAdapter by lazy {
        UpLoadFileAdapter().apply {
            setNbOnItemClickListener { _, _, i ->
                val chooseUpFile = mViewModel.fileList[i]
                val file = File(chooseUpFile.file.path)
                if (!file.isDirectory) {
                    if (mViewModel.fileList[i].chose) {
                        // Removal matches on File equality, which compares pathnames.
                        CloudPhoneUpFileActivity.files.remove(chooseUpFile.file)
                        LiveEventBus.get<String>("refresh_upload_file_number")
                            .post("${CloudPhoneUpFileActivity.files.size}")
                        mViewModel.fileList[i].chose = false
                        setList(mViewModel.fileList)
                    } else {
                        // With 9 files chosen, 9 > 9 is false and the add brings the count to 10.
                        // With 10 chosen, the add is refused, so at most 10 files can be chosen.
                        if (CloudPhoneUpFileActivity.files.size > 9) {
                            toast(toResString(RR.string.app_up_file_max_number_tip))
                            return@setNbOnItemClickListener
                        }
                        CloudPhoneUpFileActivity.files.add(chooseUpFile.file)
                        LiveEventBus.get<String>("refresh_upload_file_number")
                            .post("${CloudPhoneUpFileActivity.files.size}")
                        mViewModel.fileList[i].chose = true
                        setList(mViewModel.fileList)
                    }
                } else {
                    showFiles(file)
                }
            }
        }
    }
    private val filePathAdapter by lazy {
        UpLoadFilePathAdapter().apply {
            setNbOnItemClickListener { _, _, position ->
                val path = mViewModel.filePathTitle[position].path
                if (path.isNullOrEmpty()) {
                    return@setNbOnItemClickListener
                }
                showFiles(File(path))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.pathTitle.adapter = filePathAdapter
        LiveEventBus.get(
            "storagePermissionSuccess",
            Unit::class.java
        ).observe(this) { showFiles(currentDir) }
    }


    override fun layoutId(): Int {
        return R.layout.fragment_cloud_phone_up_file
    }


    private fun showFiles(file: File) {
        updatePathTitle(file)
        listJob?.cancel()
        // The chosen paths are copied on the calling thread so that the IO loop does not read the
        // shared collection.
        val chosenPaths = CloudPhoneUpFileActivity.files.map { it.path }
        listJob = GlobalScope.launch(context = Dispatchers.IO) {
            val list = ArrayList<UpFileBean>()
            // listFiles returns null for a non-directory or an I/O error, which leaves the list
            // empty.
            file.listFiles()?.forEach { file ->
                if (chosenPaths.isEmpty()) {
                    list.add(UpFileBean(false, file))
                } else {
                    var isContains = false
                    chosenPaths.forEach {
                        if (it == file.path) {
                            isContains = true
                        }
                    }
                    list.add(UpFileBean(isContains, file))
                }
            }
            withContext(Dispatchers.Main) {
                // The result is dropped if this job was cancelled or the fragment's view is gone.
                if (!isActive || view == null) return@withContext
                // The chose flags are computed again from the live collection, because the
                // selection may have changed while the listing ran.
                list.forEach { v -> v.chose = CloudPhoneUpFileActivity.files.any { it.path == v.file.path } }
                mViewModel.fileList.clear()
                mViewModel.fileList.addAll(list)
                fileAdapter.setList(mViewModel.fileList)
                mDatabind.fileList.adapter = fileAdapter
                CloudPhoneUpFileActivity.setFilesLoaded(true)
                dismissLoading()
            }
        }
    }

    private fun updatePathTitle(file: File) {
        mViewModel.filePathTitle.clear()
        var path = ""
        // Example: "/storage/emulated/0/Download" gives a blank bean for each of its four
        // segments. "storage" and "emulated" get no label. "0" becomes the fixed phone-storage
        // label with path /storage/emulated/0, and "Download" becomes "Download/" with the full
        // path.
        file.path.split("/").filter { it.isNotEmpty() }.forEachIndexed { index, s ->
            mViewModel.filePathTitle.add(UpFilePathBean())
            path += "/$s"
            if (s != "storage" && s != "emulated") {
                val name = if (s == "0") "手机存储/" else "$s/"
                mViewModel.filePathTitle.add(UpFilePathBean(name, path))
            }
        }
        filePathAdapter.setList(mViewModel.filePathTitle)
        CloudPhoneUpFileActivity.setFilesLoaded(true)
        dismissLoading()
    }
}
