/*
 * Binds each search-result DramaBean to a card with a rounded cover, the title with the search
 * keyword highlighted, a progress line and a type label. The keyword comes from setKeyword and
 * affects only rows bound after it is set. Rows that were bound earlier keep their old highlight
 * until they are rebound.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemSearchResultBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class SearchResultAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemSearchResultBinding>>() {

    /**
     * Null until setKeyword is called; while it is null, onBindViewHolder does not write the title
     * view.
     */
    private var keyword: String? = null

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemSearchResultBinding>,
        position: Int,
        item: DramaBean?
    ) {
        item ?: return
        val binding = holder.binding
        ImageUtils.loadRoundedCorners(binding.imgCover,item.image,3)

        keyword?.let {
            var spannableString: SpannableString = TextSpanUtil.highlightKeyword(
                it,
                item.title,
                TextSpanUtil.getColor(R.color.home_color_BE65FF)
            )
            binding.tvEpisodeName.setText(spannableString)
        }

        // A watchChapterOrder of 1 shows the size of the item, and any other value shows the watch
        // position. For example, an order of 5 formats home_watch_to with 5.
        when (item.watchChapterOrder) {
            1 -> when (item.type) {
                0, 1 -> {
                    // For types 0 and 1, an onlineChapter below episodeCount counts as still
                    // updating. With onlineChapter 12 and episodeCount 40, home_update_to is
                    // formatted with 12; with 40 of 40, home_all_episodes is formatted with 40.
                    // Any other type leaves watchInfoText unchanged.
                    if (item.onlineChapter < item.episodeCount) {
                        val format: String = context.getString(com.draledor.common.R.string.home_update_to)
                        binding.watchInfoText.setText(String.format(format, item.onlineChapter))
                    } else {
                        val format: String = context.getString(com.draledor.common.R.string.home_all_episodes)
                        binding.watchInfoText.setText(String.format(format, item.episodeCount))
                    }
                }

                2 -> {
                    val format: String = context.getString(com.draledor.common.R.string.home_all_chapters)
                    binding.watchInfoText.setText(String.format(format, item.episodeCount))
                }
            }

            else -> {
                val format: String = context.getString(com.draledor.common.R.string.home_watch_to)
                binding.watchInfoText.setText(String.format(format, item.watchChapterOrder))
            }
        }

        // Type 0 hides the label; a type outside 0 to 2 keeps the visibility the recycled holder
        // already had.
        when (item.type) {
            0 -> {
                binding.typeImage.visibility = View.GONE
            }

            1 ->{
                binding.typeImage.text = "Drama"
                binding.typeImage.visibility = View.VISIBLE
            }

            2 -> {
                binding.typeImage.text="Novel"
                binding.typeImage.visibility = View.VISIBLE
            }
        }

        // RTL is applied only to the title, and only when TextSpanUtil.isArabic returns true.
        if (TextSpanUtil.isArabic()){
            TextSpanUtil.applyRtl(binding.tvEpisodeName)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemSearchResultBinding> {
        return DataBindingHolder(R.layout.home_item_search_result, parent)
    }

    fun setKeyword(word: String) {
        this.keyword = word
    }
}
