/*
 * Shows a centered, full-width dialog that cannot be cancelled, offering to unlock an episode. It
 * reads the episode, the count of days watched and the limit from its arguments. The unlock button
 * runs the unlock callback and then dismisses. The close button dismisses first and then runs the
 * close callback. Both callbacks are kept only in fields, so they must be set through the setters
 * before the user taps.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.draledor.base.util.ImageUtils
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogAdUnlockEpisodeBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import dagger.hilt.android.AndroidEntryPoint
import viewext.throttleClick
/**
 * 解锁剧集的弹窗页面
 */
@AndroidEntryPoint
class AdUnlockEpisodeDialog : Hilt_AdUnlockEpisodeDialog<WatchplayletDialogAdUnlockEpisodeBinding>() {
    /**
     * Runs before dismiss on the unlock tap; if it is null, the tap only closes the dialog.
     */
    private var unlockListener: (() -> Unit)? = null
    /**
     * Runs after dismiss on the close tap.
     */
    private var closeListener: (() -> Unit)? = null

    private var episodeDetail: EpisodeDetailBean?=null
    private var dayWatched:Int?=null
    private var limitCount:Int?=null
    override fun getLayoutId() =  R.layout.watchplaylet_dialog_ad_unlock_episode

    override fun initListeners() {
        super.initListeners()
        // 立即解锁点击事件
        binding.rlUnlock.throttleClick {
            unlockListener?.invoke()
            dismiss()
        }
        binding.imgClose.throttleClick {
            dismiss()
            closeListener?.invoke()
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun initViews() {
        super.initViews()
        episodeDetail = arguments?.getParcelable("episodeDetail")
        // Bundle.getInt returns 0 for a missing key, so this and limitCount are null only when the
        // dialog has no arguments at all.
        dayWatched = arguments?.getInt("day_watched")
        limitCount = arguments?.getInt("limit_count")
        episodeDetail?.let {
            // The cover is loaded only when an episode was passed; otherwise the view keeps
            // whatever its layout shows.
            ImageUtils.loadWithPlaceholder(binding.imgCover,it.bookInfo.coverUrl,com.draledor.common.R.drawable.bg_place_holder)
        }
        // The format arguments are filled in order: days watched, then the limit, with 0 for
        // either when it is null; for example 2 and 5 give the values 2 and 5.
        binding.tvTip.text = getString(com.draledor.common.R.string.watchplaylet_ad_unlock_today).format(dayWatched?:0,limitCount?:0)
    }

    override fun applyWindowStyle(window: Window) {
        // 设置弹窗的样式
        window.apply {
            // 设置弹窗的位置
            setGravity(Gravity.CENTER)
            // 设置弹窗的背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置弹窗的大小
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
        // 设置弹窗不可取消
        isCancelable = false
    }

    fun setUnlockListener(callback: () -> Unit) {
        this.unlockListener = callback
    }

    fun setCloseListener(callback: () -> Unit) {
        this.closeListener = callback
    }
}
