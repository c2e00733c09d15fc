/*
 * Base fragment that builds every page from one shared root layout. onCreateView inflates that
 * root once. onViewCreated fills its content ViewStub with the page's layout, binds it to DB, can
 * inflate a simple title bar, sets up the status bar and then calls the page's set-up hooks in a
 * fixed order. Pages supply layout and title values through open members and do their own work in
 * the hooks. The loading, error and empty views sit in the same root and are switched by
 * visibility, and both retry clicks lead back through reloadData to initData.
 */
package com.draledor.base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.bytedance.applog.tracker.Tracker
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.draledor.base.R
import com.draledor.base.network.error.RetrofitException
import com.draledor.base.util.NetworkUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter
import config.AppFlags
import viewext.throttleClick

abstract class BaseBindFragment<DB : ViewDataBinding> : Fragment() {
    //公用的titleBar
    lateinit var titleBar: TitleBar

    //是否启用 默认不启用 ； 标题栏为简单的 设置标题标题，监听事件
    open val isTitleBarEnabled: Boolean
        get() = false

    //背景色
    open val backgroundColorRes: Int
        get() = AppFlags.backgroundRes() ?: R.color.color_transparent

    //页面资源文件
    /** The page's layout; pages give it here or as [getLayoutId]. */
    @LayoutRes
    open fun getLayoutRes(): Int = getLayoutId()

    /**
     * Defaults to 0, so a page must override this or getLayoutRes, which falls back to it, before
     * the content stub is inflated.
     */
    @LayoutRes
    open fun getLayoutId(): Int = 0

    //公用的rootView
    var rootView: View? = null

    //沉浸式状态栏
    lateinit var immersionBar: ImmersionBar

    /*ViewDataBinding 对象*/
    lateinit var binding: DB

    /**
     * An empty string or 0 leaves the title bar's own text or icon in place, because initLayout
     * checks each value before applying it.
     */
    open val title: String
        get() = ""

    open val leftTitle: String
        get() = ""

    open val rightTitle: String
        get() = ""

    open val titleResId: Int
        get() = 0

    open val leftIconRes: Int
        get() = 0

    /**
     * The listener getters are read at click time inside the throttled handlers, so a page can
     * change what they return later and still be heard; null makes the click do nothing.
     */
    open val leftClickListener: View.OnClickListener?
        get() = null

    open val rightClickListener: View.OnClickListener?
        get() = null

    /**
     * ViewStub.inflate takes the stub out of the tree, so with the reused rootView a second call
     * finds neither stub and leaves titleBar and binding as they were.
     */
    private fun initLayout() {
        // This needs a context; while detached, the background is left unchanged.
        rootView?.findViewById<View>(R.id.root_layout)?.let { root ->
            context?.let { context ->
                root.background = ContextCompat.getDrawable(
                    context,
                    backgroundColorRes
                )
            }
        }
        if (isTitleBarEnabled) { //简单的标题栏
            val commonTitleStub = rootView?.findViewById<ViewStub>(R.id.simple_title)?.inflate()
            // Looks in the inflated stub, or in the whole root when there is no stub; the !! means
            // a page with the title bar enabled must have common_title_bar in one of them, or this
            // throws.
            titleBar = (commonTitleStub ?: rootView)?.findViewById<TitleBar>(R.id.common_title_bar)!!

            if (title.isNotEmpty()) titleBar.setTitle(title)

            // A positive titleResId is applied after title, so it wins when both are set.
            if (titleResId > 0) titleBar.setTitle(titleResId)

            if (leftTitle.isNotEmpty()) titleBar.setLeftTitle(leftTitle)

            if (leftIconRes > 0) titleBar.setLeftIcon(leftIconRes)

            if (rightTitle.isNotEmpty()) titleBar.setRightTitle(rightTitle)

            titleBar.leftView?.throttleClick { leftClickListener?.onClick(it) }
            titleBar.rightView?.throttleClick { rightClickListener?.onClick(it) }
        }
        //动态加载ViewStub 生成子类视图
        rootView?.findViewById<ViewStub>(R.id.content_layout)?.let {
            it.layoutResource = getLayoutRes()
            // DataBindingUtil.bind returns null for a layout without a data-binding layout tag;
            // binding then stays uninitialized and reading it throws.
            val inflatedView = it.inflate()
            inflatedView?.let { view ->
                DataBindingUtil.bind<DB>(view)?.let { bind ->
                    binding = bind
                }
            }
        }
    }

