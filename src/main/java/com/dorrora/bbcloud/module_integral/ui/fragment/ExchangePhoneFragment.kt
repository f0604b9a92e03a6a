/*
 * Shows a screen for redeeming a cloud phone with coins: it requests product data through the view
 * model, builds classify tabs and per-classify country tabs, shows the hardware capability
 * matching the chosen classify and country, and lists the prices of the chosen classify. initView
 * only attaches the listeners and adapter and asks for products; the observers in createObserver
 * do the rest when results arrive, with the cloud-response observer selecting the first classify
 * and the first country. All selection state (classify, its position, country, capability, invite
 * cost and the filtered cost list) lives in the view model, where the tab click handlers write it
 * and the preview, suggest and checkout buttons read it. Checkout compares the selected price with
 * the coin balance that is refetched on every resume, and a successful exchange posts a list
 * refresh event and closes the screen.
 */
package com.dorrora.bbcloud.module_integral.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dorrora.bbcloud.common_res.base.BaseFragment
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_sdk.analytics.analyticsEventHelper
import com.dorrora.bbcloud.common_sdk.appenum.ProductStatusType
import com.dorrora.bbcloud.common_sdk.ext.navigation
import com.dorrora.bbcloud.common_sdk.ext.parseState
import com.dorrora.bbcloud.common_sdk.ext.setNbOnItemChildClickListener
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import com.dorrora.bbcloud.common_sdk.util.StringUtils
import com.dorrora.bbcloud.common_sdk.view.ScaleTransitionPagerTitleView
import com.dorrora.bbcloud.module_integral.R
import com.dorrora.bbcloud.module_integral.data.bean.Country
import com.dorrora.bbcloud.module_integral.data.bean.ProductClassify
import com.dorrora.bbcloud.module_integral.data.bean.SuggestAppResponse
import com.dorrora.bbcloud.module_integral.databinding.FragmentExchangePhoneBinding
import com.dorrora.bbcloud.module_integral.ui.activity.InviteActivity
import com.dorrora.bbcloud.module_integral.ui.adapter.ExchangePhonePriceAdapter
import com.dorrora.bbcloud.module_integral.ui.adapter.ShopListViewGameAdapter
import com.dorrora.bbcloud.module_integral.ui.dialog.ShopGameDialog
import com.dorrora.bbcloud.module_integral.viewmodel.ExchangePhoneViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * mViewModel, mDatabind and mActivity come from BaseFragment; the fragment itself keeps only the
 * two lazy adapters and the suggest dialog, so any new selection state belongs in the view model
 * next to the rest.
 */
@Route(path = "/integral/activity/inviteExchangePhone")
class ExchangePhoneFragment : BaseFragment<ExchangePhoneViewModel, FragmentExchangePhoneBinding>() {

    // 定义一个 ExchangePhonePriceAdapter 类型的 priceAdapter 属性，并使用 lazy 关键字进行懒加载
    private val priceAdapter: ExchangePhonePriceAdapter by lazy {
        // 创建一个新的 ExchangePhonePriceAdapter 实例
        ExchangePhonePriceAdapter().apply {
            // 加载自定义的脚布局，并设置为 priceAdapter 的底部
            val footLayout: View = layoutInflater.inflate(R.layout.exchange_phone_foot_layout, null)
            // The footer is inflated with a null parent, so it is created without a parent
            // container; setFooterView places it after the price items, and the item click
            // listener below only reacts when the tapped position differs from the current
            // selection.
            setFooterView(footLayout)

            // 为 priceAdapter 设置一个点击事件监听器
            setOnItemClickListener { adapter, view, position ->
                // 如果点击的 item 不是当前选中的 item，则执行相关操作
                if (position != selectedPosition) {
                    // 更新 priceAdapter 的选中状态
                    selectedPosition = position

                    // 调用 selectPrice 函数，传入当前选中的 item 的位置
                    selectPrice(position)
                }
            }
        }
    }

