/*
 * An upload picker lets the user choose files, spread over tabbed pages, for the cloud phone given
 * by phoneId. When it opens, it resets the shared page flags and builds the pager. About half a
 * second later it checks storage permission, asking for it if needed. The grant is announced on
 * the "storagePermissionSuccess" event. Reaching a page whose companion flag is still false shows
 * loading, if permission is held. The upload button posts phoneId with a copy of the companion's
 * shared files list on "start_upload_file" and closes the screen.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.os.Bundle
import android.os.Handler
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.R as CommonR
import com.dorrora.bbcloud.common_res.adapter.FragmentPairAdapter
import com.dorrora.bbcloud.common_res.adapter.NavigatorPairAdapter
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.view.dialog.TipMessageDialog
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.R as CommonSdkR
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.base.getAppContext
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.module_shop.data.bean.UpFileListBean
import com.dorrora.bbcloud.module_shop.viewmodel.CloudPhoneUpFileViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityCloudPhoneUpFileBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.molihuan.pathselector.utils.VersionTool
import java.io.File
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/shop/activity/up_load")
class CloudPhoneUpFileActivity :
    BaseActivity<CloudPhoneUpFileViewModel, ActivityCloudPhoneUpFileBinding>(),
    OnPermissionCallback {
    /**
     * Stays 0 until a value for the key "phoneId" is injected into it; it is then sent with every
     * upload request this screen posts.
     */
    @Autowired(name = "phoneId")
    @JvmField
    var phoneId = 0
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var fragmentAdapter: FragmentPairAdapter
    /**
     * Readable from outside but assigned only by showRuleDialog; the dialog's close listener
     * dismisses whatever popup it holds.
     */
    var popupView: BasePopupView? = null
        private set
    /**
     * Replaced by a new dialog each time the rule dialog opens.
     */
    private lateinit var tipDialog: TipMessageDialog

    /**
     * The version check picks which pair of permissions is tested, matching the pair that
     * requestStoragePermission asks for on the same version.
     */
    private fun isStoragePermissionGranted(): Boolean {
        return if (VersionTool.isAndroid11()) {
            XXPermissions.isGranted(
                this,
                Permission.READ_MEDIA_IMAGES,
                Permission.READ_MEDIA_VIDEO
            )
        } else {
            XXPermissions.isGranted(
                this,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }


    /**
     * Order matters: flags are cleared and the pager exists before the delayed permission check,
     * so page callbacks from the check find the current state.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initListener()
        resetFlags()
        postPermissionCheck()
    }

    /**
     * The flags live in the companion and outlive any single screen, so clearing them here makes
     * each new screen show loading again the first time each page is reached.
     */
    private fun resetFlags() {
        filesLoaded = false
        imagesLoaded = false
        videosLoaded = false
        apksLoaded = false
        mDatabind.viewModel = mViewModel
        initViewPager()
    }

    private fun initListener() {
        // The right icon set in initTitleBar opens the rule dialog.
        TitleBar(this).setRightListening {
            showRuleDialog()
        }
        // clickNoRepeat filters rapid repeated taps, so one tap yields a single upload event.
        mDatabind.upLoadBtn.clickNoRepeat {
            // With nothing selected, only a tip is shown; the screen stays open and nothing is
            // posted.
            if (files.isEmpty()) {
                toast(toResString(CommonSdkR.string.app_please_select_file_tip))
                return@clickNoRepeat
            }
            analyticsEventHelper.quantityAnalytics("cloud_phone_set_upload_execute")
            // finish only schedules the close, so the event below is still posted with the current
            // phoneId and a copy of the selection (onDestroy empties the shared files list).
            finish()
            LiveEventBus.get("start_upload_file", UpFileListBean::class.java).post(
                UpFileListBean(
                    phoneId, ArrayList(files)
                )
            )
        }
    }


    private fun initTitleBar() {
        // Makes the status bar transparent with dark content over the title bar view, then sets
        // the title and the question icon.
        statusBarTransparentDarkView(this, TitleBar(this).titleBarView)
        TitleBar(this).setTitleText(toResString(CommonSdkR.string.shop_up_file_title))
        TitleBar(this).setRightIco(CommonR.drawable.ic_question_black)
    }

    /**
     * 获取存储权限
     */
    private fun requestStoragePermission() {
        // From Android 11 on, the media permissions are requested, as isStoragePermissionGranted
        // checks them. Earlier versions request external storage read and write.
        if (VersionTool.isAndroid11()) {
            XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
                .request(MediaPermissionCallback())
        } else {
            XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(StoragePermissionCallback())
        }
    }

    override fun createObserver() {
        // The count arrives as a String and is shown as-is on the upload number label.
        LiveEventBus.get<String>("refresh_upload_file_number").observe(this) {
            mDatabind.upLoadNumber.text = it.toString()
        }
    }

    private fun initViewPager() {
        commonNavigator = CommonNavigator(getAppContext())
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.isAdjustMode = true
        // Navigator and pages both read statusData, so tab i and page i always describe the same
        // entry.
        commonNavigator.adapter = NavigatorPairAdapter(
            mViewModel.statusData, mDatabind.upFileViewPager
        )
        mDatabind.magicIndicator.setNavigator(commonNavigator)
        fragmentAdapter = FragmentPairAdapter(supportFragmentManager, mViewModel.statusData)
        mDatabind.upFileViewPager.adapter = fragmentAdapter
        // Keeps every page alive; for example, four entries give a limit of 3, so no page is
        // destroyed when the user switches tabs.
        mDatabind.upFileViewPager.offscreenPageLimit = mViewModel.statusData.size - 1
        // The indicator is driven only by this listener, which forwards all three scroll callbacks
        // to it. It also runs the loading check on both scroll and selection.
        mDatabind.upFileViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mDatabind.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                onPageChangedPermission(position)
            }

            override fun onPageSelected(position: Int) {
                mDatabind.magicIndicator.onPageSelected(position)
                onPageChangedPermission(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mDatabind.magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Builds a new dialog each time and shows it as a bottom popup with a status bar shadow.
     */
    private fun showRuleDialog() {
        tipDialog = TipMessageDialog(this,
            toResString(CommonSdkR.string.app_title_rule_description),
            toResString(CommonSdkR.string.app_content_upload_file_rule_description),
            object : TipMessageDialog.TipMessageClickListener {
                override fun close() {
                    popupView?.dismiss()
                }
            })
        popupView = XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .hasStatusBarShadow(true)
            .asCustom(tipDialog)
            .apply {
                show()
            }
    }

    override fun layoutId(): Int = R.layout.activity_cloud_phone_up_file

    /**
     * Shows loading for a page whose flag is not set yet, if storage permission is granted
     */
    private fun onPageChangedPermission(position: Int) {
        // Positions map as 0 images, 1 videos, 2 apks, 3 files; any other position does nothing,
        // and without permission no loading is shown. Loading is shown only while a flag is false;
        // its setter in the companion changes that.
        when (position) {
            0 -> {
                if (!imagesLoaded) {
                    if (isStoragePermissionGranted()) {
                        showLoading()
                    }
                }
            }

            1 -> {
                if (!videosLoaded) {
                    if (isStoragePermissionGranted()) {
                        showLoading()
                    }
                }
            }

            2 -> {
                if (!apksLoaded) {
                    if (isStoragePermissionGranted()) {
                        showLoading()
                    }
                }
            }

            3 -> {
                if (!filesLoaded) {
                    if (isStoragePermissionGranted()) {
                        showLoading()
                    }
                }
            }
        }
    }

    private fun postPermissionCheck() {
        // The 500 ms delay lets the screen finish laying out before the permission dialog or
        // success event appears.
        Handler().postDelayed({
            showPermissionDialog(this)
        }, 500L)
    }

    companion object {
        /**
         * One flag per page, kept static so page code can change them through the setters without
         * a reference to the activity.
         */
        private var filesLoaded = false
        private var imagesLoaded = false
        private var videosLoaded = false
        private var apksLoaded = false
        fun setFilesLoaded(loaded: Boolean) {
            filesLoaded = loaded
        }

        fun setImagesLoaded(loaded: Boolean) {
            imagesLoaded = loaded
        }

        fun setVideosLoaded(loaded: Boolean) {
            videosLoaded = loaded
        }

        fun setApksLoaded(loaded: Boolean) {
            apksLoaded = loaded
        }

        /**
         * Shared by every instance through the companion object; the pages change the selection
         * on it directly. It is emptied in onDestroy.
         */
        val files: ArrayList<File> = ArrayList()

        /**
         * If permission is already held, it posts success at once. Otherwise it asks with a
         * message dialog and requests permission only when the user confirms (it is true);
         * cancelling does nothing.
         */
        private fun showPermissionDialog(activity: CloudPhoneUpFileActivity) {
            if (activity.isStoragePermissionGranted()) {
                LiveEventBus.get<Unit>("storagePermissionSuccess").post(Unit)
            } else {
                activity.showMessageDialog(
                    toResString(CommonSdkR.string.app_permission_up_file),
                    confirmText = toResString(CommonSdkR.string.app_apply_for)
                ) {
                    if (it) {
                        activity.requestStoragePermission()
                    }
                }
            }
        }
    }

    /**
     * The list is emptied after the screen is gone. An upload already posted is unaffected because
     * it carries its own copy.
     */
    override fun onDestroy() {
        super.onDestroy()
        files.clear()
    }

    /**
     * Posts the same event as the two nested callbacks, so every success path looks alike to
     * listeners.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        LiveEventBus.get<Unit>("storagePermissionSuccess").post(Unit)
    }

    /**
     * 获取读写文件权限的回调
     */
    class StoragePermissionCallback internal constructor() : OnPermissionCallback {
        /**
         * Used for the pre-Android-11 external storage request; denial posts nothing, so listeners
         * only ever hear about success.
         */
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            LiveEventBus.get<Unit>("storagePermissionSuccess").post(Unit)
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        }
    }

    /**
     * 获取读写文件权限的回调
     */
    class MediaPermissionCallback internal constructor() : OnPermissionCallback {
        /**
         * Used for the Android 11 and later media request, with the same behaviour as
         * StoragePermissionCallback: success is posted and denial is ignored.
         */
        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
            LiveEventBus.get<Unit>("storagePermissionSuccess").post(Unit)
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        }
    }
}
