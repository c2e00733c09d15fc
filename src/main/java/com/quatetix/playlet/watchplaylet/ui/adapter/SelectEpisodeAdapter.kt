/*
 * Lists episodes for selection and draws one item highlighted at the position stored in
 * selectedPosition. Binding sets the episode on the data-binding layout and marks the root
 * selected when its absolute adapter position matches. It then picks the index text and lock icon
 * from the selection, isFree and isLock. setSelectedPosition only stores the value, so the caller
 * must refresh the affected items for the change to appear.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletItemSelectEpisodeBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean

class SelectEpisodeAdapter : BaseQuickAdapter<EpisodeItemBean, DataBindingHolder<WatchplayletItemSelectEpisodeBinding>>() {
    /**
     * -1 means no episode is selected, since no adapter position equals it.
     */
    private var selectedPosition = -1

    fun getSelectedPosition() = selectedPosition

    override fun onBindViewHolder(
        holder: DataBindingHolder<WatchplayletItemSelectEpisodeBinding>,
        position: Int,
        item: EpisodeItemBean?
    ) {
        item?.let { item ->
            val binding = holder.binding
            binding.episodeItem = item
            binding.root.setSelected(selectedPosition == holder.absoluteAdapterPosition)
            if (binding.root.isSelected) {
                binding.episodeIndexText.text = ""
            } else {
                binding.episodeIndexText.text = item.index.toString()
            }
            // Icon order: a free episode hides the icon and a locked one shows the lock. An
            // unlocked paid episode shows the unlock icon only when it is not selected. For
            // example, isFree true with isLock true still hides the icon, because the free check
            // runs first.
            if (item.isFree) {
                binding.lockIcon.visibility = View.GONE
            } else if (item.isLock) {
                binding.lockIcon.visibility = View.VISIBLE
                binding.lockIcon.setImageResource(R.mipmap.watchplaylet_ic_lock)
            } else if (binding.root.isSelected) {
                binding.lockIcon.visibility = View.GONE
            } else {
                binding.lockIcon.visibility = View.VISIBLE
                binding.lockIcon.setImageResource(R.mipmap.watchplaylet_ic_unlock)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<WatchplayletItemSelectEpisodeBinding> {
        return DataBindingHolder(R.layout.watchplaylet_item_select_episode, parent)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }
}
