/*
 * Runs the free-trial screen: it asks the view model for free products, then builds classify and
 * country tabs from the reply. It shows the matching spec values, trial length and suggested apps.
 * All selection state lives on mViewModel (buyPhoneCloudInfo, productClassify, productCountry,
 * productCost, listProductCost, selectClassifyPosition). That state is read and written both here
 * and by the two tab adapters through the internal methods, and buyPhoneCloudInfo must be stored
 * before any tab or cost method runs, since each reads from it. The try button sends a purchase
 * request only when an active country, a classify and a cost are all selected. A successful reply
 * updates the cached user, posts a list refresh and closes the screen.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.appenum.ProductStatusType
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemChildClickListener
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.StringUtils
import com.dorrora.bbcloud.common_sdk.util.appInfoInstance
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.Country
import com.dorrora.bbcloud.module_shop.data.bean.ProductCapability
import com.dorrora.bbcloud.module_shop.data.bean.ProductClassify
import com.dorrora.bbcloud.module_shop.ui.adapter.FreeTrialGameAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.FreeTrialViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityFreeTrialBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

@Route(path = "/shop/activity/freeTrial")
@StatusBar
class FreeTrialActivity : BaseActivity<FreeTrialViewModel, ActivityFreeTrialBinding>() {

    /**
     * Created on first use; the price-list footer is inflated once here and stays below the
     * suggested apps.
     */
    private val gameAdapter: FreeTrialGameAdapter by lazy {
        FreeTrialGameAdapter().apply {
            addFooterView(View.inflate(this@FreeTrialActivity, R.layout.shop_price_list_foot, null))
            // Item child clicks trigger no action
            setNbOnItemChildClickListener { adapter, view, position ->
            }
        }
    }

    private val slideInLeftAnim by lazy { AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left) }
    private val slideOutRightAnim by lazy { AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right) }
    private val slideInRightAnim by lazy { AnimationUtils.loadAnimation(this, ResR.anim.slide_in_right) }
    private val slideOutLeftAnim by lazy { AnimationUtils.loadAnimation(this, ResR.anim.slide_out_left) }

    override fun layoutId(): Int = R.layout.activity_free_trial

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initGameList()
        initClickListeners()
    }

    private fun initTitleBar() {
        statusBarTransparentDarkView(this, createTitleBar().getTitleBarView())
        createTitleBar().setTitleText(toResString(SdkR.string.app_free_trial))
        createTitleBar().setTitleRight(toResString(SdkR.string.app_purchase), ResR.color.colorPrimaryDark.toColorInt())
        createTitleBar().setRightListening { navigateToShop(it) }
    }

    private fun createTitleBar(): TitleBar = TitleBar(this@FreeTrialActivity)

    private fun initGameList() {
        mViewModel.getFreeProducts()
        mDatabind.gameList.adapter = gameAdapter
    }

    private fun initClickListeners() {
        mDatabind.phonePreview.clickNoRepeat {
            // The current classify position is passed as videoType, so the preview follows the
            // selected classify tab.
            navigation("/shop/activity/phone_preview", "videoType" to mViewModel.selectClassifyPosition)
        }

        mDatabind.goFreeTrial.clickNoRepeat {
            val c = mViewModel.productCountry
            // Only an active country lets the request go ahead. For any other status the button
            // shows the sold-out state and the tap does nothing.
            if (c != null && c.status == ProductStatusType.PRODUCT_EFFECTIVE.key) {
                purchaseFreeTrial()
            }
        }
    }

    override fun createObserver() {
        mViewModel.buyPhoneCloudResult.observe(this) { resultState ->
            parseState(resultState, { buyPhoneCloudInfo ->
                mViewModel.buyPhoneCloudInfo = buyPhoneCloudInfo
                // Classify tabs go first because they set productClassify to entry 0, which the
                // cost refresh inside setupCountryTabs reads.
                setupClassifyTabs(mViewModel.buyPhoneCloudInfo?.listProductClassify)
                setupCountryTabs(mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.countryList, 0)
                // The first classify and its first country form the default pair for the specs and
                // the suggested apps.
                updateCapabilityInfo(
                    mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.id,
                    mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.countryList?.get(0)?.id
                )
                refreshProductCosts(mViewModel.buyPhoneCloudInfo?.listProductClassify?.getOrNull(0)?.id)
            }, { errorState ->
                toast(errorState.errorPrompt)
                loge("buyPhoneCloudResult:${errorState.errorMsg}")
            })
        }

        mViewModel.suggestAppResult.observe(this) { resultState ->
            parseState(resultState, { appList ->
                gameAdapter.setList(appList)
            }, { errorState ->
                toast(errorState.errorPrompt)
                loge("suggestAppResult:${errorState.errorMsg}")
            })
        }

        mViewModel.purchaseResult.observe(this) { resultState ->
            parseState(resultState, {
                val productCost = mViewModel.productCost
                // A price of zero or less counts as a free trial, so the cached user's free-try
                // flag is cleared to 0 and saved back. Paid costs leave the flag alone.
                // productCost is non-null here because purchaseFreeTrial only sends a request when
                // it is set.
                if (productCost!!.price <= 0) {
                    val userInfo = getUserInfoHelper().getUserInfo()
                    userInfo?.setCanFreeTry(0)
                    getUserInfoHelper().setUserInfo(userInfo)
                }
                // An empty order id takes the free_trial count branch of reportPurchase.
                reportPurchase("")
                // Posts on the refresh_phone_cloud_list key so that any observer of that key can
                // reload.
                LiveEventBus.get<Unit>("refresh_phone_cloud_list").post(Unit)
                toast(toResString(SdkR.string.app_purchase_success))
                finish()
            }, { errorState ->
                toast(errorState.errorPrompt)
                loge("purchaseResult:${errorState.errorMsg}")
            })
        }
    }

    private fun navigateToShop(v: View) {
        navigation("/shop/activity/shop")
        analyticsEventHelper.quantityAnalytics("home_full_add_cloud_phone_click")
    }

    private fun reportPurchase(orderId: String?) {
        // A null or empty order id logs only a free_trial count. Any other id logs a purchase
        // event built from productCost, which must then be non-null.
        if (orderId.isNullOrEmpty()) {
            analyticsEventHelper.quantityAnalytics("free_trial")
        } else {
            analyticsEventHelper.purchaseEvent(
                mViewModel.productCost!!.payCode,
                mViewModel.productCost!!.price,
                mViewModel.productCost!!.id.toString(),
                mViewModel.productCost!!.title
            )
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun refreshProductCosts(classId: Int?) {
        // A null id returns before clearing anything, so the previous cost list and selection stay
        // as they were.
        if (classId == null) return

        // The shared list is rebuilt in place from all costs whose classifyId matches, skipping
        // null entries.
        mViewModel.listProductCost.clear()

        mViewModel.buyPhoneCloudInfo?.listProductCost?.forEach {
            if (it != null && it.classifyId == classId) {
                mViewModel.listProductCost.add(it)
            }
        }

        // With no matching cost, the old productCost and the trial-time text stay unchanged.
        if (mViewModel.listProductCost.isEmpty()) return

        mViewModel.productCost = mViewModel.listProductCost[0]
        // The first match becomes the selected cost, and its usageTime is divided by 60 for
        // display, e.g. 120 shows as 2. usageTime must be non-null here.
        mDatabind.probationTime.text = String.format(
            getString(SdkR.string.app_free_trial_probation_time),
            (mViewModel.productCost!!.usageTime!! / 60).toString()
        )
    }

    internal fun setupCountryTabs(countryList: List<Country?>?, currentPosition: Int) {
        // A null or empty list leaves the existing country tabs in place; currentPosition must be
        // a valid index into the list.
        if (countryList.isNullOrEmpty()) return

        updateProductCountry(countryList[currentPosition])
        // Costs are refreshed for whatever classify is stored at this moment, so callers that
        // change the classify afterwards refresh again themselves.
        refreshProductCosts(mViewModel.productClassify?.id)

        val countryNavigator = CommonNavigator(this@FreeTrialActivity).apply {
            isAdjustMode = true
            adapter = CountryTabAdapter(countryList, this@FreeTrialActivity)
        }
        mDatabind.countryIndicator.apply {
            // The old tab views are dropped before the new navigator is attached. Selection with a
            // zero scroll offset is then pushed by hand to place the indicator on currentPosition.
            removeAllViews()
            navigator = countryNavigator
            onPageSelected(currentPosition)
            onPageScrolled(currentPosition, 0f, 0)
        }

        // A latency ping to the phone service runs on every rebuild.
        PingUtils.pingAndGetLatency(PingUtils.SERVICE_PHONE_URL, null)
    }

    private fun setupClassifyTabs(productClassifies: List<ProductClassify?>?) {
        if (productClassifies.isNullOrEmpty()) return

        // Selection resets to the first classify whenever the tabs are built, and its info text is
        // shown at once.
        mViewModel.productClassify = productClassifies[0]
        mViewModel.selectClassifyPosition = 0
        mDatabind.classifyInfo.text = mViewModel.productClassify?.info

        mDatabind.classifyIndicator.navigator = CommonNavigator(this@FreeTrialActivity).apply {
            isAdjustMode = true
            adapter = ClassifyTabAdapter(productClassifies, this@FreeTrialActivity)
        }
    }

    internal fun updateCapabilityInfo(classifyId: Int?, countryId: Int?) {
        // Both ids are needed; if either is null, the spec views keep their current text.
        if (classifyId == null || countryId == null) return

        mViewModel.buyPhoneCloudInfo?.listProductCapability?.forEach {
            // Every capability matching both ids overwrites the spec views and requests suggested
            // apps. With duplicates, the last match wins on screen, but one request is sent per
            // match.
            if (it != null && it.classifyId == classifyId && it.countryId == countryId) {
                with(StringUtils) {
                    // splitAndSwap turns each spec string into a pair, whose first and second
                    // parts fill the paired First and Second text views.
                    splitAndSwap(it.osName, "d", true, true).let { pair ->
                        mDatabind.osNameFirst.text = pair.first
                        mDatabind.osNameSecond.text = pair.second
                    }
                    splitAndSwap(it.coreNum, "C").let { pair ->
                        mDatabind.coreNumFirst.text = pair.first
                        mDatabind.coreNumSecond.text = pair.second
                    }
                    splitAndSwap(it.ram, "R").let { pair ->
                        mDatabind.ramFirst.text = pair.first
                        mDatabind.ramSecond.text = pair.second
                    }
                    splitAndSwap(it.rom, "R").let { pair ->
                        mDatabind.romFirst.text = pair.first
                        mDatabind.romSecond.text = pair.second
                    }
                    splitAndSwap(it.bits, "B").let { pair ->
                        mDatabind.bitsFirst.text = pair.first
                        mDatabind.bitsSecond.text = pair.second
                    }
                }
                loadSuggestedApps(it)
            }
        }
    }

    fun updateProductCountry(country: Country?) {
        mViewModel.productCountry = country
        // A null country, or any status other than active, shows the sold-out label on a gray
        // button. The click handler in initClickListeners applies the same status check.
        if (mViewModel.productCountry?.status == ProductStatusType.PRODUCT_EFFECTIVE.key) {
            mDatabind.goFreeTrialText.text = getString(SdkR.string.app_free_trial_use_now)
            mDatabind.goFreeTrial.setBackgroundResource(ResR.drawable.shape_orange_radius_btn_bg)
        } else {
            mDatabind.goFreeTrialText.text = getString(SdkR.string.app_phone_sell_out)
            mDatabind.goFreeTrial.setBackgroundResource(ResR.drawable.shape_gray_radius_btn_bg)
        }
    }

    internal fun updateSpecTabVisibility(position: Int) {
        with(mDatabind) {
            // All three marks are hidden first, so only positions 0 to 2 show a mark and any other
            // position leaves none visible.
            classifyMarkFirst.visibility = View.INVISIBLE
            classifyMarkSecond.visibility = View.INVISIBLE
            classifyMarkThird.visibility = View.INVISIBLE

            when (position) {
                0 -> classifyMarkFirst.visibility = View.VISIBLE
                1 -> classifyMarkSecond.visibility = View.VISIBLE
                2 -> classifyMarkThird.visibility = View.VISIBLE
            }
        }
    }

    private fun purchaseFreeTrial() {
        // Returns silently unless classify, country and cost are all selected, which the !! reads
        // below rely on.
        if (mViewModel.productClassify == null || mViewModel.productCountry == null || mViewModel.productCost == null) {
            return
        }

        val paramsMap = mutableMapOf<String, Any?>().apply {
            put("userId", getUserInfoHelper().getUserId())
            put("classifyId", mViewModel.productClassify!!.id)
            put("countryId", mViewModel.productCountry!!.id)
            put("productCostId", mViewModel.productCost!!.id)
            // phoneId, token and orderId are sent as fixed values, and the device's Android ID
            // fills hardwareId.
            put("phoneId", 0)
            put("token", "")
            put("payCode", mViewModel.productCost!!.payCode)
            put("orderId", "")
            put("hardwareId", appInfoInstance.getAndroidID())
        }

        mViewModel.purchase(paramsMap)
        // The parameters are logged as JSON after the request has been issued.
        logi("${toJson(paramsMap)}")
    }

    private fun loadSuggestedApps(capability: ProductCapability) {
        // Suggested apps are requested by the capability's appGroupId, and the suggestAppResult
        // observer replaces the game list with whatever it receives.
        mViewModel.getSuggestAppResponse(capability.appGroupId)
    }
}
