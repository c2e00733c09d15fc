/*
 * Shows a non-cancelable, bottom-anchored dialog with a gallery-style banner of recommended books
 * taken from the fragment arguments. Each page selection makes that book current and refreshes the
 * blurred background and intro text. The play button and a banner tap both log a click, route to
 * the watch screen with the current book and dismiss. On dismiss, the jumpToDrama flag set by
 * those taps decides which of two LiveEventBus events is posted.
 */
package com.quatetix.playlet.home.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import coil.load
import com.draledor.base.base.dialog.BaseBindDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.util.BlurTransformation
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.home.R
import com.quatetix.playlet.home.databinding.HomeDialogRecommendNewBinding
import com.quatetix.playlet.home.model.bean.BookData
import com.quatetix.playlet.home.ui.adapter.HomeRecommendNewAdapter
import com.therouter.TheRouter
import com.youth.banner.listener.OnPageChangeListener
import viewext.throttleClick
class HomeRecommendDialog : BaseBindDialog<HomeDialogRecommendNewBinding>() {
    /**
     * Filled once from the arguments; the same list backs the banner adapter and is indexed by
     * page position in onPageSelected.
     */
    private val episodes = mutableListOf<BookData>()

    /**
     * Stays null when the list is empty, so navigation would then send bookId 0 and a null
     * coverUrl.
     */
    private var currentBook: BookData? = null

    private var adapter: HomeRecommendNewAdapter? = null

    /**
     * Set before dismissAllowingStateLoss so that onDismiss can tell a navigation apart from a
     * plain close.
     */
    private var jumpToDrama = false

    companion object {
        /**
         * The list is stored under "recommend_episode", the key initViewModel reads it back from.
         */
        fun newInstance(episodeList: ArrayList<BookData>): HomeRecommendDialog {
            val fragment = HomeRecommendDialog()
            val args = Bundle().apply {
                putParcelableArrayList("recommend_episode", episodeList)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.home_dialog_recommend_new

    override fun initViewModel() {
        super.initViewModel()
        val episodeList = arguments?.getParcelableArrayList<BookData>("recommend_episode")
        // A null or empty list skips setupBanner entirely, leaving the banner without an adapter
        // and currentBook null.
        if (!episodeList.isNullOrEmpty()) {
            episodes.addAll(episodeList)
            setupBanner()
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // The page position is used directly as an index into episodes, so the second page
            // (position 1) selects episodes[1].
            override fun onPageSelected(position: Int) {
                currentBook = episodes[position]
                binding.introsText.text = currentBook?.introduce
                binding.imgBack.load(currentBook?.image) {
                    transformations(BlurTransformation(25, 0.15f))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.btnClose.throttleClick {
            EventTracker.instance.trackEventWithPairs("home_popup_close")
            dismissAllowingStateLoss()
        }

        binding.btnPlay.throttleClick {
            EventTracker.instance.trackEventWithPairs("home_popup_click")
            jumpToDrama = true
            // The route gets the book chosen by the last page selection, or the first book if the
            // user never swiped.
            TheRouter.build("/watchplaylet/main")
                .withInt("bookId", currentBook?.bookId ?: 0)
                .withString("from", "HomePopup")
                .withString("coverUrl", currentBook?.image)
                .navigation()
            dismissAllowingStateLoss()
        }
    }

    @SuppressLint("NewApi")
    private fun setupBanner() {
        // Sets the first book up front because the initial page is shown without an onPageSelected
        // call, keeping the background and text in step with it.
        currentBook = episodes[0]
        binding.imgBack.load(currentBook?.image) {
            transformations(BlurTransformation(25, 0.15f))
        }
        binding.introsText.text = currentBook?.introduce
        adapter = HomeRecommendNewAdapter(episodes)
        binding.banner
            .setAdapter(adapter)
            .setBannerGalleryEffect(80, 80, 10, 0.83f)
            .addBannerLifecycleObserver(this)
        adapter?.setOnBannerListener { data, position ->
            onBannerClick(data, position)
        }
    }

    /**
     * Ignores the tapped data and position and routes with currentBook, giving the same result as
     * the play button.
     */
    private fun onBannerClick(data: Any?, position: Int) {
        EventTracker.instance.trackEventWithPairs("home_popup_click")
        jumpToDrama = true
        TheRouter.build("/watchplaylet/main")
            .withInt("bookId", currentBook?.bookId ?: 0)
            .withString("from", "HomePopup")
            .withString("coverUrl", currentBook?.image)
            .navigation()
        dismissAllowingStateLoss()
    }

    override fun applyWindowStyle(window: Window) {
        super.applyWindowStyle(window)
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val param = window.attributes
        param.width = WindowManager.LayoutParams.MATCH_PARENT
        window.setAttributes(param)
        // Turning off cancel means back presses and outside taps do not close the dialog, so only
        // the close, play and banner taps dismiss it.
        isCancelable = false
    }

    /**
     * Exactly one event is posted per dismissal: the reward-guide event after a plain close, the
     * jump event after navigation.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!jumpToDrama) {
            LiveEventBus.get<Any>("home_recommend_next_show_reward_guide_dialog").post(Unit)
        } else {
            LiveEventBus.get<Any>("home_recommend_dialog_jump_drama").post(Unit)
        }
    }
}
