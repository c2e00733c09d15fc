/*
 * Lays out the books recommended when playback ends as cover-and-title cells. Each cell's size is
 * worked out from the screen width at bind time, so three covers fit across a row on any device.
 * It then loads a rounded cover image and sets the title.
 */
package com.quatetix.playlet.watchplaylet.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.ext.android.content.getScreenWidth
import com.draledor.base.util.ImageHelper
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletItemPlayOverRecommendBinding
import com.quatetix.playlet.watchplaylet.model.bean.BookData
import com.qmuiteam.qmui.util.f_2

class PlayOverRecommendAdapter :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<WatchplayletItemPlayOverRecommendBinding>>(R.layout.watchplaylet_item_play_over_recommend) {
    override fun convert(holder: BaseDataBindingHolder<WatchplayletItemPlayOverRecommendBinding>, item: BookData) {
        // 需要动态计算布局尺寸
        val width = (context.getScreenWidth() - f_2.d(context, 8) * 3 - f_2.d(context,
            27) * 2) / 3
        // Layout params are fetched, changed and set back so that the view requests a new layout.
        // The same width goes to the cover frame and the image, and the image height is 4/3 of it
        // in integer math, so a width of 300 gives 400.
        var layoutParams = holder.dataBinding?.coverFrame?.layoutParams
        layoutParams?.width = width
        holder.dataBinding?.coverFrame?.layoutParams = layoutParams
        layoutParams = holder.dataBinding?.ivCover?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = width * 4 / 3
        holder.dataBinding?.ivCover?.layoutParams = layoutParams
        holder.dataBinding?.apply {
            ImageHelper.loadRoundImage(ivCover, item.image, 6)
            title.text = item.title
            executePendingBindings()
        }
    }
}
