/*
 * Runs the cloud phone home screen. It asks HomeViewModel for the user's phones and copies each
 * result into phoneList, which backs four adapters (single card, list, two-column grid and
 * three-column grid). Only the refresh container for the saved layout style is visible. When the
 * user is logged out, loadHomeContent builds an introduction area instead: a card carousel whose
 * page 0 plays a bundled video, and a tab strip that mainHandler moves on every 6000 ms. Phone
 * actions check login, remaining time, status and authorization before they post LiveEventBus
 * events or call the view model. The lifecycle hooks keep isPaused, the carousel and the video
 * player in step: onResume loads data, onPause pauses and onDestroy releases.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_res.ext.showEditDialog
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_res.view.dialog.NetworkModeDialog
import com.dorrora.bbcloud.common_res.view.dialog.PhoneExpireDialog
import com.dorrora.bbcloud.common_res.view.image.RoundedImageView
import com.dorrora.bbcloud.common_sdk.analytics.SelectContentEnum
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.appenum.BooleanStatusType
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.bean.UpLoadFileBean
import com.dorrora.bbcloud.common_sdk.contacts.PathContacts
import com.dorrora.bbcloud.common_sdk.ext.download.OnDownLoadListener
import com.dorrora.bbcloud.common_sdk.ext.download.downLoadInstance
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemChildClickListener
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarView
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.obs.UpLoadThread
import com.dorrora.bbcloud.common_sdk.util.NumberFormatUtil
import com.dorrora.bbcloud.common_sdk.util.ScalableCardHelper
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_login.data.enum_.PhoneLayoutType
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.IntroduceBean
import com.dorrora.bbcloud.module_shop.data.bean.UpFileListBean
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneAuthorizeStatusType
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneNetWorkType
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneStatusType
import com.dorrora.bbcloud.module_shop.data.event.PhoneCloudEvent
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeListViewCloudPhonesAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeOneCloudPhonesAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeOperationPhoneAdapterAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeTWoCloudPhonesAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeThreeCloudPhonesAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.IntroduceAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.IntroduceTabAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.PhoneGroupMenuAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.PresetsAppAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.UpLoadJobAdapter
import com.dorrora.bbcloud.module_shop.ui.dialog.FileUpDialog
import com.dorrora.bbcloud.module_shop.ui.dialog.PhoneGroupDialog
import com.dorrora.bbcloud.module_shop.viewmodel.HomeViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ShopFragmentHomeBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

// 这是首页的代码
class HomeFragment : BaseFragment<HomeViewModel, ShopFragmentHomeBinding>() {
    /**
     * Starts true, so loadHomeContent does nothing before the first onResume clears it; onPause
     * sets it again, and intro content is only built while the page is in front.
     */
    private var isPaused: Boolean = true //页面暂停
    /**
     * Holds the inflated phone-operation sheet view. It is non-null only while that sheet is open,
     * which stops showPhoneOperationBottomDialog from opening a second one, and the sheet's
     * dismiss listener sets it back to null.
     */
    internal var introduceVideoView: View? = null
    /**
     * Non-null while an expiry dialog is showing, which stops showPhoneExpireDialog from stacking
     * another; the listener's close and toRenew callbacks reset it.
     */
    private var expireDialog: PhoneExpireDialog? = null
    private var expireClickListener: PhoneExpireDialog.PhoneExpireClickListener? = null
    /**
     * These three views are looked up from page 0 of introduceAdapter in onIntroducePageChanged
     * and stay null until the card helper reports that page.
     */
    private var introVideoPlayer: VideoView? = null
    private var videoThumb: RoundedImageView? = null
    internal var replayImage: ImageView? = null
    /**
     * Both popups are kept so later calls can check isShow and skip opening a duplicate.
     */
    private var phoneGroupPopup: BasePopupView? = null
    private var upLoadPopup: BasePopupView? = null
    private var upLoadDialog: FileUpDialog? = null

    // 轮播
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The carousel is a single Runnable posted to a main-looper handler; mainHandler also moves
     * upload-thread registration onto the main thread.
     */
    private val carouselTask = CarouselTask()
    /**
     * introPageIndex stays -1 until a page change arrives, and resumeIntroVideo only acts at 0;
     * startFirstIntroVideo picks playIntroVideo over resumeIntroVideo on page 0 until the video
     * has been played or released once.
     */
    private var introPageIndex = -1
    private var startFirstIntroVideo = true

    /**
     * Holds the view id of the selected intro tab. It is 0 until setIntroduceTab selects the game
     * tab, and getNextIntroduceTab looks it up among the three tab ids.
     */
    private var selectedTabId = 0

    /**
     * Four carousel pages. Index 0 must stay the video page because onIntroducePageChanged treats
     * position 0 as the video; the other three are image pages with title and content strings. It
     * is lazy because getString needs an attached context.
     */
    private val introduceList: ArrayList<IntroduceBean> by lazy {
        arrayListOf<IntroduceBean>().apply {
            add(IntroduceBean(IntroduceBean.VIDEO, 0, "file:///android_asset/introduce_video_ch.mp4"))
            add(IntroduceBean(IntroduceBean.IMG, ResR.drawable.ic_introduce_info_img1, "", getString(SdkR.string.app_introduce_banner_title1), getString(SdkR.string.app_introduce_banner_content1)))
            add(IntroduceBean(IntroduceBean.IMG, ResR.drawable.ic_introduce_info_img2, "", getString(SdkR.string.app_introduce_banner_title2), getString(SdkR.string.app_introduce_banner_content2)))
            add(IntroduceBean(IntroduceBean.IMG, ResR.drawable.ic_introduce_info_img3, "", getString(SdkR.string.app_introduce_banner_title3), getString(SdkR.string.app_introduce_banner_content3)))
        }
    }

    // Adapter（懒加载）
    private val listviewAdapter: HomeListViewCloudPhonesAdapter by lazy {
        // Lazy, and built with requireActivity, so its first use must come while the fragment is
        // attached; initRecyclers triggers it in initView. This adapter and the two grid adapters
        // carry the same list header and empty view.
        HomeListViewCloudPhonesAdapter(requireActivity()).apply {
            setEmptyView(layoutInflater.inflate(ResR.layout.layout_empty_phone, null))
            addHeaderView(layoutInflater.inflate(R.layout.shop_phone_cloud_list_head, null))
            addChildClickViewIds(R.id.phone_more)
            addChildClickViewIds(R.id.renewal)
            setNbOnItemChildClickListener(onClick = ListViewItemClickHandler(this@HomeFragment))
            setNbOnItemClickListener(onClick = ListViewExecuteClickHandler(this@HomeFragment))
        }
    }


    /**
     * Single-card adapter with no header view; renewal, the operation button and the shortcut
     * button are its clickable children.
     */
    private val oneAdapter: HomeOneCloudPhonesAdapter by lazy {
        HomeOneCloudPhonesAdapter(requireActivity()).apply {
            setEmptyView(layoutInflater.inflate(ResR.layout.layout_empty_phone, null))
            addChildClickViewIds(R.id.renewal)
            addChildClickViewIds(R.id.one_phone_operation)
            addChildClickViewIds(R.id.createShortcut)
            setNbOnItemChildClickListener(onClick = OneAdapterItemClickHandler(this@HomeFragment))
            setNbOnItemClickListener(onClick = OneAdapterExecuteClickHandler(this@HomeFragment))
        }
    }

    private val twoAdapter: HomeTWoCloudPhonesAdapter by lazy {
        HomeTWoCloudPhonesAdapter(requireActivity()).apply {
            setEmptyView(layoutInflater.inflate(ResR.layout.layout_empty_phone, null))
            addHeaderView(layoutInflater.inflate(R.layout.shop_phone_cloud_list_head, null))
            addChildClickViewIds(R.id.phone_more)
            setNbOnItemChildClickListener(onClick = TwoAdapterMoreClick(this@HomeFragment))
            setNbOnItemClickListener(onClick = TwoAdapterEnterClick(this@HomeFragment))
        }
    }

    private val threeAdapter: HomeThreeCloudPhonesAdapter by lazy {
        HomeThreeCloudPhonesAdapter(requireActivity()).apply {
            setEmptyView(layoutInflater.inflate(ResR.layout.layout_empty_phone, null))
            addHeaderView(layoutInflater.inflate(R.layout.shop_phone_cloud_list_head, null))
            addChildClickViewIds(R.id.phone_more)
            setNbOnItemChildClickListener(onClick = ThreeAdapterMoreClick(this@HomeFragment))
            setNbOnItemClickListener(onClick = ThreeAdapterEnterClick(this@HomeFragment))
        }
    }

    /**
     * Gets the fixed introduceList once at creation; pages never change after that.
     */
    private val introduceAdapter: IntroduceAdapter by lazy {
        IntroduceAdapter().apply { setList(introduceList) }
    }

    private val introduceTabAdapter: IntroduceTabAdapter by lazy { IntroduceTabAdapterProvider() }

    /**
     * Drives the action grid inside the phone-operation sheet. showPhoneOperationBottomDialog
     * resets its rootChecked value and its dialog each time the sheet opens, and
     * showNetworkModeConfirmDialog dismisses the sheet through that dialog field.
     */
    private val operationPhoneAdapter: HomeOperationPhoneAdapterAdapter by lazy {
        HomeOperationPhoneAdapterAdapter().apply {
            addChildClickViewIds(R.id.rootSwitchLy)
            setNbOnItemChildClickListener(onClick = OperationRootSwitchClickHandler(this, this@HomeFragment))
            setNbOnItemClickListener(onClick = OperationPhoneChildClick(this@HomeFragment, this))
        }
    }

    /**
     * Shared by every preset-app sheet that is opened, so its footer and list persist across
     * sheets; downloadPresetsApp pushes progress into it.
     */
    internal val presetsAppAdapter: PresetsAppAdapter by lazy {
        PresetsAppAdapter().apply {
            addChildClickViewIds(R.id.cloudApp)
            addChildClickViewIds(R.id.downloadApp)
            setNbOnItemChildClickListener(onClick = PresetsAppChildClick(this@HomeFragment))
        }
    }

    private val phoneGroupMenuAdapter: PhoneGroupMenuAdapter by lazy {
        PhoneGroupMenuAdapter().apply {
            setNbOnItemClickListener(onClick = PhoneGroupMenuItemClick(this@HomeFragment))
        }
    }

    private val upLoadJobAdapter: UpLoadJobAdapter by lazy {
        UpLoadJobAdapterProvider()
    }

    // 预设应用列表的底部视图只添加一次
    private var presetsFooterAdded = true

    /**
     * Uses the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the fragment. Each UpLoadThread message carries the file name under "name" and a
     * percentage under "value" in its data bundle.
     */
    @SuppressLint("HandlerLeak")
    private val upLoadHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val bundle = msg.data
            val name = bundle.getString("name")
            val progress = bundle.getInt("value")
            // Threads are matched by name, which startUpLoadThreads sets to the file name, so two
            // uploads with the same file name both take the update. Every message at 100 or more
            // calls setUpLoadFile again for that thread.
            for (item in getUpLoadThreadsList()) {
                if (item.name == name) {
                    item.mProgress = progress
                    if (progress >= 100) {
                        mViewModel.setUpLoadFile(item.phoneId, item.name)
                    }
                }
            }
            // The dialog is refreshed after every message, even one that matched no thread.
            updateUpLoadDialog()
        }
    }
    /**
     * Upload threads started for the current upload job. Entries are added only on the main thread
     * through mainHandler.post. showUpLoadPop treats a non-empty list as a job already running,
     * and the same list object is handed to FileUpDialog.
     */
    private val upLoadThreads = ArrayList<UpLoadThread>()

    /**
     * The single source for all four phone adapters and for every position-based method here
     * (phoneSetting, phoneItemClick, selectPhone, phoneShortcut). A position is used directly as
     * an index into this list.
     */
    internal var phoneList: ArrayList<PhoneCloudResponse> = arrayListOf()

    /**
     * Ten entries of (icon, label, route) in a fixed order, shown in the operation sheet grid. The
     * Root entry has icon 0 and the text "Root" in both string slots. The VPN and gamers entries
     * repeat their label in the third slot instead of a route.
     */
    private val bottomOperationPhone: List<Triple<Int, String, String>> by lazy {
        arrayListOf<Triple<Int, String, String>>().apply {
            add(Triple(ResR.drawable.bottom_renew_icon, getString(SdkR.string.app_renewal), "/shop/activity/order"))
            add(Triple(ResR.drawable.bottom_restart_icon, getString(SdkR.string.app_restart), "/shop/activity/order"))
            add(Triple(ResR.drawable.bottom_upload_icon, getString(SdkR.string.app_upload), "/shop/activity/order"))
            add(Triple(ResR.drawable.bottom_replace_icon, getString(SdkR.string.app_replace), "/shop/activity/order"))
            add(Triple(ResR.drawable.bottom_initialization_icon, getString(SdkR.string.app_initialization), "/shop/activity/order"))
            add(Triple(ResR.drawable.bottom_authorization_icon, getString(SdkR.string.app_mine_transfer_authority), "/shop/activity/order"))
            add(Triple(0, "Root", "Root"))
            add(Triple(ResR.drawable.bottom_change_phone_info_icon, getString(SdkR.string.app_one_click_new_machine), "/shop/activity/change_phone_info"))
            add(Triple(ResR.drawable.bottom_vpn_icon, getString(SdkR.string.app_network_mode_vpn), getString(SdkR.string.app_network_mode_vpn)))
            // The preset apps sheet (getPreAppList) opens from here; nothing else asked for it.
            add(Triple(ResR.drawable.bottom_games_icon, getString(SdkR.string.app_must_have_gamers), getString(SdkR.string.app_must_have_gamers)))
        }
    }

    /**
     * Layout used by BaseFragment to inflate mDatabind.
     */
    override fun layoutId() = R.layout.shop_fragment_home

    /**
     * Order matters: listeners come first, then initRecyclers, which attaches adapters and so
     * forces their lazy creation, then the view-model binding.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarPadding()
        initListener()
        initRecyclers()
        setupPhoneListBinding()
    }

    /**
     * 设置状态栏内边距
     */
    private fun setStatusBarPadding() {
        // statusBarView adjusts the title view so it sits clear of the status bar.
        val targetView = mDatabind.homeTitle
        statusBarView(targetView)
    }

    /**
     * Every click goes through clickNoRepeat. Actions that need an account send a logged-out user
     * to UmHelper login instead of navigating.
     */
    private fun initListener() {
        mDatabind.homeShare.clickNoRepeat {
            if (userInfoHelper.isLogin()) {
                navigation("/integral/activity/invite")
            } else {
                UmHelper.getInstance().toLogin(mActivity)
            }
        }
        // A logged-in user whose canFreeTry equals 1 goes to the free-trial page, and any other
        // value, null included, goes to the shop. Either way the same analytics key is logged.
        mDatabind.homeEmpty.emptyExperienceBtn.clickNoRepeat {
            if (userInfoHelper.isLogin()) {
                val userInfoBean = userInfoHelper.getUserInfo()
                if (userInfoBean?.canFreeTry == 1) {
                    navigation("/shop/activity/freeTrial")
                } else {
                    navigation("/shop/activity/shop")
                }
                analyticsEventHelper.quantityAnalytics("home_full_add_cloud_phone_click")
            } else {
                UmHelper.getInstance().toLogin(mActivity)
            }
        }
        mDatabind.addNewCloudPhone.clickNoRepeat {
            if (userInfoHelper.isLogin()) {
                navigation("/shop/activity/shop")
                analyticsEventHelper.quantityAnalytics("home_full_add_cloud_phone_click")
            } else {
                UmHelper.getInstance().toLogin(mActivity)
            }
        }
        mDatabind.styleCloudPhone.clickNoRepeat {
            showHomeViewStyleDialog()
        }
        mDatabind.otherOper.clickNoRepeat {
            showMoreMenu(mDatabind.otherOper)
            analyticsEventHelper.quantityAnalytics("home_plus_click")
        }
        // Requests the group list with true, where requestHomeData passes false;
        // showPhoneGroupMenu opens only when the view model's showGroupDialog flag is set.
        mDatabind.tabGroup.clickNoRepeat {
            mViewModel.getGroupList(true)
            analyticsEventHelper.quantityAnalytics("home_group_click")
        }
        mDatabind.tabMonitor.clickNoRepeat {
            showPhoneMonitorWindow()
            analyticsEventHelper.quantityAnalytics("home_monitor_click")
        }
        // The notice icon's action is the NoticeClickHandler object, not a lambda.
        mDatabind.notifyMessage.clickNoRepeat(action = NoticeClickHandler)

        // All three pull-to-refresh containers reload the same list for the saved group id; only
        // the visible one can be pulled.
        mDatabind.oneRefresh.setOnRefreshListener { mViewModel.getPhoneCloudList(userInfoHelper.getPhoneGroupId()) }
        mDatabind.listviewRefresh.setOnRefreshListener { mViewModel.getPhoneCloudList(userInfoHelper.getPhoneGroupId()) }
        mDatabind.gridRefresh.setOnRefreshListener { mViewModel.getPhoneCloudList(userInfoHelper.getPhoneGroupId()) }
        // Observed with the fragment as lifecycle owner, so upload requests are handled only while
        // it is active.
        LiveEventBus.get("start_upload_file", UpFileListBean::class.java).observe(this) {
            onUpLoadFilesStart(it)
        }
    }

    /**
     * Turns the chosen files into UpLoadFileBean rows and hands them to showUpLoadPop; an empty
     * fileList still opens the popup with no rows.
     */
    private fun onUpLoadFilesStart(bean: UpFileListBean) {
        val list = ArrayList<UpLoadFileBean>()
        for (file in bean.fileList) {
            // Example: "/sdcard/Download/a.apk/" splits into "", "sdcard", "Download", "a.apk",
            // "". dropLastWhile removes the trailing empty piece, so the name becomes "a.apk".
            val names = file.path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val name = names[names.size - 1]
            // The double bang throws if byteToFormat returns null for a file length.
            val size = NumberFormatUtil.byteToFormat(file.length())!!
            list.add(UpLoadFileBean(name, file.path, size))
        }
        showUpLoadPop(bean.phoneId, list)
    }

    @SuppressLint("MissingInflatedId", "InflateParams")
    private fun initRecyclers() {
        // The card and list recyclers always get their adapters. The grid recycler gets a layout
        // manager and adapter only when the saved style is two or three columns, and otherwise
        // waits for showHomeContent.
        mDatabind.oneRecycler.adapter = oneAdapter
        mDatabind.listviewRecycler.adapter = listviewAdapter
        if (userInfoHelper.getPhoneLayoutType() == PhoneLayoutType.TWO_GRIDVIEW.code) {
            // Lets up to 40 recycled views of view type 0 stay pooled, since a grid shows many
            // cells at once.
            mDatabind.gridRecycler.recycledViewPool.setMaxRecycledViews(0, 40)
            mDatabind.gridRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
            mDatabind.gridRecycler.adapter = twoAdapter
        }
        if (userInfoHelper.getPhoneLayoutType() == PhoneLayoutType.THREE_GRIDVIEW.code) {
            mDatabind.gridRecycler.recycledViewPool.setMaxRecycledViews(0, 40)
            mDatabind.gridRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
            mDatabind.gridRecycler.adapter = threeAdapter
        }
    }

    // 开始轮播定时
    private fun startCarousel() {
        // Only the first tick is posted here; CarouselTask reposts itself after each run.
        mainHandler.postDelayed(carouselTask, 6000L)
    }

    private fun stopCarousel() {
        mainHandler.removeCallbacks(carouselTask)
    }

    // 重启轮播
    private fun restartCarousel() {
        // Removing before posting keeps at most one pending tick, so repeated calls from
        // loadHomeContent and tab clicks never stack timers. It also restarts the 6000 ms
        // countdown after a manual tab pick.
        mainHandler.removeCallbacks(carouselTask)
        mainHandler.postDelayed(carouselTask, 6000L)
    }

    /**
     * 跳转到引导页面
     */
    private fun openBeginnerGuide() {
        // Opens the web activity with a title and url extra, then records a select-content
        // analytics event for the homepage guide.
        navigation("/web/activity/main",
            "title" to getString(SdkR.string.app_beginner_guide),
            "url" to "https://docs.example/category/userhelp_zh/")
        val analyticsEvent = analyticsEventHelper
        val selectContent = SelectContentEnum.CONTENT_BEGINNER_GUIDE_HOMEPAGE
        analyticsEvent.selectContentEvent(selectContent.type, selectContent.id)
    }

    /**
     * Ignores a null phone and does nothing unless the user-info setting allows the banner;
     * otherwise LiveEventBus observers of "phone_expire_banner" receive the phone.
     */
    private fun postPhoneExpireBanner(phone: PhoneCloudResponse?) {
        if (phone == null) return
        if (!userInfoHelper.isShowExpireBanner()) return
        LiveEventBus.get<PhoneCloudResponse>("phone_expire_banner").post(phone)
    }

    /**
     * Same gate as the banner, but with the dialog setting and key; showPhoneExpireDialog is fed
     * separately by "phone_expire_dialog_show".
     */
    private fun postPhoneExpireDialog(phone: PhoneCloudResponse?) {
        if (phone == null) return
        if (!userInfoHelper.isShowExpireDialog()) return
        LiveEventBus.get<PhoneCloudResponse>("phone_expire_dialog").post(phone)
    }

    // 云手机设置（续费、重启等）
    internal fun phoneSetting(position: Int) {
        // Checks run in order: expired, then usable status, then authorization. The renewal route
        // sends mViewModel.currentPhoneId rather than this phone's id, so it relies on selectPhone
        // having been called for the same position.
        val phone = phoneList[position]
        if (phone.remainTime <= 0) {
            showMessageDialog(getString(SdkR.string.app_phone_expired_prompt),
                isCancelOutside = true, showContent = true,
                onYesClick = { if (it) navigation("/shop/activity/renewal", "phoneId" to mViewModel.currentPhoneId) })
            return
        }
        // Only running or free phones get the operation sheet. A phone whose authorization is out
        // gets a prompt linking to transfer management, and any other status goes to
        // showStatusToast.
        if (phone.status == PhoneStatusType.PHONE_STATE_RUNNING.code || phone.status == PhoneStatusType.PHONE_STATE_FREE.code) {
            if (phone.authorizeStatus != PhoneAuthorizeStatusType.AUTHORIZE_OUT.code) {
                showPhoneOperationBottomDialog(position)
            } else {
                showMessageDialog(getString(SdkR.string.shop_Licensed_other_uses_prompt),
                    showRightBtn = getString(SdkR.string.app_mine_transfer_management),
                    isCancelOutside = true, showContent = true,
                    onYesClick = PhoneSettingAction)
            }
        } else {
            showStatusToast(phone.status)
        }
    }

    // 状态不可用时的统一提示
    private fun showStatusToast(status: Int) {
        // Restarting, initialization and replace-device each fill the error format with their own
        // state name. The eight service states share one generic message, and any status code not
        // listed shows nothing.
        when (status) {
            PhoneStatusType.PHONE_STATE_RESTARTING.code -> toast(String.format(getString(SdkR.string.app_phone_error_prompt), getString(SdkR.string.app_phone_restarting)))
            PhoneStatusType.PHONE_STATE_INITIALIZATION.code -> toast(String.format(getString(SdkR.string.app_phone_error_prompt), getString(SdkR.string.app_phone_initialization)))
            PhoneStatusType.PHONE_STATE_REPLACE_DEVICE.code -> toast(String.format(getString(SdkR.string.app_phone_error_prompt), getString(SdkR.string.app_phone_replace_device)))
            PhoneStatusType.PHONE_STATE_SHUTDOWN.code, PhoneStatusType.PHONE_STATE_BACKING_UP.code, PhoneStatusType.PHONE_STATE_RESTORING.code, PhoneStatusType.PHONE_STATE_FREEZE.code, PhoneStatusType.PHONE_STATE_MAINTENANCE.code, PhoneStatusType.PHONE_STATE_DEACTIVATED.code, PhoneStatusType.PHONE_STATE_UPGRADE.code, PhoneStatusType.PHONE_STATE_ABNORMAL.code -> {
                toast(getString(SdkR.string.app_phone_error_prompt_service))
            }
        }
    }

    // 云手机列表点击（进入云手机）
    internal fun phoneItemClick(position: Int) {
        // Same gates as phoneSetting with a login check first. On success it posts a
        // PhoneCloudEvent carrying id, name, cloudIp and cloudPort to "INTO_CLOUD_APP" and does
        // not navigate itself.
        if (!userInfoHelper.isLogin()) {
            UmHelper.getInstance().toLogin(mActivity)
            return
        }
        val phone = phoneList[position]
        if (phone.remainTime <= 0) {
            showMessageDialog(getString(SdkR.string.app_phone_expired_prompt),
                isCancelOutside = true, showContent = true,
                onYesClick = { if (it) navigation("/shop/activity/renewal", "phoneId" to mViewModel.currentPhoneId) })
            return
        }
        if (phone.status == PhoneStatusType.PHONE_STATE_RUNNING.code || phone.status == PhoneStatusType.PHONE_STATE_FREE.code) {
            if (phone.authorizeStatus != PhoneAuthorizeStatusType.AUTHORIZE_OUT.code) {
                // 进入云手机
                val phoneBean = PhoneCloudEvent(phone.id, phone.phoneName, phone.cloudIp, phone.cloudPort)

                LiveEventBus.get<PhoneCloudEvent>("INTO_CLOUD_APP").post(phoneBean)
            } else {
                showMessageDialog(getString(SdkR.string.shop_Licensed_other_uses_prompt),
                    showRightBtn = getString(SdkR.string.app_mine_transfer_authority),
                    isCancelOutside = true, showContent = true,
                    onYesClick = PhoneItemClickAction)
            }
        } else {
            showStatusToast(phone.status)
        }
    }

    /**
     * Called from onResume and from the "refresh_phone_cloud_list_invalid" event. Logged-in users
     * trigger three requests whose results come back through createObserver; logged-out users get
     * the intro content straight away.
     */
    private fun requestHomeData() {
        if (userInfoHelper.isLogin()) {
            mViewModel.getPhoneCloudList(userInfoHelper.getPhoneGroupId())
            mViewModel.getNoticeNum()
            mViewModel.getGroupList(false)
        } else {
            loadHomeContent()
        }
    }

    // 加载首页介绍内容（Banner、Tab）
    internal fun loadHomeContent() {
        // Returns while paused, so results that arrive after onPause cannot restart the carousel
        // or video. If the intro area is already visible it only resumes the video, which avoids
        // attaching adapters and click listeners a second time.
        if (isPaused) return
        restartCarousel()
        if (mDatabind.homeEmpty.root.visibility == View.VISIBLE) {
            resumeIntroVideo()
            return
        }
        setIntroduceRecycler()
        setIntroduceTab()
        // The button text follows the same canFreeTry rule as the empty-view click handler;
        // logged-out users see the free-experience text.
        if (userInfoHelper.isLogin()) {
            val userInfoBean = userInfoHelper.getUserInfo()

            if (userInfoBean?.canFreeTry == 1) {
                mDatabind.homeEmpty.emptyExperienceBtn.text = getString(SdkR.string.app_free_experience_cloud_phones)
            } else {
                mDatabind.homeEmpty.emptyExperienceBtn.text = getString(SdkR.string.shop_empty_view_text11)
            }
        } else {
            mDatabind.homeEmpty.emptyExperienceBtn.text = getString(SdkR.string.app_free_experience_cloud_phones)
        }
        // The online user count is requested each time the intro is built; usePeopleResult
        // receives it.
        mViewModel.getOnlineUser()
    }

    private fun releaseResources() {
    }

    // 轮播触发
    private inner class CarouselTask : Runnable {
        /**
         * Each run moves to the next tab and reposts itself, cycling game, money, lock and back to
         * game every 6000 ms until stopCarousel removes it.
         */
        override fun run() {
            selectIntroduceTab(getNextIntroduceTab())
            mainHandler.postDelayed(this, 6000L)
        }
    }

    // 初始化介绍区底部 Tab
    private fun setIntroduceTab() {
        // Fills the tab list with game items and selects the game tab, so selectedTabId holds a
        // real tab id before the first carousel tick 6000 ms later. Each manual tab click restarts
        // the countdown before switching.
        introduceTabAdapter.setList(mViewModel.tabGame.items)
        mDatabind.homeEmpty.introduceTabRecycler.adapter = introduceTabAdapter
        selectIntroduceTab(mDatabind.homeEmpty.tabGame.id)
        mDatabind.homeEmpty.tabGame.clickNoRepeat {
            restartCarousel()
            selectIntroduceTab(mDatabind.homeEmpty.tabGame.id)
        }
        mDatabind.homeEmpty.tabMoney.clickNoRepeat {
            restartCarousel()
            selectIntroduceTab(mDatabind.homeEmpty.tabMoney.id)
        }
        mDatabind.homeEmpty.tabLock.clickNoRepeat {
            restartCarousel()
            selectIntroduceTab(mDatabind.homeEmpty.tabLock.id)
        }
    }

    // 切换介绍区 Tab
    private fun selectIntroduceTab(tabId: Int) {
        // Each branch sets all three icons, the title, the content and the item list from the
        // matching view-model tab. An id matching none of the three tabs changes only
        // selectedTabId.
        selectedTabId = tabId
        val empty = mDatabind.homeEmpty
        if (tabId == empty.tabGame.id) {
            empty.tabGame.setImageResource(ResR.drawable.ic_introduce_game_select)
            empty.tabMoney.setImageResource(ResR.drawable.ic_introduce_money_unselect)
            empty.tabLock.setImageResource(ResR.drawable.ic_introduce_lock_unselect)
            empty.tabTitle.text = mViewModel.tabGame.tabTitle
            empty.tabContent.text = mViewModel.tabGame.tabContent
            introduceTabAdapter.setList(mViewModel.tabGame.items)
        } else if (tabId == empty.tabMoney.id) {
            empty.tabGame.setImageResource(ResR.drawable.ic_introduce_game_unselect)
            empty.tabMoney.setImageResource(ResR.drawable.ic_introduce_money_select)
            empty.tabLock.setImageResource(ResR.drawable.ic_introduce_lock_unselect)
            empty.tabTitle.text = mViewModel.tabMoney.tabTitle
            empty.tabContent.text = mViewModel.tabMoney.tabContent
            introduceTabAdapter.setList(mViewModel.tabMoney.items)
        } else if (tabId == empty.tabLock.id) {
            empty.tabGame.setImageResource(ResR.drawable.ic_introduce_game_unselect)
            empty.tabMoney.setImageResource(ResR.drawable.ic_introduce_money_unselect)
            empty.tabLock.setImageResource(ResR.drawable.ic_introduce_lock_select)
            empty.tabTitle.text = mViewModel.tabLock.tabTitle
            empty.tabContent.text = mViewModel.tabLock.tabContent
            introduceTabAdapter.setList(mViewModel.tabLock.items)
        }
    }

    // 递增索引轮播
    private fun getNextIntroduceTab(): Int {
        // Returns the id after the current one, wrapping from lock back to game. If selectedTabId
        // is not a tab id (for example the initial 0), indexOf gives -1, which is not 2, so
        // tabList[0], the game tab, is returned.
        val tabList = arrayListOf<Int>().apply {
            add(mDatabind.homeEmpty.tabGame.id)
            add(mDatabind.homeEmpty.tabMoney.id)
            add(mDatabind.homeEmpty.tabLock.id)
        }
        val currentIndex = tabList.indexOf(selectedTabId)
        return if (currentIndex == tabList.size - 1) tabList[0] else tabList[currentIndex + 1]
    }

    // 暂停当前视频（页面隐藏时）
    private fun pauseIntroVideo() {
        // Pauses only while the intro area is shown; a null player makes the call do nothing.
        if (mDatabind.homeEmpty.root.visibility == View.VISIBLE) {
            introVideoPlayer?.pause()
        }
    }

    // 恢复当前视频（返回首页）
    private fun resumeIntroVideo() {
        // Acts only while the carousel sits on page 0. A player in state 4 (paused) carries on
        // from where it stopped; any other state, including completed, goes through
        // playIntroVideo, which sets the URL again and starts over.
        if (introPageIndex != 0) {
            return
        }
        // 4：暂停状态
        if (mDatabind.homeEmpty.root.visibility == View.VISIBLE && introVideoPlayer != null && introVideoPlayer!!.currentPlayState == 4) {
            introVideoPlayer?.start()
            return
        }
        playIntroVideo()
    }

    /**
     * Clearing startFirstIntroVideo makes the next page-0 arrival use resumeIntroVideo. The
     * reference is kept after release(), so later calls still reach the released player.
     */
    internal fun releaseVideoPlayer() {
        startFirstIntroVideo = false
        introVideoPlayer?.release()
    }

    /**
     * Opens the per-phone sheet for phoneList[position]. The rename row swaps the name label for
     * an editor, and OK swaps back and sends setPhoneRename with the edited text.
     * operationPhoneAdapter gets the phone's root state and, after show(), this dialog.
     */
    @SuppressLint("CutPasteId")
    private fun showPhoneOperationBottomDialog(position: Int) {
        if (introduceVideoView != null) return

        val phoneInfo = phoneList[position]
        introduceVideoView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_phone_operation_bottom_layout, null)
        if (introduceVideoView == null) return

        val dialog = BottomSheetDialog(requireActivity(), ResR.style.BottomSheetDialog)
        // Clearing the view on dismiss is what allows the next call past the guard at the top.
        dialog.setOnDismissListener { introduceVideoView = null }
        getBottomPhoneView().findViewById<TextView>(R.id.phone_name).text = phoneInfo.phoneName
        getBottomPhoneView().findViewById<View>(R.id.phone_name).clickNoRepeat {
            // Pre-fills the editor with the current name, or an empty string when the name is
            // null.
            getBottomPhoneView().findViewById<EditText>(R.id.phoneRename).setText(phoneInfo.phoneName ?: "")
            getBottomPhoneView().findViewById<ConstraintLayout>(R.id.phone_name_ly).visibility = View.GONE
            getBottomPhoneView().findViewById<ImageView>(R.id.enter).visibility = View.GONE
            getBottomPhoneView().findViewById<LinearLayout>(R.id.changePhoneName).visibility = View.VISIBLE
            focusAndShowKeyboard(getBottomPhoneView().findViewById(R.id.phoneRename))
        }
        getBottomPhoneView().findViewById<View>(R.id.btnOk).clickNoRepeat {
            getBottomPhoneView().findViewById<LinearLayout>(R.id.changePhoneName).visibility = View.GONE
            getBottomPhoneView().findViewById<ConstraintLayout>(R.id.phone_name_ly).visibility = View.VISIBLE
            getBottomPhoneView().findViewById<ImageView>(R.id.enter).visibility = View.VISIBLE
            mViewModel.setPhoneRename(phoneInfo.id, getBottomPhoneView().findViewById<EditText>(R.id.phoneRename).text.toString())
            analyticsEventHelper.quantityAnalytics("cloud_phone_set_modify_name_execute")
        }
        // The enter arrow's handler gets the dialog, the phone and this fragment.
        getBottomPhoneView().findViewById<View>(R.id.enter).clickNoRepeat(action = PhoneOperationDialogClick(dialog, phoneInfo, this))
        getBottomPhoneView().findViewById<View>(R.id.tvPosition).clickNoRepeat(action = PhoneOperationDialogNoop)
        getBottomPhoneView().findViewById<RecyclerView>(R.id.gridview).layoutManager = GridLayoutManager(requireContext(), 4)
        getBottomPhoneView().findViewById<RecyclerView>(R.id.gridview).adapter = operationPhoneAdapter
        // BooleanStatusType maps the phone's isRoot value to the flag the Root grid cell shows.
        operationPhoneAdapter.rootChecked = BooleanStatusType.getValue(phoneInfo.isRoot)

        // 操作按钮
        operationPhoneAdapter.setList(bottomOperationPhone)

        dialog.setContentView(getBottomPhoneView())
        dialog.show()

        // Set after show(), so the grid handlers and showNetworkModeConfirmDialog dismiss the
        // sheet that is currently open.
        operationPhoneAdapter.dialog = dialog
    }

    /**
     * The popup is focusable, so it closes on an outside touch; each item dismisses it and logs
     * its own analytics key.
     */
    private fun showMoreMenu(view: View) {
        val popupView = LayoutInflater.from(requireActivity()).inflate(
            R.layout.popup_window_menu, null
        )
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(view)
        val addNewPhoneTextView = popupView.findViewById<TextView>(R.id.add_new_phone)
        val batchManagementTextView = popupView.findViewById<TextView>(R.id.group_manage)
        val beginnerGuideTextView = popupView.findViewById<TextView>(R.id.begins_guide)
        addNewPhoneTextView.setOnClickListener {
            popupWindow.dismiss()
            if (userInfoHelper.isLogin()) {
                navigation("/shop/activity/shop")
            } else {
                UmHelper.getInstance().toLogin(mActivity)
            }
            analyticsEventHelper.quantityAnalytics("home_plus_add_cloud_phone_click")
        }
        // Batch management only shows an under-development toast.
        batchManagementTextView.setOnClickListener {
            toast(getString(SdkR.string.app_under_development))
            popupWindow.dismiss()
            analyticsEventHelper.quantityAnalytics("home_plus_batch_click")
        }
        beginnerGuideTextView.setOnClickListener {
            openBeginnerGuide()
            popupWindow.dismiss()
            analyticsEventHelper.quantityAnalytics("home_plus_guide_click")
        }
    }

    /**
     * Throws if no operation sheet is open; it is only valid between inflating the sheet and its
     * dismissal.
     */
    internal fun getBottomPhoneView(): View {
        return introduceVideoView!!
    }

    /**
     * Every view-model result goes through parseState with a success handler built from this
     * fragment and a separate error handler. A new success handler object is made for each
     * emission.
     */
    @SuppressLint("CutPasteId")
    override fun createObserver() {
        // The online-user count feeds the intro area requested in loadHomeContent.
        mViewModel.usePeopleResult.observe(this@HomeFragment) { result ->
            parseState(result, UsePeopleCountObserver(this@HomeFragment), UsePeopleErrorHandler)
        }

        // 云手机列表
        mViewModel.phoneClouds.observe(this@HomeFragment) { result ->
            // The whole list is replaced there, and every adapter position indexes into it. The
            // count is stored only while group 0 is shown, the group onPhoneGroupDeleted falls
            // back to.
            parseState(result, PhoneCloudsObserver(this@HomeFragment), PhoneCloudsErrorHandler)
        }

        // 重启结果
        mViewModel.restartResult.observe(this@HomeFragment) { result ->
            parseState(result, RestartResultObserver(this@HomeFragment), RestartErrorHandler)
        }

        // 重命名
        mViewModel.phoneRenameResult.observe(this@HomeFragment) { result ->
            parseState(result, PhoneRenameObserver(this@HomeFragment), PhoneRenameErrorHandler)
        }

        // 预设应用
        mViewModel.presetsAppResult.observe(this@HomeFragment) { result ->
            parseState(result, PresetsAppObserver(this@HomeFragment), PresetsAppErrorHandler)
        }

        // 群组菜单
        mViewModel.phoneGroupMenuResult.observe(this@HomeFragment) { result ->
            parseState(result, PhoneGroupMenuObserver(this@HomeFragment), PhoneGroupMenuErrorHandler)
        }
        // The group-creation state is wrapped in FunctionObserver instead of going through
        // parseState.
        mViewModel.addPhoneGroup.observe(this@HomeFragment, FunctionObserver(PhoneGroupStateObserver(this@HomeFragment)))

        // 公告
        mViewModel.noticeResult.observe(this@HomeFragment) { result ->
            parseState(result, NoticeCountObserver(this@HomeFragment), NoticeErrorHandler)
        }

        // Results of a preset app install request go to InstallAppSuccessHandler on success.
        mViewModel.appInstallResult.observe(this@HomeFragment) { result ->
            parseState(result, InstallAppSuccessHandler(this@HomeFragment), InstallAppErrorHandler)
        }

        //上传文件
        mViewModel.upLoadFileResult.observe(this@HomeFragment) { result ->
            parseState(result, UploadFileSuccessHandler(result), UploadFileErrorHandler)
        }

        // 事件总线
        LiveEventBus.get("delete_phone_group_success", Int::class.java).observe(this@HomeFragment) {
            // Only a deletion of the group being shown reloads anything; see onPhoneGroupDeleted.
            onPhoneGroupDeleted(it)
        }

        // Any module can post this key to make the home page fetch its data again.
        LiveEventBus.get("refresh_phone_cloud_list_invalid", Unit::class.java).observe(this@HomeFragment) {
            requestHomeData()
        }
        // Shows the expiry dialog when a "phone_expire_dialog_show" event carries a phone.
        LiveEventBus.get("phone_expire_dialog_show", PhoneCloudResponse::class.java).observe(this) {
            showPhoneExpireDialog(it)
        }
        // A new network mode takes effect after a restart, whose result reloads the list.
        mViewModel.caeNetworkResult.observe(this) {
            // RestartPhoneAction is built from this fragment and handles the network-mode result;
            // failures go to RestartPhoneErrorHandler.
            parseState(it, RestartPhoneAction(this), RestartPhoneErrorHandler)
        }
    }

    /**
     * Focusability is set before requestFocus, which fails on a non-focusable view. SHOW_IMPLICIT
     * asks the input method to show without forcing it.
     */
    private fun focusAndShowKeyboard(phone: EditText) {
        phone.isFocusable = true
        phone.isFocusableInTouchMode = true
        phone.requestFocus()
        val imm = phone.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(phone, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Clearing isPaused before requestHomeData lets loadHomeContent run on this resume.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        requestHomeData()
    }

    /**
     * isPaused is set before the video and carousel stop, so a callback arriving late sees the
     * paused state.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        pauseIntroVideo()
        stopCarousel()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Releases the intro video player when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseVideoPlayer()
        releaseResources()
    }

    /**
     * Writes phoneList.size into the cached user info as phoneQuantity. If getUserInfo returns
     * null, setUserInfo is passed null.
     */
    internal fun savePhoneQuantity() {
        if (userInfoHelper.getPhoneGroupId() == 0) {
            val userInfoBean = userInfoHelper.getUserInfo()
            userInfoBean?.phoneQuantity = phoneList.size
            userInfoHelper.setUserInfo(userInfoBean)
        }
    }

    // 找出剩余时间最短的云手机，按剩余分钟数发出到期弹窗或横幅
    private fun checkPhoneExpire() {
        // Finds the phone with the least remainTime, in minutes; on a tie the later phone wins,
        // because only larger values are skipped. Example: [300, 45, 2000] keeps 45, which lies in
        // 1..59, so the dialog event is posted. A minimum of 2000 lies in 1440..4320, so the
        // banner is posted. 0 or less, 60..1439 and above 4320 post nothing, and an empty list
        // leaves -1, which posts nothing.
        var expirePhone: PhoneCloudResponse? = null
        var minRemainTime = -1
        for (phone in phoneList) {
            if (phone.remainTime > minRemainTime && minRemainTime != -1) {
                continue
            }
            minRemainTime = phone.remainTime
            expirePhone = phone
        }
        if (minRemainTime > 0 && minRemainTime < 60) {
            postPhoneExpireDialog(expirePhone)
        } else if (minRemainTime >= 1440 && minRemainTime <= 4320) {
            postPhoneExpireBanner(expirePhone)
        }
    }

    /**
     * Polling starts if at least one phone is restarting, initializing or replacing its device,
     * and stops once none are, so each list result switches polling on or off.
     */
    internal fun checkPhoneStates() {
        var any = false
        for (item in phoneList) {
            if (item.status == PhoneStatusType.PHONE_STATE_RESTARTING.code || item.status == PhoneStatusType.PHONE_STATE_INITIALIZATION.code || item.status == PhoneStatusType.PHONE_STATE_REPLACE_DEVICE.code) {
                any = true
            }
        }
        if (any) {
            mViewModel.startCheckPhoneState()
        } else {
            mViewModel.stopCheckPhoneState()
        }
    }

    /**
     * Stores position, id and phone in the view model so later actions (renewal, network mode) act
     * on this phone, and logs its JSON.
     */
    internal fun selectPhone(phonePosition: Int) {
        val phone = phoneList[phonePosition]
        mViewModel.currentPhonePosition = phonePosition
        mViewModel.currentPhoneId = phone.id
        mViewModel.currentPhone = phone
        phone.toJson().logi()
    }

    /**
     * An authorized-out phone gets the transfer prompt. Otherwise it toasts the phone name and
     * posts "phone_shortcut" with the same fields phoneItemClick sends.
     */
    internal fun phoneShortcut(phonePosition: Int) {
        if (phoneList[phonePosition].authorizeStatus != PhoneAuthorizeStatusType.AUTHORIZE_OUT.code) {
            toast(SdkR.string.app_shortcut_created_successfully.toResString(phoneList[phonePosition].phoneName))
            LiveEventBus.get<PhoneCloudEvent>("phone_shortcut").post(PhoneCloudEvent(phoneList[phonePosition].id, phoneList[phonePosition].phoneName, phoneList[phonePosition].cloudIp, phoneList[phonePosition].cloudPort))
        } else {
            showMessageDialog(getString(SdkR.string.shop_Licensed_other_uses_prompt),
                showRightBtn = getString(SdkR.string.app_mine_transfer_authority),
                isCancelOutside = true, showContent = true,
                onYesClick = PhoneShortcutAction)
        }
    }

    /**
     * autoRefresh on the visible container fires its refresh listener, which calls
     * getPhoneCloudList; hidden containers are left alone.
     */
    internal fun refreshPhoneLists() {
        if (mDatabind.oneRefresh.visibility == View.VISIBLE) {
            mDatabind.oneRefresh.autoRefresh()
        }
        if (mDatabind.listviewRefresh.visibility == View.VISIBLE) {
            mDatabind.listviewRefresh.autoRefresh()
        }
        if (mDatabind.gridRefresh.visibility == View.VISIBLE) {
            mDatabind.gridRefresh.autoRefresh()
        }
    }

    /**
     * Hides and releases the intro, ends every refresh animation and reapplies the saved style
     * with no dialog. It then loads phoneList into all four adapters so a later style switch shows
     * current data, and checks expiry last.
     */
    internal fun refreshHomeData() {
        hideIntroVideo()
        mDatabind.oneRefresh.finishRefresh()
        mDatabind.listviewRefresh.finishRefresh()
        mDatabind.gridRefresh.finishRefresh()
        showHomeContent(null, null, userInfoHelper.getPhoneLayoutType(), true)
        oneAdapter.setList(phoneList)
        listviewAdapter.setList(phoneList)
        twoAdapter.setList(phoneList)
        threeAdapter.setList(phoneList)
        checkPhoneExpire()
    }

    /**
     * Binds the view model into the layout and attaches ScalableCardHelper to the single-card
     * recycler; ParentInterceptTouchListener handles its touches.
     */
    private fun setupPhoneListBinding() {
        mDatabind.setViewModel(mViewModel)
        ScalableCardHelper().attachToRecyclerView(mDatabind.oneRecycler)
        //触摸事件监听
        mDatabind.oneRecycler.setOnTouchListener(ParentInterceptTouchListener())
    }

    /**
     * Runs only after the user confirms. It dismisses the operation sheet through
     * operationPhoneAdapter.dialog and sends caeNetwork a map with the mode code and a one-item
     * listPhoneId holding mViewModel.currentPhoneId.
     */
    private fun showNetworkModeConfirmDialog(networkType: PhoneNetWorkType) {
        showMessageDialog(SdkR.string.app_change_network_mode_confirm.toResString(networkType.desc),
            onYesClick = { isYes ->
                if (!isYes) return@showMessageDialog
                operationPhoneAdapter.dialog.dismiss()
                val caeNetworkParam = mutableMapOf<String, Any>()
                caeNetworkParam["networkType"] = networkType.code
                val list = arrayListOf<Int>()
                list.add(mViewModel.currentPhoneId)
                caeNetworkParam["listPhoneId"] = list
                mViewModel.caeNetwork(caeNetworkParam)
            })
    }

    /**
     * Each of the two mode buttons goes through the confirmation dialog, and nothing changes until
     * it is accepted.
     */
    internal fun showNetworkModeDialog() {
        val networkModeDialog: NetworkModeDialog = NetworkModeDialog(requireContext(), object : NetworkModeDialog.NetworkModeClickListener {
            override fun compatibleNet() {
                showNetworkModeConfirmDialog(PhoneNetWorkType.NET_COMPATIBLE_MODE)
            }

            override fun standardNet() {
                showNetworkModeConfirmDialog(PhoneNetWorkType.NET_STANDARD_MODE)
            }
        })
        networkModeDialog.show()
    }

    /**
     * Returns if the upload popup is already showing. Threads start only when none exist; when
     * earlier threads are present, the new file list is not used and the popup reopens over the
     * existing threads.
     */
    internal fun showUpLoadPop(phoneId: Int, upLoadFileList: ArrayList<UpLoadFileBean>) {
        if (upLoadPopup != null) {
            if (upLoadPopup!!.isShow) {
                return
            }
        }
        if (upLoadThreads.isEmpty()) {
            mViewModel.upLoadPhoneId = phoneId
            startUpLoadThreads(phoneId, upLoadFileList)
        } else {
            if (upLoadThreads.isEmpty()) {
                navigation("/shop/activity/up_load", "phoneId" to mViewModel.currentPhoneId)
                return
            }
        }

        // On close, any thread with progress 1..99 means a transfer is still running, so the user
        // must confirm through UpLoadPopClose; otherwise the popup just dismisses.
        upLoadDialog = FileUpDialog(requireContext(), upLoadThreads, upLoadJobAdapter, object : FileUpDialog.OnCloseListener {
            override fun close() {
                var show = false
                getUpLoadThreadsList().forEach {
                    if (it.mProgress in 1..99) {
                        show = true
                    }
                }
                if (show) {
                    showMessageDialog(getString(SdkR.string.app_upload_pop_close_tip),
                        showCancel = true,
                        onYesClick = UpLoadPopClose(this@HomeFragment))
                } else {
                    getUpLoadPopup()?.dismiss()
                }
            }
        })
        // XPopup shows the dialog as a bottom popup with a status-bar shadow, and the returned
        // view is kept for isShow checks.
        upLoadPopup = XPopup.Builder(requireContext())
            .popupPosition(PopupPosition.Bottom) //手动指定位置，有可能被遮盖
            .hasStatusBarShadow(true) //启用状态栏阴影
            .asCustom(upLoadDialog).show()
    }

    /**
     * A background thread creates one UpLoadThread per file and starts it. The add to
     * upLoadThreads is posted to the main looper before start(), so on that same looper it runs
     * ahead of any progress message the thread sends to upLoadHandler.
     */
    private fun startUpLoadThreads(phoneId: Int, lists: ArrayList<UpLoadFileBean>) {
        Thread {
            lists.forEachIndexed { _, bean ->
                val thread = UpLoadThread(userInfoHelper.getUserInfo()?.userId.toString(), phoneId, bean, upLoadHandler)
                // The name set here is the key upLoadHandler uses to match progress messages.
                thread.name = bean.fileName
                mainHandler.post {
                    upLoadThreads.add(thread)
                    updateUpLoadDialog()
                }
                thread.start()
            }
        }.start()
    }

    /**
     * Hands FileUpDialog the live thread list; nothing happens before the first popup exists.
     */
    fun updateUpLoadDialog() {
        upLoadDialog?.updateList(upLoadThreads)
    }

    fun setExpireListener(listener: PhoneExpireDialog.PhoneExpireClickListener?) {
        expireClickListener = listener
    }

    /**
     * Shows one expiry dialog at a time. The message is the phone name plus remainTime followed by
     * the minutes unit, for example 45 becomes "45" and the unit. The current time is saved as the
     * dialog's show time.
     */
    private fun showPhoneExpireDialog(expirePhone: PhoneCloudResponse?) {
        if (expirePhone == null) {
            return
        }
        // Both listener callbacks clear expireDialog and the listener, so the next event can show
        // a fresh dialog.
        if (expireDialog == null) {
            expireClickListener = object : PhoneExpireDialog.PhoneExpireClickListener {
                override fun close() {
                    expireDialog = null
                    this@HomeFragment.setExpireListener(null)
                }

                override fun toRenew() {
                    navigation("/shop/activity/renewal", "phoneId" to expirePhone.id)
                    expireDialog = null
                    this@HomeFragment.setExpireListener(null)
                }
            }
            val content = String.format(getString(SdkR.string.app_phone_expire_dialog_content),
                expirePhone.phoneName, expirePhone.remainTime.toString() + getString(SdkR.string.app_min_unit))
            expireDialog = PhoneExpireDialog(
                requireContext(),
                content,
                getString(SdkR.string.app_phone_expire_dialog_deputy_content),
                true,
                expireClickListener as PhoneExpireDialog.PhoneExpireClickListener
            )
            expireDialog!!.show()
            userInfoHelper.setExpireDialogShowTime(com.blankj.utilcode.util.TimeUtils.getNowMills())
        }
    }

    /**
     * Attaches the carousel adapter, then the card helper whose page changes drive the video. It
     * makes the intro area visible last, which is the state loadHomeContent checks on later calls.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setIntroduceRecycler() {
        mDatabind.homeEmpty.introduceRecycler.adapter = introduceAdapter
        mDatabind.homeEmpty.introduceRecycler.setOnTouchListener(ParentInterceptTouchListener())
        val helper = ScalableCardHelper()
        helper.attachToRecyclerView(mDatabind.homeEmpty.introduceRecycler)
        helper.setOnPageChangeListener { onIntroducePageChanged(it) }
        mDatabind.homeEmpty.root.visibility = View.VISIBLE
    }

    // 播放介绍视频
    internal fun playIntroVideo() {
        // Every call sets the asset URL, unmutes and starts without looping. Play state 3 hides
        // the thumbnail and state 5 shows the replay button. Every call also adds one more state
        // listener.
        introVideoPlayer?.setUrl("file:///android_asset/introduce_video_ch.mp4")
        introVideoPlayer?.setMute(false)
        introVideoPlayer?.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // 开始播放中
                    3 -> {
                        videoThumb?.visibility = View.GONE
                    }
                    // 播放完成
                    5 -> {
                        replayImage?.visibility = View.VISIBLE
                    }
                }
            }
        })
        introVideoPlayer?.setLooping(false)
        introVideoPlayer?.start()
        startFirstIntroVideo = false
    }

    // 监控弹窗：统计后在主线程展示
    private fun showPhoneMonitorWindow() {
        // Counting runs on Dispatchers.Default and the popup is shown from Dispatchers.Main
        // through phoneMonitorWindowCoroutine.
        GlobalScope.launch(Dispatchers.Default) {
            val analytics = getPhoneCounts()
            val expireCount = analytics.first
            val freeCount = analytics.second
            launch(Dispatchers.Main) {
                phoneMonitorWindowCoroutine(this@HomeFragment, expireCount, freeCount)
            }
        }
    }

    private fun getPhoneCounts(): Pair<Int, Int> {
        // 计算7天内到期和空闲数量
        var expireCount = 0
        // A phone counts as free when its status is FREE, and as expiring when getMinutesToDays
        // gives fewer than 7; one phone can count in both totals.
        var freeCount = 0
        for (phone in phoneList) {
            if (phone.status == PhoneStatusType.PHONE_STATE_FREE.code) {
                freeCount++
            }

            // parseInt throws if the returned text is not a whole number.
            val days = Integer.parseInt(TimeUtils.getMinutesToDays(phone.remainTime))
            if (days < 7) {
                expireCount++
            }
        }
        return Pair(expireCount, freeCount)
    }

    /**
     * The total is phoneList.size. The popup is full width and focusable, anchored below homeTab.
     */
    internal fun showMonitorPopup(expireCount: Int, freeCount: Int) {
        val customContainer = LayoutInflater.from(requireContext()).inflate(R.layout.popup_monitor_phone, null)
        customContainer.findViewById<TextView>(R.id.all).text = phoneList.size.toString()
        customContainer.findViewById<TextView>(R.id.exp).text = expireCount.toString()
        customContainer.findViewById<TextView>(R.id.ldle).text = freeCount.toString()
        val popupWindow = PopupWindow(customContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 显示在锚点下方
        popupWindow.showAsDropDown(mDatabind.homeTab)
    }

    // 轮播页切换时处理介绍视频
    private fun onIntroducePageChanged(index: Int) {
        // Page 0 looks up the player, thumbnail and replay view from the adapter's first item,
        // then plays for the first time or resumes. Leaving page 0 pauses the video unless it has
        // finished (state 5); a null player also takes the pause path, which does nothing.
        introPageIndex = index
        if (index == 0) {
            introVideoPlayer = introduceAdapter.getViewByPosition(0, R.id.playerIntroduce) as VideoView
            videoThumb = introduceAdapter.getViewByPosition(0, R.id.videoThumb) as RoundedImageView
            replayImage = introduceAdapter.getViewByPosition(0, R.id.replay) as ImageView
            replayImage?.clickNoRepeat(action = IntroduceItemClick(this))
            if (startFirstIntroVideo) {
                playIntroVideo()
            } else {
                resumeIntroVideo()
            }
        } else {
            // 5：播放完成
            if (introVideoPlayer == null || introVideoPlayer!!.currentPlayState != 5) {
                pauseIntroVideo()
            }
        }
    }

    /**
     * Builds a new sheet on every call but reuses presetsAppAdapter. The sheet peeks at 350 dp and
     * UnfoldSheetCallback follows its state; the dialog is handed to the adapter after show().
     */
    internal fun showPresetsAppBottomDialog() {
        val dialog = BottomSheetDialog(requireActivity(), ResR.style.BottomSheetDialog)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_presets_app_bottom_layout, null)
        view.findViewById<View>(R.id.unfoldList).clickNoRepeat(action = PresetsAppExpandClick(view, dialog))
        view.findViewById<View>(R.id.unfoldClose).clickNoRepeat(action = PresetsAppDismissClick(dialog))
        // A pool size of 0 for view type 0 keeps rows from being recycled, so each row is bound
        // afresh.
        view.findViewById<RecyclerView>(R.id.presetsAppList).recycledViewPool.setMaxRecycledViews(0, 0)
        view.findViewById<RecyclerView>(R.id.presetsAppList).adapter = presetsAppAdapter
        // presetsFooterAdded starts true and is cleared here, so the shared adapter gets exactly
        // one footer across all sheet openings.
        if (presetsFooterAdded) {
            val footer = View.inflate(context, R.layout.shop_app_foot, null)
            presetsAppAdapter.addFooterView(footer)
            presetsFooterAdded = false
        }
        presetsAppAdapter.setList(mViewModel.presetsAppList)
        dialog.setContentView(view)
        dialog.behavior.peekHeight = ConvertUtils.dp2px(350f)
        dialog.behavior.addBottomSheetCallback(UnfoldSheetCallback(view))

        dialog.show()
        presetsAppAdapter.setBottomSheetDialog(dialog)
    }

    /**
     * Opens with the current style highlighted but unchanged (isChange false). The buttons map one
     * to single card, listview to list, four to two columns and nine to three columns.
     */
    private fun showHomeViewStyleDialog() {
        val homeViewStyleDialog = BottomSheetDialog(requireActivity(), ResR.style.BottomSheetDialog)
        val bottomHomeStyleView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_home_view_style_layout, null)
        homeViewStyleDialog.setContentView(bottomHomeStyleView)
        showHomeContent(homeViewStyleDialog, bottomHomeStyleView, userInfoHelper.getPhoneLayoutType(), false)
        bottomHomeStyleView.findViewById<ImageView>(R.id.one).setOnClickListener { onOneStyleClick(homeViewStyleDialog, bottomHomeStyleView) }
        bottomHomeStyleView.findViewById<ImageView>(R.id.listview).setOnClickListener { onListStyleClick(homeViewStyleDialog, bottomHomeStyleView) }
        bottomHomeStyleView.findViewById<ImageView>(R.id.four).setOnClickListener { onTwoStyleClick(homeViewStyleDialog, bottomHomeStyleView) }
        bottomHomeStyleView.findViewById<ImageView>(R.id.nine).setOnClickListener { onThreeStyleClick(homeViewStyleDialog, bottomHomeStyleView) }
        homeViewStyleDialog.show()
    }

    /**
     * Applies the three-column style and logs the switch with its own analytics label; the three
     * handlers below do the same for their styles.
     */
    private fun onThreeStyleClick(dialog: BottomSheetDialog, view: View) {
        showHomeContent(dialog, view, PhoneLayoutType.THREE_GRIDVIEW.code, true)
        analyticsEventHelper.eventAnalytics("home_switch_style_execute", "home_list_style", "\u9996\u9875_\u4e09\u5217")
    }

    private fun onTwoStyleClick(dialog: BottomSheetDialog, view: View) {
        showHomeContent(dialog, view, PhoneLayoutType.TWO_GRIDVIEW.code, true)
        analyticsEventHelper.eventAnalytics("home_switch_style_execute", "home_list_style", "\u9996\u9875_\u4e24\u5217")
    }

    private fun onListStyleClick(dialog: BottomSheetDialog, view: View) {
        showHomeContent(dialog, view, PhoneLayoutType.LIST.code, true)
        analyticsEventHelper.eventAnalytics("home_switch_style_execute", "home_list_style", "\u9996\u9875_\u65e0\u56fe")
    }

    private fun onOneStyleClick(dialog: BottomSheetDialog, view: View) {
        showHomeContent(dialog, view, PhoneLayoutType.ONE_GRIDVIEW.code, true)
        analyticsEventHelper.eventAnalytics("home_switch_style_execute", "home_list_style", "\u9996\u9875_\u5355\u4e2a")
    }

    /**
     * Resets all four icons, highlights the chosen one, and with isChange shows one container and
     * loads phoneList into it. It then dismisses the dialog after 200 ms and saves the style. An
     * unknown style code changes nothing.
     */
    private fun showHomeContent(dialog: BottomSheetDialog?, view: View?, style: Int, isChange: Boolean) {
        if (view != null) {
            view.findViewById<ImageView>(R.id.one).setImageResource(ResR.drawable.one_unselected)
            view.findViewById<ImageView>(R.id.listview).setImageResource(ResR.drawable.listview_unselected)
            view.findViewById<ImageView>(R.id.four).setImageResource(ResR.drawable.four_unselected)
            view.findViewById<ImageView>(R.id.nine).setImageResource(ResR.drawable.nine_unselected)
        }
        when (style) {
            PhoneLayoutType.ONE_GRIDVIEW.code -> {
                view?.findViewById<ImageView>(R.id.one)?.setImageResource(ResR.drawable.one_selected)
                if (isChange) {
                    mDatabind.oneRefresh.visibility = View.VISIBLE
                    mDatabind.listviewRefresh.visibility = View.GONE
                    mDatabind.gridRefresh.visibility = View.GONE
                    oneAdapter.setList(phoneList)
                    // The 200 ms delay keeps the sheet open long enough to show the new selection.
                    // A null dialog, as from refreshHomeData, makes the dismiss do nothing.
                    Handler().postDelayed({ dismissOneGridDialog(dialog) }, 200)
                    userInfoHelper.setPhoneLayoutType(PhoneLayoutType.ONE_GRIDVIEW.code)
                }
            }
            PhoneLayoutType.LIST.code -> {
                view?.findViewById<ImageView>(R.id.listview)?.setImageResource(ResR.drawable.listview_selected)
                if (isChange) {
                    mDatabind.oneRefresh.visibility = View.GONE
                    mDatabind.listviewRefresh.visibility = View.VISIBLE
                    mDatabind.gridRefresh.visibility = View.GONE
                    listviewAdapter.setList(phoneList)
                    Handler().postDelayed({ dismissListDialog(dialog) }, 200)
                    userInfoHelper.setPhoneLayoutType(PhoneLayoutType.LIST.code)
                }
            }
            PhoneLayoutType.TWO_GRIDVIEW.code -> {
                view?.findViewById<ImageView>(R.id.four)?.setImageResource(ResR.drawable.four_selected)
                if (isChange) {
                    mDatabind.oneRefresh.visibility = View.GONE
                    mDatabind.listviewRefresh.visibility = View.GONE
                    mDatabind.gridRefresh.visibility = View.VISIBLE
                    // The saved style is read before setPhoneLayoutType below, so this compares
                    // against the previous style. Example: saved TWO, tap nine, and TWO differs
                    // from THREE, so the grid gets a 3-column manager and threeAdapter before
                    // THREE is saved.
                    if (userInfoHelper.getPhoneLayoutType() != PhoneLayoutType.TWO_GRIDVIEW.code) {
                        mDatabind.gridRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
                        mDatabind.gridRecycler.adapter = twoAdapter
                    }
                    twoAdapter.setList(phoneList)
                    Handler().postDelayed({ dismissTwoGridDialog(dialog) }, 200)
                    userInfoHelper.setPhoneLayoutType(PhoneLayoutType.TWO_GRIDVIEW.code)
                }
            }
            PhoneLayoutType.THREE_GRIDVIEW.code -> {
                view?.findViewById<ImageView>(R.id.nine)?.setImageResource(ResR.drawable.nine_selected)
                if (isChange) {
                    mDatabind.oneRefresh.visibility = View.GONE
                    mDatabind.listviewRefresh.visibility = View.GONE
                    mDatabind.gridRefresh.visibility = View.VISIBLE
                    // When refreshHomeData reapplies the saved style, the comparison is equal and
                    // the grid keeps the manager and adapter set in initRecyclers.
                    if (userInfoHelper.getPhoneLayoutType() != PhoneLayoutType.THREE_GRIDVIEW.code) {
                        mDatabind.gridRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
                        mDatabind.gridRecycler.adapter = threeAdapter
                    }
                    threeAdapter.setList(phoneList)
                    Handler().postDelayed({ dismissThreeGridDialog(dialog) }, 200)
                    userInfoHelper.setPhoneLayoutType(PhoneLayoutType.THREE_GRIDVIEW.code)
                }
            }
        }
    }

    /**
     * Four identical dismiss helpers, one per style, each accepting a null dialog.
     */
    private fun dismissThreeGridDialog(dialog: BottomSheetDialog?) {
        dialog?.dismiss()
    }
    private fun dismissTwoGridDialog(dialog: BottomSheetDialog?) {
        dialog?.dismiss()
    }
    private fun dismissListDialog(dialog: BottomSheetDialog?) {
        dialog?.dismiss()
    }
    private fun dismissOneGridDialog(dialog: BottomSheetDialog?) {
        dialog?.dismiss()
    }

    /**
     * Opens only when the view model's showGroupDialog flag is set and no group popup is already
     * showing. The menu list is loaded fresh from the view model each time.
     */
    internal fun showPhoneGroupMenu() {
        if (!mViewModel.showGroupDialog) {
            return
        }
        if (getPhoneGroupPopup() != null) {
            if (getPhoneGroupPopup()!!.isShow) {
                return
            }
        }
        phoneGroupMenuAdapter.setList(mViewModel.phoneGroupMenuList)
        phoneGroupPopup = XPopup.Builder(requireContext()).popupPosition(PopupPosition.Left) //手动指定位置，有可能被遮盖
            .hasStatusBarShadow(true) //启用状态栏阴影
            .asCustom(PhoneGroupDialog(requireContext(), phoneGroupMenuAdapter, object : PhoneGroupDialog.OnGroupActionListener {
                override fun onManageGroups() {
                    getPhoneGroupPopup()?.dismiss()
                    navigation("/shop/activity/phoneGroupManagement")
                }

                override fun onCreateGroup() {
                    // Creation is refused once the menu holds 10 or more entries: 9 entries lets
                    // the edit dialog open, 10 shows the limit toast.
                    if (mViewModel.phoneGroupMenuList.size > 9) {
                        toast(getString(SdkR.string.app_create_group_upper_tip))
                    } else {
                        requireActivity().showEditDialog(getString(SdkR.string.app_create_a_new_group),
                            hint = getString(SdkR.string.app_please_enter_group_name_hint),
                            cancelOutside = true, onYesClick = CreateGroupResultHandler(this@HomeFragment))
                    }
                }
            })).show()
    }

    /**
     * A null id or another group's id is ignored. Deleting the group on screen falls back to group
     * 0 and reloads the list for it.
     */
    private fun onPhoneGroupDeleted(groupId: Int?) {
        val currentGroupId = userInfoHelper.getPhoneGroupId()
        if (groupId != null && currentGroupId == groupId) {
            userInfoHelper.setPhoneGroupId(0)
            mViewModel.getPhoneCloudList(userInfoHelper.getPhoneGroupId())
        }
    }

    /**
     * Plain accessors for the upload popup, the group popup and the thread list, used by the click
     * and result handler classes.
     */
    fun getPhoneGroupPopup(): BasePopupView? {
        return phoneGroupPopup
    }

    fun getUpLoadPopup(): BasePopupView? {
        return upLoadPopup
    }

    fun getUpLoadThreadsList(): ArrayList<UpLoadThread> {
        return upLoadThreads
    }

    /**
     * Downloads into the APK download folder and installs the file on success; error, pause and
     * prepare are ignored. Each progress update writes into presetsAppList[position] and resets
     * the whole list, so position must still index the same app.
     */
    internal fun downloadPresetsApp(position: Int, presetsType: String, url: String, name: String) {
        val path = PathContacts.createFileDir(PathContacts.APK_DOWNLOAD).path
        downLoadInstance.doDownLoad(presetsType, url, path, name, object : OnDownLoadListener {
            override fun onDownLoadError(key: String, throwable: Throwable) {
            }

            override fun onDownLoadPause(key: String) {
            }

            override fun onDownLoadPrepare(key: String) {
            }

            override fun onDownLoadSuccess(key: String, path: String, size: Long) {
                AppUtils.installApp(path)
            }

            override fun onUpdate(key: String, progress: Int, currentSize: Long, totalSize: Long, isDone: Boolean) {
                mViewModel.presetsAppList[position].progress = progress
                presetsAppAdapter.setList(mViewModel.presetsAppList)
            }
        })
    }

    /**
     * Stops the carousel, releases the player so a later page-0 visit takes the resume path, and
     * hides the intro area.
     */
    private fun hideIntroVideo() {
        stopCarousel()
        releaseVideoPlayer()
        mDatabind.homeEmpty.root.visibility = View.GONE
        stopCarousel()
    }
}
