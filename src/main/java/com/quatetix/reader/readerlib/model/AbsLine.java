/*
 * Models a laid-out line of a reader page. Subclasses supply the content height and the render
 * step. The base adds the margins to form totalHeight, which setRect uses, and keeps the placed
 * rectangle in one reused RectF. Visibility and drawing go through dispatch methods that guard the
 * subclass hooks. dispatchVisibility fires onVisible or onInVisible only on a change.
 * dispatchRender skips render when the line's view already sits in the target container.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import reader.view.RenderTargets;

/**
 * One line of a page: its height and margins for paging, its place on the page once laid out, an
 * optional view it shows, and how it draws itself.
 */
public abstract class AbsLine implements Serializable {
    /**
     * One instance for the line's lifetime; getRectF returns this object itself, so a caller
     * holding it sees every later setRect.
     */
    private final RectF rect = new RectF();
    private float marginTop;
    private float marginBottom;
    /**
     * Starts false, so a first dispatchVisibility(true) calls onVisible while a first
     * dispatchVisibility(false) calls no hook.
     */
    private boolean visible;

    /**
     * Height of the line's own content, without its margins.
     */
    public abstract float getMeasuredHeight();

    /**
     * Height the line takes on a page: top margin, content and bottom margin.
     */
    public float totalHeight() {
        return marginTop + getMeasuredHeight() + marginBottom;
    }

    /**
     * Places the line on its page at (x, y) with the given width; the height is totalHeight().
     */
    public void setRect(float x, float y, float width) {
        // E.g. marginTop 8, content 40 and marginBottom 12 placed at y 100 give a rect from 100 to
        // 160, so both margins lie inside the rect.
        rect.set(x, y, x + width, y + totalHeight());
    }

    @NonNull
    public RectF getRectF() {
        return rect;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * A view the line shows on the page, added to the page container while rendering.
     */
    @Nullable
    public View getView() {
        return null;
    }

    /**
     * Tells the line whether it is on screen; the hooks run only when that changes.
     */
    public void dispatchVisibility(boolean visible) {
        View view = getView();
        if (view != null) {
            // The view follows every call, even a repeated one. INVISIBLE keeps the view's space
            // in the layout, unlike GONE.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            onVisible();
        } else {
            onInVisible();
        }
    }

    /**
     * Called with the visible part of the page while it scrolls; lines that follow the scroll
     * override it.
     */
    public void dispatchPageScrollVertically(@NonNull RectF pageRect) {
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    /**
     * Whether this line stops the reader from turning on past it.
     */
    public boolean isBlocked() {
        return false;
    }

    /**
     * Whether a touch at (x, y) belongs to this line rather than to page turning.
     */
    public boolean isOperationBlocked(int x, int y) {
        return false;
    }

    /**
     * Draws the line. A line whose view is already in the page container is drawn by that view,
     * so it is not rendered (and its view not added) again.
     */
    public void dispatchRender(@NonNull RenderTargets targets) {
        View view = getView();
        // Compares only with this target's container; a view attached to any other parent falls
        // through to render.
        if (view != null && view.getParent() == targets.getContainer()) {
            return;
        }
        render(targets);
    }

    public abstract void render(@NonNull RenderTargets targets);
}
