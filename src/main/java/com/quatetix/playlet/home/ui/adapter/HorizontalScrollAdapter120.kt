/*
 * Binds ReserveBean items into horizontally scrolling cards with a cover and placeholder, a name,
 * an online-time line and up to two tags fitted to the card width. Binding runs setupBasicInfo and
 * then setupTagInfo, which hides both tags and defers their layout through two chained post calls.
 * The first call waits for otherInfo to have a measured width. The second waits for tag1 to be
 * measured again with its new text, and only then is tag2 shown, if it fits.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHorizontalLayout120Binding
import com.quatetix.playlet.home.model.bean.ReserveBean

class HorizontalScrollAdapter120 : BaseQuickAdapter<ReserveBean, DataBindingHolder<HomeItemHorizontalLayout120Binding>>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemHorizontalLayout120Binding> {
        return DataBindingHolder(R.layout.home_item_horizontal_layout_120, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHorizontalLayout120Binding>,
        position: Int,
        item: ReserveBean?
    ) {
        if (item == null) return
        setupBasicInfo(holder, item)
        setupTagInfo(holder, item)
    }

    private fun setupBasicInfo(
        holder: DataBindingHolder<HomeItemHorizontalLayout120Binding>,
        item: ReserveBean
    ) {
        with(holder.binding) {
            ImageUtils.loadWithPlaceholder(ivCover, item.coverImage, com.draledor.common.R.drawable.bg_place_holder)
            name.text = item.name
            // The background starts hidden on every bind, so a recycled card shows it only when
            // this item's text qualifies.
            background.visibility = View.GONE

            val formatOnline = item.formatOnline
            if (!formatOnline.isNullOrEmpty()) {
                time.text = formatOnline
                // The background appears only when the online text contains a digit: a text with
                // any Unicode digit, such as "20:00", shows it, while a text of letters alone does
                // not.
                if (containsDigit(formatOnline)) {
                    background.visibility = View.VISIBLE
                }
            } else {
                // With no online text, the line falls back to the home_remind_hint string.
                time.text = context.getString(com.draledor.common.R.string.home_remind_hint)
                background.visibility = View.GONE
            }
        }
    }

    private fun setupTagInfo(
        holder: DataBindingHolder<HomeItemHorizontalLayout120Binding>,
        item: ReserveBean
    ) {
        // Null or empty labels are skipped, so when label1 is empty, label2 moves into the first
        // slot.
        val tagLists = mutableListOf<String>().apply {
            item.label1.takeIf { !it.isNullOrEmpty() }?.let { add(it) }
            item.label2.takeIf { !it.isNullOrEmpty() }?.let { add(it) }
        }

        with(holder.binding) {
            tag1.visibility = View.GONE
            tag2.visibility = View.GONE

            if (tagLists.isNotEmpty()) {
                otherInfo.post {
                    layoutTagViews(holder.binding, tagLists)
                }
            }
        }
    }

    private fun layoutTagViews(binding: HomeItemHorizontalLayout120Binding, tagLists: List<String>) {
        val fatherWidth=binding.otherInfo.width
        val tagViewOne = binding.tag1
        val tagViewTwo = binding.tag2
        bindTagViews(fatherWidth, tagViewOne, tagViewTwo, tagLists)
    }

    private fun containsDigit(input: String): Boolean {
        for (i in input.indices) {
            if (input[i].isDigit()) {
                return true
            }
        }
        return false
    }
    private fun bindTagViews(
        fatherWidth:Int,
        tagViewOne: TextView,
        tagViewTwo: TextView,
        tagLists: List<String>
    ) {
        // A width of 0, as when otherInfo has not been laid out yet, shows no tag, and both stay
        // hidden from setupTagInfo.
        if (fatherWidth>0 && tagLists.isNotEmpty()) {
            tagViewOne.run {
                visibility = View.VISIBLE
                text = tagLists[0]
            }

            if (tagLists.size == 1) {
                tagViewTwo.visibility = View.GONE
            } else {
                tagViewOne.post {
                    updateSecondTag(tagViewOne,fatherWidth, tagViewTwo, tagLists)
                }
            }
        }
    }
    private fun updateSecondTag(
        tagViewOne: TextView,
        fatherWidth: Int,
        tagViewTwo: TextView,
        tagLists: List<String>
    ) {
        var oneTagViewWidth = tagViewOne.width
        val tagText = tagViewOne.text.toString()
        if (tagText.isNotEmpty()){
            // Estimates the room tag2 needs as five average characters of tag1, using integer
            // division. A tag1 width of 120 with 4 characters gives 30*5=150. With fatherWidth 300
            // the remaining 180 fits tag2, while with 260 the remaining 140 hides it.
            if (oneTagViewWidth<fatherWidth&&oneTagViewWidth/tagText.length*5<fatherWidth-oneTagViewWidth){
                tagViewTwo.run {
                    visibility = View.VISIBLE
                    text = tagLists[1]
                }
            }else{
                tagViewTwo.visibility = View.GONE
            }
        }
    }
}
