/*
 * Shows the invite screen: the signed-in user's invite code with a copy button, and a list of
 * continuous rewards filled from the view model's invite config. It also opens the invite record
 * and exchange screens through router paths. initView wires the clicks and then calls
 * mViewModel.inviteConfig(). createObserver handles the configState result, either storing it on
 * the view model and feeding the adapter or logging the error. The share sheet and the rule dialog
 * both go through showPopup and dismissPopup, which share the single popup field.
 */
package com.dorrora.bbcloud.module_integral.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.helper.UmHelper
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.module_integral.databinding.ActivityInviteBinding
import com.dorrora.bbcloud.module_integral.ui.adapter.RewardContinuousAdapter
import com.dorrora.bbcloud.module_integral.ui.dialog.IntegralRuleDialog
import com.dorrora.bbcloud.module_integral.viewmodel.InviteViewModel
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 邀请有礼：自己的邀请码（可复制）、分享、连续奖励、邀请流程与规则，以及邀请记录和兑换入口。
 */
@Route(path = "/integral/activity/invite")
class InviteActivity : BaseActivity<InviteViewModel, ActivityInviteBinding>() {

    /**
     * Created lazily on first access in initView, so the same adapter instance receives the config
     * later in createObserver.
     */
    private val rewardAdapter by lazy { RewardContinuousAdapter() }

    /**
     * Holds only the most recent popup. Showing a second one overwrites the reference, so
     * dismissPopup then closes only the newer popup.
     */
    private var popup: BasePopupView? = null

    /**
     * Read again on every access from the user info helper. It falls back to an empty string when
     * no user info is present, so the code view, copy and share all work with empty text rather
     * than null.
     */
    private val inviteCode: String get() = getUserInfoHelper().getUserInfo()?.inviteCode ?: ""

    override fun layoutId(): Int = com.dorrora.bbcloud.module_integral.R.layout.activity_invite

    override fun initView(savedInstanceState: Bundle?) {
        statusBarTransparentDarkView(mDatabind.inviteTitle)
        mDatabind.inviteCode.text = inviteCode
        mDatabind.rewardContinuousList.adapter = rewardAdapter
        mDatabind.icBack.clickNoRepeat { finish() }
        mDatabind.inviteCodeCopy.clickNoRepeat {
            copy(inviteCode)
            toast(getString(R.string.integral_invitation_code_copied_successfully))
        }
        mDatabind.goInvite.clickNoRepeat { showPopup(InviteSharePopup(this)) }
        mDatabind.goRedeem.clickNoRepeat { navigation("/integral/activity/inviteExchange") }
        mDatabind.inviteHistory.clickNoRepeat { navigation("/integral/activity/inviteRecord") }
        mDatabind.inviteDoubt.clickNoRepeat {
            // The close callback goes back through dismissPopup, so the rule dialog is also
            // removed from the popup field.
            showPopup(IntegralRuleDialog(this, object : IntegralRuleDialog.CloseListener {
                override fun close() = dismissPopup()
            }))
        }
        mViewModel.inviteConfig()
    }

    override fun createObserver() {
        mViewModel.configState.observe(this) {
            parseState(it, { config ->
                mViewModel.config = config
                // Passes the copy stored on the view model rather than the lambda value; both are
                // the same object at this point.
                rewardAdapter.setList(mViewModel.config)
            }, { error ->
                ("inviteConfig:" + error.errorMsg).loge()
            })
        }
    }

    private fun copy(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("label", text))
    }

    private fun showPopup(view: BasePopupView) {
        popup = XPopup.Builder(this).asCustom(view).show()
    }

    private fun dismissPopup() {
        popup?.dismiss()
        popup = null
    }

    /** 分享到社交平台（友盟分享面板），或复制分享文案 */
    private fun share() {
        // Closes the share sheet first, then hands the invite code to UmHelper.shareLink. The
        // listener only logs each outcome, so the user sees nothing when a share fails or is
        // cancelled.
        dismissPopup()
        UmHelper.getInstance().shareLink(this, inviteCode, object : UMShareListener {
            override fun onStart(media: SHARE_MEDIA?) {
                ("share start:$media").logi()
            }

            override fun onResult(media: SHARE_MEDIA?) {
                ("share result:$media").logi()
            }

            override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                ("share error:$media " + throwable?.message).loge()
            }

            override fun onCancel(media: SHARE_MEDIA?) {
                ("share cancel:$media").logi()
            }
        })
    }

    /** 分享弹窗：FaceBook、X 打开分享面板，复制拷贝分享文案 */
    @SuppressLint("ViewConstructor")
    private inner class InviteSharePopup(context: Context) : BottomPopupView(context) {
        override fun getImplLayoutId(): Int = com.dorrora.bbcloud.module_integral.R.layout.popup_invite_share

        override fun onCreate() {
            super.onCreate()
            // Formats the share text with the current invite code each time the popup is created.
            // The copy button copies this full text, not the bare code.
            val content = getString(R.string.integral_shared_content, inviteCode)
            findViewById<TextView>(com.dorrora.bbcloud.module_integral.R.id.inviteShareContent).text = content
            // The Facebook and X buttons both call the same share(), so both lead to one identical
            // call with no platform passed.
            findViewById<android.view.View>(com.dorrora.bbcloud.module_integral.R.id.inviteShareFaceBook)
                .clickNoRepeat { share() }
            findViewById<android.view.View>(com.dorrora.bbcloud.module_integral.R.id.inviteShareX)
                .clickNoRepeat { share() }
            findViewById<android.view.View>(com.dorrora.bbcloud.module_integral.R.id.inviteShareCopy).clickNoRepeat {
                copy(content)
                toast(getString(R.string.integral_shared_content_copied_success))
                dismissPopup()
            }
        }
    }
}
