/*
 * Binds one PayInfo into an unlock panel showing the coins needed and the user's balance. Each
 * figure goes through the same string resource, with its number also passed to highlightFirst.
 * Tapping btnUnlock calls the no-argument listener registered with setUnlockListener.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelUnlockInfoAdapterLayoutBinding
import com.quatetix.playlet.novel.model.bean.PayInfo
import viewext.throttleClick
class UnlockNovelInfoAdapter :
    BaseSingleItemAdapter<PayInfo, DataBindingHolder<NovelUnlockInfoAdapterLayoutBinding>>() {
    private var unlockListener: (() -> Unit)? = null


    override fun onBindViewHolder(holder: DataBindingHolder<NovelUnlockInfoAdapterLayoutBinding>, item: PayInfo?) {
        val binding = holder.binding
        // A missing needPayPrice or userBalance falls back to 0 in both the formatted text and the
        // highlighted part, so needPayPrice 30 passes "30" and null passes "0".
        item?.let { payInfo ->
            binding.costText.text = TextSpanUtil.highlightFirst(
                String.format(context.getString(com.draledor.common.R.string.novel_pop_coins), payInfo.needPayPrice ?: 0),
                TextSpanUtil.getColor(com.draledor.common.R.color.color_7C28D5),
                false,
                payInfo.needPayPrice?.toString() ?: "0"
            )
            binding.balanceText.text = TextSpanUtil.highlightFirst(
                String.format(context.getString(com.draledor.common.R.string.novel_pop_coins), payInfo.userBalance ?: 0),
                TextSpanUtil.getColor(com.draledor.common.R.color.color_7C28D5),
                false,
                payInfo.userBalance?.toString() ?: "0"
            )


        }

        // Set outside the let, so the button stays clickable even when the item is null; with no
        // listener the tap is ignored.
        binding.btnUnlock.throttleClick {
            unlockListener?.invoke()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<NovelUnlockInfoAdapterLayoutBinding> {
        return DataBindingHolder<NovelUnlockInfoAdapterLayoutBinding>(R.layout.novel_unlock_info_adapter_layout, parent)
    }

    fun setUnlockListener(unlockListener: (() -> Unit)?) {
        this.unlockListener = unlockListener
    }
}