    // 定义一个 ShopListViewGameAdapter 类型的 gameAdapter 属性，并使用 lazy 关键字进行懒加载
    private val gameAdapter: ShopListViewGameAdapter by lazy {
        // 创建一个新的 ShopListViewGameAdapter 实例
        ShopListViewGameAdapter().apply {
            // 为 gameAdapter 设置一个子项点击事件监听器
            setNbOnItemChildClickListener { adapter, view, position ->
            }
        }
    }

    /**
     * 监听数据
     */
    override fun createObserver() {
        // 订阅 ExchangePhoneCloudResponse 数据的状态改变事件
        mViewModel.getCloudResponseState().observe(this) {
            // 解析状态变化后返回的结果
            parseState(it, {

                // 将返回的结果赋值给 mViewModel.cloudResponse 对象
                mViewModel.setCloudResponse(it)

                // 设置分类选项卡
                setupClassifyTabs(mViewModel.getCloudResponse()?.listProductClassify)

                // 设置第一个分类的国家选项卡
                setupCountryTabs(mViewModel.getCloudResponse()?.listProductClassify?.getOrNull(0)?.listCountry, 0)

                // 显示第一个分类、第一个国家的配置
                updateCapabilityDisplay(
                    mViewModel.getCloudResponse()?.listProductClassify?.getOrNull(0)?.id,
                    mViewModel.getCloudResponse()?.listProductClassify?.getOrNull(0)?.listCountry?.getOrNull(0)?.id
                )

                // 按第一个分类筛选价格
                filterProductCosts(mViewModel.getCloudResponse()?.listProductClassify?.getOrNull(0)?.id)
            }, {
                // On failure nothing is rebuilt, so the tabs, capability texts and prices stay as
                // they were; the user sees errorPrompt while errorMsg is only logged.
                toast(it.errorPrompt)
                ("exchangePhoneCloudResult:" + it.errorMsg).loge()
            })
        }

        // 订阅 SuggestAppList 数据的状态改变事件
        mViewModel.getSuggestAppResult().observe(this) {
            // 解析状态变化后返回的结果
            parseState(it, { suggestAppList ->
                ("suggestAppList:" + suggestAppList.toJson()).logi()
                // The list is stored on the view model and then read back through getSuggestApps,
                // so the dialog shows whatever the view model holds rather than the raw result.
                mViewModel.setSuggestApps(suggestAppList)
                // 显示推荐应用对话框
                showSuggestDialog(mViewModel.getSuggestApps())
            }, { errorMsg ->
                // 输出错误信息
                toast(errorMsg.errorPrompt)
                ("suggestAppResult:" + errorMsg.errorMsg).loge()
            })
        }

        // 订阅兑换手机云数据的执行状态
        mViewModel.getExchangeState().observe(this) {
            // This result comes from exchangePhone, which is called only from the checkout button
            // after the balance and country checks pass.
            parseState(
                it,
                { resultBean ->
                    // 发送兑换手机云列表刷新消息
                    LiveEventBus.get<Any>("refresh_phone_cloud_list").post(Unit)
                    // 显示成功消息
                    toast(com.dorrora.bbcloud.common_sdk.R.string.integral_redemption_successful.toResString())
                    // 关闭页面
                    ActivityUtils.finishActivity(InviteActivity::class.java)
                    // InviteActivity is finished by class and then the hosting activity, so the
                    // user leaves both screens; the refresh_phone_cloud_list event is posted first
                    // so that its subscribers can reload, and the analytics event is sent last.
                    ActivityUtils.finishActivity(mActivity)
                    analyticsEventHelper.quantityAnalytics("bbc_redeem_cloudphone_execute")
                },
                {
                    // The loading flag set at checkout is cleared only here; on success the
                    // activity is finished instead.
                    mViewModel.setLoading(false)
                    // 显示失败消息
                    toast(it.errorPrompt)
                    ("exchangePhoneResult:" + it.errorMsg).loge()
                }
            )
        }

        // 监听额度变化
        mViewModel.getWelfareState().observe(this) {
            parseState(it, {
                // The stored welfare is the balance that checkout compares the selected price
                // against, and coin is shown as plain text.
                mViewModel.setWelfare(it)
                mDatabind.phoneHaveBeibi.text = mViewModel.getWelfare()?.coin.toString()
            }, {
                ("welfareResult:" + it.errorMsg).loge()
                toast(it.errorPrompt)

            })
        }
    }

