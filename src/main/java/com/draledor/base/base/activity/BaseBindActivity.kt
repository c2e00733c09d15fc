/*
 * Builds each subclass screen inside a shared root layout. It applies the stored night-mode
 * choice, inflates an optional title bar and the screen's own data-bound layout into stubs, styles
 * the status bar, then calls a fixed series of overridable set-up hooks. Subclasses configure it
 * by overriding getters such as layout, title texts, colours, listeners and full-screen, which
 * initLayout and initImmersionBar read. Show and hide methods toggle loading, empty and error
 * panels in the root layout, and tapping the empty or error panel calls reloadData. A runtime
 * night-mode change shows a toast and re-applies the status-bar font colour.
 */
package com.draledor.base.base.activity

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.bytedance.applog.tracker.Tracker
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.draledor.base.R
import com.draledor.base.base.SimpleBarStyle
import com.draledor.base.ext.android.createToastWithText
import com.draledor.base.ext.android.getGravity
import com.draledor.base.ext.android.getXOffset
import com.draledor.base.ext.android.getYOffset
import com.draledor.base.network.error.RetrofitException
import com.draledor.base.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter
import viewext.throttleClick
import barstyle.DarkTitleBarStyle
import config.AppFlags
import appconfig.NightModeConfig

abstract class BaseBindActivity<DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Assigned in initLayout, and only when DataBindingUtil.bind gives a non-null binding; reading
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DB
    /**
     * Assigned only when isTitleBarEnabled() is true; with it false, any access throws.
     */
    lateinit var titleBar: TitleBar
    /**
     * Assigned only by initImmersionBar, which onCreate skips when useImmersionBar() is false.
     */
    lateinit var immersionBar: ImmersionBar
    /**
     * Default action for the title bar's left view: reports the click to Tracker, then closes the
     * screen.
     */
    private val backClickListener =
        View.OnClickListener {
            Tracker.onClick(it)
            finish()
        }

    /** The screen's layout; screens give it here or as [getLayoutId]. */
    @LayoutRes
    open fun getLayoutRes(): Int = getLayoutId()

    /**
     * With both getters left at 0, the content stub has no layout to inflate and initLayout fails.
     */
    @LayoutRes
    open fun getLayoutId(): Int = 0

    open fun getTitleTextColor(): Int {
        return 0
    }

    open fun getTitleTextSize(): Int {
        return 0
    }

    /**
     * When false, no title bar is inflated, and initImmersionBar skips every title-bar step.
     */
    open fun isTitleBarEnabled(): Boolean {
        return false
    }

    open fun getBarTitle(): String {
        return ""
    }

    /**
     * Shown through setLeftTitle, as the text on the bar's left side.
     */
    open fun getSubtitle(): String {
        return ""
    }

    open fun getRightTitle(): String {
        return ""
    }

    /**
     * When null, a tap on the right view does nothing.
     */
    open fun getRightClickListener(): View.OnClickListener? {
        return null
    }

    /**
     * When null, a tap on the left view falls back to backClickListener.
     */
    open fun getLeftClickListener(): View.OnClickListener? {
        return null
    }

    /** Whether the screen hides the status bar. */
    open fun isFullScreen(): Boolean = false

    open fun getBarStyle(): SimpleBarStyle {
        return SimpleBarStyle.LIGHT
    }


    /**
     * Maps the stored mode onto AppCompat's default: MODE_NIGHT_AUTO becomes follow-system, and
     * any other value leaves the current default untouched.
     */
    private fun initNightMode() {
        when (NightModeConfig.mode) {
            MODE_NIGHT_AUTO -> {
                //跟随系统模式
                setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
            }
            MODE_NIGHT_NO -> {
                //关闭夜间模式 切换为普通模式
                setDefaultNightMode(MODE_NIGHT_NO)
            }
            MODE_NIGHT_YES -> {
                //开启夜间模式 切换为夜间模式
                setDefaultNightMode(MODE_NIGHT_YES)
            }
        }
    }

    /**
     * Posted to the UI thread so callers on any thread can close this activity and those below it
     * in the task with the same affinity.
     */
    fun finishAllActivities() {
        runOnUiThread {
            finishAffinity()
        }
    }

    open fun initData() {
    }

    open fun initWidget() {}

    open fun initRequest() {}

    open fun initListener() {}

    // the other names screens give their set-up steps; run in onCreate beside the ones above
    open fun initView() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun initObserver() {}

    open fun initObservers() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    /** Whether [initImmersionBar] runs; a screen that draws its own bars says false. */
    open fun useImmersionBar() = true

    /** A screen that opens with an ad shows it here, once it is set up. */
    open fun showAd() {}

    /**
     * observeLiveData用来监听LiveData的变换
     */
    protected fun <T> LiveData<T>.observeLiveData(block: (T) -> Unit) =
        this.observe(this@BaseBindActivity) {
            // Observes with this activity as lifecycle owner, so block runs only while the screen
            // is started and is dropped on destroy.
            block(it)
        }

    /**
     * onCreate calls this before initLayout, so a view model exists before the views are bound.
     */
    open fun initViewModel() {

    }


    /**
     * Needs setContentView(R.layout.root_layout) to have run, because the root, title stub and
     * content stub all come from that layout.
     */
    private fun initLayout() {
        val rootView = findViewById<LinearLayout>(R.id.root_layout)
        // getBackgroundColor returns a resource id, which is resolved as a drawable here.
        rootView.background = ContextCompat.getDrawable(this, getBackgroundColor())

        if (isTitleBarEnabled()) {
            // A ViewStub inflates only once, so this must run only once per activity instance.
            titleBar =
                findViewById<ViewStub>(R.id.simple_title).inflate().findViewById(R.id.common_title_bar)

            if (getBarTitle().isNotEmpty()) {
                titleBar.setTitle(getBarTitle())
            }

            // Zero or negative size and a zero colour mean keep the layout's own value.
            if (getTitleTextSize() > 0) {
                titleBar.setTitleSize(getTitleTextSize().toFloat())
            }

            if (getSubtitle().isNotEmpty()) {
                titleBar.setLeftTitle(getSubtitle())
            }

            if (getTitleTextColor() != 0) {
                titleBar.setTitleColor(getTitleTextColor())
            }

            if (getRightTitle().isNotEmpty()) {
                titleBar.setRightTitle(getRightTitle())
            }

            // Both listener getters are read at tap time, not here, so an override may return a
            // different listener on each tap.
            titleBar.leftView?.let {
                it.throttleClick {
                    if (getLeftClickListener() != null) {
                        getLeftClickListener()?.onClick(it)
                    } else {
                        backClickListener.onClick(it)
                    }
                }
            }

            titleBar.rightView?.let {
                it.throttleClick {
                    getRightClickListener()?.onClick(it)
                }
            }
        }
        val viewStub = findViewById<ViewStub>(R.id.content_layout)
        // The stub's layout has to be set before inflate(); a value of 0 makes the inflate fail.
        viewStub.layoutResource = getLayoutRes()
        DataBindingUtil.bind<DB>(viewStub.inflate())?.let {
            binding = it
        }
    }

    open fun getBackgroundColor(): Int {
        // The app-wide background resource from AppFlags, or transparent when it gives none.
        return AppFlags.backgroundRes() ?: R.color.color_transparent
    }


    open fun initImmersionBar() {
        @ColorRes var statusBarColor: Int = R.color.color_transparent

        if (isTitleBarEnabled()) {
            // The colour follows the title bar style: black behind a DarkTitleBarStyle,
            // transparent otherwise. The bar gets the same colour so the two form one band, and
            // titleBar is set because initLayout ran first.
            statusBarColor = if (titleBar.currentStyle is DarkTitleBarStyle) {
                R.color.color_black
            } else {
                R.color.color_transparent
            }
            titleBar.setBackgroundColor(ContextCompat.getColor(this, statusBarColor))
        }

        // The status bar is hidden only for full-screen screens, and keyboard handling is left
        // off.
        immersionBar = ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarColor(statusBarColor)
            .hideBar(if (isFullScreen()) BarHide.FLAG_HIDE_STATUS_BAR else BarHide.FLAG_SHOW_BAR)
        if (isTitleBarEnabled()) {
            // The layout's status_view is handed over as the status-bar placeholder only when a
            // title bar is shown.
            immersionBar.statusBarView(findViewById<View>(R.id.status_view))
        }
        // Where dark status-bar font is supported, it follows isLightStatusBar; otherwise dark
        // status font and navigation icons are forced.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(isLightStatusBar())
        } else {
            immersionBar
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
        }
        // Applies every setting above, so it must come after the builder calls.
        immersionBar.init()
    }

    open fun isLightStatusBar(): Boolean {
        // True in day mode, giving dark icons on a light bar; in night mode it gives false, so the
        // icons are light.
        return !NetworkUtils.isNightMode(this)
    }

    /**
     * Null when neither the root nor the screen layout has a loading_layout.
     */
    fun getLoadingLayout(): View? {
        return findViewById<View>(R.id.loading_layout)
    }

    open fun hideLoadingLayout() {
        findViewById<View>(R.id.loading_layout)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Also hides the error panel so the two never overlap; the empty panel is left as it is.
     */
    open fun showLoading() {
        findViewById<View>(R.id.loading_layout)?.let {
            it.visibility = View.VISIBLE
        }
        hideErrorLayout()
    }

    /**
     * 重新加载数据
     */
    open fun reloadData() {
        // Only initData runs again; initRequest and the other hooks are not repeated.
        initData()
    }

    /**
     * Called after reloadData when the empty panel is tapped.
     */
    open fun onEmptyRetry() {

    }

    open fun hideEmptyLayout() {
        findViewById<View>(R.id.empty_layout)?.let {
            it.visibility = View.GONE
        }
    }

    open fun showEmpty(
        message: String,
        @DrawableRes emptyImageResId: Int = R.mipmap.img_view_empty
    ) {
        val emptyLayout = findViewById<View>(R.id.empty_layout)
        var emptyImageView = emptyLayout?.findViewById<ImageView>(R.id.iv_empty)
        emptyImageView?.setImageResource(emptyImageResId)
        val tv_empty_msg = emptyLayout.findViewById<TextView>(R.id.tv_empty_msg)
        emptyLayout.visibility = View.VISIBLE

        // Order on tap: hide the panel, rerun initData, then onEmptyRetry. Each call to showEmpty
        // sets this listener again.
        emptyLayout.throttleClick {
            hideEmptyLayout()
            reloadData()
            onEmptyRetry()
        }
        tv_empty_msg?.run {
            text = message
        }
    }

    open fun hideErrorLayout() {
        findViewById<View>(R.id.error_layout)?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * throwable may be null; the message then falls back to the fixed text below.
     */
    open fun showError(throwable: Throwable?) {
        val errorLayout = findViewById<View>(R.id.error_layout)
        val tv_error_msg = errorLayout.findViewById<TextView>(R.id.tv_error_msg)
        errorLayout.visibility = View.VISIBLE

        errorLayout.throttleClick {
            hideErrorLayout()
            reloadData()
        }

        // A ResponseThrowable shows its own msg; any other throwable shows its message, or the
        // fixed text when that message or the throwable is null.
        if (throwable is RetrofitException.ResponseThrowable) {
            tv_error_msg.text = throwable.msg
        } else {
            tv_error_msg?.text = throwable?.message ?: "数据异常,请重试!"
        }
    }

    /**
     * Does nothing until initImmersionBar has run, since immersionBar is lateinit.
     */
    open fun refreshImmersionBar() {
        if (!::immersionBar.isInitialized) return
        // Repeats initImmersionBar's font branch, so isLightStatusBar now reflects the new night
        // mode.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(isLightStatusBar())
        } else {
            immersionBar
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps only the night bits; for example, uiMode 0x21 (night yes 0x20 with normal type
        // 0x01) becomes 0x20.
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (mode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                //夜间模式
                this.createToastWithText("切换深色模式", 0, getGravity(), getXOffset(), getYOffset()).show()
                refreshImmersionBar()
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                //普通模式
                this.createToastWithText("切换普通模式", 0, getGravity(), getXOffset(), getYOffset()).show()
                refreshImmersionBar()
            }
            else -> {
                // Catches UI_MODE_NIGHT_UNDEFINED; the toast shows the raw number and the status
                // bar is left unchanged.
                this.createToastWithText("切换模式 $mode", 0, getGravity(), getXOffset(), getYOffset()).show()
            }
        }

    }

    /**
     * The order matters. Night mode comes before any layout is set, the view model before
     * initLayout, and initLayout before initImmersionBar, which reads titleBar. Then the view,
     * listener and observer hooks run, then initRequest and initData, and showAd comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNightMode()
        setContentView(R.layout.root_layout)
        // Runs before every hook below, so the fields it injects are ready when those hooks read
        // them.
        TheRouter.inject(this)
        initViewModel()
        initLayout()
        if (useImmersionBar()) initImmersionBar()
        initWidget()
        initView()
        initViews()
        initListener()
        initListeners()
        initObserver()
        initObservers()
        observeData()
        observeViewModel()
        initRequest()
        initData()
        showAd()
    }

    override fun onRestart() {
        super.onRestart()
        // Each return from the stopped state posts this activity on the "onRestart" event channel.
        LiveEventBus.get("onRestart", Activity::class.java).post(this)
    }
}
