/*
 * Shows the signed-in user's authorization code in a dialog and copies it to the clipboard when
 * tapped. initView fills the text views first, then wires the click, then sets the dialog's cancel
 * flags; onStart sizes the window each time the dialog starts. The copy handler reads the user
 * info again rather than the shown text, and closes the dialog once done.
 */
package com.dorrora.bbcloud.module_mine.ui.dialog

import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import com.dorrora.bbcloud.common_res.base.BaseFragmentDialog
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.R as ShopR
import com.dorrora.bbcloud.module_shop.databinding.MineDialogCopyAuthorCodeBinding

/**
 * Name: CopyAuthorCodeDialog
 * desc: 复制授权码弹窗
 */
class CopyAuthorCodeDialog : BaseFragmentDialog<BaseViewModel, MineDialogCopyAuthorCodeBinding>() {
    override val layoutResId: Int = ShopR.layout.mine_dialog_copy_author_code

    override fun initView(dialogView: View) {
        //绑定授权码
        bindAuthorCode()

        //初始化订阅
        createObserver()
        //初始化点击事件
        initListener()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        configWindowPercent(Gravity.CENTER, 0.80f, 0f)
    }

    /**
     * 绑定授权码
     */
    private fun bindAuthorCode() {
        val userInfo = getUserInfoHelper().getUserInfo()
        // A missing user or a missing code leaves the field blank rather than failing.
        val authorizeCode = userInfo?.authorizeCode ?: ""

        mDatabind.nowPhoneNum.text = authorizeCode
        mDatabind.titleText.text = toResString(com.dorrora.bbcloud.common_sdk.R.string.app_confirm_transfer_authorization)
    }

    private fun createObserver() {

    }

    private fun initListener() {
        mDatabind.nowPhoneNum.clickNoRepeat {
            // The cast is nullable, so if no clipboard service is returned the copy is skipped by
            // the safe call below, while the toast and dismiss still run.
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val userInfo = getUserInfoHelper().getUserInfo()
            val clip = android.content.ClipData.newPlainText("labelCode",userInfo?.authorizeCode)
            clipboard?.setPrimaryClip(clip)
            toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.mine_authorization_code_copied_success))
            // Closing right after the copy means each tap copies at most once per showing of the
            // dialog.
            dismiss()
        }
    }


}