    /**
     * Order matters: listeners and the adapter are in place before the product request, because
     * the response is handled by the observers registered in createObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListener()
        setupPriceAdapter()
        loadProducts()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_exchange_phone
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {

        // 点击手机预览时跳转到预览页面
        mDatabind.phonePreview.clickNoRepeat {
            // videoType carries the classify index kept in the view model: 0 after the first load,
            // then whatever classify tab was tapped last.
            navigation(
                "/shop/activity/phone_preview",
                ("videoType" to mViewModel.getSelectClassifyPosition())
            )
        }

        // 当 fitGameText 被点击时，获取适合该手机的游戏列表
        mDatabind.fitGameText.clickNoRepeat {
            // 获得手机能力的品质
            val quality = mViewModel.getProductCapability()?.quality

            // 获取适合该手机的游戏列表
            mViewModel.getSuggestAppResponse(quality)
        }

        // 当 fitGame 被点击时，获取适合该手机的游戏列表
        mDatabind.fitGame.clickNoRepeat {
            // 获得手机能力的品质
            val quality = mViewModel.getProductCapability()?.quality

            // 获取适合该手机的游戏列表
            mViewModel.getSuggestAppResponse(quality)
        }

        // 当 exPhoneCheckout 被点击时，兑换该手机
        mDatabind.exPhoneCheckout.clickNoRepeat {
            // 获取该次兑换手机所花费的货币
            val inviteCost = mViewModel.getInviteCost()

            // 获取当前的额度
            val currentWelfare = mViewModel.getWelfare()

            // 获得当前选中的国家
            val country = mViewModel.getCountry();


            // Worked cases: price 300 against coin 250 shows the insufficient-coins toast; price
            // 200 against coin 250 with a country whose status is PRODUCT_EFFECTIVE sets loading
            // and exchanges; with a null or non-effective country nothing happens, matching the
            // disabled button from updateCheckoutButton.
            if (inviteCost != null && currentWelfare != null) {
                if (inviteCost.price > currentWelfare.coin) {
                    // 如果额度不够，则显示友好提示
                    toast(com.dorrora.bbcloud.common_sdk.R.string.integral_coins_insufficient.toResString())
                } else if (country != null && country.status == ProductStatusType.PRODUCT_EFFECTIVE.key) {
                    // 如果额度够，则兑换手机
                    mViewModel.run {
                        // Loading is switched on before the request and stays on until the
                        // exchange observer reports a failure.
                        setLoading(true)
                        exchangePhone()
                    }
                }
            } else {
                // 费用或额度未知时同样提示额度不足
                toast(com.dorrora.bbcloud.common_sdk.R.string.integral_coins_insufficient.toResString())
            }
        }
    }

    /**
     * 设置priceAdapter适配器
     */
    private fun setupPriceAdapter() {
        // Reading priceAdapter here is its first use, which runs the lazy block that adds the
        // footer and the click listener.
        mDatabind.priceList.adapter = priceAdapter
    }

    /**
     * 加载产品
     */
    private fun loadProducts() {
        // 获取产品
        mViewModel.getProducts()
    }

    /**
     * 选择价格
     *
     * @param position 选择的价格的位置
     */
    private fun selectPrice(position: Int) {
        // 通知适配器更新选中的价格
        priceAdapter.selectedPosition = position

        // position comes from the adapter's own click, so it indexes the same filtered list the
        // adapter shows; a price such as 499.9 is shown as 499 because toInt drops the fraction.
        if (mViewModel.getListProductCost().size > 0) {
            // 更新邀请费用
            mViewModel.setInviteCost(mViewModel.getListProductCost()[position])
            val inviteCost = mViewModel.getInviteCost()
            // 将邀请费用数字转化为Int类型并显示在界面上
            mDatabind.phoneConsumeBeibi.text = "${inviteCost?.price?.toInt()}"
        } else {
            // 如果价格列表为空，则在界面上显示0
            mDatabind.phoneConsumeBeibi.text = "0"
        }

        // 更新列表中的数据
        priceAdapter.setList(mViewModel.getListProductCost())
    }

