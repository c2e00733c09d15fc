/*
 * Connects a pull-to-refresh list to a refresh view model. Gestures on the wrapped layout call
 * vm.refresh or vm.loadMore, and the LiveData results either replace or extend the adapter's list.
 * mWrapRefresh is set in initRefresh, so that must run before any result arrives or onDestroy
 * runs, or the lateinit access throws.
 */
package com.draledor.base.base.activity

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import com.draledor.base.base.viewmodel.BaseRefreshViewModel
import refreshlayout.RefreshContainer
import refreshlistener.OnRefreshLoadMoreListener
import refreshwrap.WrapRefresh

abstract class BaseRefreshBindVMActivity<T, DB : ViewDataBinding, VM : BaseRefreshViewModel<T>> :
    BaseBindVMActivity<DB, VM>(), OnRefreshLoadMoreListener {

    //下拉刷新包装对象必须在活动界面创建时初始化，申明为全局对象
    private lateinit var mWrapRefresh: WrapRefresh<T>

    @CallSuper
    override fun initRefresh() {
        mWrapRefresh = createWrapRefresh()
        mWrapRefresh.refreshLayout().setOnRefreshLoadMoreListener(this)
    }

    @CallSuper
    override fun observeData() {
        // Each refresh result ends the refresh indicator, turns load-more back on and replaces the
        // whole list.
        observeLiveData(vm.refreshResult()) {
            mWrapRefresh.refreshLayout().finishRefresh()//刷新完成
            mWrapRefresh.refreshLayout().setEnableLoadMore(true)//设置是否启用上拉加载功能
            submitItems(it)
        }
        observeLiveData(vm.loadMoreResult()) {
            mWrapRefresh.refreshLayout().finishLoadMore()//加载完成
            // An empty page marks the end. For example, a request returning 0 items puts the
            // layout in its no-more-data state, and appendItems then adds nothing.
            if (it.isEmpty()) {//全部加载完成
                mWrapRefresh.refreshLayout().finishLoadMoreWithNoMoreData()
            }
            appendItems(it)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshContainer) {
        vm.loadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener drops the layout's reference back to this activity.
        mWrapRefresh.refreshLayout().setOnRefreshLoadMoreListener(null)
    }

    override fun onRefresh(refreshLayout: RefreshContainer) {
        vm.refresh()
    }

    /**
     * 创建封装RecyclerView的DataBindingAdapter和下拉刷新组合对象
     */
    protected abstract fun createWrapRefresh(): WrapRefresh<T>

    /**
     * 刷新列表
     */
    protected open fun submitItems(items: List<T>) {
        mWrapRefresh.adapter().submitList(items)
    }

    /**
     * 追加列表
     */
    protected open fun appendItems(items: List<T>) {
        mWrapRefresh.adapter().appendList(items)
    }
}
