/*
 * Builds one MagicIndicator title view per tab for a CommonNavigator, which asks getCount for the
 * number of tabs and getTitleView once per index. Each title's colour follows the navigator's
 * selection callbacks, while a tap only hands its index to onClick, so the onClick owner does the
 * page switch.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrora.bbcloud.R
import com.dorrora.bbcloud.common_sdk.ext.toColorInt
import com.dorrora.bbcloud.common_sdk.ext.view.clickNoRepeat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Bottom tabs of the main screen: one item_home_tab per (title, fragment) pair, the selected tab's
 * name in the accent colour; a tap reports the tab's index to [onClick].
 */
class TabNavigatorAdapter(
    private val tabs: List<Pair<String, Fragment>>,
    private val onClick: (Int) -> Unit
) : CommonNavigatorAdapter() {

    /**
     * Only the list's size and each pair's title are read; the fragments are never touched here.
     */
    override fun getCount(): Int = tabs.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        // With attachToRoot false the row is added only once, by setContentView below; passing
        // titleView still gives it layout params.
        val content = LayoutInflater.from(context).inflate(R.layout.item_home_tab, titleView, false)
        val tabName = content.findViewById<TextView>(R.id.tabName)
        tabName.text = tabs[index].first
        // No tab names an icon, so the icon slot is left out.
        content.findViewById<View>(R.id.tabIcon).visibility = View.GONE
        titleView.setContentView(content)
        // The navigator calls onSelected and onDeselected as the selection moves, so the title
        // jumps between accent and grey; onLeave and onEnter stay empty, so there is no colour
        // blend during a swipe.
        titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                tabName.setTextColor(com.dorrora.bbcloud.common_res.R.color.public_FF6F01.toColorInt())
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tabName.setTextColor(com.dorrora.bbcloud.common_res.R.color.public_999.toColorInt())
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })
        // Reports the index this view was built for; the colour changes later, when the navigator
        // reports the new selection.
        titleView.clickNoRepeat { onClick(index) }
        return titleView
    }

    /**
     * Null means no indicator is drawn under the titles.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null
}
