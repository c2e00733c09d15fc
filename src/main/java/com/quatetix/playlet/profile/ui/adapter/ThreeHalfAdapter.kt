/*
 * Binds ListAndHistoryBean items into cards sized so three and a half fit across the screen, for a
 * list kind given as a constructor string. Each bind recomputes the card width, loads the cover,
 * sets the corner marks by list kind, sets the type label and progress by item type (1 drama, 2
 * novel), and sets the title's text direction.
 */
package com.quatetix.playlet.profile.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.model.ListAndHistoryBean
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.profile.databinding.ProfileItemThreeHalfBinding
import com.ss.ttvideoengine.utils.ScreenUtils

/**
 * Only "favorite" and "history" change the drama and history marks; any other value leaves them
 * alone.
 */
class ThreeHalfAdapter(private val type: String) : BaseQuickAdapter<ListAndHistoryBean, DataBindingHolder<ProfileItemThreeHalfBinding>>() {

    override fun onBindViewHolder(
        holder: DataBindingHolder<ProfileItemThreeHalfBinding>, position: Int, item: ListAndHistoryBean?
    ) {
        val binding = holder.binding

        val screenWidth = ScreenUtils.getScreenWidth()
        val edgeSpacing = context.dpToPx(16)  // 边距
        val spacing = context.dpToPx(9)  // 每个项之间的间距

        // 计算每个项的宽度，适配屏幕并且根据间距调整
        val totalSpacing = edgeSpacing + (spacing * 3)  // 总间距
        // Dividing by 3.5 leaves half a card peeking at the edge: on a 1080 px screen where 16dp
        // is 48 px and 9dp is 27 px, spacing totals 129 and each card gets (1080 - 129) / 3.5 ≈
        // 271 px.
        val itemWidth = (screenWidth - totalSpacing) / 3.5f  // 根据屏幕宽度计算每项宽度

        // 动态设置ItemView的宽度
        val layoutParams = ConstraintLayout.LayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        holder.itemView.layoutParams = layoutParams

        ImageUtils.loadWithPlaceholder(binding.ivCover, item?.coverUrl)
        when (type) {
            "favorite" -> {
                binding.dramaMark.isVisible = false
                binding.historyMark.isVisible = false
            }

            "history" -> {
                binding.historyMark.isVisible = true
                // In history lists the drama mark shows only for type 1 items.
                when (item?.type) {
                    1 -> {
                        binding.dramaMark.isVisible = true

                    }

                    2 -> {
                        binding.dramaMark.isVisible = false
                    }
                }
            }
        }
        when (item?.type) {
            1 -> {
                binding.tvType.text = context.getString(R.string.drama)
                // item is non-null here because its type matched; chapterOrder 3 of 20 chapters
                // reads "EP.3/EP.20".
                binding.tvProgress.text = "EP." + item?.chapterOrder + "/EP." + item?.chapters
            }

            2 -> {
                binding.tvType.text = context.getString(R.string.novel)
                binding.tvProgress.text = "Chap." + item?.chapterOrder + "/Chap." + item?.chapters
            }
        }
        // The type label is hidden whenever the application's adLoaded flag is true.
        binding.tvType.isGone = BaseApplication.instance.adLoaded
        binding.tvName.text = item?.title
        // 显示更新小标签
        binding.ivUpdate.isVisible = (item?.updateStatus ?: 0) >= 1
        // Direction is set on every bind because a recycled title view keeps what was applied
        // before.
        if (TextSpanUtil.isArabic()){
            TextSpanUtil.applyRtl(binding.tvName)
        }else{
            TextSpanUtil.applyLtr(binding.tvName)
        }
        // As the last write to ivUpdate, only updateStatus 2 leaves the update tag shown.
        binding.ivUpdate.isVisible=item?.updateStatus==2
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ProfileItemThreeHalfBinding> {
        return DataBindingHolder(com.quatetix.playlet.profile.R.layout.profile_item_three_half, parent)
    }
}