    /**
     * Rebuilds the view model's cost list in place: it is cleared, refilled with every cost whose
     * classifyId equals the given id, and the first entry becomes the invite cost. Example: costs
     * with classifyId 1, 2, 1 and id 1 leave two entries, the first selected and its price shown;
     * no match leaves the list empty and shows 0.
     */
    private fun filterProductCosts(selectedClassifyId: Int?) {
        // 检查selectedClassifyId是否为null
        if (selectedClassifyId == null) {
            // A null id leaves the previous list, invite cost and price text untouched.
            return
        }

        // 清空价格列表
        mViewModel.getListProductCost().clear()
        // 遍历全部价格
        mViewModel.getCloudResponse()?.listProductCost?.forEach {
            // 检查产品分类ID是否与选中的分类ID相等
            if (it.classifyId == selectedClassifyId) {
                // 添加到价格列表
                mViewModel.getListProductCost().add(it)
            }
        }

        // 选择第一个价格
        priceAdapter.selectedPosition = 0
        // 检查价格列表大小
        if (mViewModel.getListProductCost().size > 0) {
            // 获取邀请成本
            mViewModel.setInviteCost(mViewModel.getListProductCost()[0])
            // 获取邀请成本金额
            val inviteCostPrice = mViewModel.getInviteCost()?.price?.toInt()
            // 将邀请成本金额转换为字符串
            mDatabind.phoneConsumeBeibi.text = "$inviteCostPrice"
        } else {
            // 将邀请成本金额设置为0
            mDatabind.phoneConsumeBeibi.text = "0"
        }

        // 更新列表中的数据
        priceAdapter.setList(mViewModel.getListProductCost())
    }

    /**
     * 设置国家选项卡
     *
     * @param countries 包含国家代码和名称的列表
     * @param defaultSelectedCountryPosition 默认选中的国家的位置
     */
    private fun setupCountryTabs(
        countries: List<Country?>?,
        defaultSelectedCountryPosition: Int
    ) {
        // A classify with no countries clears the country and disables checkout, but keeps the
        // previous country tabs.
        if (countries.isNullOrEmpty()) {
            updateCheckoutButton(null)
            return
        }
        // 更新购买按钮的文本和可用性
        updateCheckoutButton(countries[defaultSelectedCountryPosition])

        // 按当前分类筛选价格
        filterProductCosts(mViewModel.getProductClassify()?.id)

        // Prices are filtered by the classify currently in the view model; the classify tab
        // handler calls this before switching classify and filters again afterwards, and every
        // call builds a fresh navigator whose click closures capture the given countries list.
        val navigatorCommon = CommonNavigator(mActivity).apply {
            // 开启自适应模式
            isAdjustMode = true

            // 设置适配器
            adapter = object : CommonNavigatorAdapter() {
                // The tab count comes from the captured list, while the click handler reads
                // countries from the view model's classify, so the guard there drops taps past the
                // end of that list.
                override fun getCount(): Int = countries.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // 标题栏的高度
                        val textHeight = context.resources.getDimension(com.dorrora.bbcloud.common_res.R.dimen.public_dp_35)

                        // 指示器的边距
                        val textMargin = UIUtil.dip2px(context, 2.0).toFloat()

                        // 上下边距之和
                        val doubleMargin = textMargin * 2

                        // The indicator fills the 35dp title height minus 2dp above and below; at
                        // density 2 that is 70 - 8 = 62 px high, with roundRadius 15.5 px and
                        // yOffset 8 px.
                        lineHeight = textHeight - doubleMargin

                        roundRadius = lineHeight / 4

                        yOffset = doubleMargin
                        xOffset = textMargin
                        setColors(
                            "#FFA03B".toColorInt(),
                            "#FF872E".toColorInt(),
                            "#FF7323".toColorInt()
                        )
                    }
                }

                // Each tab is a badge wrapper around a scaling title, and its badge shows a
                // latency built by createBadgeView for that index.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return BadgePagerTitleView(context).apply {
                        // 创建 ScaleTransitionPagerTitleView 作为内部标题视图
                        val simplePagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                            // 设置文本和颜色
                            text = countries[index]?.name
                            textSize = 11f
                            normalColor = "#000000".toColorInt()
                            selectedColor = "#ffffff".toColorInt()

                            // 设置点击事件
                            setOnClickListener {
                                // 获取当前分类中被点击的国家
                                val classifyCountries = mViewModel.getProductClassify()?.listCountry
                                if (index >= (classifyCountries?.size ?: 0)) return@setOnClickListener
                                val selectedCountry = classifyCountries?.get(index)
                                // The country is read from productClassify's list, not from the
                                // captured countries, so the two must be the same list; a tap
                                // past its end is ignored. This also sets mViewModel.country,
                                // which the capability lookup below reads. The tabs are then
                                // rebuilt with index as the default, which repeats the checkout
                                // and price updates.
                                updateCheckoutButton(selectedCountry)
                                // 获取当前分类的 ID
                                val classifyId = mViewModel.getProductClassify()?.id
                                //尝试选择当前能力
                                updateCapabilityDisplay(
                                    classifyId, mViewModel.getCountry()?.id
                                )

                                // 过滤产品成本
                                filterProductCosts(mViewModel.getProductClassify()?.id)

                                // 重新加载国家选项卡
                                setupCountryTabs(countries, index)


                            }
                        }
                        // 设置内部标题视图
                        innerPagerTitleView = simplePagerTitleView

