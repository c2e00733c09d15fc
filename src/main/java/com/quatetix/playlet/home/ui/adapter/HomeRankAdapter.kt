/*
 * Binds ranked DramaBean rows with a hot-sale badge, the first tag, a cover image, a crown for the
 * top three adapter positions, and a text and image direction chosen by TextSpanUtil.isArabic(). A
 * null item is skipped entirely, which leaves the recycled view as it was.
 */
package com.quatetix.playlet.home.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.databinding.HomeItemRankItemBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class HomeRankAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemRankItemBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemRankItemBinding>,
        position: Int,
        item: DramaBean?
    ) {
        if (item == null) return
        val binding = holder.binding
        binding.drama = item
        val hotSaleAmount = item.hotSaleAmount
        // Zero and negative amounts both hide the badge, but the text is still set on the hidden
        // view.
        binding.llHot.visibility = if (hotSaleAmount <= 0) View.GONE else View.VISIBLE
        binding.tvHot.text = "$hotSaleAmount"
        val labels = item.tagName
        binding.tvTags.visibility = if (labels.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only the first tag is shown; a null or empty list hides the view and clears its text.
        binding.tvTags.text = labels?.getOrNull(0) ?: ""
        // A non-empty dynamicPic wins over image and loads without a placeholder; otherwise image
        // loads with the shared placeholder.
        if (item.dynamicPic.isNotEmpty()) {
            ImageUtils.loadImage(binding.imgRank, item.dynamicPic)
        } else {
            ImageUtils.loadWithPlaceholder(
                binding.imgRank,
                item.image, com.draledor.common.R.drawable.bg_place_holder
            )
        }
        // Crowns follow adapter position, so positions 0, 1 and 2 get crowns 1, 2 and 3, and later
        // rows load none.
        when (position) { // 显示排名
            0 -> ImageUtils.loadImage(binding.imgOrder, com.quatetix.playlet.home.R.mipmap.home_ic_crown1)
            1 -> ImageUtils.loadImage(binding.imgOrder, com.quatetix.playlet.home.R.mipmap.home_ic_crown2)
            2 -> ImageUtils.loadImage(binding.imgOrder, com.quatetix.playlet.home.R.mipmap.home_ic_crown3)
            else -> {}
        }
        // Both branches set direction and mirroring explicitly, so each bind decides the row's
        // state from the current isArabic result alone.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyRtl(binding.tvBookName)
            TextSpanUtil.applyRtl(binding.tvBookIntro)
            TextSpanUtil.applyRtl(binding.tvBookChapters)
            TextSpanUtil.mirrorImage(binding.imgRank)//图片镜像
        } else {
            TextSpanUtil.applyLtr(binding.tvBookName)
            TextSpanUtil.applyLtr(binding.tvBookIntro)
            TextSpanUtil.applyLtr(binding.tvBookChapters)
            TextSpanUtil.resetMirror(binding.imgRank)
        }
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemRankItemBinding> {
        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_rank_item, parent)
    }
}
