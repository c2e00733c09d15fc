/*
 * Puts a page view inside a pull-to-refresh layout. The switches, listeners and finish calls pass
 * straight through to that layout. The constructor sets a classic header and footer, then installs
 * the view from createPageView as the layout's content. A subclass can therefore supply its own
 * page view.
 */
package com.draledor.player.view.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A {@link ShortVideoPageView} under a refresh layout: pull down on the first video to refresh,
 * pull up on the last to load more.
 */
public class ShortVideoSceneView extends FrameLayout {
    private final SmartRefreshLayout mRefreshLayout;
    private final ShortVideoPageView mPageView;

    public ShortVideoSceneView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoSceneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortVideoSceneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRefreshLayout = new SmartRefreshLayout(context);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // createPageView runs while the constructor is still executing, before a subclass's own
        // fields are set, so an override should build only from the context it is given.
        mPageView = createPageView(context);
        mRefreshLayout.setRefreshContent(mPageView);
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected ShortVideoPageView createPageView(Context context) {
        return new ShortVideoPageView(context);
    }

    public ShortVideoPageView pageView() {
        return mPageView;
    }

    /**
     * Only the pull-down gesture is switched off; the pager inside keeps working.
     */
    public void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mRefreshLayout.setEnableLoadMore(enabled);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshLayout.setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mRefreshLayout.setOnLoadMoreListener(listener);
    }

    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    public void autoRefresh() {
        mRefreshLayout.autoRefresh();
    }
}
