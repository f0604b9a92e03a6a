package com.dorrora.bbcloud.common_res.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager over (title, fragment) pairs: page i shows data[i].second under the title data[i].first.
 */
class FragmentPairAdapter(fm: FragmentManager, private val data: List<Pair<String, Fragment>>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Fragment = data[position].second

    override fun getPageTitle(position: Int): CharSequence = data[position].first
}
