/*
 * Renders a chapter as a mixed list of header rows (item type 0) and content rows (item type 1),
 * picking the type for each position from the bean's itemType. Both row kinds set their text size
 * to a base size plus the shared fontSize offset. Both also switch text direction according to
 * TextSpanUtil.isArabic(). setFontSize only updates the field, so a new size reaches a row only
 * when that row is next bound.
 */
package com.quatetix.playlet.novel.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.model.bean.NovelMultiChapterBean

class NovelShortChapterAdapter : BaseMultiItemAdapter<NovelMultiChapterBean>() {

    init {
        // Type keys 0 and 1 must match the itemType values the beans carry. No row builder is
        // registered here for any other value.
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItem<NovelMultiChapterBean, ItemNovelHeaderViewVH>() {
            override fun onBind(holder: ItemNovelHeaderViewVH, i: Int, bean: NovelMultiChapterBean?) {
                val item = bean ?: return
                val binding = holder.binding ?: return
                // The header size is 30 plus the offset; for example, a fontSize of 4 gives 34 in
                // TextView's default scaled-pixel unit.
                binding.tvChapterNo.textSize = headerTextSize + fontSize
                // A trailing space is appended to the header text.
                binding.tvChapterNo.text = "${item.content} "
                // ✅ 处理 RTL 布局(仅对 item 内部,不影响列表滚动方向)
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyRtl(binding.tvChapterNo) // TextView 使用 RTL 排版
                    // Only the header's textView8 is mirrored. Content rows change text direction
                    // only.
                    TextSpanUtil.mirrorView(binding.textView8) // 镜像
                } else {
                    TextSpanUtil.applyLtr(binding.tvChapterNo) // 恢复默认(若你曾设过 RTL)
                    // Both branches set direction and mirroring explicitly, because a recycled
                    // holder can still carry the state from an earlier bind in the other
                    // direction.
                    TextSpanUtil.resetMirror(binding.textView8) // 还原镜像
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemNovelHeaderViewVH {
                return ItemNovelHeaderViewVH(parent)
            }
        })
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItem<NovelMultiChapterBean, ItemNovelShortContentViewVH>() {
            override fun onBind(
                holder: ItemNovelShortContentViewVH,
                i: Int,
                bean: NovelMultiChapterBean?,
            ) {
                val item = bean ?: return
                val binding = holder.binding ?: return
                // Content rows use a base of 16 plus the same offset, for example 20 for a
                // fontSize of 4.
                binding.tvShortContent.textSize = contentTextSize + fontSize
                binding.tvShortContent.text = item.content
                // ✅ 处理 RTL 布局(仅对 item 内部,不影响列表滚动方向)
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyRtl(binding.tvShortContent) // TextView 使用 RTL 排版
                } else {
                    TextSpanUtil.applyLtr(binding.tvShortContent) // 恢复默认(若你曾设过 RTL)
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ItemNovelShortContentViewVH {
                return ItemNovelShortContentViewVH(parent)
            }
        })
            .onItemViewType { i, list ->
                return@onItemViewType list[i].itemType
            }
    }

    /**
     * fontSize is an offset added to both base sizes, not an absolute size, and 0 leaves the bases
     * unchanged. The fields are declared after init, which works because onBind reads them only
     * when rows bind, after construction has finished.
     */
    private var fontSize = 0f
    private var headerTextSize = 30f
    private var contentTextSize = 16f

    fun setFontSize(size: Float) {
        fontSize = size
    }


}
