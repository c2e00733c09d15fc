/*
 * FrameLayout that wraps exactly one SinglePageView, created with a fixed id, and forwards page
 * data, the renderer and redraws to it. layoutPage works out which vertical part of this view lies
 * inside its parent from its top offset. It passes that rectangle to the inner view, first to
 * update line visibility and then to dispatch scrolling to each line.
 */
package com.quatetix.reader.readerlib.layout;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.model.PageData;

import reader.view.PageRenderer;

/**
 * 封装一个提供PageView基本事件的PageView
 */
public class ReaderPageView extends FrameLayout {
    private static final String TAG = "ReaderPageView";
    /**
     * Reused by every layoutPage call and expressed in this view's own coordinates.
     */
    protected final RectF pageRect = new RectF();
    protected final SinglePageView pageView;

    /**
     * use for java code new
     *
     * @param context Context
     */
    public ReaderPageView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * use for inflate
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public ReaderPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageView = new SinglePageView(context);
        pageView.setId(R.id.reader_lib_pageview);
        addView(pageView);
    }

    /**
     * 计算页面可见区域，并分发给各行
     */
    public void layoutPage() {
        // Worked cases for height 1000: top -300 gives (0,300,w,1000); top 400 gives (0,0,w,600);
        // top 1200 fails the check and leaves the rect empty.
        if (getBottom() > 0 && getTop() < getHeight()) {
            if (getTop() < 0) {
                pageRect.set(0, Math.abs(getTop()), getWidth(), getHeight());
            } else if (getTop() > 0) {
                pageRect.set(0, 0, getWidth(), getHeight() - getTop());
            } else {
                pageRect.set(0, 0, getWidth(), getHeight());
            }
        } else {
            pageRect.setEmpty();
        }
        // Visibility is updated before scroll dispatch, so lines learn whether they are shown
        // before they receive the rect.
        pageView.updateVisibility(pageRect);
        pageView.scrollLines(pageRect);
    }

    /**
     * 设置页面中各行是否可见
     */
    public void setLinesVisible(boolean visible) {
        pageView.setLinesVisible(visible);
    }

    public void drawPage() {
        // Only recalculates layout; drawing happens later through invalidate and dispatchDraw.
        pageView.calculateLayout();
    }

    public PageData getPageData() {
        return pageView.getPageData();
    }

    /**
     * 同时刷新ReaderPageView和SinglePageView
     */
    @Override
    public void invalidate() {
        // The override is needed because invalidating a parent does not by itself redraw the child
        // that holds the page.
        super.invalidate();
        pageView.invalidate();
    }

    public void setDrawHelper(@NonNull PageRenderer processor) {
        pageView.setDrawHelper(processor);
    }

    /**
     * set PageData see {@link SinglePageView#setPageData}
     */
    public void setPageData(PageData pageData) {
        pageView.setPageData(pageData);
    }
}
