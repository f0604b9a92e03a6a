/*
 * Shows renewal options for one cloud phone and starts the renewal. initView stores the routed
 * phoneId as mViewModel.selectPhoneId, then requests the renewal data for that phone and the
 * user's phone list. The productRenewResult observer then refreshes the price rows, header tabs,
 * specs, country and remaining time, in an order where later steps read state that earlier ones
 * set. The price row chosen in priceAdapter decides mViewModel.productCost, which the purchase
 * button reads to either renew directly or open the pay screen. Picking another phone in the
 * change dialog replaces selectPhoneId and reloads the renewal data.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.ext.showMessageDialog
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentLightView
import com.dorrora.bbcloud.common_sdk.util.appInfoInstance
import com.dorrora.bbcloud.common_sdk.util.StringUtils
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_login.helper.getUserInfoHelper
import com.dorrora.bbcloud.module_shop.data.bean.BuyPhoneCloudResponse
import com.dorrora.bbcloud.module_shop.data.bean.PayBean
import com.dorrora.bbcloud.module_shop.data.enum_.PhoneShopType
import com.dorrora.bbcloud.module_shop.ui.adapter.ChangePhoneListViewGameAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.ShopRenewalListViewPriceAdapter
import com.dorrora.bbcloud.module_shop.ui.dialog.ChangePhoneDialog
import com.dorrora.bbcloud.module_shop.viewmodel.PhoneCloudRenewalViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.RenewalActivityPhoneCloudBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import util.PriceCalculator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.dorrora.bbcloud.common_res.R as ResR
import com.dorrora.bbcloud.common_sdk.R as SdkR

@Route(path = "/shop/activity/renewal")
@StatusBar
class RenewalActivity : BaseActivity<PhoneCloudRenewalViewModel, RenewalActivityPhoneCloudBinding>() {
    /**
     * Target of the ARouter "phoneId" extra; initData copies it into the view model, and after
     * that only selectPhoneId is used.
     */
    @JvmField
    @Autowired(name = "phoneId")
    var phoneId = 0

    /**
     * Created on the first showChangePhoneDialog call and reused afterwards; the phone adapter
     * dismisses it after a pick.
     */
    var changePhoneDialog: ChangePhoneDialog? = null
        private set
    private val renewalRequestCode = 101
    
    /**
     * Acts only on messages whose what equals renewalRequestCode: it hides the loading view and
     * shows a not-available-for-purchase dialog with the call-service option.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == renewalRequestCode) {
                dismissLoading()
                this@RenewalActivity.showMessageDialog(
                    toResString(SdkR.string.app_not_available_purchase),
                    isShowCallServer = true
                ) { }
            }
        }
    }

    private val priceAdapter by lazy {
        ShopRenewalListViewPriceAdapter(this).apply {
            // Clicking a row makes it the chosen plan. mViewModel.productCost follows the row, and
            // tvPrice shows the row's priceFormat when it is non-empty, otherwise the raw price
            // through app_price. Clicking the row that is already chosen does nothing.
            setOnItemClickListener { _, _, pos ->
                if (pos != getSelectedPosition()) {
                    setSelectedPosition(pos)
                    notifyDataSetChanged()
                    mViewModel.productCost = mViewModel.listProductCost[pos]
                    val size = mViewModel.listProductCost.size
                    val productCost = mViewModel.productCost
                    if (!productCost?.priceFormat.isNullOrEmpty()) {
                        mDatabind.tvPrice.text = productCost!!.priceFormat
                        return@setOnItemClickListener
                    }
                    val sPrice = if (size > 0) "${productCost?.price}" else "0"
                    mDatabind.tvPrice.text = toResString(SdkR.string.app_price, sPrice)
                }
            }
        }
    }

    private val changePhoneAdapter by lazy {
        val view = layoutInflater.inflate(ResR.layout.layout_empty_list, null) as View
        view.findViewById<TextView>(ResR.id.defaultTip).text =
            toResString(SdkR.string.app_renewal_empty_phone_tip)
        // Lists the phones the user can switch to; the empty view carries the tip shown when there
        // is no other phone.
        ChangePhoneListViewGameAdapter().apply {
            setEmptyView(view)
            setNbOnItemClickListener { _, _, position ->
                mViewModel.selectPhoneId = mViewModel.changePhoneCloudList[position].id
                // The new phone's plans start at the first row; its list may be shorter.
                priceAdapter.setSelectedPosition(0)
                // The id replaces selectPhoneId before the request, so purchase and phone-list
                // filtering use the new phone; the productRenewResult observer redraws the screen
                // when the data arrives.
                mViewModel.getProductRenew(mViewModel.selectPhoneId)
                changePhoneDialog?.dismiss()
            }
        }
    }

    /**
     * The title bar's right icon opens the phone switcher, and the renewal layout starts the
     * purchase.
     */
    private fun initListeners() {
        TitleBar(this).setRightListening {
            showChangePhoneDialog(mDatabind.magicCombination)
        }

        mDatabind.renewalLayout.clickNoRepeat {
            onPurchaseClick()
        }
    }

    /**
     * Rebuilds listProductCost from productRenewInfo and copies the response's subscribeStatus
     * onto each cost so every row carries it; with no renew info the list ends up empty. The
     * selected row index from priceAdapter then sets productCost and the price text. For example,
     * a row with an empty priceFormat and price 9.9 shows app_price filled with "9.9".
     */
    private fun updateProductCosts() {
        with(mViewModel.listProductCost) {
            clear()
            mViewModel.productRenewInfo?.let { renewInfo ->
                addAll(renewInfo.listProductCost.map { cost ->
                    cost.subscribeStatus = renewInfo.subscribeStatus
                    cost
                })
            }
        }
        val hasProductCosts = mViewModel.listProductCost.isNotEmpty()
        if (hasProductCosts) {
            // The row chosen on this phone indexes the fresh list (a phone switch resets it to 0).
            val selectedProductCost = mViewModel.listProductCost[priceAdapter.getSelectedPosition()]
            mViewModel.productCost = selectedProductCost
            mDatabind.tvPrice.text = selectedProductCost.priceFormat?.takeIf { it.isNotEmpty() }
                ?: toResString(SdkR.string.app_price, selectedProductCost.price.toString())
        } else {
            mDatabind.tvPrice.text = toResString(SdkR.string.app_price, "0")
        }
        priceAdapter.setList(mViewModel.listProductCost)
        // The button label depends on whether PriceCalculator counts the chosen plan's payCode as
        // a subscription.
        if (PriceCalculator.isSubscribe(mViewModel.productCost?.payCode)) {
            mDatabind.tvPurchase.text = getString(SdkR.string.app_subscribe)
        } else {
            mDatabind.tvPurchase.text = getString(SdkR.string.app_purchase)
        }
    }

    /**
     * Reads selectClassifyPosition, which updateRenewInfo sets, so the observer must call
     * updateRenewInfo first. If no country in that classify matches selectCountryId, tvCountry
     * keeps its previous text.
     */
    private fun updateCountryAndRemainTime() {
        mViewModel.productRenewInfo?.let { info ->
            info.listProductClassify?.get(mViewModel.selectClassifyPosition)?.countryList?.forEach { country ->
                if (country != null && country.id == mViewModel.productRenewInfo?.selectCountryId) {
                    mDatabind.tvCountry.text = country.name
                }
            }
        }
        // remainTime is passed to TimeUtils as is, null included when there is no renew info.
        mDatabind.tvRemainTime.text =
            TimeUtils.getMinutesToDaysHoursMinutes(this, mViewModel.productRenewInfo?.remainTime)
    }

    /**
     * Does nothing until both the renewal data and a chosen plan exist. A plan priced 0 or less is
     * renewed here at once without payment. Any other price opens the pay screen with a PayBean
     * carrying plan, classify, country, phone and the SHOP_RENEWAL type, so this screen does not
     * run that renewal.
     */
    private fun onPurchaseClick() {
        val productRenewInfo = mViewModel.productRenewInfo ?: return
        val productCost = mViewModel.productCost ?: return
        if (productCost.price <= 0.0) {
            submitRenew()
        } else {
            navigation(
                "/shop/activity/pay",
                "payInfo" to PayBean(
                    productCost.title,
                    productCost.price,
                    productRenewInfo.selectClassifyId,
                    productRenewInfo.selectCountryId,
                    mViewModel.productCost!!.id,
                    mViewModel.selectPhoneId,
                    PhoneShopType.SHOP_RENEWAL.code,
                    0,
                    PriceCalculator.isSubscribe(mViewModel.productCost?.payCode)
                )
            )
        }
    }

    /**
     * 遍历集合，排除当前选中的云手机
     */
    private fun updateChangePhoneList(cloudLists: ArrayList<PhoneCloudResponse>) {
        // The list is cleared first, so repeated calls from the phoneClouds observer and from each
        // dialog opening never duplicate entries. Filtering uses selectPhoneId at call time, so
        // after a switch the old phone reappears and the new one drops out.
        mViewModel.changePhoneCloudList.clear()
        for (item in cloudLists) {
            // 不等于当前选中项
            if (mViewModel.selectPhoneId != item.id) {
                mViewModel.changePhoneCloudList.add(item)
            }
        }
    }

    /**
     * Fills the header. Tab titles are the phone name, the group name and the name of every
     * classify whose id equals selectClassifyId, and the index of that classify becomes
     * selectClassifyPosition. With one match this gives three tabs: phone, group, classify.
     */
    private fun updateRenewInfo(buyPhoneCloudResponse: BuyPhoneCloudResponse?) {
        buyPhoneCloudResponse ?: return
        val listPager: ArrayList<String> = ArrayList()
        mDatabind.tvPhoneName.text = buyPhoneCloudResponse.phoneName
        listPager.add(buyPhoneCloudResponse.phoneName)
        listPager.add(buyPhoneCloudResponse.groupName)
        buyPhoneCloudResponse.listProductClassify?.forEach {classify ->
            if (mViewModel.productRenewInfo?.selectClassifyId == classify?.id) {
                mViewModel.selectClassifyPosition = buyPhoneCloudResponse.listProductClassify?.indexOf(classify)!!
                mDatabind.tvClassifyName.text = classify?.name.toString()
                listPager.add(classify?.name.toString())
            }
        }
        // The navigator is rebuilt on each response and set to page 0 without any pager, so the
        // first tab is the highlighted one.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = RenewalNavigatorAdapter(listPager, this)
        mDatabind.magicCombination.navigator = commonNavigator
        mDatabind.magicCombination.onPageSelected(0)
        mDatabind.magicCombination.onPageScrolled(0, 0F, 0)
        // Same plan and price choice as updateProductCosts, driven by the selected row index,
        // which must lie within listProductCost.
        if (mViewModel.listProductCost.isNotEmpty()) {
            mViewModel.productCost = mViewModel.listProductCost[priceAdapter.getSelectedPosition()]
            if (mViewModel.productCost?.priceFormat.isNullOrEmpty()) {
                mDatabind.tvPrice.text = toResString(SdkR.string.app_price, "${mViewModel.productCost?.price}")
            } else {
                mDatabind.tvPrice.text = mViewModel.productCost?.priceFormat
            }
        } else {
            mDatabind.tvPrice.text = toResString(SdkR.string.app_price, "0")
        }
    }

    /**
     * Shows the specs of the first capability entry, so a capability list that is present must not
     * be empty. StringUtils.splitAndSwap splits each spec string around the given marker into a
     * value and a unit, and the two parts go to separate views.
     */
    private fun updateCapability() {
        mViewModel.productCapability = mViewModel.productRenewInfo?.listProductCapability?.get(0)
        val (osValue, osUnit) = StringUtils.splitAndSwap(mViewModel.productCapability?.osName, "d", true, true)
        mDatabind.tvOsValue.text = osValue
        mDatabind.tvOsUnit.text = osUnit
        val (coreValue, coreUnit) = StringUtils.splitAndSwap(mViewModel.productCapability?.coreNum, "C")
        mDatabind.tvCoreValue.text = coreValue
        mDatabind.tvCoreUnit.text = coreUnit
        val (ramValue, ramUnit) = StringUtils.splitAndSwap(mViewModel.productCapability?.ram, "R")
        mDatabind.tvRamValue.text = ramValue
        mDatabind.tvRamUnit.text = ramUnit
        val (romValue, romUnit) = StringUtils.splitAndSwap(mViewModel.productCapability?.rom, "R")
        mDatabind.tvRomValue.text = romValue
        mDatabind.tvRomUnit.text = romUnit
        val (bitsValue, bitsUnit) = StringUtils.splitAndSwap(mViewModel.productCapability?.bits, "B")
        mDatabind.tvBitsValue.text = bitsValue
        mDatabind.tvBitsUnit.text = bitsUnit
    }

    /**
     * The candidate list is rebuilt from productRenewList on every opening, so it leaves out the
     * phone currently selected; the dialog and adapter are created once and reused.
     */
    private fun showChangePhoneDialog(view: View) {
        updateChangePhoneList(mViewModel.productRenewList)
        changePhoneAdapter.setList(mViewModel.changePhoneCloudList)
        if (changePhoneDialog == null) {
            changePhoneDialog = ChangePhoneDialog(this@RenewalActivity, changePhoneAdapter)
        } 
        changePhoneDialog?.show()
    }

    /**
     * 提交续费
     */
    private fun submitRenew() {
        // Returns without a request when the renewal data or the plan is missing. The request
        // carries the user, classify, country, plan, phone, payCode, orderId and the device's
        // Android ID, with an empty token. The purchase event is logged as soon as the request is
        // sent, before the result is known.
        val productRenewInfo = mViewModel.productRenewInfo ?: return
        val productCost = mViewModel.productCost ?: return
        
        val listData = mutableMapOf<String, Any>().apply {
            put("userId", getUserInfoHelper().getUserId())
            put("classifyId", productRenewInfo.selectClassifyId)
            put("countryId", productRenewInfo.selectCountryId)
            put("productCostId", productCost.id)
            put("phoneId", mViewModel.selectPhoneId)
            put("token", "")
            put("payCode", productCost.payCode)
            put("orderId", mViewModel.orderId)
            put("hardwareId", appInfoInstance.androidID)
        }
        
        mViewModel.renew(listData)
        analyticsEventHelper.purchaseEvent(
            productCost.payCode,
            productCost.price,
            productCost.id.toString(),
            productCost.title
        )
    }

    /**
     * Logs a free trial for a price of 0 or less. Any other price logs a purchase event for the
     * current productCost, which must be non-null here.
     */
    private fun trackPurchase(price: Double) {
        if (price <= 0.0) {
            analyticsEventHelper.quantityAnalytics("free_trial")
        } else {
            analyticsEventHelper.purchaseEvent(
                mViewModel.productCost!!.payCode,
                mViewModel.productCost!!.price,
                "" + mViewModel.productCost!!.id,
                mViewModel.productCost!!.title
            )
        }
    }

    /**
     * parseState unpacks each LiveData result into a success branch and an error branch; errors
     * are logged, and renewal errors are also shown to the user.
     */
    override fun createObserver() {
        mViewModel.productRenewResult.observe(this) {
            parseState(it, { buyPhoneCloudResponse ->
                mViewModel.productRenewInfo = buyPhoneCloudResponse
                // Order matters: updateProductCosts builds the list that updateRenewInfo indexes,
                // and updateRenewInfo sets selectClassifyPosition, which
                // updateCountryAndRemainTime reads.
                updateProductCosts()
                updateRenewInfo(mViewModel.productRenewInfo)
                updateCapability()
                updateCountryAndRemainTime()
            }, { error ->
                ("productRenewResult:" + error.errorMsg).loge()
            })
        }
        
        mViewModel.phoneClouds.observe(this) {
            parseState(it, { phoneCloudRes ->
                mViewModel.productRenewList = phoneCloudRes
                // The stored list is kept for showChangePhoneDialog, which filters it again on
                // every opening.
                updateChangePhoneList(mViewModel.productRenewList)
            }, { error ->
                ("phoneClouds:" + error.errorMsg).loge()
            })
        }
        
        mViewModel.renewResult.observe(this) {
            parseState(it, {
                // On success the analytics event is logged, listeners of refresh_phone_cloud_list
                // are told to reload, and the screen closes.
                trackPurchase(mViewModel.productCost!!.price)
                LiveEventBus.get("refresh_phone_cloud_list", Unit::class.java).post(Unit)
                toast(toResString(SdkR.string.app_purchase_success))
                finish()
            }, { error ->
                toast(error.errorPrompt)
                ("renewResult:" + error.errorMsg).loge()
            })
        }
    }

    /**
     * Makes the status bar transparent over the title bar view, then sets the renewal title and
     * the switch-phone icon that initListeners wires.
     */
    private fun setupTitleBar() {
        statusBarTransparentLightView(this, TitleBar(this).getTitleBarView())
        TitleBar(this).setTitleText(toResString(SdkR.string.app_renewal))
        TitleBar(this).setRightIco(ResR.drawable.ic_change_phone)
    }

    /**
     * Attaches the price adapter while the list is still empty; updateProductCosts fills it when
     * data arrives.
     */
    private fun initPriceList() {
        priceAdapter.setList(mViewModel.listProductCost)
        mDatabind.rvPrice.adapter = priceAdapter
    }

    private fun initData() {
        mDatabind.setViewModel(mViewModel)
        mViewModel.selectPhoneId = phoneId
        mViewModel.getProductRenew(mViewModel.selectPhoneId)
        mViewModel.getPhoneCloudList()
    }

    /**
     * Listeners and the price adapter are in place before initData sends the requests whose
     * observers fill them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar()
        initListeners()
        initPriceList()
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun layoutId(): Int = R.layout.renewal_activity_phone_cloud

    override fun onDestroy() {
        super.onDestroy()
    }
}
