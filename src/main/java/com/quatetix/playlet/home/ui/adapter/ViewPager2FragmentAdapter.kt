/*
 * Serves fragments from a fixed list to ViewPager2; each position is a list index, and the page
 * count is the list size.
 */
package com.quatetix.playlet.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(fragment: Fragment, private val fragments: List<Fragment>)
    : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
