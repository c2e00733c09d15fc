/*
 * Binds watch-history entries into fixed-width cards in a horizontal row. Each bind sets the
 * binding's drama, sizes the card so three and a half cards fit across the screen, and loads the
 * cover. Progress is labelled by type: type 1 as drama episodes with a play icon, and type 2 as
 * novel chapters. The name's text direction follows whether the app is showing Arabic.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.databinding.HomeItemHorizontalHistoryBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.ss.ttvideoengine.utils.ScreenUtils

class HomeHorizontalHistoryAdapter: BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemHorizontalHistoryBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHorizontalHistoryBinding>,
        position: Int,
        item: DramaBean?
    ) {
        if (item==null)return
        val binding = holder.binding
        binding.drama=item
        // The progress label is hidden when episodeCount is 0 or less. The text set on the next
        // line is replaced below for types 1 and 2.
        binding.tags.visibility=if (item.episodeCount>0) View.VISIBLE else View.GONE
        binding.tags.text="Ep."+item.watchChapterOrder+" / Ep."+item.episodeCount
        binding.playIcon.visibility= if(item.type == 1) View.VISIBLE else View.GONE
        // 宽度：屏幕宽度减去边距后按 3.5 个条目平分
        val width = ((ScreenUtils.getScreenWidth() - context.dpToPx(16) - context.dpToPx(6)*3) /3.5f).toInt()
        val layoutParams = ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        holder.itemView.layoutParams = layoutParams
        ImageUtils.loadWithPlaceholder(binding.ivCover, item.image, R.drawable.bg_place_holder)
        if (item.type==1){
            binding.tag.setText(context.getString(R.string.drama))
            binding.tags.setText("Ep." + item.watchChapterOrder + " / Ep." + item.episodeCount)
        }else if (item.type==2){
            binding.tag.setText(context.getString(R.string.novel))
            binding.tags.setText("Chap." + item.watchChapterOrder + " / Chap." + item.episodeCount)
        }
        // Direction is set on every bind because a recycled view may still carry the other
        // direction.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyRtl(binding.tvName)
        } else {
            TextSpanUtil.applyLtr(binding.tvName)
        }
        binding.executePendingBindings()

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHorizontalHistoryBinding> {
      return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_horizontal_history,parent)
    }
}
