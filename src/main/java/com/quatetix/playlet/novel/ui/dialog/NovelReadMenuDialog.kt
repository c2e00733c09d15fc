/*
 * Hosts the reader's overlay menu: a top app bar and a lower panel with catalog, collect and
 * font-size controls that slide in and out over the reading page. Taps and seek-bar changes go to
 * the host's book data and page providers, to SharedPrefs under "user_font_size", and to open
 * hooks that subclasses override. initView calls toggleMenuVisibility once, which flips the bars
 * from whatever visibility the layout starts them with. Any later toggle that hides the bars ends
 * with the dialog dismissed, because the end listener on the hide animation calls dismiss().
 */
package com.quatetix.playlet.novel.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import com.bytedance.applog.tracker.Tracker
import com.draledor.base.util.SharedPrefs
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelReadMenuDialogBinding
import com.quatetix.playlet.novel.ui.providers.BookInfoProvider
import com.quatetix.reader.readerlib.ReaderEngine
import com.quatetix.reader.readerlib.layout.BaseMenuDialog
import util.SystemBarUtil

import viewext.throttleClick
open class NovelReadMenuDialog(
    context: Context,
    readerEngine: ReaderEngine?
) : BaseMenuDialog<NovelReadMenuDialogBinding>(context, readerEngine) {

    override fun getLayoutId(): Int = R.layout.novel_read_menu_dialog

    /**
     * All four slide animations are created together by loadAnimations and reused for every
     * toggle, so they stay null until the first toggle.
     */
    private var topInAnimation: Animation? = null
    private var topOutAnimation: Animation? = null
    private var bottomInAnimation: Animation? = null
    private var bottomOutAnimation: Animation? = null
    /**
     * Offset added to the seek-bar progress for the label only: progress 4 shows "20", while 4
     * itself is what gets saved and passed to setTextSize.
     */
    private var fontSizeBase = 16
    override fun bindEvents() {
        super.bindEvents()
        binding.backIcon.throttleClick {
            onBackClick()
        }
        binding.emptyLayout.throttleClick {
            toggleMenuVisibility()
        }
        binding.catalogButton.throttleClick {
            onCatalogClick()
        }
        // Flips the icon's selected state first, then copies it into the novel info (skipped when
        // getNovelInfo() returns null) and hands it to onCollectChanged, so all three agree;
        // bookDataProvider must be a BookInfoProvider or the cast throws.
        binding.collectButton.throttleClick {
            binding.collectIcon.isSelected = !binding.collectIcon.isSelected
            val provider = (host.bookDataProvider as BookInfoProvider)
            provider.getNovelInfo()?.hasCollectd = binding.collectIcon.isSelected
            onCollectChanged(binding.collectIcon.isSelected)
        }
        binding.fontSizeSeekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.minSizeText.text = (fontSizeBase+progress).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Saving and applying the size happen only when the drag ends, not on each progress
            // step, so setTextSize runs once per gesture.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Tracker.onStopTrackingTouch(seekBar)
                SharedPrefs.putValue("user_font_size",seekBar.progress)
                host.pageProvider.setTextSize(seekBar.progress)
            }
        })
    }

    override fun initView() {
        binding.toolbar.title = ""
        binding.backTitleText.text = host.bookDataProvider.data.chapterName
        SystemBarUtil.fitStatusBar(context, binding.toolbar)
        val novelInfoProvider = (host.bookDataProvider as BookInfoProvider)
        binding.collectIcon.isSelected = novelInfoProvider.getNovelInfo()?.hasCollectd == true
        // Label and seek bar are both restored from the saved progress, and the label again adds
        // fontSizeBase.
        binding.minSizeText.text = (fontSizeBase+ SharedPrefs.getInt("user_font_size")).toString()
        binding.fontSizeSeekBar.progress = SharedPrefs.getInt("user_font_size",0)
        toggleMenuVisibility()
        if (TextSpanUtil.isArabic()) {
            TextSpanUtil.mirrorImage(binding.backIcon)
        }
    }
    private fun loadAnimations() {
        // Checking topInAnimation alone is enough because all four animations are assigned in one
        // pass; the two out animations are then shortened to 200 ms.
        if (topInAnimation != null) return
        topInAnimation = AnimationUtils.loadAnimation(context, com.quatetix.reader.readerlib.R.anim.slide_top_in)
        topOutAnimation = AnimationUtils.loadAnimation(context, com.quatetix.reader.readerlib.R.anim.slide_top_out)
        bottomInAnimation = AnimationUtils.loadAnimation(context, com.quatetix.reader.readerlib.R.anim.slide_bottom_in)
        bottomOutAnimation = AnimationUtils.loadAnimation(context, com.quatetix.reader.readerlib.R.anim.slide_bottom_out)
        topOutAnimation?.duration = 200
        bottomOutAnimation?.duration = 200
    }
    private fun toggleMenuVisibility() {
            loadAnimations()
        try {
            // When the bars are shown, the slide-out starts before they go GONE; when hidden, they
            // are made VISIBLE first so the slide-in has a visible view to play on.
            if (binding.appBarLayout.visibility == View.VISIBLE) {
                binding.appBarLayout.startAnimation(topOutAnimation)
                binding.topLayout.startAnimation(bottomOutAnimation)
                binding.appBarLayout.visibility = View.GONE
                binding.topLayout.visibility = View.GONE
            } else {
                binding.appBarLayout.visibility = View.VISIBLE
                binding.topLayout.visibility = View.VISIBLE
                binding.appBarLayout.startAnimation(topInAnimation)
                binding.topLayout.startAnimation(bottomInAnimation)
            }
        }catch (e:Exception){}
        // Dismiss the dialog once the hide animation has finished
        bottomOutAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation:Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            // The listener is replaced on every toggle, but only bottomOutAnimation fires it, and
            // that is started only on the hide path, so showing the bars never dismisses.
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }
        })
    }

    /**
     * System back runs the base handling first, then the same onBackClick hook as the toolbar back
     * icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackClick()
    }

    /**
     * Empty hooks, so back, catalog and collect do nothing beyond the code above unless a subclass
     * overrides them.
     */
    open fun onBackClick(){}
    open fun onCatalogClick(){}
    open fun onCollectChanged(b:Boolean){}

}
