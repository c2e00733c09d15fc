/*
 * Embeds the reading engine's container and supplies its catalog adapter, drawer header view and
 * menu dialog, while keeping the system bars hidden during reading. The header binding is created
 * in createDrawerTitle and filled in later by refreshViews, so the base container must call
 * createDrawerTitle first. Opening the menu dialog shows the status bar. Dismissing it hides the
 * bars again after a short delay. Menu actions are passed on to an optional OnMenuClickListener.
 */
package com.quatetix.playlet.novel.ui.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.draledor.base.ext.android.content.getStatusBarHeight
import com.quatetix.playlet.common.util.TextSpanUtil
import com.quatetix.playlet.novel.R
import com.quatetix.playlet.novel.databinding.NovelReadDrawerTitleBinding
import com.quatetix.playlet.novel.model.bean.NovelInfoBean
import com.quatetix.playlet.novel.ui.adapter.CatalogAdapter
import com.quatetix.playlet.novel.ui.dialog.NovelReadMenuDialog
import com.quatetix.playlet.novel.ui.providers.BookInfoProvider
import com.quatetix.reader.readerlib.ReaderConst
import com.quatetix.reader.readerlib.ReaderEngine
import com.quatetix.reader.readerlib.layout.DefaultReaderContainer
import com.quatetix.reader.readerlib.pager.TouchInfo
import com.quatetix.reader.readerlib.support.IndexDataAdapter
import util.BroadcastUtil
import viewext.throttleClick
class ReaderViewLayout:DefaultReaderContainer{
    /**
     * Set only by createDrawerTitle. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDrawerTitleBinding: NovelReadDrawerTitleBinding

    private var menuListener: OnMenuClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    interface OnMenuClickListener {
        fun onMenuToggled(visible: Boolean)
        fun onMenuDismissed()
    }

    /**
     * The DialogInterface argument is ignored. Hiding is posted 100 ms later on this view's
     * message queue rather than done at once.
     */
    private fun onDialogDismissed(di:DialogInterface){
        postDelayed({
            postHideBar()
        },100)
    }

    private fun postHideBar() {
        hideStatusBar()
    }

    /**
     * FLAG_HIDE_BAR tells ImmersionBar to hide both the status bar and the navigation bar for the
     * host activity.
     */
    private fun hideStatusBar() {
        ImmersionBar.with(activity)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
    }

    /**
     * Releases the current page controller, then tells it that the page-turn mode changed, passing
     * 0 as the extra argument. If there is no controller, nothing happens.
     */
    fun refreshPageTurnMode() {
        pager.getController()?.run {
            release()
            notifyFrameChange(ReaderConst.FrameChangeType.TYPE_PAGE_TURN_MODE_CHANGE, 0)
        }

    }

    override fun createCatalogAdapter(readerClient: ReaderEngine?): IndexDataAdapter<*> {
        // The double-bang assertion throws if the engine passed in is null.
        return CatalogAdapter(readerClient!!.getIndexProvider(), readerClient.getPageProvider())
    }

    override fun createDrawerTitle(linearLayout: LinearLayout?): View {
         // The first call must produce a binding, because the lateinit field is read right after
         // this step.
         DataBindingUtil.bind<NovelReadDrawerTitleBinding>(
            LayoutInflater.from(context).inflate(R.layout.novel_read_drawer_title,linearLayout,false)
        )?.let {
            mDrawerTitleBinding = it
        }
        // Empty handler: clicks on the drawer title are consumed here
        mDrawerTitleBinding.root.throttleClick { }
        // In an Arabic locale, the title text is laid out right to left.
        if(TextSpanUtil.isArabic()){
            TextSpanUtil.applyRtl(mDrawerTitleBinding.titleText)
        }
        return mDrawerTitleBinding.root
    }

    fun setOnMenuClickListener(onMenuClickListener: OnMenuClickListener?) {
        this.menuListener = onMenuClickListener
    }

    /**
     * The touch point is not used. Each call builds a new dialog, and its dismissal schedules the
     * bar hiding.
     */
    override fun createMenuDialog(gesturePoint: TouchInfo): Dialog {
        val menuDialog = CatalogDialog(activity, readerClient)
        menuDialog.setOnDismissListener { di -> onDialogDismissed(di) }
        return menuDialog
    }

    override fun init() {
        super.init()
        // Page marking is turned off on every init, after the base container has done its own
        // setup.
        pager.setEnableMarking(false)
    }

    inner class CatalogDialog(activity: Activity?, bookManager: ReaderEngine) :
        NovelReadMenuDialog(activity!!, bookManager) {

        override fun show() {
            // The bars are styled after super.show(), so the dialog window already exists.
            // ImmersionBar is bound to both the activity and this dialog.
            super.show()
            showStatusBar()
        }

        private fun showStatusBar() {
            ImmersionBar.with(
                this@ReaderViewLayout.activity,
                this
            )
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init()
        }

        override fun onBackClick() {
            super.onBackClick()
            // The listener hears of the dismissal first. dismiss() then fires the dismiss
            // listener, which hides the bars again.
            menuListener?.onMenuDismissed()
            dismiss()
        }

        override fun onCatalogClick() {
            super.onCatalogClick()
            (catalogAdapter as CatalogAdapter).notifyDataSetChanged()
            BroadcastUtil.dismissDialog(this)
            openCatalog()
        }

        override fun onCollectChanged(isCollected: Boolean) {
            // The new collect state is forwarded as the visibility flag.
            menuListener?.onMenuToggled(isCollected)
        }
    }

    override fun refreshViews() {
        (mDrawerTitleBinding.coverView.layoutParams as ConstraintLayout.LayoutParams).topMargin = getStatusBarHeight(AppContextHolder.getAppContext()) + dpToPx(AppContextHolder.getAppContext(),10)
        mDrawerTitleBinding.titleText.text = readerClient.bookDataProvider.data.chapterName
        mDrawerTitleBinding.setReadTheme(readerClient.pageProvider)
        // The provider must be a BookInfoProvider. With no novel info, the method returns early,
        // so the header data and the drawer background keep their previous values.
        val novelInfo: NovelInfoBean = (readerClient.bookDataProvider as BookInfoProvider).getNovelInfo() ?: return
        mDrawerTitleBinding.novelInfo = novelInfo
        drawerContent.background = readerClient.pageProvider.background;
    }
}
