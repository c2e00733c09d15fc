/*
 * Binds ranked DramaBean rows for one tab, each with a rank badge, an optional hot count, up to
 * two tags and a click that opens the player. tabName and cellName are fixed for each adapter and
 * are passed into both the navigation and the click event. showType decides whether hot counts can
 * appear at all. Each bind rebuilds the badge and the click listener for the current item.
 */
package com.quatetix.playlet.home.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.getAppContext
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemTabRankBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.therouter.TheRouter

/**
 * 排行榜书籍列表
 */
class HomeRankListChildAdapter (
    private val tabName: String,
    private val cellName: String,
    private val showType: Int // 显示爆款或者热度
) : BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemTabRankBinding>>() {

    /**
     * Set again on every bind so the lambda captures the current item, not the one a recycled view
     * last held.
     */
    private fun bindClickListener(holder: DataBindingHolder<HomeItemTabRankBinding>, item: DramaBean) {
        holder.binding.rootLayout.setOnClickListener { view -> openPlay(item, this, view) }
    }

    private fun bindRankBadge(holder: DataBindingHolder<HomeItemTabRankBinding>, item: DramaBean) {
        val binding = holder.binding
        // The badge follows the item's originPos rather than the adapter position, so the rank
        // shown is whatever the item carries.
        when (item.originPos) {
            0 -> {
                // 第一名显示 1
                if (TextSpanUtil.isArabic()) {
                    // In Arabic, the drawable comes from the app context and goes through
                    // TextSpanUtil.applyBackgroundMirror; otherwise it is set directly from the
                    // adapter's context. The same split repeats for every rank.
                    TextSpanUtil.applyBackgroundMirror(
                        binding.tvRank,
                        AppCompatResources.getDrawable(getAppContext(), R.mipmap.bg_tag_first)
                    )
                }else{
                    binding.tvRank.background = ContextCompat.getDrawable(context, R.mipmap.bg_tag_first)
                }
                binding.tvRank.text = "1"
            }
            1 -> {
                // 第二名显示 2
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.tvRank,
                        AppCompatResources.getDrawable(getAppContext(), R.mipmap.bg_tag_second)
                    )
                }else{
                    binding.tvRank.background = ContextCompat.getDrawable(context, R.mipmap.bg_tag_second)
                }
                binding.tvRank.text = "2"
            }
            2 -> {
                // 第三名显示 3
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.tvRank,
                        AppCompatResources.getDrawable(getAppContext(), R.mipmap.bg_tag_third)
                    )
                }else{
                    binding.tvRank.background = ContextCompat.getDrawable(context, R.mipmap.bg_tag_third)
                }
                binding.tvRank.text = "3"
            }
            else -> {
                if (TextSpanUtil.isArabic()) {
                    TextSpanUtil.applyBackgroundMirror(
                        binding.tvRank,
                        AppCompatResources.getDrawable(getAppContext(), R.mipmap.bg_tag_other)
                    )
                }else{
                    binding.tvRank.background = ContextCompat.getDrawable(context, R.mipmap.bg_tag_other)
                }
                // Every other originPos lands here, and the label is originPos plus one, so
                // originPos 7 shows 8.
                binding.tvRank.text = (item.originPos?.plus(1)).toString()
            }
        }
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemTabRankBinding>,
        position: Int,
        item: DramaBean?
    ) {
        item ?: return
        val binding = holder.binding
        // The row is made visible on every bind, whatever state the recycled view had before.
        binding.rootLayout.visibility = View.VISIBLE
        binding.drama = item
        bindRankBadge(holder, item)
        ImageUtils.loadWithPlaceholder(binding.imgCover, item.image)
        // 热度或者爆款
        if (showType == 123) {
            if (item.hotSaleAmount == 0) {
                binding.hotLayout.visibility = View.GONE
            } else {
                binding.hotLayout.visibility = View.VISIBLE
                binding.hotText.text = "${item.hotSaleAmount}"
            }
        } else {
            binding.hotLayout.visibility = View.GONE
        }
        binding.tagsText.visibility = if (item.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The second tag needs both a zero hotSaleAmount and at least two tags. For example,
        // amount 0 with tags [A, B] shows both tags, while amount 5 with the same tags shows only
        // A.
        binding.tags2Text.visibility = if (item.hotSaleAmount == 0 && !item.tagName.isNullOrEmpty() && item.tagName.size >= 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The texts are set even when the views are hidden, and a missing tag becomes an empty
        // string.
        binding.tagsText.text = item.tagName?.getOrNull(0) ?: ""
        binding.tags2Text.text = item.tagName?.getOrNull(1) ?: ""
        // Unlike the badge, text direction changes only for Arabic; otherwise the views keep
        // whatever direction they already had.
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.applyRtl(binding.tvTitle)
            TextSpanUtil.applyRtl(binding.tvContent)
        }
        bindClickListener(holder, item)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HomeItemTabRankBinding> {
        return DataBindingHolder(R.layout.home_item_tab_rank, parent)
    }

    companion object {
        /**
         * Records the click with Tracker first, then opens the player with the book and the
         * adapter's tab and cell names, then logs the click event.
         */
        private fun openPlay(item: DramaBean, adapter: HomeRankListChildAdapter, view: View) {
            Tracker.onClick(view)
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", item.bookId)
                .withString("from", "Home")
                .withString("tab", adapter.tabName)
                .withString("bookName", item.title)
                .withString("homeBookName", adapter.cellName)
                .withString("coverUrl", item.image)
                .navigation()

            // The key and value arrays pair by index, six each, and is_library is always "no" from
            // this path.
            EventTracker.instance.trackEventWithPairs(
                "home_book_click",
                arrayOf("book_name", "plate_name", "book_plate_order", "app_language", "tab", "is_library"),
                arrayOf<Any>(
                    item.title, adapter.cellName, item.bookPlateOrder,
                    EventTracker.instance.getLanguageName(),
                    adapter.tabName, "no"
                )
            )
        }
    }
}
