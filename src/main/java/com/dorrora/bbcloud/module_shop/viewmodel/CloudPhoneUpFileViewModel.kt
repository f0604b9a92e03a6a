package com.dorrora.bbcloud.module_shop.viewmodel

import androidx.fragment.app.Fragment
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.navigationFm
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.loaclapp.AppInfo
import com.dorrora.bbcloud.module_shop.data.bean.UpFileBean
import com.dorrora.bbcloud.module_shop.data.bean.UpFilePathBean

/**
 * State of the upload screen: its four tabs (title to page) and what each page lists. The chosen
 * files themselves are kept by CloudPhoneUpFileActivity.files.
 */
class CloudPhoneUpFileViewModel : BaseViewModel() {

    /** Tab order: images, videos, APKs, the folder browser (pages 0 to 3). */
    val statusData: List<Pair<String, Fragment>> by lazy {
        arrayListOf(
            toResString(R.string.shop_up_image) to navigationFm("/shop/activity/up_image")!!,
            toResString(R.string.app_up_video) to navigationFm("/shop/activity/up_video")!!,
            toResString(R.string.app_up_apk) to navigationFm("/shop/activity/up_apk")!!,
            toResString(R.string.shop_up_file) to navigationFm("/shop/activity/up_file")!!
        )
    }

    val imageList = ArrayList<UpFileBean>()
    val videoList = ArrayList<UpFileBean>()
    val apkList = ArrayList<UpFileBean>()

    /** The entries of the folder the browser shows. */
    val fileList = ArrayList<UpFileBean>()

    /** The browser's path bar: one entry per folder level. */
    val filePathTitle = ArrayList<UpFilePathBean>()

    /** Installed apps as scanned, and those the app page shows. */
    val appInfoList = ArrayList<AppInfo>()
    val appInfoFilterList = ArrayList<AppInfo>()
}
