/*
 * Binds a horizontal list of drama cards, each with a cover, an optional hot/new tag, a mute
 * toggle and a video view that is prepared but hidden. Card width comes from the screen width so
 * that about one and a half cards fit. All cards share one muted flag, and each change is reported
 * through the mute listener. Item taps go to the click listener with the item and its position.
 * Bound holders are recorded by position in a public map for outside code.
 */
package com.quatetix.playlet.home.ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.playerkit.player.playback.VideoLayerHost
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.setCornerRadius
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeItemHorizontalOneBinding
import com.quatetix.playlet.home.model.bean.DramaBean
import com.ss.ttvideoengine.utils.ScreenUtils

class HomeHorizontalOneNewAdapter(private var items: List<DramaBean>?) :
    RecyclerView.Adapter<HomeHorizontalOneNewAdapter.HorizontalViewHolder>() {

    private var itemClickListener: ((DramaBean, Int) -> Unit)? = null
    private var muteChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Keyed by adapter position. Rebinding the same position replaces its entry, so each key holds
     * the most recently bound holder.
     */
    val holders = SparseArray<RecyclerView.ViewHolder>()

    /**
     * One flag for the whole adapter, not one per item, and it starts muted.
     */
    private var muted = true // 初始状态为静音

    /**
     * Example width on a 1080 px screen at density 3: 16 dp = 48 px and 10 dp = 30 px, so (1080 −
     * 78) / 1.5 = 668 px per card.
     */
    override fun onBindViewHolder(holder: HorizontalViewHolder, position: Int) {
        val item = items?.get(position)
        holder.binding?.let { binding ->
            holders.append(position, holder)
            binding.drama = item  //设置数据
            //屏幕宽度-边距-间隔 除以1.5=图片宽度
            binding.root.context?.let { context ->
                val itemWidth: Float =
                    (ScreenUtils.getScreenWidth() - context.dpToPx(16) - context.dpToPx(10)) / 1.5f
                val layoutParams =
                    ConstraintLayout.LayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                holder.itemView.layoutParams = layoutParams
                val coverIcon = item?.coverIcon
                // A nonzero coverIcon shows a 73×32 dp tag with rightToRight set to the parent
                // (PARENT_ID is 0). A value of 1 selects the hot image and 2 selects the new
                // image.
                if (coverIcon!=0){
                    val tagLayoutParams =
                        ConstraintLayout.LayoutParams(context.dpToPx(73), context.dpToPx(32))
                    tagLayoutParams.rightToRight = 0
                    binding.tagIcon.visibility = View.VISIBLE
                    binding.tagIcon.layoutParams = tagLayoutParams
                    when(item?.coverIcon){
                        1->{ //热
                            binding.tagIcon.setImageResource(R.mipmap.home_ic_banner_hot)
                        }
                        2->{ //新
                            binding.tagIcon.setImageResource(R.mipmap.home_ic_banner_new)
                        }
                    }

                } else {
                    binding.tagIcon.visibility = View.GONE
                }
            }
            //加载图片
            ImageUtils.loadWithPlaceholder(
                binding.coverImage,
                item?.image,
                com.draledor.common.R.drawable.bg_place_holder
            )
            //加载静音图片
            holder.itemView.context?.let {
                // Reads the shared flag, so a rebound or recycled card shows the current mute
                // state.
                binding.muteButton.setBackground(if (muted) ContextCompat.getDrawable(it,R.mipmap.home_ic_mute) else ContextCompat.getDrawable(it,R.mipmap.home_ic_not_mute))
            }
            binding.executePendingBindings()

            // Each bind attaches a new VideoLayerHost. The video view stays hidden, disabled and
            // non-clickable here.
            binding.videoView.visibility = View.GONE
            VideoLayerHost(binding.root.context).attachToVideoView(binding.videoView)
            binding.videoView.setEnabled(false)
            binding.videoView.setClickable(false)
            binding.videoView.displayMode = 4
            binding.videoView.selectDisplayView(0)
            binding.videoView.setPlayScene(1)


            // A 12 dp corner radius falls back to 0 if no context is available.
            binding.videoView.setCornerRadius(
                holder.binding?.root?.context?.dpToPx(12)?.toFloat() ?: 0f
            )
            if (TextSpanUtil.isArabic()) {
                TextSpanUtil.applyRtl(binding.titleText)
                TextSpanUtil.applyRtl(binding.introduceText)
            }
        }
        // The listener receives the item and the position captured during this bind, and is
        // skipped when the item is null.
        holder.itemView.setOnClickListener {
            item?.let { bean ->
                itemClickListener?.invoke(bean, position)
            }
        }
        // Flipping the shared flag updates only this card's icon. Other visible cards show the new
        // state once they are rebound.
        holder.binding?.muteButton?.setOnClickListener {
            muted = !muted
            if (muted){
                holder.binding?.muteButton?.setBackground(ContextCompat.getDrawable(it.context,R.mipmap.home_ic_mute))
            }else{
                holder.binding?.muteButton?.setBackground(ContextCompat.getDrawable(it.context,R.mipmap.home_ic_not_mute))
            }
            muteChangedListener?.invoke(muted)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    open class HorizontalViewHolder(homeItemHorizontalOneBinding: HomeItemHorizontalOneBinding) :
        RecyclerView.ViewHolder(homeItemHorizontalOneBinding.root) {
        var binding: HomeItemHorizontalOneBinding? = homeItemHorizontalOneBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalViewHolder {
        val itemViewBinding =
            HomeItemHorizontalOneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorizontalViewHolder(itemViewBinding)
    }

    fun setItemClickListener(listener: (DramaBean, Int) -> Unit) {
        this.itemClickListener = listener
    }

    fun setMuteChangedListener(listener: (Boolean) -> Unit) {
        this.muteChangedListener = listener
    }

    /**
     * Replaces the list and rebinds every visible card, which also refreshes their mute icons from
     * the shared flag.
     */
    fun setItems(newItems: List<DramaBean>?) {
        this.items = newItems
        notifyDataSetChanged()
    }
}
