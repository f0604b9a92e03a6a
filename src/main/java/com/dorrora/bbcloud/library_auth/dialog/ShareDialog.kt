/*
 * Shows a share dialog built from the auth_dailog_share layout. initView wires a click handler
 * onto each of the five option texts in the binding. Every handler only dismisses the dialog.
 */
package com.dorrora.bbcloud.library_auth.dialog

import android.os.Bundle
import android.view.View
import com.dorrora.bbcloud.common_res.base.BaseDialogFragment
import com.dorrora.bbcloud.common_sdk.base.viewmodel.BaseViewModel
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.library_auth.R
import com.dorrora.bbcloud.library_auth.databinding.AuthDailogShareBinding

class ShareDialog : BaseDialogFragment<BaseViewModel, AuthDailogShareBinding>() {

    /**
     * All five handlers just call dismiss; the cancel text passes 0L to clickNoRepeat, while the
     * others rely on its default argument.
     */
    private fun initListener() {
        mDatabind.friendCircleText.clickNoRepeat { dismiss() }
        mDatabind.qqText.clickNoRepeat { dismiss() }
        mDatabind.qqQzoneText.clickNoRepeat { dismiss() }
        mDatabind.cancelDialogText.clickNoRepeat(0L) { dismiss() }
        mDatabind.friendText.clickNoRepeat { dismiss() }
    }

    override val layoutResId: Int = R.layout.auth_dailog_share

    /**
     * The arguments bundle is not read; only the listeners are set up.
     */
    override fun initView(view: View, arguments: Bundle?) {

        initListener()
    }

}
