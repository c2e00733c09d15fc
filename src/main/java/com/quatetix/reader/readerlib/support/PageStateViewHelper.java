/*
 * Switches a ReaderPageView between a loading spinner, an error message and the page content for
 * each PageUpdate event. onEvent hands the event's view and data to updatePage, which picks the
 * state. The progress and error views are created on first need and cached on the page view as
 * view tags, so later events only toggle their visibility. Showing one state view hides the other,
 * and real content hides both. Subclasses can adjust the state views through the two hooks, which
 * run before each view is made visible.
 */
package com.quatetix.reader.readerlib.support;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageUpdate;

import reader.view.ReaderEventListener;
import com.draledor.base.ext.android.content.ContextExtKt;

/**
 * 负责对页面中的状态View进行操作
 * 1、显示错误信息
 * 2、显示加载中进度
 * 3、隐藏状态View
 */

public class PageStateViewHelper implements ReaderEventListener {
    /**
     * View tags under these keys hold each page view's cached progress and error views; setTag
     * with an int key needs an id resource, which is why R.id values are used.
     */
    protected static final int progressTagId = R.id.reader_lib_progress_layout;
    protected static final int errorTagId = R.id.reader_lib_error_layout;

    /**
     * Runs every time the error view is about to be shown, for new and reused views alike, after
     * the text update and before VISIBLE is set.
     */
    protected void onErrorViewShown(View errorView,Throwable error){

    }

    /**
     * Same timing as onErrorViewShown, for the progress view.
     */
    protected void onProgressViewShown(View progressView){

    }



    private void showError(ReaderPageView pageView, @NonNull Throwable error) {
        //隐藏加载中
        Object progress = pageView.getTag(progressTagId);
        if (progress instanceof View) {
            ((View) progress).setVisibility(View.GONE);
        }

        Object errorView = pageView.getTag(errorTagId);
        View view;

        // createErrorView sets the text only on creation, so a reused view gets the new error's
        // text here; onErrorViewShown may still change it.
        if (errorView instanceof View) {
            view = (View) errorView;
            if (view instanceof TextView) {
                ((TextView) view).setText(error.getMessage());
            }
            onErrorViewShown(view,error);
            view.setVisibility(View.VISIBLE);

        } else {
            view = createErrorView(pageView, error);
            onErrorViewShown(view,error);
            // createErrorView has already added the view to the page, so this check stops a second
            // addView, which would fail because the view already has a parent.
            if (pageView.indexOfChild(view) == -1) {
                pageView.addView(view);
            }
            // Caching the view on the tag sends the next call down the reuse branch above.
            pageView.setTag(errorTagId, view);
        }
    }

    private void showProgress(ReaderPageView pageView) {
        //隐藏错误信息
        Object errorView = pageView.getTag(errorTagId);
        if (errorView instanceof View) {
            ((View) errorView).setVisibility(View.GONE);
        }

        Object progress = pageView.getTag(progressTagId);
        View view;

        if (progress instanceof View) {
            view = (View) progress;
            onProgressViewShown(view);
            view.setVisibility(View.VISIBLE);
        } else {
            view = createProgressView(pageView);
            onProgressViewShown(view);
            if(pageView.indexOfChild(view) == -1){
                pageView.addView(view);
            }
            pageView.setTag(progressTagId, view);
        }
    }

    /**
     * Centered wrap-content TextView whose size comes from toTextSize with 15; the view is added
     * to parent here, not by the caller.
     */
    @NonNull
    private View createErrorView(ReaderPageView parent,@NonNull Throwable error) {
        TextView errorView = new TextView(parent.getContext());
        errorView.setTextSize(ContextExtKt.toTextSize(parent.getContext(), 15));
        errorView.setText(error.getMessage());
        int wrapSize = ViewGroup.LayoutParams.WRAP_CONTENT;

        FrameLayout.LayoutParams errorViewLayoutParam = new FrameLayout.LayoutParams(wrapSize, wrapSize);
        errorViewLayoutParam.gravity = Gravity.CENTER;
        parent.addView(errorView, errorViewLayoutParam);
        return errorView;
    }

    @NonNull
    private View createProgressView(ReaderPageView parent) {
        //新建进度条
        ProgressBar progress = new ProgressBar(parent.getContext());
        // Fixed square of 100 dp in each direction, centered in the page.
        int size = ContextExtKt.dp2px(parent.getContext(),100);
        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(size, size);
        progressLayoutParams.gravity = Gravity.CENTER;
        parent.addView(progress, progressLayoutParams);
        return progress;
    }

    private void hideStateViews(ReaderPageView pageView){
        Object progress = pageView.getTag(progressTagId);
        if (progress instanceof View) {
            ((View) progress).setVisibility(View.GONE);
        }

        Object errorView = pageView.getTag(errorTagId);
        if (errorView instanceof View) {
            ((View) errorView).setVisibility(View.GONE);
        }
    }

    /**
     * Checks in this order: null data clears the page; a Throwable stored under the error tag
     * shows the error; an empty line list counts as still loading and shows progress; otherwise
     * the lines are set and both state views hidden. Page data is cleared in the first three
     * cases, so no old text stays drawn under a state view.
     */
    private void updatePage(ReaderPageView pageView, PageData pageData) {
        if (pageData == null) {
            pageView.setPageData(null);
        } else {
            Object throwable = pageData.getTag("key_reader_error_throwable");
            if (throwable instanceof Throwable) {
                showError(pageView, (Throwable) throwable);
                pageView.setPageData(null);
            } else {
                if (pageData.getLineList().isEmpty()) {
                    showProgress(pageView);
                    pageView.setPageData(null);
                } else {
                    pageView.setPageData(pageData);
                    hideStateViews(pageView);
                }
            }
        }
    }

    protected ReaderEngine controller;

    @Override
    public void attach(ReaderEngine controller) {
        this.controller = controller;
    }

    @Override
    public void onEvent(PageUpdate event) {
        updatePage(event.getPageView(), event.getPageData());
    }

    @Override
    public void destroy() {
        controller = null;
    }
}