                        // 设置徽章视图，用于显示延迟时间
                        badgeView = createBadgeView(index)

                        // 设置徽章位置
                        xBadgeRule =
                            BadgeRule(BadgeAnchor.CENTER_X, ConvertUtils.dp2px(8f))
                        // The badge sits 8dp to the right of the title's horizontal centre and
                        // 12dp above its content top, and isAutoCancelBadge = false keeps it from
                        // being removed automatically.
                        yBadgeRule =
                            BadgeRule(BadgeAnchor.CONTENT_TOP, -ConvertUtils.dp2px(12f))

                        // 不自动取消徽章
                        isAutoCancelBadge = false
                    }
                }
            }
        }

        // Each call replaces the navigator, so tab views and click closures from an earlier
        // country list are discarded.
        mDatabind.magicCountry.removeAllViews()
        mDatabind.magicCountry.navigator = navigatorCommon

        // 选中默认位置
        mDatabind.magicCountry.onPageSelected(defaultSelectedCountryPosition)
        // With no ViewPager attached, onPageSelected followed by onPageScrolled with offset 0
        // moves the indicator and the title colours onto the default tab.
        mDatabind.magicCountry.onPageScrolled(
            defaultSelectedCountryPosition, 0f, 0
        )

        // 进行预延迟判断
        PingUtils.pingAndGetLatency(PingUtils.SERVICE_PHONE_URL, null)
    }

    /**
     * 创建显示延迟的徽章视图
     *  @param index 国家选项卡的位置
     *
     */
    fun createBadgeView(index: Int): TextView =
        (LayoutInflater.from(requireContext())
            .inflate(com.dorrora.bbcloud.common_res.R.layout.badge_layout, null) as TextView)
            .apply {
                // Only the first country tab uses getPhoneLatency; every other index uses
                // getFictitiousPhoneLatency, and both pick their colour and background through the
                // same PingUtils helpers, e.g. 45 shown as "45ms".
                if (index == 0) {
                    val phoneLatency = PingUtils.getPhoneLatency()
                    text = "$phoneLatency" + "ms"
                    setTextColor(PingUtils.getLatencyColor(phoneLatency))
                    setBackgroundResource(PingUtils.getLatencyDrawable(phoneLatency))

                } else {
                    val fictitiousPhoneLatency = PingUtils.getFictitiousPhoneLatency()
                    text = "$fictitiousPhoneLatency" + "ms"
                    setTextColor(PingUtils.getLatencyColor(fictitiousPhoneLatency))
                    setBackgroundResource(PingUtils.getLatencyDrawable(fictitiousPhoneLatency))
                }
            }

    /**
     * 更新结账按钮的文本和可用性
     */
    private fun updateCheckoutButton(country: Country?) {
        // This is where the country choice reaches the view model; checkout and the capability
        // lookup read it back, and a null country or any status other than PRODUCT_EFFECTIVE gives
        // the sell-out text and a disabled button.
        mViewModel.setCountry(country)
        if ((mViewModel.getCountry() != null) && mViewModel.getCountry()!!.status == ProductStatusType.PRODUCT_EFFECTIVE.key) {
            mDatabind.exPhoneCheckout.text = getString(com.dorrora.bbcloud.common_sdk.R.string.app_exchange)
            mDatabind.exPhoneCheckout.isEnabled = true
        } else {
            mDatabind.exPhoneCheckout.text = getString(com.dorrora.bbcloud.common_sdk.R.string.app_phone_sell_out)
            mDatabind.exPhoneCheckout.isEnabled = false
        }
    }

    /**
     * 设置分类选项卡
     *
     * @param mutableList 包含分类代码和名称的列表
     */
    private fun setupClassifyTabs(mutableList: List<ProductClassify?>?) {
        // 如果传入的分类列表为空，直接返回
        if (mutableList.isNullOrEmpty()) return

        // Every call resets the selection to the first classify; it is called only from the
        // cloud-response observer.
        mViewModel.setSelectClassifyPosition(0)
        mViewModel.setProductClassify(mutableList[0])
        mDatabind.fitGameDes.text = mViewModel.getProductClassify()?.description

        val navigatorCommon = CommonNavigator(mActivity).apply {
            isAdjustMode = true

            adapter = object : CommonNavigatorAdapter() {
                // The count comes from the passed list, while the click handler reads
                // listProductClassify from the stored response, so the two are expected to be the
                // same list.
                override fun getCount(): Int = mutableList.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // 标题栏的高度
                        val textHeight = context.resources.getDimension(com.dorrora.bbcloud.common_res.R.dimen.public_dp_35)

                        // 指示器的边距
                        val textMargin = UIUtil.dip2px(context, 2.0).toFloat()

                        // 计算实际高度，保证指示器的位置正确
                        val lineHeight = textHeight - textMargin * 2

                        // Same height rule as the country indicator, but yOffset is a single
                        // margin here; at density 2 the line is 62 px high and offset 4 px.
                        this.lineHeight = lineHeight
                        roundRadius = lineHeight / 4
                        yOffset = textMargin
                        xOffset = textMargin
                        // A single colour means the indicator stays white on every tab.
                        setColors(Color.WHITE)
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        text = mutableList[index]?.classifyName
                        textSize = 12f
                        normalColor = "#ffffff".toColorInt()
                        selectedColor = "#FF6000".toColorInt()

                        // Order of the steps: the new classify's country tabs are built first,
                        // which selects its country 0 and sets the view model country; then the
                        // classify and its position are stored, the capability is looked up with
                        // that country, prices are filtered again and the marker triangle moves.
                        setOnClickListener {
                            // 刷新国家选项卡
                            setupCountryTabs(
                                mViewModel.getCloudResponse()?.listProductClassify?.get(index)?.listCountry, 0
                            )
                            // The classify indicator has no ViewPager either, so it is moved by
                            // hand to the tapped index.
                            mDatabind.magicCombination.onPageSelected(index)
                            mDatabind.magicCombination.onPageScrolled(index, 0f, 0)

                            mViewModel.setProductClassify(
                                mViewModel.getCloudResponse()?.listProductClassify?.get(index))
                            mViewModel.setSelectClassifyPosition(index)
                            mDatabind.fitGameDes.text = mViewModel.getProductClassify()?.description


                            //更新能力
                            updateCapabilityDisplay(
                                mViewModel.getProductClassify()?.id,
                                mViewModel.getCountry()?.id
                            )

                            // 过滤产品成本
                            filterProductCosts(mViewModel.getProductClassify()?.id)
                            //设置tab显示
                            setTabVisibility(index)
                        }
                    }
                }
            }
        }

        // Only the classify tab handler moves this indicator and calls setTabVisibility.
        mDatabind.magicCombination.navigator = navigatorCommon
    }

    /**
     * 设置Tab的可见性
     *
     * @param position 当前tab的索引
     */
    private fun setTabVisibility(position: Int) {
        // 先隐藏所有的Tab
        mDatabind.triangle0.visibility = View.INVISIBLE
        // All three markers are hidden first, so exactly one is visible for positions 0 to 2 and
        // none for any higher position.
        mDatabind.triangle1.visibility = View.INVISIBLE
        mDatabind.triangle2.visibility = View.INVISIBLE

        // 根据当前tab的位置显示相应的Tab
        when (position) {
            0 -> mDatabind.triangle0.visibility = View.VISIBLE
            1 -> mDatabind.triangle1.visibility = View.VISIBLE
            2 -> mDatabind.triangle2.visibility = View.VISIBLE
        }
    }

    /**
     * 更新能力显示
     *
     * @param selectedClassifyId 所选类别的ID
     * @param selectedCountryId 所选的国家ID
     */
    private fun updateCapabilityDisplay(
        selectedClassifyId: Int?,
        selectedCountryId: Int?
    ) {
        // Both ids are required; with either null the previous capability and texts stay on
        // screen.
        if (selectedClassifyId == null || selectedCountryId == null) return

        // 遍历所有的手机规格
        mViewModel.getCloudResponse()?.listProductCapability?.forEach { capability ->

            if (capability == null) return@forEach

            // 如果规格符合选中的分类和国家ID
            if (capability.classifyId == selectedClassifyId && capability.countryId == selectedCountryId) {
                // Every matching capability is stored and displayed in turn, so with several
                // matches the last one in the list wins; with no match the previous capability
                // remains, and the suggest buttons keep using its quality.
                mViewModel.setProductCapability(capability)
                // 显示CPU
                var cpus =
                    StringUtils.splitAndSwap(capability.cpu, "d", true, true)
                // Each field is split by StringUtils.splitAndSwap with its own delimiter string,
                // and the pair's first and second values fill the two views of that row.
                mDatabind.ivAndroidV.text = cpus.first
                mDatabind.tvAndroidV.text = cpus.second


                // 显示CPU核数
                val cpuCores = StringUtils.splitAndSwap(capability.cpuCore, "C")
                mDatabind.ivCore.text = cpuCores.first
                mDatabind.tvCore.text = cpuCores.second

                // 显示CPU架构
                val cpuArchitecture = StringUtils.splitAndSwap(capability.cpuArchitecture, "R")
                mDatabind.ivRam.text = cpuArchitecture.first
                mDatabind.tvRam.text = cpuArchitecture.second

                // 显示CPU特性
                val cpuFeatures = StringUtils.splitAndSwap(capability.cpuFeature, "R")
                mDatabind.ivRom.text = cpuFeatures.first
                mDatabind.tvRom.text = cpuFeatures.second

                // 显示运存
                val memory = StringUtils.splitAndSwap(capability.memory, "B")
                mDatabind.ivBit.text = memory.first
                mDatabind.tvBit.text = memory.second

            }
        }
    }

    /**
     * 显示Suggest App对话框
     *
     * @param suggestApps 所有需要访问的SuggestApp列表
     */
    private fun showSuggestDialog(suggestApps: ArrayList<SuggestAppResponse>) {
        // 设置Suggest App列表
        gameAdapter.setList(suggestApps)

        // 如果Suggest App对话框不存在，则创建
        if (suggestDialog == null) {
            // The dialog is created and shown only when none exists; the cancel listener clears
            // the field, so the next result creates a new dialog, while a result arriving with the
            // dialog still open only updates the adapter's list.
            suggestDialog = ShopGameDialog(mActivity, gameAdapter).apply {
                setOnCancelListener { suggestDialog = null }
            }

            suggestDialog?.show()
        }
    }

    // Suggest App 对话框
    // 推荐应用程序对话框
    private var suggestDialog: ShopGameDialog? = null

    override fun onResume() {
        super.onResume()
        // The balance is requested again on every resume, so the coin text and the checkout
        // comparison follow spending done elsewhere.
        mViewModel.getWelfareTask()
    }


}
