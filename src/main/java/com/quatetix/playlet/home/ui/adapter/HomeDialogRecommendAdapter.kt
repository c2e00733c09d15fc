/*
 * Fills each row of the recommend dialog list from a BookData item through data binding: title,
 * introduction and a rounded-corner image.
 */
package com.quatetix.playlet.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemRecommendDialogBinding
import com.quatetix.playlet.home.model.bean.BookData

class HomeDialogRecommendAdapter :
    BaseQuickAdapter<BookData, BaseDataBindingHolder<HomeItemRecommendDialogBinding>>(R.layout.home_item_recommend_dialog){
    init {
        // Registers the play view for child clicks, so a tap on it goes to the adapter's child
        // click listener.
        addChildClickViewIds(R.id.ll_play)
    }
    override fun convert(
        holder: BaseDataBindingHolder<HomeItemRecommendDialogBinding>,
        item: BookData
    ) {
        // If the holder has no binding, the row is left unfilled.
        holder.dataBinding?.let {
            it.nameText.text = item.title
            it.introText.text=item.introduce
            ImageUtils.loadRoundedCorners(it.imgRecommend, item.image, 6)
            // Runs pending bindings now, so a recycled row shows the new item right away.
            it.executePendingBindings()
        }
    }
}
