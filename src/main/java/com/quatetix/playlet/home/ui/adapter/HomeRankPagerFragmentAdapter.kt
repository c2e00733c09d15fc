/*
 * Serves ViewPager2 a fixed list of prebuilt fragments, returning the stored instance for each
 * position. titles holds a label for each page, looked up by the same index, so the two lists must
 * stay aligned.
 */
package com.quatetix.playlet.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 排行榜更多切换排行
 */
class HomeRankPagerFragmentAdapter(
    fragment: Fragment,
    private var fragments: ArrayList<Fragment>,
    private var titles: List<String>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]


    fun getFragment(position: Int): Fragment = fragments[position]

    fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
