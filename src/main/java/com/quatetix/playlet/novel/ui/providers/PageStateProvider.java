/*
 * Turns each page-update event into one of three display states for a reader page view. A
 * Throwable stored in the page data under key_reader_error_throwable shows the error overlay, an
 * empty line list shows the loading overlay, and only otherwise is the data set on the view and
 * both overlays hidden. Each overlay is built once per page view, added as a child and cached in
 * the view's tag slots progressTagId and errorTagId, so later events only toggle visibility.
 * Tapping the error overlay posts to the refresh_chapter_content bus channel.
 */
package com.quatetix.playlet.novel.ui.providers;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bytedance.applog.tracker.Tracker;
import com.draledor.base.ext.android.content.ContextExtKt;
import com.draledor.base.network.error.RetrofitException;
import com.draledor.common.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageUpdate;
import com.quatetix.reader.readerlib.support.PageStateViewHelper;

public class PageStateProvider extends PageStateViewHelper {

    @Override
    public void onEvent(PageUpdate pageUpdate) {
        ReaderPageView readerPageView = pageUpdate.getPageView();
        PageData pageData = pageUpdate.getPageData();
        updatePage(readerPageView, pageData);
    }

    private void updatePage(ReaderPageView readerPageView, PageData pageData) {
        // Null data clears the page but leaves any overlay in its current visibility.
        if (pageData == null) {
            readerPageView.setPageData(null);
            return;
        }
        // The error check comes first, so a page that has lines still shows the error when this
        // tag holds a Throwable; a tag of any other type is ignored.
        Object error = pageData.getTag("key_reader_error_throwable");
        if (error instanceof Throwable) {
            showError(readerPageView, (Throwable) error);
            // In the error and loading cases the view gets null data, so no earlier page text is
            // drawn under the overlay.
            readerPageView.setPageData(null);
        } else if (pageData.getLineList().isEmpty()) {
            showProgress(readerPageView);
            readerPageView.setPageData(null);
        } else {
            readerPageView.setPageData(pageData);
            hideStateViews(readerPageView);
        }
    }

    /**
     * Overlays are set to GONE rather than removed, so the tagged views stay attached for reuse.
     */
    private void hideStateViews(ReaderPageView readerPageView) {
        Object tag = readerPageView.getTag(PageStateViewHelper.progressTagId);
        if (tag instanceof View) {
            View v = (View) tag;
            v.setVisibility(View.GONE);
        }
        tag = readerPageView.getTag(PageStateViewHelper.errorTagId);
        if (tag instanceof View) {
            View v = (View) tag;
            v.setVisibility(View.GONE);
        }
    }

    @NonNull
    private View createProgressView(ReaderPageView readerPageView) {
        LottieAnimationView progressBar = new LottieAnimationView(readerPageView.getContext());
        progressBar.setAnimation(R.raw.loading_black);
        progressBar.setRepeatCount(LottieDrawable.INFINITE);
        progressBar.playAnimation();
        // Starts as wrap content (-2) and is then fixed to a 40 dp square centred in the page.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.width = ContextExtKt.dpToPx(readerPageView.getContext(), 40);
        layoutParams.height = ContextExtKt.dpToPx(readerPageView.getContext(), 40);
        layoutParams.gravity = Gravity.CENTER;
        readerPageView.addView(progressBar, layoutParams);
        return progressBar;
    }

    private void showProgress(ReaderPageView readerPageView) {
        Object tag = readerPageView.getTag(PageStateViewHelper.errorTagId);
        if (tag instanceof View) {
            View v = (View) tag;
            v.setVisibility(View.GONE);
        }
        tag = readerPageView.getTag(PageStateViewHelper.progressTagId);
        View progressView = null;
        if (tag instanceof View) {
            progressView = (View) tag;
            onProgressViewShown(progressView);
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView = createProgressView(readerPageView);
            onProgressViewShown(progressView);
            // createProgressView has already added the view, so this check finds it and keeps it
            // from being added a second time.
            if (readerPageView.indexOfChild(progressView) == -1) {
                readerPageView.addView(progressView);
            }
            readerPageView.setTag(PageStateViewHelper.progressTagId, progressView);
        }
    }

    /**
     * Tracker.onClick records the click before the post; the payload is an empty string, so
     * observers of the channel act on the post alone.
     */
    private static void onRetryClick(View view) {
        Tracker.onClick(view);
        LiveEventBus.get("refresh_chapter_content").post("");
    }

    @NonNull
    private View createErrorView(ReaderPageView readerPageView, @NonNull Throwable error) {
        // Inflated with no parent, so the root's XML layout params are not applied; showError
        // supplies full-width, wrap-height params centred in the page instead.
        View errorView = LayoutInflater.from(readerPageView.getContext()).inflate(R.layout.common_error_layout, null);
        errorView.setVisibility(View.VISIBLE);
        errorView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvError = (TextView) errorView.findViewById(R.id.tv_error_msg);
        // The message is set only here, when the view is built; the reuse branch in showError does
        // not change this text.
        tvError.setText(RetrofitException.of(error).getMsg());
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });
        return errorView;
    }

    private void showError(ReaderPageView readerPageView, @NonNull Throwable error) {
        // Hiding progress here and error in showProgress keeps the two overlays from being visible
        // together.
        Object tag = readerPageView.getTag(PageStateViewHelper.progressTagId);
        if (tag instanceof View) {
            View v = (View) tag;
            v.setVisibility(View.GONE);
        }
        tag = readerPageView.getTag(PageStateViewHelper.errorTagId);
        View errorView = null;
        if (tag instanceof View) {
            errorView = (View) tag;
            onErrorViewShown(errorView, error);
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView = createErrorView(readerPageView, error);
            onErrorViewShown(errorView, error);
            if (readerPageView.indexOfChild(errorView) == -1) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                layoutParams.gravity = Gravity.CENTER;
                readerPageView.addView(errorView, layoutParams);
            }
            readerPageView.setTag(PageStateViewHelper.errorTagId, errorView);
        }
    }
}
