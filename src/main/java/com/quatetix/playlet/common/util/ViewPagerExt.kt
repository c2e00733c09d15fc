package com.quatetix.playlet.common.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows the given fragments as the pages of this pager, in order. Each must exist (a fragment
 * created by route is null when its path is not registered). A page the pager dropped comes back
 * as a fresh fragment of the same class and arguments, as FragmentStateAdapter expects.
 */
fun ViewPager2.attachFragments(fragmentManager: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment?>) {
    adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
        // Positions whose given fragment has already been handed to the pager.
        private val handedOut = HashSet<Int>()

        override fun getItemCount(): Int = fragments.size

        // A null entry throws here. The first request for a position gets the given fragment. A
        // later one, after the pager dropped that page, gets a new instance from the fragment
        // factory with the same arguments bundle, which needs a constructor without parameters.
        override fun createFragment(position: Int): Fragment = fragments[position]!!.let {
            if (handedOut.add(position)) it
            else fragmentManager.fragmentFactory.instantiate(it.javaClass.classLoader!!, it.javaClass.name).apply { arguments = it.arguments }
        }
    }
}
