/*
 * Feeds a pager from title and fragment pairs; getCount is 0 while pages is null, so the assertion
 * in getItem is reached only after pages is set.
 */
package com.dorrora.bbcloud.module_mine.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    var pages: List<Pair<String, Fragment>>? = null

    override fun getCount(): Int {
        return pages?.size ?: 0
    }

    override fun getItem(i: Int): Fragment {
        return pages!![i].second
    }

    /**
     * POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so a newly
     * assigned pages list shows up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(i: Int): CharSequence {
        return pages?.get(i)?.first ?: ""
    }
}
