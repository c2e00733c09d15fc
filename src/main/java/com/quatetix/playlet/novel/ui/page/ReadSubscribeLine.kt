/*
 * Wraps ReadSubscribeLayout as a reader Line for one chapter. render moves the layout into the
 * given FrameLayout, anchors it to the bottom and rebinds it to chapterBean. onVisible refreshes
 * the auto-unlock toggle from the engine. isOperationBlocked reports whether a touch point lies
 * over the membership list, so the engine can tell touches there apart from the rest of the page.
 */
package com.quatetix.playlet.novel.ui.page

import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.getScreenWidth
import com.quatetix.playlet.common.model.ChapterBean
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.novel.utils.ViewUtils
import com.quatetix.reader.readerlib.ReaderEngine

class ReadSubscribeLine(private val readerClient: ReaderEngine, chapterBean: ChapterBean) : Line() {

    companion object {
        private val TAG = this::class.java.simpleName
    }

    var chapterBean: ChapterBean

    var readSubscribeLayout: ReadSubscribeLayout? = null

    init {
        // One layout is created per line, using the engine's context, and it is reused by every
        // render call.
        readSubscribeLayout = ReadSubscribeLayout(readerClient.getContext())
        this.chapterBean = chapterBean
    }

    override fun getView(): View? {
        return readSubscribeLayout
    }

    override fun isOperationBlocked(x: Int, y: Int): Boolean {
        val vipProductRv: RecyclerView? = readSubscribeLayout?.vipProductRv;
        if (vipProductRv == null) {
            return false;
        }
        // 是否在充值框范围内
        val rvMatrix = intArrayOf(0, 0)
        // After this call, rvMatrix holds the list's left and top in root coordinates, read as
        // index 0 and index 1 below.
        ViewUtils.mapPointToRoot(vipProductRv, rvMatrix)
        // 上
        val rvTop = rvMatrix[1];
        // 左
        val rvLeft = rvMatrix[0];
        // 右
        val rvRight = AppContextHolder.getAppContext().getScreenWidth()
        // 下
        val rvBottom = rvTop + vipProductRv.measuredHeight;
        AppLogger.log(
            TAG, "\n" +
                    "left:" + rvLeft + "\n" +
                    "top:" + rvTop + "\n" +
                    "right:" + rvRight + "\n" +
                    "bottom:" + rvBottom
        )

        // The right bound is the screen width, not the list's own width, and all bounds except the
        // right are exclusive. With top 1200 and a measured height of 300, only y values from 1201
        // to 1499 are blocked.
        return (rvLeft + 1 <= x && x < rvRight) && (y > rvTop && y < rvBottom)
    }

    override fun onInVisible() {
        super.onInVisible()
    }

    override fun onVisible() {
        super.onVisible()
        readSubscribeLayout?.updateAutoUnlockState(readerClient)
    }

    override fun render(frameLayout: FrameLayout?, canvas: Canvas?, paint: Paint?) {
        val view = getView()
        if (view != null) {
            (view.parent as ViewGroup?)?.let {
                // A view can have only one parent, so the layout is detached from any other
                // container before addView.
                if (it != frameLayout && view.parent != null) {
                    it.removeView(view)
                }
            }
            (view.layoutParams as? FrameLayout.LayoutParams
                ?: FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )).apply {
                // Existing FrameLayout params are reused when present. Otherwise the layout gets
                // full width and wrap-content height, and in both cases it is pinned to the
                // bottom.
                gravity = Gravity.BOTTOM
            }.let {
                frameLayout?.addView(view, it)
                // Rebinds after attaching, so every render refreshes the text, the prices and the
                // click handlers from the current chapterBean.
                readSubscribeLayout?.setChapterBean(chapterBean)
            }
        }
    }

    override fun getMeasuredHeight(): Float {
        return 0f;
    }

}
