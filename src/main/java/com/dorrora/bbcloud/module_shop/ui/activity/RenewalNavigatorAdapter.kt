/*
 * Supplies the renewal screen's header tabs to the indicator navigator: one white scaling title
 * per string in list, plus a rounded line indicator. Tapping any title selects page 0 again, so
 * the first tab stays highlighted.
 */
package com.dorrora.bbcloud.module_shop.ui.activity

import android.content.Context
import android.graphics.Color
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

internal class RenewalNavigatorAdapter(
    private val list: ArrayList<String>,
    private val activity: RenewalActivity
) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        scaleTransitionPagerTitleView.text = list[index]
        scaleTransitionPagerTitleView.setTextSize(13f)
        scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#ffffff"))
        scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"))
        // Normal and selected colors are both white, so selection does not change the color.
        scaleTransitionPagerTitleView.setOnClickListener {
            activity.mDatabind.magicCombination.onPageSelected(0)
            activity.mDatabind.magicCombination.onPageScrolled(0, 0f, 0)
        }
        return scaleTransitionPagerTitleView
    }

    /**
     * The indicator's height is the public_dp_40 dimension minus a 2dp inset on each side, and its
     * radius is half that height. At 2x density that is 80px minus 2×4px, giving a height of 72px
     * and a radius of 36px. The transparent color keeps the line invisible.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setLineHeight(
            (context.resources.getDimension(R.dimen.public_dp_40) - UIUtil.dip2px(
                context,
                2.0
            ) * 2)
        )
        indicator.setRoundRadius(
            ((context.resources.getDimension(R.dimen.public_dp_40) - UIUtil.dip2px(
                context,
                2.0
            ) * 2) / 2)
        )
        indicator.setYOffset(UIUtil.dip2px(context, 2.0).toFloat())
        indicator.setXOffset(UIUtil.dip2px(context, 2.0).toFloat())
        indicator.setColors(Color.TRANSPARENT)
        return indicator
    }
}
