/*
 * Supplies the country tab strip of FreeTrialActivity: each country's scaling title is wrapped in
 * a badge title view, and an orange rounded line serves as the indicator. A tab click takes the
 * country at that position from the view model's current classify and stores it as the selected
 * country. It then refreshes the capability specs and costs for the stored classify and country.
 * Finally it rebuilds the whole strip with the clicked tab selected.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.View
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.view.ScaleTransitionPagerTitleView
import com.dorrora.bbcloud.module_shop.data.bean.Country
import com.blankj.utilcode.util.ConvertUtils
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

class CountryTabAdapter(
    private val countries: List<Country?>,
    private val activity: FreeTrialActivity
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = countries.size

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context).apply {
            text = countries[position]?.name
            textSize = 12f
            normalColor = Color.parseColor("#B8B8B8")
            selectedColor = Color.parseColor("#ffffff")
            setOnClickListener { onCountryTabClick(activity, position, countries, it) }
        }

        badgePagerTitleView.run {
            innerPagerTitleView = simplePagerTitleView
            // The badge sits 11 dp right of the tab's horizontal centre and 11 dp above the
            // content top. It is not removed automatically when the tab becomes selected.
            xBadgeRule = BadgeRule(BadgeAnchor.CENTER_X, ConvertUtils.dp2px(11f))
            yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, -ConvertUtils.dp2px(11f))
            isAutoCancelBadge = false
        }

        return badgePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
        val height = context.resources.getDimension(R.dimen.public_dp_35)
        val padding = UIUtil.dip2px(context, 2.0)

        lineHeight = height - 2 * padding
        roundRadius = (height - 2 * padding) / 4
        // The vertical offset is two paddings here instead of the one used by the classify strip,
        // e.g. 12 px rather than 6 px at 6 px padding.
        yOffset = 2 * padding.toFloat()
        xOffset = padding.toFloat()
        setColors(Color.parseColor("#FF872E"))
    }

    companion object {
        private fun onCountryTabClick(activity: FreeTrialActivity, position: Int, countries: List<Country?>, v: View) {
            // The stored country comes from the view model's classify list, while the rebuild
            // below uses this adapter's own list at the same position.
            val selectedCountry = activity.mViewModel.productClassify?.countryList?.get(position)
            activity.updateProductCountry(selectedCountry)
            activity.updateCapabilityInfo(activity.mViewModel.productClassify?.id, activity.mViewModel.productCountry?.id )
            activity.refreshProductCosts(activity.mViewModel.productClassify?.id)
            // Rebuilding re-applies the country from countries[position] and refreshes costs once
            // more, then points the new indicator at the clicked tab.
            activity.setupCountryTabs(countries, position)
        }
    }
}
