/*
 * Lets the user choose a product classify, a country inside it and one price entry. It shows that
 * choice's specs and price, then either opens the pay screen or buys directly when the price is
 * zero or below. initView attaches the price list, binds the view model and asks it for products,
 * and createObserver hands the reply to handleBuyPhoneCloudInfo, which builds the classify tabs,
 * country tabs, filtered cost list and capability specs. All selection state lives in view model
 * fields: productClassify, productCountry, productCost, productCapability, listProductCost and
 * giftUserId. Tab and row clicks rewrite these fields and every UI refresh reads them back, so the
 * order of calls inside each handler decides what the screen ends up showing.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.ext.showPurchaseOthersDialog
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.analytics.getAnalyticsEventHelper
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.appenum.ProductStatusType
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemChildClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentLightView
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.getAppInfoInstance
import com.dorrora.bbcloud.common_sdk.util.StringUtils
import com.dorrora.bbcloud.common_sdk.view.ScaleTransitionPagerTitleView
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.BuyPhoneCloudResponse
import com.dorrora.bbcloud.module_shop.data.bean.Country
import com.dorrora.bbcloud.module_shop.data.bean.PayBean
import com.dorrora.bbcloud.module_shop.data.bean.ProductClassify
import com.dorrora.bbcloud.module_shop.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneShopType
import com.dorrora.bbcloud.module_shop.ui.adapter.ShopListViewGameAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.ShopListViewPriceAdapter
import com.dorrora.bbcloud.module_shop.ui.dialog.ShopGameDialog
import com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudShopViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ShopActivityPhoneCloudBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import util.PriceCalculator

//商店页面
@StatusBar
@Route(path = "/shop/activity/shop")
class ShopActivity : BaseActivity<PhoneCloudShopViewModel, ShopActivityPhoneCloudBinding>() {
    /**
     * Holds the open suggestion dialog so a second request reuses it instead of stacking another
     * one; the cancel listener sets it back to null.
     */
    private var gameDialog: ShopGameDialog? = null

    /**
     * Price rows read mViewModel.listProductCost by position, so this adapter's rows must stay in
     * step with that list, which filterProductCostList refills.
     */
    private val priceAdapter by lazy {

        ShopListViewPriceAdapter(this).apply {
            //添加点击选中和恢复选中状态
            setOnItemClickListener { _, _, position ->
                // 检查当前选中的产品成本是否与目标相同
                if (mViewModel.listProductCost[position].classifyId == mViewModel.productCost?.classifyId &&
                    mViewModel.listProductCost[position].countryId == mViewModel.productCost?.countryId &&
                    mViewModel.listProductCost[position].id == mViewModel.productCost?.id
                ) {
                    // Tapping the row whose classifyId, countryId and id all equal the current
                    // productCost does nothing, so the selection, price text and button are not
                    // redone.
                    return@setOnItemClickListener
                } else {
                    // The whole list is redrawn so the previously highlighted row also loses its
                    // selected look.
                    setSelectedPosition(position)
                    notifyDataSetChanged()
                    mViewModel.productCost = mViewModel.listProductCost[position]
                    if (mViewModel.listProductCost.size > 0) {
                        // A non-empty priceFormat is shown as is; otherwise app_price is filled
                        // with the raw price, e.g. price 9.9 with a null priceFormat gives
                        // app_price with "9.9".
                        mDatabind.priceText.text =
                            if (mViewModel.productCost?.priceFormat != null && mViewModel.productCost?.priceFormat?.isNotEmpty() == true) mViewModel.productCost?.priceFormat else
                                toResString(com.dorrora.bbcloud.common_sdk.R.string.app_price, mViewModel.productCost?.price.toString())
                    } else {
                        mDatabind.priceText.text = if (mViewModel.productCost?.priceFormat != null && mViewModel.productCost?.priceFormat?.isNotEmpty() == true) mViewModel.productCost?.priceFormat else toResString(
                                com.dorrora.bbcloud.common_sdk.R.string.app_price, "0")
                    }

                    // The button label is chosen from the payCode: subscribe when PriceCalculator
                    // reports a subscription, purchase otherwise.
                    if (PriceCalculator.isSubscription(mViewModel.productCost?.payCode)) {
                        mDatabind.purchaseText.text =
                            getString(com.dorrora.bbcloud.common_sdk.R.string.app_subscribe)
                    } else {
                        mDatabind.purchaseText.text =
                            getString(com.dorrora.bbcloud.common_sdk.R.string.app_purchase)

                    }

                    // This runs last because, for a country that is not effective, it replaces the
                    // label just set with the sold-out text.
                    updatePurchaseButton()
                }
            }
        }
    }

    /**
     * Shared by every suggestion dialog; showSuggestDialog refreshes its data before a dialog is
     * shown.
     */
    private val gameAdapter by lazy {
        ShopListViewGameAdapter().apply {
            // Child item clicks need no handling here
            setNbOnItemChildClickListener { _,_,_ ->

            }
        }
    }

    /**
     * Each call constructs a new TitleBar bound to this activity.
     */
    private fun createTitleBar(): TitleBar = TitleBar(this)
    /**
     * Starts a latency ping to SERVICE_PHONE_URL and attaches the price adapter before any
     * products are loaded.
     */
    private fun setupPriceList() {
        PingUtils.pingAndGetLatency(PingUtils.SERVICE_PHONE_URL, null)
        mDatabind.priceList.adapter = priceAdapter
    }

    /**
     * The layout gets the view model first, and only then are products requested; the reply
     * arrives via buyPhoneCloudResult in createObserver.
     */
    private fun bindViewModel() {
        mDatabind.setViewModel(mViewModel)
        loadProducts()
    }

    private fun initListeners() {
        // The preview screen receives the selected classify tab index as videoType.
        mDatabind.phonePreview.clickNoRepeat {
            navigation("/shop/activity/phone_preview",
                "videoType" to mViewModel.selectClassifyPosition)
        }
        // Asks for apps suited to the capability matched in updateCapabilityInfo; the appGroupId
        // is null until a capability has matched. The reply reaches showSuggestDialog through
        // suggestAppResult.
        mDatabind.fitGameText.clickNoRepeat {
            mViewModel.getSuggestAppResponse(mViewModel.productCapability?.appGroupId)
        }
        mDatabind.fitGame.clickNoRepeat {
            mViewModel.getSuggestAppResponse(mViewModel.productCapability?.appGroupId)
        }
        // Buying for oneself clears any gift id left over from an earlier gift, so goToPay sends
        // 0.
        mDatabind.renewalLayout.clickNoRepeat {
            resetGiftUserId()
            goToPay()
        }
        // The dialog opens pre-filled with the last gift id. In its callback, first tells whether
        // the user confirmed and second holds the entered text.
        mDatabind.purchaseOthers.clickNoRepeat {
            this@ShopActivity.showPurchaseOthersDialog(getUserInfoHelper().getLastGiftUserId()){it ->
                if (it.first) {
                    if (it.second.isNotEmpty()) {
                        // The trimmed id becomes the gift target and is stored as the last gift
                        // id, so the dialog shows it next time.
                        mViewModel.giftUserId = it.second.trim().toInt()
                        getUserInfoHelper().setLastGiftUserId(mViewModel.giftUserId.toString())
                        goToPay()
                    } else {
                        // Confirming with an empty field only shows a hint and does not start a
                        // payment.
                        toast(getString(com.dorrora.bbcloud.common_sdk.R.string.shop_authorize_enter_id_desc))
                    }
                }

            }
        }


    }

    private fun initTitleBar() {
       statusBarTransparentLightView(this,createTitleBar().titleBarView)
        createTitleBar().setTitleText(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_new_a_cloud))
        createTitleBar().setTitleTextColor(Color.WHITE)
    }

    /**
     * An empty or null payCode logs a free_trial quantity event. Any other value logs a purchase
     * event built from productCost, which must be non-null there.
     */
    private fun reportPurchase(payCode: String?) {
        if (payCode.isNullOrEmpty()) {
            getAnalyticsEventHelper().quantityAnalytics(
                "free_trial")
        } else {
            getAnalyticsEventHelper().purchaseEvent(
                mViewModel.productCost!!.payCode,
                mViewModel.productCost!!.price,
                mViewModel.productCost!!.id.toString(),
                mViewModel.productCost!!.title
            )
        }
    }

    /**
     * Refills the view model's cost list in place with the response's entries for one classify,
     * selects the first one and refreshes price text and button. A null classifyId returns before
     * anything changes. For example, costs with classifyIds [1, 2, 1] and classifyId 1 leave two
     * rows, and the first becomes productCost.
     */
    private fun filterProductCostList(classifyId: Int?) {
        if (classifyId == null) {
            return
        }
        val listProductCost = mViewModel.listProductCost
        // Cleared and refilled rather than replaced, because the price click handler indexes this
        // same list object by row position.
        listProductCost.clear()
        mViewModel.buyPhoneCloudInfo?.listProductCost?.filter { it?.classifyId == classifyId }
            ?.let {
                listProductCost.addAll(it.toList())
            }

        priceAdapter.setSelectedPosition(0)
        // When no cost matches, the price shows app_price with "0", and productCost keeps whatever
        // value it held before.
        if (listProductCost.size > 0) {
            mViewModel.productCost = listProductCost.get(0)
            mDatabind.priceText.text = if (mViewModel.productCost?.priceFormat != null && mViewModel.productCost?.priceFormat?.isNotEmpty() == true)  mViewModel.productCost?.priceFormat else toResString(
                    com.dorrora.bbcloud.common_sdk.R.string.app_price,
                    mViewModel.productCost?.price.toString())
        } else {
            mDatabind.priceText.text =
                toResString(com.dorrora.bbcloud.common_sdk.R.string.app_price, "0")
        }
        priceAdapter.setList(listProductCost)
        if (PriceCalculator.isSubscription(mViewModel.productCost?.payCode)) {
            mDatabind.purchaseText.text = getString(com.dorrora.bbcloud.common_sdk.R.string.app_subscribe)
        } else {
            mDatabind.purchaseText.text = getString(com.dorrora.bbcloud.common_sdk.R.string.app_purchase)
        }
        // Called after the label is set, so a non-effective country still ends up showing the
        // sold-out text.
        updatePurchaseButton()
    }

    /**
     * Selects the country at position and refilters costs for the current classify, then builds a
     * new navigator for the given country list. A null or empty list returns early, and position
     * must be a valid index.
     */
    private fun updateCountryTabs(list: List<Country?>?, position: Int) {
        if (list.isNullOrEmpty()) return
        selectCountry(list[position])
        filterProductCostList(mViewModel.productClassify?.id)
        val commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = list.size
                override fun getIndicator(context: Context): IPagerIndicator {
                    // The pill sits inside the row, two line-heights shorter than it. With
                    // rowHeight 105px and lineHeight 6px, it is 93px tall with radius 23.25px,
                    // sits 12px down and is inset 6px.
                    val rowHeight =
                        context.resources.getDimension(com.dorrora.bbcloud.common_res.R.dimen.public_dp_35)
                    val lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    return LinePagerIndicator(context).apply {
                        setLineHeight(rowHeight - (lineHeight * 2))
                        roundRadius = (rowHeight - (lineHeight * 2)) / 4
                        setYOffset(lineHeight * 2)
                        setXOffset(lineHeight)
                        setColors(Color.parseColor("#FFA03B"),
                            Color.parseColor("#FF872E"),
                            Color.parseColor("#FF7323"))
                    }
                }

                // Each country title is wrapped in a badge view that carries a latency label from
                // createLatencyBadge.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView = BadgePagerTitleView(context)
                    val titleView = ScaleTransitionPagerTitleView(context).apply {
                        this.text = list[index]?.name
                        this.textSize = 11f
                        this.normalColor = Color.parseColor("#000000")
                        this.selectedColor = Color.parseColor("#ffffff")
                        setOnClickListener {
                            // The country is looked up in productClassify's own list at this
                            // index, or null when either is missing. The capability specs and
                            // costs are then refreshed for that country.
                            selectCountry(mViewModel.productClassify?.countryList?.get(index)
                                .takeIf { mViewModel.productClassify != null && mViewModel.productClassify?.countryList != null })
                            updateCapabilityInfo(mViewModel.productClassify?.id,
                                mViewModel.productCountry?.id)
                            filterProductCostList(mViewModel.productClassify?.id)
                            // Rebuilding the tabs at the clicked index moves the indicator there.
                            // It also reselects the country and filters the costs a second time.
                            updateCountryTabs(list = list, position = index)
                        }
                    }
                    badgePagerTitleView.apply {
                        setBadgeView(createLatencyBadge(index))
                        setInnerPagerTitleView(titleView)
                        // The badge is centred horizontally with an 8dp shift, and placed 12dp
                        // above the top of the title content.
                        xBadgeRule = BadgeRule(BadgeAnchor.CENTER_X,
                            ConvertUtils.dp2px(8f))
                        yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP,
                            -ConvertUtils.dp2px(12f)) // 负值表示向上偏移
                        // The badge stays in place after its tab is selected.
                        setAutoCancelBadge(false)
                    }
                    return badgePagerTitleView
                }
            }
        }

        // The old navigator's views are dropped first. Calling onPageSelected and onPageScrolled
        // with offset 0 places the indicator on position without any ViewPager driving it.
        mDatabind.countryIndicator.removeAllViews()
        mDatabind.countryIndicator.navigator = commonNavigator
        mDatabind.countryIndicator.onPageSelected(position)
        mDatabind.countryIndicator.onPageScrolled(position, 0f, 0)
        PingUtils.pingAndGetLatency(PingUtils.SERVICE_PHONE_URL, null)
    }

    /**
     * Always resets the selection to the first classify and its info text, whatever was selected
     * before, then builds the classify tabs. A null or empty list returns early.
     */
    private fun updateClassifyTabs(list: List<ProductClassify?>?) {
        if (list.isNullOrEmpty()) return
        mViewModel.productClassify = list[0]
        mViewModel.selectClassifyPosition = 0
        mDatabind.classifyInfo.text = mViewModel.productClassify?.info
        val commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = list.size
                override fun getIndicator(context: Context): IPagerIndicator {
                    val rowHeight =
                        context.resources.getDimension(com.dorrora.bbcloud.common_res.R.dimen.public_dp_35)
                    val lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                    return LinePagerIndicator(context).apply {
                        // Unlike the country pill, this one is a single white colour and is offset
                        // by one line-height rather than two.
                        setLineHeight(rowHeight - lineHeight * 2)
                        roundRadius = (rowHeight - lineHeight * 2) / 4
                        setYOffset(lineHeight)
                        setXOffset(lineHeight)
                        setColors(Color.WHITE)
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    ScaleTransitionPagerTitleView(context).apply {
                        this.text = list[index]?.name
                        this.textSize = 12f
                        this.normalColor = Color.parseColor("#ffffff")
                        this.selectedColor = Color.parseColor("#FF6000")
                        setOnClickListener {
                            // updateCountryTabs runs while productClassify still holds the
                            // previous classify, so its cost filter uses the old id. The
                            // reassignment and filterProductCostList call further down set the
                            // final cost list for the new classify. Its country list is null if
                            // the response or its classify list is missing.
                            updateCountryTabs(list = mViewModel.buyPhoneCloudInfo?.listProductClassify?.get(
                                index)?.countryList.takeIf { mViewModel.buyPhoneCloudInfo != null && mViewModel.buyPhoneCloudInfo?.listProductClassify != null},
                                position = 0)
                            // Moves the classify indicator to the tapped tab by hand, the same way
                            // the country tabs are moved.
                            mDatabind.classifyIndicator.onPageSelected(index)
                            mDatabind.classifyIndicator.onPageScrolled(index, 0f, 0)
                            PingUtils.pingAndGetLatency(PingUtils.SERVICE_PHONE_URL, null)

                            // Reads the clicked classify from the response; it becomes null when
                            // the response or its classify list is missing.
                            mViewModel.productClassify =
                                mViewModel.buyPhoneCloudInfo?.listProductClassify.takeIf { mViewModel.buyPhoneCloudInfo != null && mViewModel.buyPhoneCloudInfo?.listProductClassify != null }
                                    ?.get(index)
                            mViewModel.selectClassifyPosition = index
                            mDatabind.classifyInfo.text = mViewModel.productClassify?.info
                            // Uses the productCountry that updateCountryTabs just chose, which is
                            // the first country of the new classify.
                            updateCapabilityInfo(mViewModel.productClassify?.id,
                                mViewModel.productCountry?.id)
                            filterProductCostList(mViewModel.productClassify?.id)
                            // Shows the mark that belongs to the tapped classify index.
                            updateLatencyBadge(index)
                        }
                    }
            }
        }
        mDatabind.classifyIndicator.navigator = commonNavigator
    }

    /**
     * Scans every capability in the response for one matching both ids. Each match overwrites
     * productCapability and the spec views, so the last match wins. If either id is null or
     * nothing matches, the previous specs stay on screen. Each spec string is split by
     * StringUtils.splitAndSwap with its own marker; the first part goes to the value view and the
     * second to the label view.
     */
    private fun updateCapabilityInfo(classifyId: Int?, countryId: Int?) {
        if (classifyId != null && countryId != null) {
            mViewModel.buyPhoneCloudInfo?.listProductCapability?.forEach { capability ->
                if (capability != null && capability.classifyId == classifyId && capability.countryId == countryId) {
                    mViewModel.productCapability = capability
                    val osNameSplit = StringUtils.splitAndSwap(capability.osName, "d", true, true)
                    mDatabind.osNameValue.text = osNameSplit.first
                    mDatabind.osNameLabel.text = osNameSplit.second
                    val coreNumSplit = StringUtils.splitAndSwap(capability.coreNum, "C")
                    mDatabind.coreNumValue.text = coreNumSplit.first
                    mDatabind.coreNumLabel.text = coreNumSplit.second
                    val ramSplit = StringUtils.splitAndSwap(capability.ram, "R")
                    mDatabind.ramValue.text = ramSplit.first
                    mDatabind.ramLabel.text = ramSplit.second
                    val romSplit = StringUtils.splitAndSwap(capability.rom, "R")
                    mDatabind.romValue.text = romSplit.first
                    mDatabind.romLabel.text = romSplit.second
                    val bitsSplit = StringUtils.splitAndSwap(capability.bits, "B")
                    mDatabind.bitsValue.text = bitsSplit.first
                    mDatabind.bitsLabel.text = bitsSplit.second
                }
            }
        }
    }

    /**
     * The buy button is enabled only when the selected country's status equals the
     * PRODUCT_EFFECTIVE key. In that case the gift button is hidden for subscriptions and for
     * prices of zero or less, and it keeps its current visibility when productCost is null. Any
     * other country shows the sold-out label, disables buying and hides the gift button.
     */
    private fun updatePurchaseButton() {
        if (mViewModel.productCountry != null &&
            mViewModel.productCountry!!.status == ProductStatusType.PRODUCT_EFFECTIVE.key) {
            mDatabind.renewalLayout.setEnabled(true)
            mViewModel.productCost?.let {
                if (PriceCalculator.isSubscription(mViewModel.productCost!!.payCode) || (mViewModel.productCost?.price
                        ?: 0.0) <= 0.0) {
                    mDatabind.purchaseOthers.visibility = View.INVISIBLE
                } else {
                    mDatabind.purchaseOthers.visibility = View.VISIBLE
                }
            }
        } else {
            mDatabind.purchaseText.text = getString(com.dorrora.bbcloud.common_sdk.R.string.app_phone_sell_out)
            mDatabind.renewalLayout.setEnabled(false)
            mDatabind.purchaseOthers.visibility = View.INVISIBLE
        }
    }

    /**
     * All three marks are hidden first, so at most one is visible. Positions above 2 leave all
     * three hidden.
     */
    private fun updateLatencyBadge(position: Int) {
        mDatabind.classifyMarkFirst.visibility = View.INVISIBLE
        mDatabind.classifyMarkSecond.visibility = View.INVISIBLE
        mDatabind.classifyMarkThird.visibility = View.INVISIBLE
        when (position) {
            0 -> mDatabind.classifyMarkFirst.visibility = View.VISIBLE
            1 -> mDatabind.classifyMarkSecond.visibility = View.VISIBLE
            2 -> mDatabind.classifyMarkThird.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter gets the new list every time. A dialog is only created and shown when none is
     * open, so an open dialog just sees its shared adapter refreshed.
     */
    private fun showSuggestDialog(view: View, list: ArrayList<SuggestAppResponse>) {
        gameAdapter.setList(list)
        if (gameDialog == null) {
            gameDialog = ShopGameDialog(this,gameAdapter)
                .apply {
                    setOnCancelListener {
                        gameDialog = null
                    }
                }.also { it.show() }
        }

    }


    /**
     * The button state depends on the country's status, so it is refreshed whenever the country
     * changes.
     */
    private fun selectCountry(country: Country?) {
        mViewModel.productCountry = country
        updatePurchaseButton()
    }

    /**
     * Nothing happens unless the country is effective and a cost with a price is selected. A price
     * of zero or below buys straight away through submitPurchase. Any other price opens the pay
     * screen with a PayBean carrying the selection, the gift id and the subscription flag;
     * productClassify must be non-null on that path.
     */
    private fun goToPay() {
        if (mViewModel.productCountry != null &&
            mViewModel.productCountry!!.status == ProductStatusType.PRODUCT_EFFECTIVE.key && mViewModel.productCost != null && mViewModel.productCost?.price != null) {
            if ((mViewModel.productCost?.price ?: 0.0) <= 0.0) {
                submitPurchase()
            } else {
                navigation("/shop/activity/pay",
                    "payInfo" to
                        PayBean(mViewModel.productCost!!.title,
                            mViewModel.productCost!!.price,
                            mViewModel.productClassify!!.id,
                            mViewModel.productCountry!!.id,
                            mViewModel.productCost!!.id,
                            0,
                            PhoneShopType.SHOP_PURCHASE.code,
                            mViewModel.giftUserId,
                            PriceCalculator.isSubscription(mViewModel.productCost!!.payCode),
                            mViewModel.productCost!!.description))
            }
        }
    }

    /**
     * Builds the purchase request in insertion order from the current selection, user id, android
     * ID and gift id, sends it through the view model, then logs it as JSON. It is skipped unless
     * classify, country and cost are all set.
     */
    private fun submitPurchase() {
        if (mViewModel.productClassify != null && mViewModel.productCountry != null && mViewModel.productCost != null) {
            linkedMapOf<String, Any>().apply {
                this["userId"] = getUserInfoHelper().getUserId()
                this["classifyId"] = mViewModel.productClassify!!.id
                this["countryId"] = mViewModel.productCountry!!.id
                this["productCostId"] = mViewModel.productCost!!.id
                this["phoneId"] = 0
                this["token"] = ""
                this["payCode"] = mViewModel.productCost!!.payCode
                this["orderId"] = ""
                this["hardwareId"] = getAppInfoInstance().androidID
                this["giftUserId"] = mViewModel.giftUserId
                mViewModel.purchase(this)
                logi(this.toJson())
            }
        }
    }

    private fun resetGiftUserId() {
        mViewModel.giftUserId = 0
    }

    /**
     * Only asks the view model for products; the result comes back through buyPhoneCloudResult.
     */
    private fun loadProducts(maxAttempts: Int = 6) {
        mViewModel.getProducts()
    }

    /**
     * Each observer splits its state with parseState. Errors show errorPrompt in a toast and log
     * errorMsg under the name of the result.
     */
    override fun createObserver() {
        mViewModel.buyPhoneCloudResult.observe(this) {
            parseState(it!!, { buyPhoneCloudInfo ->
                handleBuyPhoneCloudInfo(buyPhoneCloudInfo)
            }, { error ->
                toast(error.errorPrompt)
                loge("buyPhoneCloudResult:${error.errorMsg}")
            })
        }

        mViewModel.suggestAppResult.observe(this) {
            parseState(it!!, { suggestAppResponse ->
                showSuggestDialog(mDatabind.fitGamePop, suggestAppResponse)
            }, { error ->
                toast(error.errorPrompt)
                loge("suggestAppResult:${error.errorMsg}")
            })
        }

        mViewModel.purchaseResult.observe(this) {
            parseState(it!!, { purchaseResult ->
                if (mViewModel.productCost!!.price <= 0.0) {
                    val userInfo = getUserInfoHelper().getUserInfo()
                    userInfo?.canFreeTry = 0
                    getUserInfoHelper().setUserInfo(userInfo)
                }

                // The empty payCode makes reportPurchase log the free_trial event.
                reportPurchase("")
                // Other screens listening on refresh_phone_cloud_list are told to reload. Then the
                // free trial screen and this one are closed.
                LiveEventBus.get("refresh_phone_cloud_list", Unit::class.java)
                    .post(Unit)
                toast(toResString(com.dorrora.bbcloud.common_sdk.R.string.app_purchase_success))
                ActivityUtils.finishActivity(FreeTrialActivity::class.java)
                finish()
            }, { error ->
                toast(error.errorPrompt)
                loge("purchaseResult:${error.errorMsg}")
            })
        }
    }

    /**
     * An empty classify list leaves the tabs and costs as they are. A classify must hold at least
     * one country, because get(0) throws on an empty list.
     */
    private fun handleBuyPhoneCloudInfo(buyPhoneCloudInfo: BuyPhoneCloudResponse) {
        // The response is stored first because every helper below reads it from the view model.
        // Tabs then start on the first classify and its first country, and the capability specs
        // match that pair.
        mViewModel.buyPhoneCloudInfo = buyPhoneCloudInfo
        filterProductCostList(mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.id)
        updateClassifyTabs(mViewModel.buyPhoneCloudInfo?.listProductClassify)
        updateCountryTabs(mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.countryList, 0)
        updateCapabilityInfo(mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.id,
            mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.countryList?.get(0)?.id)
    }

    /**
     * The price adapter is attached before bindViewModel requests products, so the first reply
     * already has a list to fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        setupPriceList()
        bindViewModel()
        initListeners()

    }

    /**
     * Returns the layout behind mDatabind.
     */
    override fun layoutId(): Int = R.layout.shop_activity_phone_cloud
    /**
     * Adds nothing beyond the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Inflates badge_layout, whose root must be a TextView or the cast throws. Position 0 shows
     * PingUtils.getPhoneLatency and every other tab shows getFictitiousPhoneLatency. Text colour
     * and background come from PingUtils for the same value, e.g. latency 42 shows "42ms".
     */
    fun createLatencyBadge(position: Int): TextView {
        val inflater = LayoutInflater.from(this)
        val badgeViewInflate =
            inflater.inflate(com.dorrora.bbcloud.common_res.R.layout.badge_layout, null)
        val badgeView = badgeViewInflate as TextView
        var latency = 0
        if (position == 0) {
            latency = PingUtils.getPhoneLatency()
            badgeView.apply {
                this.text = "${latency}ms"
                this.setTextColor(PingUtils.getLatencyColor(latency))
                this.setBackgroundResource(PingUtils.getLatencyDrawable(latency))

            }
        } else {
            latency = PingUtils.getFictitiousPhoneLatency()
            badgeView.apply {
                this.text = "${latency}ms"
                this.setTextColor(PingUtils.getLatencyColor(latency))
                this.setBackgroundResource(PingUtils.getLatencyDrawable(latency))
            }
        }
        return badgeView
    }
}
