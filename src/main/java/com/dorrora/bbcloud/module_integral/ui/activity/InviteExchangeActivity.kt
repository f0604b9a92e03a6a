/*
 * Hosts a tabbed exchange screen. A ViewPager of fragments and a MagicIndicator tab strip are both
 * built from the view model's tab list. A title-bar icon routes to the exchange record screen.
 * initView styles the title bar, wires its click, builds the pager, then writes -1 to the invite
 * exchange mark if it is still zero. Page events are relayed by hand to the indicator, and the
 * selected page also toggles a tip view.
 */
package com.dorrora.bbcloud.module_integral.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.adapter.ExchangeNavigatorPairAdapter
import com.dorrora.bbcloud.common_res.adapter.FragmentPairAdapter
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.base.appContext
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.databinding.ActivityInviteExchangeBinding
import com.dorrora.bbcloud.module_integral.viewmodel.ExchangePhoneViewModel
import com.dorrora.bbcloud.module_integral.viewmodel.InviteExchangeViewModel
import com.dorrora.bbcloud.module_login.helper.userInfoHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/integral/activity/inviteExchange")
class InviteExchangeActivity :
        BaseActivity<InviteExchangeViewModel, ActivityInviteExchangeBinding>() {
    private var phoneBound = false

    /**
     * Both lateinit fields are set only in initPager, so reading them before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonNavigator: CommonNavigator
    private lateinit var fragmentAdapter: FragmentPairAdapter

    override fun createObserver() {
        // ViewModelProvider(this) returns the instance held in this activity's store. Because this
        // activity is the owner, updates stop once it is destroyed, and each emission overwrites
        // phoneBound.
        ViewModelProvider(this).get(ExchangePhoneViewModel::class.java).getLoading().observe(this) { status -> phoneBound = status }
    }

    private fun initTitleBar() {
        TitleBar(this).setTitleBackgroundColor(toColorInt(com.dorrora.bbcloud.common_res.R.color.white))
                .setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.integral_beibi_exchange))
                .setRightIco(com.dorrora.bbcloud.common_res.R.drawable.ic_integral_history_black_smaill)
        statusBarTransparentDarkView(this, TitleBar(this).titleBarView)
    }

    private fun setupTitleBar() {
        TitleBar(this).setRightListening { openExchangeRecord(it) }
    }

    private fun openExchangeRecord(it: View) {
        navigation("/integral/activity/exchangeRecord")
    }

    private fun initEmpty() {}

    private fun initPager() {
        commonNavigator = CommonNavigator(appContext)
        commonNavigator.isAdjustMode = true
        // The navigator and the fragment adapter both read getExchangeTabs(), so tab i and page i
        // describe the same entry.
        commonNavigator.adapter = ExchangeNavigatorPairAdapter(mViewModel.getExchangeTabs(), mDatabind.exchangeViewPager)

        mDatabind.indicator.navigator = commonNavigator
        fragmentAdapter = FragmentPairAdapter(supportFragmentManager, mViewModel.getExchangeTabs())
        mDatabind.exchangeViewPager.adapter = fragmentAdapter
        // Keeps every page alive: with three tabs the limit is 2, so no fragment is torn down
        // while swiping. A one-tab list gives 0, which ViewPager raises to its default of 1.
        mDatabind.exchangeViewPager.offscreenPageLimit = mViewModel.getExchangeTabs().size - 1
        // Each callback is forwarded to the indicator by hand. Dropping one leaves the tab
        // highlight out of step with swipes.
        mDatabind.exchangeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mDatabind.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // ViewPager does not fire this for the starting page, so the tip keeps its layout
            // visibility until the first selection. INVISIBLE keeps the tip's space, so the layout
            // does not shift.
            override fun onPageSelected(position: Int) {
                // The tip view is hidden on the second page only
                if (position == 1) {
                    mDatabind.tipView.visibility = View.INVISIBLE
                } else {
                    mDatabind.tipView.visibility = View.VISIBLE
                }
                mDatabind.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                mDatabind.indicator.onPageScrollStateChanged(state)
            }
        })
    }

    override fun layoutId() = R.layout.activity_invite_exchange

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        setupTitleBar()
        initPager()
        initEmpty()
        // An unset (zero) value is replaced with -1
        if (userInfoHelper.getInviteExchangeMark() == 0L) {
            userInfoHelper.setInviteExchangeMark(-1)
        }
    }
}
