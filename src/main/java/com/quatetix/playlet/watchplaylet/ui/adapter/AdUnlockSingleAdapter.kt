/*
 * Shows a single ad-unlock card whose tip text comes from the two counts given at construction.
 * The Int item passed to onBindViewHolder is not read. Binding fills the tip and installs a click
 * handler that logs the view with Tracker and then calls the listener with type 2. The holder
 * created in onCreateViewHolder is kept in lastHolder.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletAdUnlockLayoutBinding

class AdUnlockSingleAdapter(
    private val watchedCount: Int?,
    private val secondAdCount: Int?
) : BaseSingleItemAdapter<Int, DataBindingHolder<WatchplayletAdUnlockLayoutBinding>>() {
    private var lastHolder: AdUnlockHolder? = null
    private var unlockListener: ((type: Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: DataBindingHolder<WatchplayletAdUnlockLayoutBinding>,
        item: Int?
    ) {
        // Only holders built by this adapter's onCreateViewHolder are AdUnlockHolder, so any other
        // holder type is left unbound.
        if (holder is AdUnlockHolder) {
            holder.binding.apply {
                holder.itemView.context?.let {
                    // Either count may be null, since both constructor parameters are nullable.
                    tvUnlockTip.text = String.format(
                        it.getString(com.draledor.common.R.string.watchplaylet_ad_unlock_today),
                        watchedCount, secondAdCount
                    )
                }
                rootLayout.setOnClickListener { view ->
                    Tracker.onClick(view)
                    unlockListener?.invoke(2)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<WatchplayletAdUnlockLayoutBinding> {
        return AdUnlockHolder(com.quatetix.playlet.watchplaylet.R.layout.watchplaylet_ad_unlock_layout, parent).apply {
            lastHolder = this
        }
    }

    fun setUnlockListener(listener: ((type: Int) -> Unit)?) {
        unlockListener = listener
    }

    class AdUnlockHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<WatchplayletAdUnlockLayoutBinding>(resId, parent)
}
