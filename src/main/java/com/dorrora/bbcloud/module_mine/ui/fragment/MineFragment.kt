/*
 * Shows the user's profile screen: the avatar, nickname and display id, a two-column grid of
 * shortcut tiles, and buttons for orders, adding cloud phones, authorization codes and customer
 * service. Most actions first check login through getUserInfoHelper, and if the user is not logged
 * in they start the login flow through UmHelper. onResume reloads the stored user into the view
 * model and posts it to userInfoResult. The observer for that value fills the main header and,
 * while it is open, the profile bottom sheet held in infoView. Avatar and nickname edits write
 * headIconUrl or nickname on the view model and call setModifyUser. When the modifyUser result
 * succeeds, its observer copies those values into userInfo, reposts it and saves it.
 */
package com.dorrora.bbcloud.module_mine.ui.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_res.view.image.RoundedImageView
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.load
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_mine.ui.adapter.ModuleAdapter
import com.dorrora.bbcloud.module_mine.ui.adapter.StaggeredGridItemDecoration
import com.dorrora.bbcloud.module_mine.ui.dialog.CopyAuthorCodeDialog
import com.dorrora.bbcloud.module_mine.viewmodel.MineViewModel
import com.dorrora.bbcloud.module_shop.R
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.module_shop.databinding.MineFragmentMineBinding
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 我的界面
 */
class MineFragment : BaseFragment<MineViewModel, MineFragmentMineBinding>() {

    /**
     * Root view of the profile bottom sheet. It is set by showUserInfoDialog and cleared on close
     * or destroy. The observer uses safe calls, so it skips the sheet while none is open. The
     * sheet's click handlers use !! and rely on the sheet being shown.
     */
    private var infoView: View? = null

    /**
     * Built lazily on first access in initView. Every tile follows the same pattern: it navigates
     * to its route when the user is logged in and starts the login flow otherwise.
     */
    private val orderAdapter: ModuleAdapter by lazy {
        ModuleAdapter().apply {
            // Only positions 0 through 5 are handled; a click at any other position does nothing.
            setNbOnItemClickListener { _, _, position ->
                when (position) {
                    // Positions match the order of the items in orderData, so
                    // reordering that list must be mirrored here.
                    0 -> {
                        //分组管理
                        if (getUserInfoHelper().isLogin()) {
                            "/shop/activity/phoneGroupManagement"
                                .navigation()
                        } else {
                            //未登录 需要去登录
                            UmHelper.getInstance().toLogin(mActivity)
                        }
                    }

                    1 -> {
                        //邀请有礼
                        if (getUserInfoHelper().isLogin()) {
                            "/integral/activity/invite"
                                .navigation()
                        } else {
                            //未登录 需要去登录
                            UmHelper.getInstance().toLogin(mActivity)
                        }
                    }

                    2 -> {
                        //切换账户
                        if (getUserInfoHelper().isLogin()) {
                            "/mine/activity/switchAccounts"
                                .navigation()
                        } else {
                            //未登录 需要去登录
                            UmHelper.getInstance().toLogin(mActivity)
                        }
                    }

                    3 -> {
                        //授权管理
                        if (getUserInfoHelper().isLogin()) {
                            "/shop/activity/phoneAuthorizationManagement"
                                .navigation()
                        } else {
                            //未登录 需要去登录
                            UmHelper.getInstance().toLogin(mActivity)
                        }
                    }

                    4 -> {
                        //网络检测
                        if (getUserInfoHelper().isLogin()) {
                            "/mine/activity/net_check"
                                .navigation()
                        } else {
                            //未登录 需要去登录
                            UmHelper.getInstance().toLogin(mActivity)
                        }
                    }

                    5 -> {
                        //设置
                        if (getUserInfoHelper().isLogin()) {
                            "/mine/activity/set"
                                .navigation()
                        } else {
                            //未登录 需要去登录
                            UmHelper.getInstance().toLogin(mActivity)
                        }
                    }
                }
            }
        }
    }

    /**
     * The pencil icon and the name text share one toggle, so tapping either opens or closes the
     * same edit row.
     */
    private fun onUserNameIconClick(view: View) {
        infoView!!.findViewById<LinearLayout>(R.id.changeUserNameEditLayout).let { layout ->
            toggleNameEdit(layout)
        }
    }

