/*
 * Shows a full-width, non-cancelable dialog with a gallery banner of BookData entries from the
 * arguments, and plays a preview video for the selected page. One PlaybackController is created in
 * initPlayback and rebound to each page's VideoView by playPageAt, which runs 800 ms after a page
 * is selected. A playback event moves the banner forward, so previews chain from page to page.
 * Exits report through onExitCallback, and exitDialog is the exit path that also releases and
 * drops the controller.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.playerkit.player.playback.VideoView
import com.bytedance.playerkit.player.source.MediaSource
import com.bytedance.playerkit.player.source.Track
import com.bytedance.playerkit.utils.event.Event
import com.draledor.base.base.dialog.BaseBindDialog
import com.quatetix.playlet.common.util.Logger
import com.quatetix.playlet.watchplaylet.R
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletBannerItemBinding
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogRecommendBinding
import com.quatetix.playlet.watchplaylet.model.bean.BookData
import com.therouter.TheRouter
import com.youth.banner.listener.OnPageChangeListener
import viewext.throttleClick
import java.util.UUID

class ExitRecommendDialog : BaseBindDialog<WatchplayletDialogRecommendBinding>() {

    /**
     * Filled from the "detailList" argument in initViews and indexed by banner position in
     * playPageAt and in the watch-free handler.
     */
    private var bookList: ArrayList<BookData>? = null

    private var adapter: ExitRecommendAdapter? = null
    /**
     * Last page reported by onPageSelected; it stays 0 until the first selection, and the
     * watch-free button opens the book at this index.
     */
    var currentPosition: Int = 0
    /**
     * Single controller shared by all pages; it is null until initPlayback and again after
     * exitDialog, so every use goes through a safe call.
     */
    private var playbackController: PlaybackController? = null
    /**
     * Views of the page last passed to playPageAt, kept so onPlaybackEvent can show the video and
     * hide the cover once playback starts.
     */
    private var videoView: VideoView? = null
    private var coverImage: ImageView? = null

    // 退出回调 参数：true=点击Banner或免费观看按钮，false=点手机返回键或关闭按钮
    var onExitCallback: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.watchplaylet_dialog_recommend
    }

    override fun initViews() {
        super.initViews()
        // Set first, so the back key is handled even when an empty list skips the rest of setup.
        dialog?.setOnKeyListener { di, keyCode, event -> handleBackKey(di, keyCode, event) }
        bookList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("detailList", BookData::class.java) as ArrayList<BookData>
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<BookData>("detailList") as ArrayList<BookData>
        }
        // Only an empty list returns here; the banner, playback and both button handlers are then
        // never set up, while a null list carries on.
        if (bookList?.isEmpty() == true) {
            return
        }
        initPlayback()

        // The adapter gets a copy of the list, and a null list gives it an empty one.
        val items: MutableList<BookData> = bookList?.toMutableList() ?: mutableListOf()
        adapter = ExitRecommendAdapter(items)
        binding.banner.setBannerGalleryEffect(30, 30, 16, 1f)
            .isAutoLoop(false)
            .setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { o, _ -> handleBannerClick(o) }
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                    Logger.log("onPageScrolled ${i}  ${v}  $i1")
                }

                // Stops the previous page's video only if it is playing, redraws the pages, then
                // queues playback of the newly selected page.
                override fun onPageSelected(i: Int) {
                    currentPosition = i
                    if (playbackController?.player()?.isPlaying == true) {
                        playbackController?.pausePlayback()
                        playbackController?.player()?.release()
                        playbackController?.player()?.reset()
                        playbackController?.unbind()
                    }
                    adapter?.notifyDataSetChanged()
                    schedulePlayPage(i)

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            .start()

        // Page 0 is started directly rather than waiting for a selection event.
        if (bookList != null && bookList!!.isNotEmpty()) {
            schedulePlayPage(0)
        }

        // 关闭按钮 - 点击关闭弹框
        binding.ivClose.throttleClick { exitDialog() }

        // 免费观看按钮 - 跳转 /watchplaylet/main 并关闭弹框
        binding.rlWatchFree.throttleClick {
            if (bookList != null && bookList!!.isNotEmpty()) {
                if (playbackController?.player()?.isPlaying==true){
                    playbackController?.pausePlayback()
                }
                // Keeps the index in range: with 3 books and currentPosition 3 it falls back to 0
                // before indexing.
                if (currentPosition >= bookList!!.size) {
                    currentPosition = 0
                }
                val item = bookList!![currentPosition]
                TheRouter.build("/watchplaylet/main")
                    .withInt("bookId",item.bookId)
                    .navigation()
                dismiss()
                onExitCallback?.invoke(true)
            }
        }

    }

    // 按键处理 - 点手机返回键关闭弹框
    private fun handleBackKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        Logger.log("onKey $keyCode")
        // Returning true consumes the back key, so it goes through exitDialog and the callback
        // receives false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog()
            return true
        }
        return false
    }

    // banner的点击事件 关闭弹框并回调 true
    private fun handleBannerClick(o: Any?) {
        Logger.log("setOnBannerListener ${binding.banner.getCurrentItem()}  $o ")
        dismiss()
        onExitCallback?.invoke(true)
    }

    // 延迟 800ms 播放指定页的视频
    fun schedulePlayPage(pos: Int) {
        // Posted on the banner view, so playPageAt runs on the main thread after 800 ms with the
        // position captured at call time.
        binding.banner.postDelayed({ playPageAt(pos) }, 800L)
    }

    private fun playPageAt(pos: Int) {
        // Looks up the holder the adapter cached for this position; if none is cached, itemBinding
        // is null and the visibility change and data-source binding are skipped.
        val container = adapter?.holderCache?.get(pos)
        val itemBinding: WatchplayletBannerItemBinding? = container?.binding
        itemBinding?.videoView?.visibility = View.VISIBLE
        playbackController?.bind(itemBinding?.videoView)
        // Stops whatever the controller was playing before the new source is attached.
        playbackController?.stopPlayback()

        // A fresh random id on each call, so every play builds a new MediaSource; cover and URL
        // come from the BookData at the same position.
        val source = MediaSource(UUID.randomUUID().toString(), 0)
        source.coverUrl = bookList?.get(pos)?.image
        val dataSource = Track().apply {
            setTrackType(1)
            url = bookList?.get(pos)?.playUrl
        }
        source.tracks = mutableListOf(dataSource)
        itemBinding?.videoView?.bindDataSource(source)
        playbackController?.startPlayback()

        // Saved after startPlayback so that onPlaybackEvent can use them on the started event.
        videoView = itemBinding?.videoView
        coverImage = itemBinding?.coverImage

    }

        /**
         * Pauses if playing, then releases, unbinds and clears the controller so onPause and
         * onResume no longer touch it, reports false and dismisses.
         */
        private fun exitDialog() {
        if (playbackController?.player()?.isPlaying == true) {
            playbackController?.pausePlayback()
        }
        playbackController?.player()?.release()
        playbackController?.unbind()
        playbackController = null
        onExitCallback?.invoke(false)
        dismiss()
    }



    /**
     * Subscribes onPlaybackEvent before any page plays, so events from the first playPageAt are
     * received.
     */
    private fun initPlayback() {
        playbackController = PlaybackController().apply {
            addPlaybackListener { onPlaybackEvent(it) }
        }
    }

    private fun onPlaybackEvent(event: Event) {
        Logger.log("NewRequirement", "播放状态->${event.code()}")
        when (event.code()) {
            // Logged as STARTED: the saved page shows its video view and hides its cover.
            2004 -> {
                Logger.log("NewRequirement", "播放状态->STARTED")
                videoView?.visibility = View.VISIBLE
                coverImage?.visibility = View.GONE
            }

            2006 -> {
                Logger.log("NewRequirement", "播放状态->STOPPED")

            }

            // Moves the banner one page forward; the page change then runs onPageSelected, which
            // queues that page's video.
            2008 -> {
                if (!bookList.isNullOrEmpty()) {
                    binding.banner.setCurrentItem(binding.banner.getCurrentItem() + 1)
                }
            }

            2009 -> {
                Logger.log("playVideo error  ")
            }
        }
    }

    /**
     * Pause and resume follow the dialog lifecycle; both do nothing once exitDialog has cleared
     * the controller.
     */
    override fun onPause() {
        super.onPause()
        playbackController?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        playbackController?.startPlayback()
    }

    override fun configureWindow(window: Window) {
        super.configureWindow(window)
        // Not cancelable, so the dialog closes only through the close button, the back-key handler
        // or a selection.
        setCancelable(false)
        window.setGravity(Gravity.CENTER)
        // Transparent background, with a centered window that fills the width and wraps its
        // content height.
        window.setBackgroundDrawable(ColorDrawable(0))
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(params)
    }

    companion object Factory {
        fun newInstance(list: ArrayList<BookData>): ExitRecommendDialog {
            val dialog = ExitRecommendDialog()
            val bundle = Bundle()
            // Stored under the same key that initViews reads.
            bundle.putParcelableArrayList("detailList", list)
            dialog.arguments = bundle
            return dialog
        }
    }
}
