/*
 * Builds the paywall page shown for a locked chapter. It inflates the layout, sizes it to the
 * screen, and sets up two lists: a horizontal, snapping list of membership offers and a two-column
 * grid of top-up offers. setChapterBean fills in the book and chapter text and reads the chapter's
 * PayInfo to show either one unlock button or the product lists. User actions leave this view only
 * as LiveEventBus posts: a tapped offer sends its RechargeBeanV2, unlock sends the chapter id, and
 * the auto-unlock toggle sends its new selected state. updateAutoUnlockState sets the toggle from
 * the novel data held by the reader engine.
 */
package com.quatetix.playlet.novel.ui.page

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.quatetix.playlet.common.base.GridSpacingItemDecorationSupportRTL
import com.draledor.base.decoration.UniversalItemDecoration
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.getScreenHeight
import com.draledor.base.ext.android.content.getStatusBarHeight
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.model.ChapterBean
import com.quatetix.playlet.common.model.RechargeBeanV2
import com.quatetix.playlet.common.util.EventTracker
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.common.view.CancelConfirmDialog
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.model.bean.PayInfo
import com.quatetix.playlet.novel.ui.adapter.ReadRechargeProductAdapter
import com.quatetix.playlet.novel.ui.adapter.ReadVipProductAdapter
import com.quatetix.playlet.novel.ui.providers.BookInfoProvider
import com.quatetix.playlet.novel.ui.providers.ReaderSettings
import com.quatetix.reader.readerlib.ReaderEngine
import viewext.throttleClick
/**
 * Every view reference below is looked up once in init, so each one is null only if the inflated
 * layout lacks that id.
 */
class ReadSubscribeLayout(context: Context) : RelativeLayout(context) {

    private val snapHelper = PagerSnapHelper()

    private val rechargeProductAdapter: ReadRechargeProductAdapter =
        ReadRechargeProductAdapter()

    private val vipProductAdapter: ReadVipProductAdapter = ReadVipProductAdapter()

    private var unlockLayout: LinearLayout? = null

    private var bookNameView: TextView? = null

    private var chapterTitleView: TextView? = null

    private var contentView: TextView? = null

    private var costCoinView: TextView? = null

    private var remainCoinView: TextView? = null

    // 为解锁视图
    private var unlockButton: Button? = null

    // 自动解锁
    private var autoUnlockButton: AppCompatTextView? = null

    private var productLayout: View? = null

    var vipProductRv: RecyclerView? = null

    private var rechargeProductRv: RecyclerView? = null