    private fun onUserNameClick(view: View) {
        infoView!!.findViewById<LinearLayout>(R.id.changeUserNameEditLayout).let { layout ->
            toggleNameEdit(layout)
        }
    }

    /**
     * If userInfo is null the clip holds null text. The success toast is shown even when the
     * clipboard service lookup returns null.
     */
    private fun onCopyUserIdClick(view: View)  {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("label", mViewModel.userInfo?.displayId)
        clipboard?.setPrimaryClip(clip)
        getString(SdkR.string.mine_id_copied_success).toast()
    }

    private fun onCopyUserEmailClick(view: View) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("label", mViewModel.userInfo?.email)
        clipboard?.setPrimaryClip(clip)
        getString(SdkR.string.mine_email_copied_success).toast()
    }

    private fun onChangeAvatarClick(view: View) {
        // An empty result means there is no other avatar to switch to, and then no request is
        // sent. For example, with the list [x] and a current avatar of x, removal leaves an empty
        // list, the function returns "" and nothing changes.
        if (chooseNewAvatarUrl(mViewModel.headIconUrl).isNotEmpty()) {
            // headIconUrl has to be set before setModifyUser, because the success branch in
            // createObserver copies headIconUrl into userInfo.headPic.
            mViewModel.headIconUrl = chooseNewAvatarUrl(mViewModel.headIconUrl)
            mViewModel.setModifyUser()
        }
    }

    private fun onSaveUserNameClick(view: View) {
        // Only an empty field is rejected. A nickname made only of spaces passes this check.
        if (infoView!!.findViewById<EditText>(R.id.userNameEdit).text.isEmpty()) {
            getString(SdkR.string.mine_enter_nickname_tip).toast()
            return
        }
        // The row is visible at this point, so toggling hides it. That branch of toggleNameEdit
        // also copies the EditText text into mViewModel.nickname, which is why it must run before
        // setModifyUser.
        infoView!!.findViewById<LinearLayout>(R.id.changeUserNameEditLayout).let { layout ->
            toggleNameEdit(layout)
        }
        mViewModel.setModifyUser()
    }

    private fun onUserInfoCloseClick(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
        // Clearing infoView stops the userInfoResult observer from writing into views of a
        // dismissed sheet.
        infoView = null
    }

    private fun onFeedbackClick(dialog: BottomSheetDialog, view: View) {
        "/mine/activity/feedback"
            .navigation()
        dialog.dismiss()
    }

    private fun onWxServiceClick(dialog: BottomSheetDialog, view: View) {
        // If the WeChat app is not installed, only a toast is shown and the sheet stays open.
        val isInstallWeChat = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.WEIXIN)
        if (isInstallWeChat) {
            WXAPIFactory.createWXAPI(mActivity, toResString(SdkR.string.WX_ID))
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID")
                )
            )
            // The sheet is dismissed only after the view intent has been started.
            dialog.dismiss()
        } else {
            toResString(SdkR.string.app_not_installed_wx_tips).toast()
        }
    }

    /**
     * Hiding the row commits its text to mViewModel.nickname, while showing it leaves the field's
     * text unchanged. For example, a visible row containing "Tom" becomes GONE and nickname
     * becomes "Tom".
     */
    private fun toggleNameEdit(nameEditLayout: LinearLayout) {
        if (nameEditLayout.visibility == View.VISIBLE) {
            nameEditLayout.visibility = View.GONE
            mViewModel.nickname =
                nameEditLayout.findViewById<EditText>(R.id.userNameEdit).text.toString()
        } else {
            nameEditLayout.visibility = View.VISIBLE
        }
    }

    override fun layoutId(): Int = R.layout.mine_fragment_mine

    override fun createObserver() {
        // Observed with the fragment as lifecycle owner. Each emission redraws the header and,
        // when a sheet exists, its avatar and name. Both are read from mViewModel.userInfo, not
        // from the emitted value.
        mViewModel.userInfoResult.observe(this, {
            /*填充服务器数据*/
            mDatabind.userAvatar.load(mViewModel.userInfo?.headPic, ResR.drawable.d_img)
            infoView?.findViewById<RoundedImageView>(R.id.userAvatar)
                ?.load(mViewModel.userInfo?.headPic, ResR.drawable.d_img)
            infoView?.findViewById<TextView>(R.id.changeUserName)?.text =
                mViewModel.userInfo?.nickname
            mDatabind.userName.text = mViewModel.userInfo?.nickname
            mDatabind.userIdCopy.text = mViewModel.userInfo?.displayId
        })
        mViewModel.modifyUser.observe(this, {
            // On success the pending nickname and avatar become part of userInfo. On failure the
            // error prompt is shown, the error is logged, and userInfo keeps its old values.
            parseState(it, { _ ->
                mViewModel.userInfo?.nickname = mViewModel.nickname
                mViewModel.userInfo?.headPic = mViewModel.headIconUrl
                // Reposting runs the userInfoResult observer again, so the header and any open
                // sheet show the edited name and avatar.
                mViewModel.userInfoResult.postValue(mViewModel.userInfo)
                // Saved so that the next onResume, which reloads from getUserInfoHelper, returns
                // the edited values rather than the old ones.
                getUserInfoHelper().saveUserInfo(mViewModel.userInfo)
            }, { error ->
                error.errorPrompt.toast()
                "modifyUser:${error.errorMsg}".loge()
            })
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        initListener()
        // The grid's span count of 2 is also passed to the item decoration below, so the two must
        // stay equal.
        mDatabind.orderRecyclerView.layoutManager = GridLayoutManager(requireContext(),2)
        val orderDividerItemDecoration = StaggeredGridItemDecoration(requireContext(),31,2)
        mDatabind.orderRecyclerView.addItemDecoration(orderDividerItemDecoration)
        mDatabind.orderRecyclerView.adapter = orderAdapter
        // The order of orderData defines the positions that the click handler in orderAdapter
        // switches on.
        orderAdapter.setList(mViewModel.orderData)
        mViewModel.getUserHeadImageList()
    }

    /**
     * Reads the head images from getUserInfoHelper. If the list is null or empty, it shows a toast
     * and returns "". Otherwise it drops every entry equal to tempUrl. If nothing remains, the
     * loop never runs and "" is returned without a toast.
     */
    private fun chooseNewAvatarUrl(tempUrl: String): String {
        var url = ""
        val result = getUserInfoHelper().getHeadImages()
        val list = result?.list
        if (list.isNullOrEmpty()) {
            getString(SdkR.string.app_mine_avatar_generated_exception_tip).toast()
            return ""
        }
        //排除当前头像
        list.removeAll {
            it == tempUrl
        }
        // Keeps the first remaining entry. For [a, b, c] with current b: after removal [a, c],
        // reversed [c, a], the last assignment is a, so a is chosen.
        for (i in list.asReversed()) {
            url = i
        }
        return url
    }

    private fun showCustomerServiceDialog() {
        // Inflated without a parent because the dialog becomes its parent through setContentView.
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.bottom_customer_services_layout, null)
        val bottomSheetDialog =
            BottomSheetDialog(requireActivity(), ResR.style.BottomSheetDialog)
        // Both handlers receive the dialog so they can dismiss it after acting.
        inflate.findViewById<ConstraintLayout>(R.id.servicesTypeCustomer).setOnClickListener {
            onFeedbackClick(bottomSheetDialog, it)
        }
        inflate.findViewById<ConstraintLayout>(R.id.servicesTypeWx).setOnClickListener {
            onWxServiceClick(bottomSheetDialog, it)
        }
        bottomSheetDialog.setContentView(inflate)
        bottomSheetDialog.show()
    }

    @SuppressLint("MissingInflatedId")
    private fun showUserInfoDialog() {
        // Every call inflates a fresh sheet and replaces infoView, so only the newest sheet
        // receives observer updates.
        infoView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.mine_bottom_user_info_bottom_layout, null)

        infoView?.findViewById<RoundedImageView>(R.id.userAvatar)?.load(mViewModel.userInfo?.headPic, ResR.drawable.d_img)

        infoView?.findViewById<TextView>(R.id.changeUserName)?.text =
            mViewModel.userInfo?.nickname
        infoView?.findViewById<TextView>(R.id.changeUserId)?.text =
            mViewModel.userInfo?.displayId
        infoView?.findViewById<TextView>(R.id.changeUserEmail)?.text =
            mViewModel.userInfo?.email
        val bottomSheetDialog =
            BottomSheetDialog(requireActivity(), ResR.style.BottomSheetDialog)
        bottomSheetDialog.setContentView(infoView!!)
        // Using the full app screen height as the peek height lets the sheet open showing its
        // whole content instead of a partly collapsed state.
        bottomSheetDialog.behavior.peekHeight = ScreenUtils.getAppScreenHeight()
        bottomSheetDialog.show()
        // The listeners are attached after show(); they all read infoView, which stays set until
        // close or destroy.
        infoView!!.findViewById<ImageView>(R.id.userInfoClose).setOnClickListener {
            onUserInfoCloseClick(bottomSheetDialog, it)
        }
        infoView!!.findViewById<ImageView>(R.id.changeUserAvatar).setOnClickListener {
            onChangeAvatarClick(it)
        }
        infoView!!.findViewById<TextView>(R.id.changeUserId).setOnClickListener {
            onCopyUserIdClick(it)
        }
        infoView!!.findViewById<TextView>(R.id.changeUserEmail).setOnClickListener {
            onCopyUserEmailClick(it)
        }
        infoView!!.findViewById<TextView>(R.id.changeUserName).setOnClickListener {
            onUserNameClick(it)
        }
        infoView!!.findViewById<ImageView>(R.id.changeUserNameIcon).setOnClickListener {
            onUserNameIconClick(it)
        }
        infoView!!.findViewById<TextView>(R.id.saveUserNameEdit).setOnClickListener {
            onSaveUserNameClick(it)
        }
    }

    private fun initListener() {
        // Tapping the avatar opens the in-place profile sheet, while tapping the name navigates to
        // a separate info screen.
        mDatabind.userAvatar.clickNoRepeat {
            //打开我的 个人信息
            if (getUserInfoHelper().isLogin()) {
                showUserInfoDialog()
            } else {
                //未登录 需要去登录
                UmHelper.getInstance().toLogin(mActivity)
            }
        }
        mDatabind.userName.clickNoRepeat {
            //打开我的 个人信息
            if (getUserInfoHelper().isLogin()) {
                "/mine/activity/info".navigation()
            } else {
                //未登录 需要去登录
                UmHelper.getInstance().toLogin(mActivity)
            }
        }
        // This copies the display id just as onCopyUserIdClick does, but it has no login check.
        mDatabind.userIdCopy.clickNoRepeat {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("label", mViewModel.userInfo?.displayId)
            clipboard?.setPrimaryClip(clip)
            getString(SdkR.string.mine_id_copied_success).toast()
        }
        mDatabind.AuthorizationCode.clickNoRepeat {
            if (getUserInfoHelper().isLogin()) {
                val copyAuthorCodeDialog = CopyAuthorCodeDialog()
                copyAuthorCodeDialog.showDialog(requireActivity().supportFragmentManager)
            } else {
                //未登录 需要去登录
                UmHelper.getInstance().toLogin(mActivity)
            }
        }
        mDatabind.newCloudPhones.clickNoRepeat {
            //添加新的云手机
            if (getUserInfoHelper().isLogin()) {
                "/shop/activity/shop".navigation()
                // The analytics event is recorded only in the logged-in branch, after navigation
                // starts.
                analyticsEventHelper.quantityAnalytics("you_add_cloud_phone_click")
            } else {
                //未登录 需要去登录
                UmHelper.getInstance().toLogin(mActivity)
            }
        }

        mDatabind.customerService.clickNoRepeat {
            //打开客服
            if (getUserInfoHelper().isLogin()) {
                showCustomerServiceDialog()
                // As with the add-phone button, the event is recorded only when the dialog is
                // actually shown.
                analyticsEventHelper.quantityAnalytics("you_customer_service_click")
            } else {
                //未登录 需要去登录
                UmHelper.getInstance().toLogin(mActivity)
            }
        }

        mDatabind.purchaseRecord.clickNoRepeat {
            //打开我的订单
            if (getUserInfoHelper().isLogin()) {
                "/shop/activity/phoneShopOrder".navigation()
            } else {
                //未登录 需要去登录
                UmHelper.getInstance().toLogin(mActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, for example after returning from login or another screen, so
        // the header reflects the latest stored user.
        mViewModel.userInfo = getUserInfoHelper().getUserInfo()
        mViewModel.userInfoResult.postValue(mViewModel.userInfo)
        // A null userInfo or null nickname becomes an empty string.
        mViewModel.nickname = mViewModel.userInfo?.nickname ?: ""
        // The string template turns a null headPic into the text "null".
        mViewModel.headIconUrl = "${mViewModel.userInfo?.headPic}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference lets the inflated sheet view be released with the fragment.
        infoView = null
    }
}
