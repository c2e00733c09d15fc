/*
 * Shows a bottom-sheet style dialog for one series with two switchable views: an introduction view
 * (cover, tags, update status and scrollable description) and an episode picker that splits the
 * episode list into tabbed pages of thirty. The factory packs the detail, the current episode
 * index and the episode list into arguments, and initViews reads them back before initViewModel
 * uses them to build the pages. Each page is a SelectEpisodeItemFragment holding a slice of the
 * shared episode list. The page that contains the current episode gets that episode's position
 * within the page. Episode clicks and dismissal are reported through listeners the caller sets
 * before the dialog builds its views.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.GestureDetector
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.draledor.base.base.dialog.BaseBindDialog
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.util.ImageUtils
import com.draledor.common.R
import com.quatetix.playlet.common.base.adapter.FragmentPagerAdapter
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogSelectEpisodeBinding
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeItemBean
import com.quatetix.playlet.watchplaylet.ui.fragment.EpisodeClickListener
import com.quatetix.playlet.watchplaylet.ui.fragment.SelectEpisodeItemFragment
import kotlin.math.ceil

class SelectEpisodeDialog : BaseBindDialog<WatchplayletDialogSelectEpisodeBinding>() {

    companion object Factory {
        /**
         * Number of episodes shown on each tab page of the picker.
         */
        const val pageSize = 30

        /**
         * The argument keys written here must match the ones initViews reads; the list is stored
         * whole, so every episode travels in the arguments bundle.
         */
        fun newInstance(bean: EpisodeDetailBean?, index: Int,episodeArr:ArrayList<EpisodeItemBean>): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog()
            val args = Bundle()
            args.putParcelable("episodeDetail", bean)
            args.putInt("currentIndex", index)
            args.putParcelableArrayList("episodeArr", episodeArr)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Copied into each page fragment when the pages are built, so it must be set before
     * initViewModel runs to reach them.
     */
    private var videoSelectListener: EpisodeClickListener? = null
    private var dismissCallback: (() -> Unit)? = null
    private var episodeDetail: EpisodeDetailBean? = null
    private var gestureDetector: GestureDetector? = null
    private var currentIndex = 0
    /**
     * Inclusive (start, end) episode indexes for each page, filled once in initViewModel.
     */
    private val pageRanges = ArrayList<Pair<Int, Int>>()

    private val episodes = mutableListOf<EpisodeItemBean>()
    override fun getLayoutId() = com.quatetix.playlet.watchplaylet.R.layout.watchplaylet_dialog_select_episode

    override fun initViewModel() {
        super.initViewModel()
        // Locates the current episode: for currentIndex 45 this gives tab 1 and position 15 within
        // that tab.
        val tab = currentIndex / pageSize
        val index = currentIndex % pageSize
        // Rounds up so a partial last page still gets a tab; 65 episodes give 3 pages, and an
        // empty list gives none.
        val pageCount = ceil(episodes.size.toDouble() / pageSize).toInt()
        for (i in 0 until pageCount) {
            val startIndex = i * pageSize
            var endIndex = (i + 1) * pageSize - 1
            // Clamps the last page to the final episode, so with 65 episodes the ranges are
            // (0,29), (30,59) and (60,64).
            if (endIndex > episodes.size - 1) {
                endIndex = episodes.size - 1
            }
            pageRanges.add(Pair(startIndex, endIndex))
        }
        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()
        pageRanges.forEachIndexed { i, pair ->
            titles.add((pair.first + 1).toString() + " - " + (pair.second + 1).toString())
            // subList is a view over episodes, taking pair.second + 1 because its end bound is
            // exclusive.
            val fragment = SelectEpisodeItemFragment(i,episodes.subList(pair.first,pair.second + 1))
            if (tab == i) {
                fragment.selectedIndex = index
            }
            fragment.listener = videoSelectListener
            fragments.add(fragment)
        }
        binding.viewPager.adapter = FragmentPagerAdapter(childFragmentManager, titles, fragments)
        // Keeps every page alive, so page fragments and their selection state are not recreated on
        // swipe.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.tabLayout.currentTab = tab
        titles.forEachIndexed { index, string ->
            val tabView = binding.tabLayout.getTitleView(index)
            // Only the first tab title gets 20dp of right padding; the other titles keep their
            // default padding.
            if (index == 0) {
                tabView.setPadding(0, 0, dpToPx(requireActivity(), 20), 0)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Switching to the introduction hides the page tabs and pager and shows the description
        // text, then restyles both tab labels.
        binding.introductionTab.setOnClickListener {
            Tracker.onClick(it)
            EventTracker.instance.trackEventWithPairs("introduction_click")
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.tvContent.visibility = View.VISIBLE
            setTabSelected(false)
        }
        binding.episodeTab.setOnClickListener {
            Tracker.onClick(it)
            binding.tvContent.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            setTabSelected(true)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        // Falls back to episode 0 when no arguments were supplied.
        currentIndex = arguments?.getInt("currentIndex") ?: 0
        episodeDetail = arguments?.getParcelable("episodeDetail")
        // Episodes and the book header are filled only when an episode list was passed; without it
        // the picker has no pages.
        arguments?.getParcelableArrayList<EpisodeItemBean>("episodeArr")?.let {
            episodes.addAll(it)
            episodeDetail?.bookInfo?.let {
                // Fewer chapters online than in total means the series is still being released, so
                // the update text is shown instead of the total count.
                if (it.onlineChapter < it.chapters) {
                    binding.tvUpdate.text = getString(R.string.watchplaylet_update)
                    binding.tvEpisodeIndex.visibility = View.GONE
                    binding.tvEpisodeIndex.text = getString(
                        R.string.watchplaylet_episode_index,
                        it.onlineChapter,
                        it.chapters
                    )
                } else {
                    binding.tvUpdate.text = getString(R.string.watchplaylet_episode_count, it.chapters)
                    binding.tvEpisodeIndex.visibility = View.GONE
                }
                // Loads the cover with rounded corners of radius 6.
                ImageUtils.loadRoundedCorners(binding.ivCover, it.coverUrl, 6)
            }
        }
        binding.episodeDetail = episodeDetail
        // Shows up to two tags and hides both when the list is empty; a null tag list leaves their
        // visibility as laid out.
        episodeDetail?.tagName?.let {
            if (it.isNotEmpty()) {
                binding.tagOne.visibility = View.VISIBLE
                binding.tagOne.text = it[0]
                if (it.size > 1) {
                    binding.tagTwo.visibility = View.VISIBLE
                    binding.tagTwo.text = it[1]
                } else {
                    binding.tagTwo.visibility = View.GONE
                }
            } else {
                binding.tagOne.visibility = View.GONE
                binding.tagTwo.visibility = View.GONE
            }
        }
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
// Sets the text direction of the description and title to match an Arabic locale or not.
if (TextSpanUtil.isArabic()) {
    TextSpanUtil.applyRtl(binding.tvContent)
    TextSpanUtil.applyRtl(binding.tvVideoTitle)
} else {
    TextSpanUtil.applyLtr(binding.tvContent)
    TextSpanUtil.applyLtr(binding.tvVideoTitle)
}

    }

    /**
     * Restyles the two tab labels and swaps the two layouts: the active label is white and bold,
     * the other grey and normal. Nothing changes while the fragment has no context.
     */
    private fun setTabSelected(isEpisode: Boolean) {
        context?.let {
            binding.introductionTab.setTextColor(
                ContextCompat.getColor(
                    it, if (isEpisode) R.color.color_A4A4A4 else R.color.white
                )
            )
            binding.episodeTab.setTextColor(
                ContextCompat.getColor(
                    it, if (isEpisode) R.color.white else R.color.color_A4A4A4
                )
            )
            binding.introductionLayout.visibility = if (isEpisode) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.episodeLayout.visibility = if (isEpisode) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.introductionTab.setTypeface(null, if (isEpisode) Typeface.NORMAL else Typeface.BOLD);
            binding.episodeTab.setTypeface(null, if (isEpisode) Typeface.BOLD else Typeface.NORMAL);
        }
    }


    fun setDismissCallback(callback: () -> Unit) {
        this.dismissCallback = callback
    }

    fun setVideoSelectListener(onVideoSelectListener: EpisodeClickListener) {
        this.videoSelectListener = onVideoSelectListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal so the caller learns the dialog has closed.
        dismissCallback?.invoke()
    }

}
