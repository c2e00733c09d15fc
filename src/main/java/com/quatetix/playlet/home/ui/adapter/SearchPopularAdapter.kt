/*
 * Binds popular dramas into ranked search result rows, each with a title, a rounded cover, a rank
 * badge and a progress line. onBindViewHolder fills in the title and cover. Then bindRankBadge
 * picks the badge background and number from the row's absolute adapter position, and
 * bindProgressText chooses one of four formatted strings from the item's watch and episode counts.
 * The badge follows list position rather than any field of DramaBean, so reordering the items
 * renumbers them.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.databinding.HomeItemSearchResultBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class SearchPopularAdapter :BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemSearchResultBinding>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemSearchResultBinding> {
        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_search_result, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemSearchResultBinding>,
        position: Int,
        item: DramaBean?
    ) {
        if (item ==null) return
        holder.binding.tvEpisodeName.text = item.title
        ImageUtils.loadRoundedCorners(holder.binding.imgCover, item.image, 4)
        bindRankBadge(holder)
        bindProgressText(holder, item)
    }

    /**
     * 排名徽章组绑定
     */
    private fun bindRankBadge(holder: DataBindingHolder<HomeItemSearchResultBinding>) {
        val binding = holder.binding
        // Positions 0, 1 and 2 get their own badge drawables with the fixed numbers 1 to 3. Every
        // later position shares bg_tag_other and shows its position plus one, so position 7 reads
        // "8".
        when (holder.absoluteAdapterPosition) {
            0 -> {
                // When TextSpanUtil.isArabic() is true, the drawable is loaded with the
                // application context and handed to TextSpanUtil.applyBackgroundMirror instead of
                // being set directly on rlRank.
                if(TextSpanUtil.isArabic()) {
                    val backgroundStyle =  AppCompatResources.getDrawable(AppContextHolder.getAppContext(),com.quatetix.playlet.home.R.mipmap.bg_tag_first)
                    TextSpanUtil.applyBackgroundMirror(binding.rlRank,backgroundStyle)
                }else{
                    binding.rlRank.background = ContextCompat.getDrawable(context, com.quatetix.playlet.home.R.mipmap.bg_tag_first)
                }
                binding.rankText.text = "1"
            }
            1 -> {
                if(TextSpanUtil.isArabic()) {
                    val backgroundStyle =  AppCompatResources.getDrawable(AppContextHolder.getAppContext(),com.quatetix.playlet.home.R.mipmap.bg_tag_second)
                    TextSpanUtil.applyBackgroundMirror(binding.rlRank,backgroundStyle)
                }else{
                    binding.rlRank.background = ContextCompat.getDrawable(context, com.quatetix.playlet.home.R.mipmap.bg_tag_second)
                }
                binding.rankText.text = "2"
            }
            2 -> {
                if(TextSpanUtil.isArabic()) {
                    val backgroundStyle =  AppCompatResources.getDrawable(AppContextHolder.getAppContext(),com.quatetix.playlet.home.R.mipmap.bg_tag_third)
                    TextSpanUtil.applyBackgroundMirror(binding.rlRank,backgroundStyle)
                }else{
                    binding.rlRank.background = ContextCompat.getDrawable(context, com.quatetix.playlet.home.R.mipmap.bg_tag_third)
                }
                binding.rankText.text = "3"
            }
            else -> {
                if(TextSpanUtil.isArabic()) {
                    val backgroundStyle =  AppCompatResources.getDrawable(AppContextHolder.getAppContext(),com.quatetix.playlet.home.R.mipmap.bg_tag_other)
                    TextSpanUtil.applyBackgroundMirror(binding.rlRank,backgroundStyle)
                }else{
                    binding.rlRank.background = ContextCompat.getDrawable(context, com.quatetix.playlet.home.R.mipmap.bg_tag_other)
                }
                binding.rankText.text = (holder.absoluteAdapterPosition + 1).toString()
            }
        }
    }

    /**
     * 进度文字绑定
     */
    private fun bindProgressText(holder: DataBindingHolder<HomeItemSearchResultBinding>, item: DramaBean) {
        val binding = holder.binding
        item.apply {
            when {
                // Branches are tried in order, so any watchChapterOrder other than 1 wins over the
                // type checks and shows the watched-to text; for example, 5 gives home_watch_to
                // formatted with 5.
                watchChapterOrder != 1 -> {
                    binding.watchInfoText.text = String.format(context.getString(R.string.home_watch_to), watchChapterOrder)
                }
                // Types 0 and 1 show the update-to text while onlineChapter is below episodeCount,
                // and the all-episodes text otherwise: 20 online out of 60 formats 20, and 60 out
                // of 60 formats 60.
                type == 0 || type == 1 -> {
                    if(onlineChapter < episodeCount){
                        binding.watchInfoText.text = String.format(context.getString(R.string.home_update_to), onlineChapter)
                    }else{
                        binding.watchInfoText.text = String.format(context.getString(R.string.home_all_episodes), episodeCount)
                    }
                }
                // Type 2 always shows the all-chapters text with episodeCount.
                type == 2 -> {
                    binding.watchInfoText.text = String.format(context.getString(R.string.home_all_chapters), episodeCount)
                }
            }
        }
    }


}
