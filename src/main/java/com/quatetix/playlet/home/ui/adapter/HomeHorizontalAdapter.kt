/*
 * Binds DramaBean cards in a horizontal list whose item width depends on the type passed in.
 * "horizontal_three_half" sizes cards to fit about three and a half per screen, with a smaller
 * corner icon. Any other type fits about two and a half, with a larger icon. Each bind also sets
 * the tag badge, picks the cover image source and applies RTL text handling.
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
import com.quatetix.playlet.home.databinding.HomeItemHorizontalBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.ss.ttvideoengine.utils.ScreenUtils

class HomeHorizontalAdapter(private val type: String) :
    BaseQuickAdapter<DramaBean, DataBindingHolder<HomeItemHorizontalBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<HomeItemHorizontalBinding>,
        position: Int,
        item: DramaBean?
    ) {
        // A null item leaves the holder as it was.
        item ?: return
        with(holder.binding) {
            drama = item
            tags.visibility = if (item.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Only the first element of tagName is shown, and the badge is hidden when tagName is
            // null or empty.
            tags.text = item.tagName?.getOrNull(0) ?: ""
            val width: Float
            val aspectRatio: Float
            // Subtracts 16dp of padding and three or two 9dp gaps from the screen width, then
            // divides by the ratio. On a 1080px screen at 3x density, three_half gives
            // (1080-48-81)/3.5 = 271px; any other type gives (1080-48-54)/2.5 = 391px.
            if (type == "horizontal_three_half") {
                width =
                    (ScreenUtils.getScreenWidth() - context.dpToPx(16) - (context.dpToPx(9) * 3)).toFloat()
                aspectRatio = 3.5f
            } else {
                width =
                    (ScreenUtils.getScreenWidth() - context.dpToPx(16) - (context.dpToPx(9) * 2)).toFloat()
                aspectRatio = 2.5f
            }
            // The computed value is used as the width, and the height follows the parent.
            val heightParams =
                ConstraintLayout.LayoutParams((width / aspectRatio).toInt(), ConstraintLayout.LayoutParams.MATCH_PARENT)
            holder.itemView.layoutParams = heightParams

            // A non-empty dynamicPic wins and loads without a placeholder; otherwise image loads
            // with the shared placeholder.
            if(item.dynamicPic.length > 0){
                ImageUtils.loadImage(ivCover,item.dynamicPic)
            }else {
                ImageUtils.loadWithPlaceholder(ivCover, item.image, R.drawable.bg_place_holder)
            }
            tagIcon.visibility = View.GONE
            val layoutParams: ConstraintLayout.LayoutParams
            // The icon is pinned to the parent's right edge, at 34x15dp for three_half and 49x22dp
            // otherwise.
            if (type == "horizontal_three_half") {
                layoutParams = ConstraintLayout.LayoutParams(context.dpToPx(34), context.dpToPx(15))
            } else {
                layoutParams = ConstraintLayout.LayoutParams(context.dpToPx(49), context.dpToPx(22))
            }
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID

            if (item.coverIcon != 0) {
                tagIcon.layoutParams = layoutParams
                tagIcon.visibility = View.VISIBLE
                // Only 1 and 2 choose an image: hot and new.
                when (item.coverIcon) {
                    1 -> tagIcon.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_hot)
                    2 -> tagIcon.setImageResource(com.quatetix.playlet.home.R.mipmap.home_ic_banner_new)
                }
            } else {
                tagIcon.visibility = View.GONE
            }

            //RTL适配
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyRtl(tvName)
            }

            // Applies the drama binding at once rather than on the next frame, so a recycled card
            // does not briefly show the previous bean.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<HomeItemHorizontalBinding> {
        return DataBindingHolder(com.quatetix.playlet.home.R.layout.home_item_horizontal, parent)
    }
}
