/*
 * Pages titles and fragments by the same index: the count comes from the titles, so the fragment
 * list must be at least as long.
 */
package com.quatetix.playlet.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentPagerAdapter(fm: FragmentManager,private val list:List<String>, private val fragmentList: List<Fragment>) : FragmentStatePagerAdapter(fm){
    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getPageTitle(position: Int): CharSequence? = list[position]
}
