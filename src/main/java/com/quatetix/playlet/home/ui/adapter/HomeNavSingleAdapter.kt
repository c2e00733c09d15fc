/*
 * Shows one section as a two-entry navigation row whose titles and icons come from the first two
 * items of section.entrance. Tapping an entry reports the click to the tracker, then opens a
 * screen through TheRouter chosen by that entry's name.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemNavBinding
import com.quatetix.playlet.home.model.bean.SectionBean
import com.therouter.TheRouter

class HomeNavSingleAdapter(private val section: SectionBean) :
    BaseSingleItemAdapter<SectionBean, DataBindingHolder<HomeItemNavBinding>>() {

    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemNavBinding>, item: SectionBean?) {
        (holder as? HomeNavViewHolder)?.apply {
            val binding = this.binding
            binding.firstText.text = section.entrance?.get(0)?.title
            ImageUtils.loadWithPlaceholder(binding.imgFirst, section.entrance?.get(0)?.icon)
            // The second entry is read with getOrNull, so a one-entry list leaves the second title
            // and icon null.
            binding.secondText.text = section.entrance?.getOrNull(1)?.title
            ImageUtils.loadWithPlaceholder(binding.imgSecond, section.entrance?.getOrNull(1)?.icon)
            // The click handlers read section.entrance when tapped rather than at bind time.
            binding.firstLayout.setOnClickListener{
                Tracker.onClick(it)
                onFirstEntryClick()
            }
            binding.secondLayout.setOnClickListener{
                Tracker.onClick(it)
                onSecondEntryClick()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemNavBinding> {
        return HomeNavViewHolder(R.layout.home_item_nav, parent)
    }

    private fun onFirstEntryClick() {
        openEntranceTarget(section.entrance?.get(0)?.name)
    }

    private fun onSecondEntryClick() {
        openEntranceTarget(section.entrance?.getOrNull(1)?.name)
    }

    /**
     * Only "Novels" and "Browsing" map to routes; any other name, or null, does nothing.
     */
    private fun openEntranceTarget(target: String?) {
        when (target) {
            "Novels" -> {
                TheRouter.build("/novel/activity_main").navigation()
            }

            "Browsing" -> {
                TheRouter.build("/browsing/activity_index").navigation()
            }
        }
    }

    class HomeNavViewHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<HomeItemNavBinding>(resId, parent)

}
