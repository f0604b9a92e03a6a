package com.dorrora.bbcloud.module_shop.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrora.bbcloud.common_res.base.BaseActivity
import com.dorrora.bbcloud.common_res.view.title.TitleBar
import com.dorrora.bbcloud.common_sdk.R as SdkR
import com.dorrora.bbcloud.common_sdk.annotation.StatusBar
import com.dorrora.bbcloud.common_sdk.bean.PhoneCloudResponse
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.statusBarTransparentDarkView
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.TimeUtils
import com.dorrora.bbcloud.module_shop.data.bean.UpPhonePropertyBean
import com.dorrora.bbcloud.module_shop.ui.adapter.PhoneBrandAdapter
import com.dorrora.bbcloud.module_shop.ui.adapter.PhoneFactoryAdapter
import com.dorrora.bbcloud.module_shop.viewmodel.ChangePhoneInfoViewModel
import com.dorrora.bbcloud.shop.R
import com.dorrora.bbcloud.shop.databinding.ActivityChangePhoneInfoBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView

/**
 * One-click new device: gives the phone a new identity (maker and model, serial, IMEI, IMSI, phone
 * number, Wi-Fi) from the models and Wi-Fi names the backend supports, and saves it for the phone.
 */
@StatusBar
@Route(path = "/shop/activity/change_phone_info")
class ChangePhoneInfoActivity : BaseActivity<ChangePhoneInfoViewModel, ActivityChangePhoneInfoBinding>() {

    @Autowired(name = "currentPhone")
    @JvmField
    var currentPhone: PhoneCloudResponse? = null

    private var popupView: BasePopupView? = null

    private val factoryAdapter by lazy {
        PhoneFactoryAdapter().apply {
            setNbOnItemClickListener { _, _, position ->
                val product = data[position]
                mViewModel.property?.let {
                    it.brand = product.brand
                    it.productName = product.listName.first()
                }
                popupView?.dismiss()
                showProperty()
            }
        }
    }

    /** True while the name list shows Wi-Fi names, false while it shows the maker's models. */
    private var pickingWifi = false

    private val nameAdapter by lazy {
        PhoneBrandAdapter().apply {
            setNbOnItemClickListener { _, _, position ->
                mViewModel.property?.let {
                    if (pickingWifi) it.wifiSsid = data[position] else it.productName = data[position]
                }
                popupView?.dismiss()
                showProperty()
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_change_phone_info

    override fun initView(savedInstanceState: Bundle?) {
        statusBarTransparentDarkView(this, TitleBar(this).titleBarView)
        TitleBar(this).setTitleText(toResString(SdkR.string.app_one_click_new_machine))
        mDatabind.viewModel = mViewModel
        currentPhone?.let {
            mDatabind.tvPhoneName.text = it.phoneName
            mDatabind.tvPhonePackage.text = it.productCostName
            mDatabind.tvPhoneSurplus.text = TimeUtils.getMinutesToDaysHoursMinutes(this, it.remainTime)
        }
        initListeners()
        mViewModel.getPhoneParam()
    }

    private fun initListeners() {
        val openFactories: (View) -> Unit = { view ->
            mViewModel.phoneParam?.let { showList(view, factoryAdapter.apply { setList(it.listPhoneProduct) }) }
        }
        mDatabind.tvFactoryContent.clickNoRepeat(action = openFactories)
        mDatabind.ivFactoryDown.clickNoRepeat(action = openFactories)
        val openModels: (View) -> Unit = { view ->
            val brand = mViewModel.property?.brand
            mViewModel.phoneParam?.listPhoneProduct?.firstOrNull { it.brand == brand }?.let {
                pickingWifi = false
                showList(view, nameAdapter.apply { setList(it.listName) })
            }
        }
        mDatabind.tvNameContent.clickNoRepeat(action = openModels)
        mDatabind.ivNameDown.clickNoRepeat(action = openModels)
        mDatabind.tvWifiNameContent.clickNoRepeat { view ->
            mViewModel.phoneParam?.let {
                pickingWifi = true
                showList(view, nameAdapter.apply { setList(it.listWifi) })
            }
        }
        mDatabind.ivNumberRefresh.clickNoRepeat { change { serialNo = mViewModel.randomSerial() } }
        mDatabind.ivImeiRefresh.clickNoRepeat { change { imei = mViewModel.randomImei() } }
        mDatabind.ivImsiRefresh.clickNoRepeat { change { imsi = mViewModel.randomImsi(simOperatorNum) } }
        mDatabind.ivPhoneNumberRefresh.clickNoRepeat { change { phoneNum = mViewModel.randomPhoneNumber() } }
        mDatabind.ivWifiMacRefresh.clickNoRepeat { change { wifiBssid = mViewModel.randomMac() } }
        mDatabind.allRandom.clickNoRepeat { newIdentity() }
        mDatabind.save.clickNoRepeat {
            mViewModel.property?.let { mViewModel.setPhoneProperty(it) }
        }
    }

    override fun createObserver() {
        mViewModel.phoneParamResult.observe(this) { state ->
            parseState(state, {
                mViewModel.phoneParam = it
                newIdentity()
            }, {
                toast(it.errorPrompt)
                "phoneParamResult:${it.errorMsg}".loge()
            })
        }
        mViewModel.savePropertyResult.observe(this) { state ->
            parseState(state, {
                toast(toResString(SdkR.string.app_new_machine_successful))
                finish()
            }, {
                toast(it.errorPrompt)
                "savePropertyResult:${it.errorMsg}".loge()
            })
        }
    }

    private fun newIdentity() {
        val phone = currentPhone ?: return
        val param = mViewModel.phoneParam ?: return
        if (param.listPhoneProduct.isEmpty()) return
        mViewModel.property = mViewModel.randomProperty(phone, param)
        showProperty()
    }

    private fun change(edit: UpPhonePropertyBean.() -> Unit) {
        mViewModel.property?.edit()
        showProperty()
    }

    private fun showProperty() {
        val property = mViewModel.property ?: return
        mDatabind.tvFactoryContent.text = property.brand
        mDatabind.tvNameContent.text = property.productName
        mDatabind.tvNumberContent.text = property.serialNo
        mDatabind.tvImeiContent.text = property.imei
        mDatabind.tvImsiContent.text = property.imsi
        mDatabind.tvPhoneNumberContent.text = property.phoneNum
        mDatabind.tvSimCountryContent.text = property.simIsoCountry.uppercase()
        mDatabind.tvWifiMacContent.text = property.wifiBssid
        mDatabind.tvWifiNameContent.text = property.wifiSsid
    }

    private fun showList(anchor: View, adapter: BaseQuickAdapter<*, *>) {
        popupView = XPopup.Builder(this)
            .atView(anchor)
            .asCustom(ListPopup(this, adapter))
            .show()
    }

    /** A list under the row tapped (layout popup_factory). */
    @SuppressLint("ViewConstructor")
    private class ListPopup(context: Context, private val adapter: BaseQuickAdapter<*, *>) :
        AttachPopupView(context) {
        override fun getImplLayoutId(): Int = R.layout.popup_factory

        override fun onCreate() {
            super.onCreate()
            findViewById<RecyclerView>(R.id.factoryList).adapter = adapter
        }
    }
}
