/*
 * Load-more footer for SmartRefreshLayout that shows a title, an arrow, a progress image and a
 * Lottie loading animation. The constructor inflates the classic footer layout. It then applies
 * the ClassicsFooter style attributes to the drawable sizes, finish duration, spinner style, arrow
 * drawable, text size, colors and texts, and shows either the arrow or the progress view. After
 * that the refresh layout drives the footer through onStateChanged, onFinish and setNoMoreData.
 * While noMoreData is true, state changes are ignored, the title keeps the nothing text and
 * onFinish asks for no delay.
 */
package com.quatetix.playlet.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.draledor.common.R;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 说明:往上拉的加载布局
 */
public class CommonLoadingFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {
    /**
     * When true, the footer shows nothingText and hides the arrow; onStateChanged returns early
     * and onFinish returns 0.
     */
    protected boolean noMoreData = false;
    private LottieAnimationView loadingAnimation;
    /**
     * Per-instance texts, each resolved once in the constructor and then switched into the title
     * as the state changes.
     */
    protected String pullingText;
    protected String releaseText;
    protected String loadingText;
    protected String refreshingText;
    protected String finishText;
    protected String failedText;
    protected String nothingText;
    /**
     * Static fallbacks shared by every instance. A style attribute wins over them, and they win
     * over the built-in string resources. Setting one affects only footers constructed afterwards.
     */
    public static String defaultTextPulling;
    public static String defaultTextRelease;
    public static String defaultTextLoading;
    public static String defaultTextRefreshing;
    public static String defaultTextFinish;
    public static String defaultTextFailed;
    public static String defaultTextNothing;

    public CommonLoadingFooter(Context context) {
        this(context, null);
    }

    public CommonLoadingFooter(Context context, AttributeSet attrs) {
        // Passes a default style of 0, so only attributes from attrs and the theme apply.
        super(context, attrs, 0);
        View.inflate(context, R.layout.srl_classics_footer, this);

        ImageView arrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        // The looked-up views are also stored in the inherited fields, which later methods use.
        mArrowView = arrowView;
        ImageView progressView = (ImageView) findViewById(R.id.srl_classics_progress);
        mProgressView = progressView;
        loadingAnimation = (LottieAnimationView) findViewById(R.id.lav_loading);
        mTitleText = (TextView) findViewById(R.id.srl_classics_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // The casts require the inflated arrow and progress views to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // One attribute sets the right margin of both views; without it both get 20dp.
        lpProgress.rightMargin = lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20));
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is read after the specific size attributes, so when set it overrides
        // both. With an arrow size of 24dp and a drawable size of 30dp, the arrow ends up 30dp.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        // mFinishDuration keeps its prior value unless srlFinishDuration is set. onFinish returns it.
        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute value is used as an array index, so it must lie within SpinnerStyle.values.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // Arrow source priority: the style attribute first, then any drawable the layout already
        // gives, and only then a new grey ArrowDrawable.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            ArrowDrawable mArrowDrawable = new ArrowDrawable();
            this.mArrowDrawable = mArrowDrawable;
            mArrowDrawable.setColor(0xFF666666);
            mArrowView.setImageDrawable(this.mArrowDrawable);
        }

        // The 16dp fallback is never used, because the size is read only when the attribute is
        // present.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }
        // Each text resolves in order: the style attribute, then the matching static default, then
        // the string resource.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else if (defaultTextPulling != null) {
            pullingText = defaultTextPulling;
        } else {
            pullingText = context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else if (defaultTextRelease != null) {
            releaseText = defaultTextRelease;
        } else {
            releaseText = context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else if (defaultTextLoading != null) {
            loadingText = defaultTextLoading;
        } else {
            loadingText = context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else if (defaultTextRefreshing != null) {
            refreshingText = defaultTextRefreshing;
        } else {
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else if (defaultTextFinish != null) {
            finishText = defaultTextFinish;
        } else {
            finishText = context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else if (defaultTextFailed != null) {
            failedText = defaultTextFailed;
        } else {
            failedText = context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else if (defaultTextNothing != null) {
            nothingText = defaultTextNothing;
        } else {
            nothingText = context.getString(R.string.srl_footer_nothing);
        }

        // The TypedArray is recycled only after all attributes are read; reading from it
        // afterwards is not allowed.
        ta.recycle();

        progressView.animate().setInterpolator(null);
        // The layout editor previews the loading look, with the loading text and the progress
        // view; at run time the footer starts on the pulling text with the arrow.
        mTitleText.setText(isInEditMode() ? loadingText : pullingText);
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

    //<editor-fold desc="RefreshFooter">
    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // The colors are forwarded only for the FixedBehind spinner style; for any other style the
        // call is ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The superclass still runs its finish handling even when no more data is set.
        super.onFinish(refreshLayout, success);
        if (noMoreData) {
            // Returning 0 ends the finish phase at once, without showing a finish or failure
            // message.
            return 0;
        }
        // The success or failure text stays visible for mFinishDuration before the layout moves
        // on.
        mTitleText.setText(success ? finishText : failedText);
        return mFinishDuration;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls with the same value leave the views alone;
        // the method reports true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }
    //</editor-fold>

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        // While noMoreData holds, the nothing text and hidden arrow set by setNoMoreData are kept,
        // whatever the state.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            // None has no break, so after resetting the Lottie animation to its first frame it
            // also runs the PullUpToLoad branch and sets the pulling text with the arrow at 180
            // degrees.
            case None:
                loadingAnimation.cancelAnimation();
                loadingAnimation.setProgress(0.0f);
            case PullUpToLoad:
                mTitleText.setText(pullingText);
                // Pulling up shows the arrow at 180 degrees; ReleaseToLoad turns it back to 0, so
                // crossing the release threshold flips it.
                arrowView.animate().rotation(180);
                break;
            case Loading:
                // Loading only starts the animation; the title keeps the loading text set by
                // LoadReleased.
                loadingAnimation.playAnimation();
                break;
            case ReleaseToLoad:
                mTitleText.setText(releaseText);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                // Refreshing and LoadReleased hide the arrow and change only the title; states not
                // listed in the switch change nothing.
                arrowView.setVisibility(GONE);
                mTitleText.setText(refreshingText);
                break;
            case LoadReleased:
                arrowView.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
        }
    }
}
