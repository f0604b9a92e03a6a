/*
 * Lists the apps installed on the device, with the most recently updated first, and copies a
 * tapped app's APK into an upload directory. Loading starts in loadInstalledApps, which asks
 * AppInfoHelper for the installed packages and passes them to AppInfoHelper.handle.
 * AppInfoResultCallback then refills the view model's appInfoList and calls refreshAppList, which
 * filters and sorts appInfoFilterList on the UI thread and pushes it into the adapter. A package
 * receiver registered on the activity reloads the list when apps are added, replaced or removed,
 * and onResume reloads after a pause; both skip the reload while AppInfoHelper reports a run in
 * progress.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_sdk.contacts.PathContacts
import com.dorrora.bbcloud.common_sdk.loaclapp.AppInfo
import com.dorrora.bbcloud.common_sdk.loaclapp.AppInfoHelper
import com.dorrora.bbcloud.common_sdk.loaclapp.PackageReceiver
import com.dorrora.bbcloud.module_shop.ui.adapter.AppListAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpAppBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.snackbar.Snackbar
import com.luck.picture.lib.thread.PictureThreadUtils
import java.io.File
import java.util.Comparator
import java.util.Vector

@Route(path = "/shop/activity/up_app")
class CloudPhoneUpAppFragment : BaseFragment<CloudPhoneUpFileViewModel, FragmentCloudPhoneUpAppBinding>() {

    // Sorts apps by last update time, newest first
    class AppUpdateTimeComparator : Comparator<AppInfo> {
        /**
         * The arguments are swapped to give descending order: with times 200 and 100, the app
         * updated at 200 comes first.
         */
        override fun compare(first: AppInfo, second: AppInfo) =
            compareValues(second.lastUpdateTime, first.lastUpdateTime)
    }

/**
 * The click handler indexes appInfoFilterList, the same list the adapter is given, so each
 * position matches the row that was tapped.
 */
private val appAdapter : AppListAdapter by lazy { AppListAdapter().also {
    it.setOnItemClickListener{ adapter, view, position ->
        val srcFile : File = File(getMViewModel().appInfoFilterList[position].apkPath)
        Log.e("AppUpload","srcFile:$srcFile")
        // The destination name is built only from the package name, so every copy of the same app
        // goes to the same path inside the APK_UPLOAD directory.
        var dstFile ="${PathContacts.createFileDir(PathContacts.APK_UPLOAD)}/${    getMViewModel().appInfoFilterList[position].packageName+".apk"}"

        // The copy runs on a plain background thread so that a large APK does not block the UI. A
        // successful copy shows nothing, and only a failure is reported.
        Thread {
            if (!FileUtils.copy(srcFile, File(dstFile))) {
                Log.e("AppUpload", "copy failed: $srcFile -> $dstFile")
                PictureThreadUtils.runOnUiThread {
                    // If the fragment's view is gone by the time the copy fails, no message is
                    // shown.
                    this@CloudPhoneUpAppFragment.view?.let { root ->
                        Snackbar.make(root, "复制安装包失败", Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }.start()

    }
}

    }


        /**
         * Only the three package actions cause a reload, and a null or any other action is
         * ignored.
         */
        private var packageReceiver = PackageReceiver { _, intent ->

            if (intent.action != null) {
                when (intent.action) {
                    Intent.ACTION_PACKAGE_ADDED,
                    Intent.ACTION_PACKAGE_REPLACED,
                    Intent.ACTION_PACKAGE_REMOVED -> {
                        // The reload is skipped while a load is already running, so loads do not
                        // overlap.
                        if (!AppInfoHelper.isRunning()) {
                            loadInstalledApps()
                        }
                    }
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindAppList()
        registerPackageReceiver()
    }

    private fun bindAppList() {
        appAdapter.setList(
            getMViewModel().appInfoFilterList
        )

        mDatabind.appList.adapter = appAdapter
    }

    private fun registerPackageReceiver() {
        // 注册包接收器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(
                packageReceiver, IntentFilter().apply {
                    addDataScheme("package")
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                    addAction(Intent.ACTION_PACKAGE_REPLACED)
                }, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            mActivity.registerReceiver(
                packageReceiver, IntentFilter().apply {
                    addDataScheme("package")
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                    addAction(Intent.ACTION_PACKAGE_REPLACED)
                }
            )
        }
        // 加载应用列表
        loadInstalledApps()

    }

    private fun loadInstalledApps() {
        // The loading indicator is dismissed either by refreshAppList or by onPause.
        showLoading()

        // Fewer than 15 packages is taken as a sign that the app lacks permission to list apps.
        // The snackbar stays up and offers a way to open this app's details settings, and the
        // short list is still processed.
        AppInfoHelper.getInstallPackages(mActivity) { packages ->
            if (packages.size < 15) {
                val snackbar = Snackbar.make(
                    mDatabind.root,
                    "无法获取应用列表，请检查权限",
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction("去授权") {
                        try {
                            startActivity(Intent().apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.fromParts("package", mActivity.packageName, null)
                            })
                        } catch (e: Exception) {
                            // This fallback message is shown when the settings screen cannot be
                            // started.
                            Snackbar.make(
                                mDatabind.root,
                                "请手动开启获取应用列表权限",
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                snackbar.show()
            }

            // The last argument comes from integer division: 59 packages give 1, and 130 packages
            // give 130/60+1 = 3.
            AppInfoHelper.handle(
                packages, AppInfoResultCallback(fragment = this),
                packages.size / 60 + 1
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun refreshAppList(onlyRefreshUI: Boolean) {
        PictureThreadUtils.runOnUiThread {
            if (!onlyRefreshUI) {
                getMViewModel().appInfoFilterList.clear()
                getMViewModel().appInfoFilterList.addAll(

                    getMViewModel().appInfoList
                        .filter {
                            it.packageName != AppUtils.getAppPackageName()
                                    && !it.isDebugApp()
                                    && !it.isSystemApp()
                                    && !it.isTestOnlyApp()
                        })
            }

            // Sorting is needed only when there are at least two entries.
            if (getMViewModel().appInfoFilterList.size > 1) {
                getMViewModel().appInfoFilterList.sortWith(AppUpdateTimeComparator())
            }

            dismissLoading()
            appAdapter.setList(getMViewModel().appInfoFilterList)
        }
    }


    /*
        获取软件列表的回调
     */
    class AppInfoResultCallback(private val fragment: CloudPhoneUpAppFragment) :
        AppInfoHelper.AppInfoCallback {
        /**
         * The chunks are flattened in the Vector's iteration order before the refresh.
         * refreshAppList switches to the UI thread itself.
         */
        override fun onResult(ret: Vector<MutableList<AppInfo>>) {

            fragment.getMViewModel().appInfoList.clear()
            for (apps in ret) {
                fragment.getMViewModel().appInfoList.addAll(apps)
            }
            fragment.refreshAppList(false)

        }
    }
    override fun layoutId(): Int =
        R.layout.fragment_cloud_phone_up_app

    override fun onDestroy() {
        super.onDestroy()
        // This balances the registration made on the activity in registerPackageReceiver.
        mActivity.unregisterReceiver(packageReceiver)
    }

    /**
     * Set in onPause and never cleared, so after the first pause every resume reloads unless a run
     * is active.
     */
    private var paused: Boolean = false

    override fun onPause() {
        paused = true
        dismissLoading()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (paused && !AppInfoHelper.isRunning()) {
            // 恢复
            loadInstalledApps()
        }
    }





}
