/*
 * Shows a single ad-unlock card in a list, built from one ProductSectionBean. When a card is
 * bound, it gets its background drawable, which is mirrored through TextSpanUtil when the Arabic
 * check passes. It then gets a tip line formatted from the bean's dayWatched and
 * firstAdPopUnlockCount, and a click handler. Clicks are logged with Tracker and then passed, with
 * type 2, to the listener set through setUnlockListener. With no listener set, a click is only
 * logged.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.quatetix.playlet.common.model.ProductSectionBean
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletAdUnlockLayoutBinding

class AdUnlockHelpAdapter :
    BaseSingleItemAdapter<ProductSectionBean, DataBindingHolder<WatchplayletAdUnlockLayoutBinding>>() {
    /**
     * Callback for card clicks. It is null until setUnlockListener is called. The click handler
     * reads it at click time, so a listener set after binding still receives clicks.
     */
    private var unlockListener: ((type: Int) -> Unit)? = null

    override fun onBindViewHolder(
        holder: DataBindingHolder<WatchplayletAdUnlockLayoutBinding>,
        item: ProductSectionBean?
    ) {
        holder.binding.apply {
            // Right-to-left branch: the drawable is loaded with the application context and handed
            // to applyBackgroundMirror instead of being assigned to the background directly.
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyBackgroundMirror(
                    holder.binding.rootLayout,
                    AppCompatResources.getDrawable(
                        AppContextHolder.getAppContext(),
                        R.mipmap.watchplaylet_bg_unlock_ad
                    )
                )
            } else {
                rootLayout.background =
                    ContextCompat.getDrawable(context, R.mipmap.watchplaylet_bg_unlock_ad);
            }
            holder.itemView.context?.let {
                tvUnlockTip.text = String.format(
                    it.getString(com.draledor.common.R.string.watchplaylet_ad_unlock_today),
                    item?.dayWatched, item?.firstAdPopUnlockCount
                )
            }
            rootLayout.setOnClickListener { view ->
                Tracker.onClick(view)
                unlockListener?.invoke(2)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<WatchplayletAdUnlockLayoutBinding> {
        return AdUnlockHolder(R.layout.watchplaylet_ad_unlock_layout, parent)
    }

    class AdUnlockHolder(resId: Int, parent: ViewGroup) :
        DataBindingHolder<WatchplayletAdUnlockLayoutBinding>(resId, parent)

    fun setUnlockListener(listener: ((type: Int) -> Unit)?) {
        unlockListener = listener
    }
}