    private var chapterBean: ChapterBean? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.novel_read_view_chapter_subscribe_layout, this)
        unlockLayout = findViewById<LinearLayout?>(R.id.ll_unlock_layout)
        bookNameView = findViewById<TextView?>(R.id.tv_book_name)
        chapterTitleView = findViewById<TextView?>(R.id.tv_chapter_title)
        contentView = findViewById<TextView?>(R.id.tv_content)
        costCoinView = findViewById<TextView?>(R.id.tv_cost_coin)
        remainCoinView = findViewById<TextView?>(R.id.tv_remain_coin)
        unlockButton = findViewById<Button?>(R.id.btn_unlock)
        autoUnlockButton = findViewById<AppCompatTextView?>(R.id.btn_auto_unlock)
        productLayout = findViewById<View?>(R.id.ll_product)
        vipProductRv = findViewById<RecyclerView?>(R.id.rv_vip_product)
        rechargeProductRv = findViewById<RecyclerView?>(R.id.rv_recharge_product)
        (bookNameView?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            AppContextHolder.getAppContext().getStatusBarHeight() + AppContextHolder.getAppContext().dpToPx(5)
        // Makes the unlock block fill the screen below the status bar, minus 80dp. For example,
        // with a 2000px screen, a 60px status bar and 80dp equal to 240px, the height is 1700px.
        unlockLayout?.layoutParams?.height =
            AppContextHolder.getAppContext().getScreenHeight() - AppContextHolder.getAppContext()
                .getStatusBarHeight() - AppContextHolder.getAppContext().dpToPx(80)
        vipProductRv?.layoutManager = (LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        // Edge spacing for the membership row: 16dp before the first card, 8dp between cards, 16dp
        // after the last card, and nothing above or below.
        vipProductRv?.addItemDecoration(object : UniversalItemDecoration() {
            override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                return UniversalItemDecoration.Decoration().apply {
                    setTop(0)
                    setLeft(
                        if (position == 0) AppContextHolder.getAppContext().dpToPx(16) else AppContextHolder.getAppContext().dpToPx(
                            8
                        )
                    )
                    // Reads the adapter's current itemCount each time decorations are computed.
                    // With three offers, only position 2 gets the trailing 16dp.
                    setRight(
                        if (position == vipProductAdapter.itemCount - 1) AppContextHolder.getAppContext().dpToPx(16)
                        else 0
                    )
                    setBottom(0)
                    setColor(TextSpanUtil.getColor(com.draledor.common.R.color.white))
                }
            }
        })
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing listener is cleared first. The PagerSnapHelper then
        // settles the row on one card at a time.
        vipProductRv?.onFlingListener = null
        snapHelper.attachToRecyclerView(vipProductRv)
        vipProductRv?.adapter = vipProductAdapter
        rechargeProductRv?.layoutManager = (GridLayoutManager(context, 2))
        rechargeProductRv?.addItemDecoration(
            GridSpacingItemDecorationSupportRTL(
                2, AppContextHolder.getAppContext().dpToPx(15), false
            )
        )
        rechargeProductRv?.adapter = rechargeProductAdapter
        // Membership taps forward the tapped item straight to the purchase channel. Unlike the
        // top-up grid, they keep no selected position.
        vipProductAdapter.setOnDebouncedItemClick { adapter, _, position ->
            val rechargeBeanV2 = adapter.getItem(position) as RechargeBeanV2?
            // 订阅会员
            LiveEventBus.get<Any>("read_in_app_purchase")
                .post(rechargeBeanV2)
        }
        // The selection is stored and the whole grid is redrawn before the purchase post, so the
        // highlight moves to the tapped top-up card.
        rechargeProductAdapter.setOnDebouncedItemClick { adapter, _, position ->
            rechargeProductAdapter.setSelectedPosition(position)
            rechargeProductAdapter.notifyDataSetChanged()
            val rechargeBeanV2 = adapter.getItem(position) as RechargeBeanV2?
            LiveEventBus.get<Any>("read_in_app_purchase")
                .post(rechargeBeanV2)
        }
    }

    fun setChapterBean(chapterBean: ChapterBean) {
        this.chapterBean = chapterBean
        bookNameView?.text = chapterBean.bookName
        chapterTitleView?.text = chapterBean.chapterName
        contentView?.text = chapterBean.content
        val textColor = ReaderSettings.getInstance().getStatusBarColor()
        chapterTitleView?.setTextColor(textColor)
        contentView?.setTextColor(textColor)

        // A safe cast, so a payInfo of any other type is treated as null here.
        val payInfo: PayInfo? = chapterBean.payInfo as? PayInfo

        costCoinView?.text = payInfo?.needPayPrice.toString()
        remainCoinView?.text = payInfo?.userBalance.toString()
        // When there is no PayInfo, the visibility of the button and the products is left as the
        // layout or an earlier call set it.
        if (payInfo != null) {
            // A positive lessPayPrice means the balance is short. For example, a value of 30 shows
            // the offer lists and hides the unlock button, while 0 or less shows the unlock button
            // instead.
            if (payInfo.lessPayPrice > 0) {
                unlockButton?.visibility = GONE
                productLayout?.visibility = VISIBLE
                vipProductAdapter.submitList(payInfo.product?.member)
                rechargeProductAdapter.submitList(payInfo.product?.recharge)
                // The membership row is hidden when the member list is null or empty, but the
                // top-up grid stays visible.
                vipProductRv?.visibility = if (payInfo.product?.member.isNullOrEmpty()) GONE else VISIBLE
            } else {
                unlockButton?.visibility = VISIBLE
                productLayout?.visibility = GONE
            }
        }
        // The click lambda captures this call's chapterBean, so the posted id is the one from the
        // most recent bind.
        unlockButton?.throttleClick {
            // 解锁章节
            LiveEventBus.get<Any>("read_unlock_chapter")
                .post(chapterBean.chapterId)
        }


        // The selected state means auto-unlock is on. Turning it off needs a confirmation dialog,
        // while turning it on happens at once.
        autoUnlockButton?.throttleClick {
            if (it.isSelected) {
                CancelConfirmDialog.Builder(context)
                    .withTitle("Are You Sure?")
                    .withContent(
                        "Are you sure you want to turn off the auto-unlock of this series?\nAfter turning off, you will need to manually unlock each new chapter."
                    ).withCancelText("Cancel")
                    .withConfirmText("Turn Off")
                    .withCancelListener { dialog, which ->
                        Tracker.onClick(dialog, which)
                        dialog.dismiss()
                    }
                    .withConfirmListener { dialog, which ->
                        Tracker.onClick(dialog, which)
                        // The toggle flips only on confirm. Cancel or dismissal leaves it on, and
                        // outside touches cannot dismiss the dialog.
                        it.isSelected = !it.isSelected
                        EventTracker.instance.trackEventWithPairs(
                            "unlock_pop_setting",
                            arrayOf("is_close"),
                            arrayOf<Any>("Off")
                        )
                        dialog.dismiss()
                        // Posts false here, because the state was just flipped from on.
                        LiveEventBus.get<Any>("read_auto_unlock_switch")
                            .post(it.isSelected)
                    }
                    .withCanceledOnTouchOutside(false)
                    .create()
                    .show()
            } else {
                // Turning it on: flip to selected, then post true with no dialog and no tracking
                // event.
                it.isSelected = !it.isSelected
                LiveEventBus.get<Any>("read_auto_unlock_switch")
                    .post(it.isSelected)
            }
        }
    }

    /**
     * 更新自动解锁的状态
     */
    fun updateAutoUnlockState(readerClient: ReaderEngine) {
        (readerClient.getBookDataProvider() as BookInfoProvider)
            .getNovelDetailSection()?.novel?.let {
                // Requires the engine's data provider to be a BookInfoProvider, since the hard
                // cast throws otherwise. If the detail section or novel is null, the toggle is
                // left unchanged, and a null isAutoLock counts as off.
                autoUnlockButton?.isSelected = (it.isAutoLock == true)
            }
    }

}
