/*
 * Supplies the classify tab strip of FreeTrialActivity: one scaling title per ProductClassify and
 * an orange rounded line indicator. A tab click makes that classify the selection on the activity.
 * It rebuilds the country tabs with the first country selected and moves the classify indicator.
 * It also updates the shared view model selection, the info text, the capability specs, the cost
 * list and the spec marks.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_res.helper.PingUtils
import com.dorrora.bbcloud.common_sdk.view.ScaleTransitionPagerTitleView
import com.dorrora.bbcloud.module_shop.data.bean.ProductClassify
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ClassifyTabAdapter(
    private val classifies: List<ProductClassify?>,
    private val activity: FreeTrialActivity
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = classifies.size

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context).apply {
            text = classifies[position]?.name
            textSize = 12f
            normalColor = Color.parseColor("#B8B8B8")
            selectedColor = Color.parseColor("#ffffff")
            setOnClickListener { onClassifyTabClick(activity, position, it) }
        }
        return simplePagerTitleView
    }

    /**
     * The line fills the tab height minus one padding at top and bottom, and its corners are a
     * quarter of that height. For example, a 100 px tab with 6 px padding gives an 88 px line with
     * a 22 px radius.
     */
    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        val height = context.resources.getDimension(R.dimen.public_dp_35)
        val padding = UIUtil.dip2px(context, 2.0)

        lineHeight = height - 2 * padding
        roundRadius = (height - 2 * padding) / 4
        yOffset = padding.toFloat()
        xOffset = padding.toFloat()
        setColors(Color.parseColor("#FF872E"))
    }

    companion object {
        private fun onClassifyTabClick(activity: FreeTrialActivity, position: Int, v: View) {
            // Country tabs are rebuilt first, but productClassify is stored only further down. The
            // cost refresh inside setupCountryTabs therefore still sees the previous classify, and
            // costs are refreshed again below with the new id.
            activity.setupCountryTabs(activity.mViewModel.buyPhoneCloudInfo?.listProductClassify?.get(position)?.countryList, 0)

            activity.mDatabind.classifyIndicator.run {
                // Selection and a zero scroll offset are pushed by hand so the indicator lands on
                // the clicked tab.
                onPageSelected(position)
                onPageScrolled(position, 0f, 0)
            }

            PingUtils.pingAndGetLatency(PingUtils.SERVICE_PHONE_URL, null)

            activity.mViewModel.apply {
                productClassify = buyPhoneCloudInfo?.listProductClassify?.get(position)
                selectClassifyPosition = position
                activity.mDatabind.classifyInfo.text = productClassify?.info
                // productCountry was just set by setupCountryTabs to the new classify's first
                // country.
                activity.updateCapabilityInfo(productClassify?.id, productCountry?.id)
                activity.refreshProductCosts(productClassify?.id)
                activity.updateSpecTabVisibility(position)
            }
        }
    }
}
