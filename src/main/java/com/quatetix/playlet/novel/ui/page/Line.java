/*
 * Abstract base for a line drawn on a reader page. The library's render(RenderTargets) is unpacked
 * into the container, canvas and text paint and handed to the abstract render that each subclass
 * implements. A style code, pure text by default, marks the line as text or ad, and Rx
 * subscriptions gathered through addDisposable are disposed together by destroy.
 */
package com.quatetix.playlet.novel.ui.page;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.model.AbsLine;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import reader.view.RenderTargets;

/**
 * 文本行，保存了在view上绘制文本行的数据和逻辑
 */
public abstract class Line extends AbsLine implements Serializable {
    /**
     * 纯文本行
     */
    public final static int STYLE_PURE_TEXT = 1;
    /**
     * 文内嵌入广告
     */
    public final static int STYLE_AD_EMBEDDED = 2;
    /**
     * 单独的广告行
     */
    public final static int STYLE_AD_SINGLE = 3;


    private final String TAG = getClass().getSimpleName();

    protected CompositeDisposable mDisposable;

    private int style = STYLE_PURE_TEXT;

    /**
     * The composite is made on the first add, so lines with no subscriptions allocate none. After
     * disposeAll the same disposed composite stays in the field, and RxJava disposes any later
     * addition at once.
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    protected void disposeAll() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public void destroy() {
        disposeAll();
    }

    public int getStyle() {
        return style;
    }

    @Override
    public void render(@NonNull RenderTargets targets) {
        render(targets.getContainer(), targets.getCanvas(), targets.getTextPaint());
    }

    /**
     * container为容器
     */
    public abstract void render(FrameLayout container, Canvas canvas, Paint paint);

    public void setLeftTop(float x, float y, float width) {
        setRect(x, y, width);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void onPreload() {

    }

    /**
     * 在文本行被回收时调用
     */
    @CallSuper
    public void onRecycle() {

    }

}