    /**
     * 初始化沉浸式状态栏
     */
    open fun initImmersionBar() {
        // Status bar transparent, bars shown, keyboard handling off; init at the end applies all
        // of it.
        immersionBar =
            ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.color_transparent)
                .hideBar(BarHide.FLAG_SHOW_BAR)
        if (isTitleBarEnabled) {
            // Only with the title bar does the root's status_view act as the spacer under the
            // status bar.
            immersionBar.statusBarView(rootView?.findViewById<View>(R.id.status_view))
        }
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            // Dark status-bar text is requested only while isNoNetwork reports no connection.
            immersionBar.statusBarDarkFont(this.isNoNetwork())
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }

    /**
     * 是否是无网络状态
     */
    open fun isNoNetwork(): Boolean {
        // requireActivity throws if the fragment is not attached.
        return !NetworkUtils.isNetworkConnected(requireActivity())
    }

    open fun initData() {

    }

    open fun initWidgets() {

    }

    open fun initListeners() {

    }

    open fun initObservers() {

    }

    // the other names pages give their set-up steps; run in onViewCreated beside the ones above
    open fun initViews() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    protected fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
        this.observe(viewLifecycleOwner) { value -> block(value) }
    }

    /**
     * 刷新数据
     */
    open fun reloadData() {
        // By default a reload just reruns initData; the error and empty retries both call this.
        initData()
    }

    /*=== state 界面 start ===*/
    open fun showLoading() {
        rootView?.findViewById<View>(R.id.loading_layout)?.visibility = View.VISIBLE
        // Showing loading hides the error view but not the empty view.
        hideErrorView()
    }

    open fun hideLoadingView() {
        rootView?.findViewById<View>(R.id.loading_layout)?.visibility = View.GONE
    }

    open fun showError(it: Throwable?) {
        val errorLayout = rootView?.findViewById<View>(R.id.error_layout)
        val errorTv = errorLayout?.findViewById<TextView>(R.id.tv_error_msg)
        errorLayout?.visibility = View.VISIBLE
        errorLayout?.throttleClick {
            hideErrorView()
            this.reloadData()
        }
        // Server errors wrapped as ResponseThrowable show their msg; other throwables show their
        // message, and a null throwable or message falls back to a fixed retry prompt.
        if (it is RetrofitException.ResponseThrowable) {
            errorTv?.text = it.msg
        } else {
            errorTv?.text = it?.message ?: "数据异常,请重试!"
        }
    }

    open fun hideErrorView() {
        rootView?.findViewById<View>(R.id.error_layout)?.visibility = View.GONE
    }

    open fun showEmpty(message: String, emptyImageResId: Int = R.mipmap.img_view_empty) {
        val emptyLayout = rootView?.findViewById<View>(R.id.empty_layout)
        val emptyIv = emptyLayout?.findViewById<ImageView>(R.id.iv_empty)
        emptyIv?.setImageResource(emptyImageResId)
        val emptyTv = emptyLayout?.findViewById<TextView>(R.id.tv_empty_msg)
        emptyLayout?.visibility = View.VISIBLE
        emptyLayout?.throttleClick {
            hideEmptyView()
            this.reloadData()
            // onEmptyRetry runs after reloadData, so a page can add retry work without overriding
            // reloadData.
            this.onEmptyRetry()
        }
        emptyTv?.text = message
    }

    open fun onEmptyRetry() {

    }

    fun getLoadingLayout(): View? {
        return rootView?.findViewById(R.id.loading_layout)
    }

    open fun hideEmptyView() {
        rootView?.findViewById<View>(R.id.empty_layout)?.visibility = View.GONE
    }

    /*=== state 界面 end ===*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView is not cleared here, so a fragment coming back from the back stack returns the
        // same root with its inflated content instead of inflating again.
        if (rootView == null) {//防止重复加载布局
            rootView = inflater.inflate(R.layout.root_layout, container, false)
        }
        return rootView
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout and binding come first so every hook can use binding; initObservers runs before
        // the other observe hooks, and initData runs last, once listeners and observers are in
        // place.
        initLayout()
        initImmersionBar()
        initObservers()
        observeData()
        observeViewModel()
        initWidgets()
        initViews()
        initListeners()
        initData()

        // The fragment itself is the owner, not viewLifecycleOwner, so this subscription follows
        // the fragment's lifecycle; each theme_change post reapplies the status-bar font.
        LiveEventBus.get("theme_change", String::class.java).observe(this) {
            refreshStatusBar()
        }
    }

    open fun refreshStatusBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(this.isNoNetwork())
        } else {
            immersionBar.statusBarDarkFont(true).navigationBarDarkIcon(true)
        }
        immersionBar.init()
    }

    //页面生命周期埋点
    override fun onHiddenChanged(hidden: Boolean) {
        // Each lifecycle and visibility change is reported to the Tracker before the framework
        // handles it.
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
