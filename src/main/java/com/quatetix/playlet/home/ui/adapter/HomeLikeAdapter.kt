/*
 * Binds each drama of a section into a grid card with a cover image, a hot or new badge and an
 * extra row that shows either a jump link or tag text. A drama with a positive jumpId or
 * jumpRankId gets a link. Tapping it posts the matching id on a LiveEventBus channel chosen by
 * jumpType and logs a "home_book_click" event built from the constructor's section and tabName.
 * Other dramas show their tag names, which setTagTexts fits into the row in two posted passes
 * after layout. findTabName looks up the linked tab's name in the preloaded home data for that
 * event.
 */
package com.quatetix.playlet.home.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.databinding.HomeItemLikeItemBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.quatetix.playlet.home.model.bean.HomeBean
import com.quatetix.playlet.home.model.bean.SectionBean
import preload.HomePreloader

/**
 * section and tabName feed only the analytics event on link clicks; the cards themselves come from
 * the list passed to submitList.
 */
class HomeLikeAdapter(private val section: SectionBean, private val tabName: String) :
    BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemLikeItemBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemLikeItemBinding>,
        position: Int,
        item: DramaBean?
    ) {
        // A null item returns early, so the recycled holder keeps whatever the previous bind set.
        val dramaBean = item ?: return
        val binding = holder.binding
        binding.drama = dramaBean
        // dynamicPic wins whenever it is non-empty; the static image and placeholder are used only
        // otherwise.
        if (dramaBean.dynamicPic.isNotEmpty()){
            ImageUtils.loadImage(binding.ivCover,dramaBean.dynamicPic)
        }else{
            ImageUtils.loadWithPlaceholder(binding.ivCover,dramaBean.image,R.drawable.bg_place_holder)
        }

        binding.tagImage.visibility = View.GONE
        // coverIcon 0 hides the badge, 1 shows hot and 2 shows new; any other nonzero value shows
        // the view without setting an image, so it keeps the drawable from an earlier bind.
        binding.tagImage.visibility = if (dramaBean.coverIcon != 0) View.VISIBLE else View.GONE
        when (dramaBean.coverIcon) {
            1 -> {
                binding.tagImage.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_hot)
            }
            2 ->{
                binding.tagImage.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_new)
            }
        }


        // 处理剧集跳转
        if (dramaBean.jumpId > 0 || dramaBean.jumpRankId > 0) {
            // Either id being positive selects the link row even when tagName is also set, and the
            // tag view is then hidden.
            binding.otherLayout.visibility = View.VISIBLE
            //默认去掉右上角的标签
            binding.tvTag1.visibility = View.GONE
            // For jumpType 1 the link reads the formatted hot-in string with dramaTabName followed
            // by " > ", and for 2 it reads dramaRankTag. Each is hidden when its text is null or
            // empty; other types leave jumpText from a previous bind.
            when (dramaBean.jumpType) {
                0 -> {
                    binding.jumpText.visibility = View.GONE
                }
                1 -> {
                    binding.jumpText.visibility =
                        if (dramaBean.dramaTabName.isNullOrEmpty()) View.GONE
                        else View.VISIBLE
                    binding.jumpText.text = TextSpanUtil.getFormattedString(
                        R.string.home_hot_in,
                        "${dramaBean.dramaTabName} > "
                    )
                }
                2 -> {
                    binding.jumpText.visibility =
                        if (dramaBean.dramaRankTag.isNullOrEmpty()) View.GONE
                        else View.VISIBLE
                    binding.jumpText.text = dramaBean.dramaRankTag ?: ""
                }
            }
            // The listener is replaced on every bind, so it always acts on this bind's dramaBean.
            // Type 1 posts jumpId on "home_jump_tab" and type 2 posts jumpRankId on
            // "home_rank_jump_recommend_pos". The "link" field is the tab name found for jumpId,
            // or empty when no tab matches, as with a rank jump whose jumpId is 0.
            binding.jumpText.setOnClickListener {
                Tracker.onClick(it)
                when (dramaBean.jumpType) {
                    1 -> LiveEventBus.get<Any>("home_jump_tab").post(dramaBean.jumpId)
                    2 -> LiveEventBus.get<Any>("home_rank_jump_recommend_pos").post(dramaBean.jumpRankId)
                }
                EventTracker.instance.trackEventWithPairs(
                    "home_book_click", arrayOf(
                        "book_name", "plate_name", "plate_order", "book_plate_order",
                        "app_language", "tab", "link", "is_library"
                    ), arrayOf(
                        dramaBean.title, section.cellName, section.plateOrder, dramaBean.bookPlateOrder,
                        EventTracker.instance.getLanguageName(), tabName, findTabName(dramaBean.jumpId), "no"
                    )
                )
            }
        } else if (dramaBean.tagName.isNullOrEmpty().not()) {
            //右上角标签数据不为空
            binding.otherLayout.visibility = View.VISIBLE
            binding.jumpText.visibility = View.GONE
            binding.tvTag1.visibility = View.VISIBLE
            // otherLayout has width 0 until it is laid out, so the width is read in a posted
            // runnable that runs after layout.
            binding.otherLayout.post {
                //总宽度
                val otherWidth = binding.otherLayout.width
                //右上角标签
                val tagViewOne = binding.tvTag1
                this.setTagTexts(otherWidth, tagViewOne, dramaBean.tagName)
            }
        } else {
            // Every branch sets all three views explicitly because holders are reused between
            // dramas.
            binding.otherLayout.visibility = View.GONE
            binding.jumpText.visibility = View.GONE
            binding.tvTag1.visibility = View.GONE
        }
        // Text direction of the title is reapplied on each bind so a reused view follows the
        // current language check.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyRtl(binding.tvName)
        } else {
            TextSpanUtil.applyLtr(binding.tvName)
        }
        // Applies the drama variable now, so the views show this item before the next frame
        // instead of briefly showing the previous one.
        binding.executePendingBindings()
    }

    /**
     * 显示第一个标签；剩余宽度足够显示约五个字符时追加第二个标签
     */
    @SuppressLint("SetTextI18n")
    private fun setTagTexts(otherWidth: Int, tagViewOne: TextView, tagLists: List<String>) {
        // A zero width or an empty tag list returns without touching the view, which keeps its
        // earlier text.
        if (otherWidth <= 0 || tagLists.isEmpty()) {
            return
        }

        tagViewOne.text = tagLists[0]

        if (tagLists.size > 1) {
            // Post to measure after layout
            tagViewOne.post {
                val firstWidth = tagViewOne.width
                val firstText = tagViewOne.text.toString()

                // Example: otherWidth 300 and a 6-character first tag 120 wide give avgCharWidth
                // 20 and minRequiredWidth 100. The remaining 180 is at least 100, so the text
                // becomes "first, second". A first tag 260 wide leaves only 40, and only the first
                // tag is shown.
                val remainingWidth = otherWidth - firstWidth

                if (firstText.isNotEmpty()) {
                    tagViewOne.visibility = View.VISIBLE
                    // This is integer division, so a tag narrower in pixels than its character
                    // count gives 0, and the second tag is then appended whenever the first fits.
                    val avgCharWidth = firstWidth / firstText.length
                    val minRequiredWidth = avgCharWidth * 5

                    if (firstWidth < otherWidth && minRequiredWidth <= remainingWidth) {
                        tagViewOne.text = tagViewOne.text.toString() + ", " + tagLists[1]
                    }
                } else {
                    tagViewOne.visibility = View.GONE
                }


            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemLikeItemBinding> {
        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_like_item, parent)
    }

    /**
     * Scans the tabs of the current preloaded home data and returns the first name whose id
     * matches. It returns an empty string when the data is not loaded yet or no tab matches.
     */
    private fun findTabName(id: Int): String {
        val value: HomeBean? = HomePreloader.viewModel().homeLiveData.value
        value?.tabs?.forEach {
            if (it.id == id){
                return it.name.toString()
            }
        }
        return ""
    }
}
