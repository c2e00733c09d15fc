/*
 * Binds search-suggestion DramaBeans to rows that show the title with the current keyword
 * highlighted, plus a Drama or Novel label for types 1 and 2.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemSearchKeywordBinding
import com.quatetix.playlet.home.model.bean.DramaBean

class SearchWordsAdapter : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemSearchKeywordBinding>>() {

    /**
     * Null until setKeyword is called; while it is null, tvKeyWord is not written. A new keyword
     * reaches only rows bound after it is set.
     */
    private var keyword: String? = null

    override fun onBindViewHolder(holder: DataBindingHolder<HomeItemSearchKeywordBinding>, position: Int, item: DramaBean?) {
        item ?: return
        val binding = holder.binding

        keyword?.let {
            var spannableString: SpannableString = TextSpanUtil.highlightKeyword(
                it,
                item.title,
                TextSpanUtil.getColor(R.color.home_color_BE65FF)
            )
            binding.tvKeyWord.setText(spannableString)
        }

        // Type 0 hides the label; a type outside 0 to 2 keeps the visibility the recycled holder
        // already had.
        when (item.type) {
            0 -> {
                binding.typeText.visibility = View.GONE
            }
            1 -> {
                binding.typeText.text = "Drama"
                binding.typeText.visibility = View.VISIBLE
            }
            2->{
                binding.typeText.text = "Novel"
                binding.typeText.visibility = View.VISIBLE
            }
        }

        // Only the keyword text is switched to RTL, and only when TextSpanUtil.isArabic returns
        // true.
        if (TextSpanUtil.isArabic()){
            TextSpanUtil.applyRtl(binding.tvKeyWord)
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<HomeItemSearchKeywordBinding> {
        return DataBindingHolder(R.layout.home_item_search_keyword, parent)
    }

    fun setKeyword(word: String) {
        this.keyword = word
    }
}
