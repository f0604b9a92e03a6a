/*
 * Makes the titles and the underline that a MagicIndicator CommonNavigator draws over a ViewPager.
 * There is one title for each pair, in list order, and one line for the whole strip. A tap only
 * sets the pager's current item. This adapter does not track the pager's scrolling itself.
 */
package com.dorrora.bbcloud.common_res.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorrora.bbcloud.common_res.R
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Tabs over (title, fragment) pairs for a ViewPager: tab i shows data[i].first, the selected one in
 * the primary colour over a short line; a tap turns the pager to page i.
 */
class NavigatorPairAdapter(
    private val data: List<Pair<String, Fragment>>,
    private val viewPager: ViewPager
) : CommonNavigatorAdapter() {

    /**
     * The number of tabs follows data.size, so an empty list gives an empty strip.
     */
    override fun getCount(): Int = data.size

    /**
     * The index is below getCount. It picks the pair whose title this tab shows.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            text = data[index].first
            textSize = 14f
            // Unselected titles use this colour. The view blends it into colorPrimary as a page
            // turns.
            normalColor = R.color.public_666.toColorInt()
            selectedColor = R.color.colorPrimary.toColorInt()
            // index is captured for each title, so tapping tab 2 sets currentItem to 2.
            setOnClickListener { viewPager.currentItem = index }
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // Converts 2 dp to pixels, for example 6 px at density 3.
            lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
            // Half the height rounds both ends fully.
            roundRadius = lineHeight / 2
            // No mode is set, so the width of the line is whatever LinePagerIndicator uses by
            // default.
            setColors(R.color.colorPrimary.toColorInt())
        }
    }
}
