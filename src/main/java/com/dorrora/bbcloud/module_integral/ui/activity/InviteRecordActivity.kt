/*
 * Shows invite records as swipeable pages under a MagicIndicator tab strip. Both the strip and the
 * pages are built from the view model's inviteData list. initView styles the title bar first and
 * then builds the pager. The pager's scroll and selection callbacks are forwarded by hand to the
 * indicator so the highlighted tab follows the visible page.
 */
package com.dorrora.bbcloud.module_integral.ui.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.adapter.ExchangeNavigatorPairAdapter
import com.dorrora.bbcloud.common_res.adapter.FragmentPairAdapter
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.base.appContext
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.module_integral.databinding.ActivityInviteRecordBinding
import com.dorrora.bbcloud.module_integral.viewmodel.InviteRecordViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/integral/activity/inviteRecord")
class InviteRecordActivity : BaseActivity<InviteRecordViewModel, ActivityInviteRecordBinding>() {
    /**
     * Assigned only in initPager, so these fields must not be read before initView has run.
     */
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var fragmentAdapter: FragmentPairAdapter

    private fun initEmpty() {}

    private fun initTitleBar() {
        // The status bar is set transparent with dark content against the title bar view, which is
        // then given a white background and the invite-records title.
        statusBarTransparentDarkView(
            this,
            TitleBar(this).titleBarView
        )
        TitleBar(this).setTitleBackgroundColor(toColorInt(R.color.white))
        TitleBar(this).setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_invite_records))
    }

    private fun initPager() {
        commonNavigator = CommonNavigator(appContext)
        commonNavigator.isAdjustMode = true
        // Tabs and pages come from the same mViewModel.inviteData list, so their order must stay in
        // step.
        commonNavigator.adapter =
            ExchangeNavigatorPairAdapter(mViewModel.inviteData, mDatabind.inviteViewPager)
        mDatabind.indicator.navigator = commonNavigator
        fragmentAdapter = FragmentPairAdapter(supportFragmentManager, mViewModel.inviteData)
        mDatabind.inviteViewPager.adapter = fragmentAdapter
        // Retains all pages: two entries give a limit of 1, so neither fragment is rebuilt on
        // swipe. A single entry gives 0, which ViewPager raises to 1.
        mDatabind.inviteViewPager.offscreenPageLimit = mViewModel.inviteData.size - 1
        // Without this forwarding the indicator would not track drags or selections, since nothing
        // else connects it to the pager.
        mDatabind.inviteViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                mDatabind.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mDatabind.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mDatabind.indicator.onPageSelected(position)
            }
        })
    }

    override fun layoutId() = com.dorrora.bbcloud.module_integral.R.layout.activity_invite_record

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initEmpty()
        initPager()
    }
}
