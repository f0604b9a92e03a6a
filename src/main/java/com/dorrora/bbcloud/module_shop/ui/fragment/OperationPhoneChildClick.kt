/*
 * Dispatches taps on the cloud-phone operation menu by item position, acting on the current phone
 * held in the fragment's view model. Actions that change the phone (restart, switch, reset) first
 * ask for confirmation in a message dialog, and switch and reset close the menu and log analytics
 * only when confirmed. Positions 5, 7 and 8 share a guard on the current phone's authorization
 * status before they open their page or dialog. Several branches close the menu through
 * phoneAdapter.dialog once they navigate or start work.
 */
package com.dorrora.bbcloud.module_shop.ui.fragment

import android.view.View
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneAuthorizeStatusType
import com.dorrora.bbcloud.module_shop.ui.adapter.HomeOperationPhoneAdapterAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 云手机操作菜单的点击分发（续费/重启/上传/转圈/初始化/授权 等）。
 */
internal class OperationPhoneChildClick(
    private val fragment: HomeFragment,
    private val phoneAdapter: HomeOperationPhoneAdapterAdapter,
) : Function3<BaseQuickAdapter<*, *>, View, Int, Unit> {

    override fun invoke(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Branches are keyed by the tapped item's index, so they depend on the order of items in
        // the menu adapter.
        when (position) {
            0 -> {
                //续费日志：用户选择续费
                if (getUserInfoHelper().isLogin()) {
                    // The renewal page receives the current phone id, and the renew event is
                    // logged. Without a login, the login flow opens from the fragment's activity
                    // instead.
                    navigation(
                        "/shop/activity/renewal",
                        "phoneId" to fragment.mViewModel.currentPhoneId
                    )
                    getAnalyticsEventHelper().quantityAnalytics("cloud_phone_set_renew_execute")
                } else {
                    UmHelper.getInstance().toLogin(fragment.mActivity)
                }
            }
            // The restart prompt's result is handled by RestartConfirmHandler, which also gets
            // phoneAdapter.
            1 -> {
                //重启云手机
                fragment.showMessageDialog(message = fragment.getString(R.string.app_restart_tip),
                    dismissOnBackPressed = true, dismissOnTouchOutside = true,
                    callback = RestartConfirmHandler(fragment, phoneAdapter))
            }
            2 -> {
                // Finished or failed uploads are pruned first. A progress of 100 or more, or below
                // 0, counts as done, so 100 and -1 are removed while 40 stays. Removing through
                // the iterator drops entries while the list is being traversed.
                val iterator = fragment.getUpLoadThreadsList().iterator()
                while (iterator.hasNext()) {
                    val upload = iterator.next()
                    if (upload.mProgress >= 100 || upload.mProgress < 0) {
                        iterator.remove()
                    }
                }
                // With no upload left, the upload page opens for the current phone. Remaining
                // uploads for this phone reopen the progress popup with an empty list, while
                // uploads for another phone only produce a toast.
                if (fragment.getUpLoadThreadsList().isEmpty()) {
                    navigation(
                        "/shop/activity/up_load",
                        "phoneId" to fragment.mViewModel.currentPhoneId
                    )
                    phoneAdapter.dialog.dismiss()
                } else if (fragment.mViewModel.currentPhoneId == fragment.mViewModel.upLoadPhoneId) {
                    fragment.showUpLoadPop(
                        fragment.mViewModel.upLoadPhoneId,
                        arrayListOf()
                    )
                    phoneAdapter.dialog.dismiss()
                } else {
                    toast(fragment.getString(R.string.app_upload_job_work))
                }
            }
            3 -> {
                //转圈日志：用户通过转圈切换本机
                fragment.showMessageDialog(message = fragment.getString(R.string.app_circle_transfer_tip),
                    showCancel = true, dismissOnBackPressed = true, dismissOnTouchOutside = true, callback = {
                        if (it) {
                            // Only a true result from the dialog switches the phone, closes the
                            // menu and logs the event.
                            fragment.mViewModel.setPhoneChange()
                            phoneAdapter.dialog.dismiss()
                            //日志：用户通过转圈切换本机 - 触发
                            getAnalyticsEventHelper().quantityAnalytics("cloud_phone_set_change_phone_execute")
                        }
                    })
            }
            4 -> {
                //初始化
                //日志：用户通过初始化云手机
                fragment.showMessageDialog(message = fragment.getString(R.string.app_initialization_tip),
                    showCancel = true, dismissOnBackPressed = true, dismissOnTouchOutside = true, callback = {
                        if (it) {
                            // Reset takes a list of phone ids, and here it holds just the current
                            // one.
                            fragment.mViewModel.setPhoneReset(arrayListOf(fragment.mViewModel.currentPhoneId))
                            phoneAdapter.dialog.dismiss()
                            //日志：用户通过初始化云手机 - 触发
                            getAnalyticsEventHelper().quantityAnalytics("cloud_phone_set_initialize_execute")
                        }
                    })
            }
            // An AUTHORIZE_IN or AUTHORIZE_OUT status blocks the action and shows the re-authorize
            // prompt with a subscribe option, and any other status opens the authorization page.
            // The status is read from fragment.phoneList at currentPhonePosition, which must be a
            // valid index into that list.
            5 -> {
                //授权管理：授权是否过期
                if ((fragment.phoneList[fragment.mViewModel.currentPhonePosition].authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_IN.code) ||
                    (fragment.phoneList[fragment.mViewModel.currentPhonePosition].authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_OUT.code)
                ) {
                    fragment.showMessageDialog(message = fragment.getString(R.string.shop_authorize_again_prompt),
                        showGoSubscribe = true, dismissOnBackPressed = true, dismissOnTouchOutside = true) {

                    }
                } else {
                    navigation(
                        "/shop/activity/phoneAuthorization",
                        "phoneId" to fragment.mViewModel.currentPhoneId
                    )
                    phoneAdapter.dialog.dismiss()
                }
            }
            // This uses the same authorization guard as position 5. When it passes, the whole
            // current phone object, not only its id, goes to the change-phone-info page.
            7 -> {
                //授权管理：授权是否过期
                if ((fragment.phoneList[fragment.mViewModel.currentPhonePosition].authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_IN.code) ||
                    (fragment.phoneList[fragment.mViewModel.currentPhonePosition].authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_OUT.code)
                ) {
                    fragment.showMessageDialog(message = fragment.getString(R.string.shop_authorize_again_prompt),
                        showGoSubscribe = true, dismissOnBackPressed = true, dismissOnTouchOutside = true) {

                    }
                } else {
                    //云手机：更换手机信息入口
                    navigation(
                        "/shop/activity/change_phone_info",
                        "currentPhone" to fragment.mViewModel.currentPhone
                    )
                    phoneAdapter.dialog.dismiss()
                }
            }
            // This uses the same authorization guard, and when it passes the network mode dialog
            // is shown.
            8 -> {
                //授权管理：授权是否过期
                if ((fragment.phoneList[fragment.mViewModel.currentPhonePosition].authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_IN.code) ||
                    (fragment.phoneList[fragment.mViewModel.currentPhonePosition].authorizeStatus == PhoneAuthorizeStatusType.AUTHORIZE_OUT.code)
                ) {
                    fragment.showMessageDialog(message = fragment.getString(R.string.shop_authorize_again_prompt),
                        showGoSubscribe = true, dismissOnBackPressed = true, dismissOnTouchOutside = true) {

                    }
                } else {
                    fragment.showNetworkModeDialog()
                }
            }
            // Preset apps for this phone: the sheet opens when the list arrives.
            9 -> {
                // This only requests the list, and the menu closes at once instead of waiting for
                // the response.
                fragment.mViewModel.getPreAppList()
                phoneAdapter.dialog.dismiss()
            }
        }
    }

}
