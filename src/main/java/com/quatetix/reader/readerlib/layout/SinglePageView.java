/*
 * Draws one page whose lines may carry embedded child views. The PageRenderer lays the page out
 * inside the padded bounds when the size changes and draws over the children in dispatchDraw.
 * Attaching calls onPageReady and detaching calls recyclePage and drops all child views.
 * setPageData removes child views that no line of the new page owns, then schedules a redraw.
 */
package com.quatetix.reader.readerlib.layout;

import com.quatetix.playlet.common.util.AppLogger;
import com.draledor.base.ext.android.content.ContextExtKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.PageData;

import java.util.HashSet;

import reader.view.PageRenderer;

/**
 * 绘制单页内容的View
 */
public class SinglePageView extends FrameLayout {
    private static final String TAG = "SinglePageView";
    /**
     * Configured once in the constructor and passed to the renderer on every draw.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The content box inside the padding. It stays empty until the first onSizeChanged, and
     * calculateLayout does nothing while it is empty.
     */
    private final Rect bounds;
    /**
     * Lets setDrawHelper notify a new renderer right away when the view is already attached.
     */
    public boolean attached;
    /**
     * 页面数据
     */
    private PageData pageData;
    @NonNull
    public PageRenderer drawHelper;

    private void removeStaleViews() {
        // Collects the child views still owned by the current page's lines.
        HashSet<View> activeViews = new HashSet<>(4);
        if (pageData != null) {
            for (AbsLine line : pageData.getLineList()) {
                if (line.getView() != null) {
                    activeViews.add(line.getView());
                }
            }
        }

        // With no owned views, including a null pageData, every child is removed.
        if (activeViews.isEmpty()) {
            removeAllViews();
        } else if (getChildCount() > 0) {
            // Children are copied first, because removing a view while indexing would shift the
            // later indices.
            View[] children = new View[getChildCount()];
            for (int i = 0; i < getChildCount(); i++) {
                children[i] = getChildAt(i);
            }

            for (View view : children) {
                if (!activeViews.contains(view)) {
                    // removeViewInLayout removes the view without requesting a new layout pass.
                    removeViewInLayout(view);
                }
            }
        }
    }

    public void scrollLines(RectF pageRect) {
        if (pageData != null && !pageData.getLineList().isEmpty()) {
            for (AbsLine line : pageData.getLineList()) {
                line.dispatchPageScrollVertically(pageRect);
            }
        }
    }

    public void updateVisibility(RectF pageRect) {
        if (pageData != null && !pageData.getLineList().isEmpty()) {
            for (AbsLine line : pageData.getLineList()) {
                // For example, a line at (0,900,w,950) against a page rect of (0,0,w,600) does not
                // intersect, so it is marked invisible.
                line.dispatchVisibility(RectF.intersects(line.getRectF(), pageRect));
            }
        }
    }

    /**
     * 设置行是否显示
     */
    public void setLinesVisible(boolean visible) {
        if (pageData != null) {
            for (AbsLine line : pageData.getLineList()) {
                line.dispatchVisibility(visible);
            }
        }
    }

    public void calculateLayout() {
        if (!bounds.isEmpty()) {
            //添加异常处理防止页面刷新出现问题
            try {
                // Failures are logged instead of thrown, so one bad page cannot break the layout
                // pass.
                drawHelper.layoutPage(this, bounds);
            } catch (Exception e) {
                AppLogger.INSTANCE.error(String.format("计算绘制出现异常，error = %s", e));
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, and the renderer then paints the page text on top of them.
        super.dispatchDraw(canvas);
        try {
            drawHelper.drawPage(pageData, this, canvas, textPaint);
        } catch (Exception e) {
            AppLogger.INSTANCE.error(String.format("阅读器绘制有异常出现，error = %s", e));
        }
    }

    public PageData getPageData() {
        return pageData;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        AppLogger.debug("mSinglePageView -> onSizeChanged , h = %s, oldh = %s", h, oldh);

        // For example, 1080x1920 with 40 px padding on every side gives bounds (40,40,1040,1880).
        bounds.set(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
        calculateLayout();
    }

    /**
     * 设置绘制帮助类，已attach时立即通知
     */
    public void setDrawHelper(@NonNull PageRenderer processor) {
        if (drawHelper != processor) {
            drawHelper = processor;
            if (attached) {
                // When the view is not attached, the attach listener makes this call later.
                processor.onPageReady(this);
            }
        }
    }

    /**
     * set PageData
     */
    public void setPageData(PageData pageData) {
        this.pageData = pageData;

        removeStaleViews();

        // postInvalidate lets page data be set from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * use for java code new
     *
     * @param context Context
     */
    public SinglePageView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * use for inflate
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public SinglePageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(0xff000000);
        // The paint is preset to 100 sp bold black fill-and-stroke; the renderer receives it as
        // is.
        textPaint.setTextSize(ContextExtKt.spToPxFloat(context, 100.0F));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);

        bounds = new Rect();
        attached = false;
        //监听view是否attach到window上
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AppLogger.debug("onViewAttachedToWindow in SinglePageView");
                attached = true;
                drawHelper.onPageReady(SinglePageView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                AppLogger.debug("onViewDetachedFromWindow in SinglePageView");
                attached = false;
                // The renderer recycles the page before the child views are dropped.
                drawHelper.recyclePage(SinglePageView.this);
                removeAllViews();
            }
        });
    }
}
