/*
 * Hosts the three page views of a BasePager and moves them for sideways turns or as a vertical
 * scroll strip. setController adds the views and arrangePages positions them. A turn first makes
 * the controller switch pages and then animates only the translation; a finished animation or a
 * layout pass calls arrangePages again to reset the views. In scroll modes every movement, whether
 * from drags, animateScroll or the AutoScroller, goes through updateOffset, which turns the
 * controller whenever the current page's top crosses a full page height. Touches are intercepted
 * only after moving past the touch slop, and taps are routed to the TouchListener by thirds of the
 * width.
 */
package com.quatetix.reader.readerlib.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.layout.ReaderPageView;

/**
 * The reader's page area. It shows the previous, current and next page views of its controller and
 * turns pages: modes 1 to 3 turn sideways (slide, cover, at once), mode 4 scrolls the pages as one
 * vertical strip and mode 5 scrolls that strip by itself (auto read).
 * A tap on the left third is passed to the gesture listener as onTouchDown, on the right third as
 * onTouchMove and in the middle as onTouchUp; a sideways swipe counts as a tap on the side it
 * moves to. The listener decides what to do (the reader container turns back, turns on, or shows
 * its menu).
 */
public class ReaderPager extends FrameLayout {
    /**
     * Milliseconds for a sideways turn and for the animated one-page scroll alike.
     */
    private static final int TURN_DURATION = 300;

    private BasePager controller;
    private TouchListener gestureListener;
    private FirstFinalListener firstFinalListener;
    /**
     * Cover mode (2) until setPageTurnMode picks another.
     */
    private int pageTurnMode = 2;
    private boolean enableMarking = true;
    private final AutoScroller autoScroller;
    /**
     * One animator serves both kinds of turn; while it runs, isAnimating makes further turn
     * requests return without effect.
     */
    private ValueAnimator turnAnimator;

    /**
     * Pixels of movement on either axis after which a touch is a drag rather than a tap.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Y of the previous move, so each move scrolls only by what the finger moved since then.
     */
    private float lastY;
    private boolean dragging;
    /**
     * True when the controller took the down for a line; such a gesture is never intercepted as a
     * drag.
     */
    private boolean touchOnLine;
    /**
     * Lets the first/last page callback fire only once until the next down or turn request, since
     * a drag at the edge reaches updateOffset on every move.
     */
    private boolean edgeNotified;

    public ReaderPager(@NonNull Context context) {
        this(context, null);
    }

    public ReaderPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        autoScroller = new AutoScroller(this);
    }

    /**
     * Takes over the controller's three page views; null removes them.
     */
    public void setController(@Nullable BasePager controller) {
        this.controller = controller;
        // Old views are removed even when null is passed, so no pages of a previous controller
        // stay.
        removeAllViews();
        if (controller == null) {
            return;
        }
        addView(controller.getPrevView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(controller.getNextView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(controller.getCurrentView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Applied again because marking may have been switched off before this controller was set.
        applyMarking();
        arrangePages(0);
        // Auto read chosen while no controller was set can only start now.
        if (pageTurnMode == 5) {
            startAutoRead();
        }
        if (gestureListener != null) {
            gestureListener.onReady();
        }
    }

    public BasePager getController() {
        return controller;
    }

    public void setPagerGestureListener(TouchListener listener) {
        this.gestureListener = listener;
    }

    public void setFirstFinalListener(FirstFinalListener listener) {
        this.firstFinalListener = listener;
    }

    public void setPageTurnMode(int mode) {
        this.pageTurnMode = mode;
        // Any mode other than 5 stops the scroller, so leaving auto read ends the scrolling.
        if (mode == 5) {
            startAutoRead();
        } else {
            autoScroller.stop();
        }
        if (controller != null) {
            // scroll mode pages have no header and footer bands: the pages measure their content
            // area again before the chapter is laid out anew
            for (View view : new View[]{controller.getPrevView(), controller.getCurrentView(), controller.getNextView()}) {
                ((ReaderPageView) view).drawPage();
            }
            // Puts the current page back at the top; sideways modes hide the previous and next
            // pages again.
            arrangePages(0);
        }
    }

    /**
     * Marking off clears the engine's marking drawer, so pages draw no marks.
     */
    public void setEnableMarking(boolean enable) {
        this.enableMarking = enable;
        applyMarking();
    }

    private void applyMarking() {
        // Only the disabled state acts, and only when the engine controller and its chapter
        // provider exist.
        if (!enableMarking && controller != null && controller.controller != null
                && controller.controller.getChapterProvider() != null) {
            controller.controller.getChapterProvider().setMarkingHandler(null);
        }
    }

    public boolean isAnimating() {
        return turnAnimator != null && turnAnimator.isRunning();
    }

    public boolean isAutoReading() {
        return autoScroller.isAutoScrolling();
    }

    public void pauseAutoRead() {
        autoScroller.pause();
    }

    private void startAutoRead() {
        // updateSpeed reads from the controller before start, so auto read does not begin without
        // a controller and its engine.
        if (controller != null && controller.controller != null) {
            autoScroller.updateSpeed(controller);
            autoScroller.start();
        }
    }

    private boolean isScrollMode() {
        return pageTurnMode == 4 || pageTurnMode == 5;
    }

    /**
     * Turns on one page. The controller's flipToPrev() is the step forward (it shows the next
     * page), whatever its name says.
     */
    public void turnToNextPage() {
        edgeNotified = false;
        // Ignored during a turn animation or a controller scroll, so a quick second tap does not
        // stack turns.
        if (controller == null || isAnimating() || controller.isScrolling()) {
            return;
        }
        if (!controller.hasNextPage()) {
            notifyEdge(true);
            return;
        }
        if (isScrollMode()) {
            // A full view height of upward scroll, animated through updateOffset, which makes the
            // controller turn on when the page border is crossed.
            animateScroll(-getHeight());
            return;
        }
        // Taken before flipToPrev so the view shown until now is the one animated away.
        View leaving = controller.getCurrentView();
        // The controller changes page before any animation and slide only moves views, so in mode
        // 3 the turn is already complete here.
        controller.flipToPrev();
        arrangePages(0);
        // the page left behind slides out to the left over the new one
        slide(leaving, 0, -getWidth());
    }

    /**
     * Turns back one page. The controller's cancelFlip() is the step back (it shows the previous
     * page).
     */
    public void turnToPreviousPage() {
        edgeNotified = false;
        if (controller == null || isAnimating()) {
            return;
        }
        if (!controller.hasPrevPage()) {
            notifyEdge(false);
            return;
        }
        if (isScrollMode()) {
            animateScroll(getHeight());
            return;
        }
        // Same order as a forward turn: step back first, then animate the page that is now
        // current.
        controller.cancelFlip();
        arrangePages(0);
        // the previous page slides in from the left
        slide(controller.getCurrentView(), -getWidth(), 0);
    }

    /**
     * Scrolls the page strip by dy pixels (negative moves the text up). The page that covers the
     * top edge is the current one, so crossing a page border turns the controller on or back; the
     * strip stops at the first and the last page.
     */
    public void updateOffset(int dy) {
        if (controller == null || getHeight() == 0) {
            return;
        }
        int height = getHeight();
        // The scroll position lives only in the current view's top; at rest it lies between
        // -height and 0.
        int top = controller.getCurrentView().getTop() + dy;
        // Height 1000, top -200, dy -900: top -1100 reaches -height, so the controller turns on
        // and top becomes -100, with the new page showing from 100 pixels into it.
        while (top <= -height && controller.hasNextPage()) {
            controller.flipToPrev();
            top += height;
        }
        // Moving down past 0 shows the previous page, which becomes current: top 300 becomes -700.
        while (top > 0 && controller.hasPrevPage()) {
            controller.cancelFlip();
            top -= height;
        }
        // The last page cannot move up past top 0, which also ends auto read; a top still above 0
        // means the first page has been reached.
        if (top < 0 && !controller.hasNextPage()) {
            top = 0;
            autoScroller.stop();
            notifyEdge(true);
        } else if (top > 0) {
            top = 0;
            notifyEdge(false);
        }
        arrangePages(top);
    }

    private void notifyEdge(boolean last) {
        if (edgeNotified || firstFinalListener == null) {
            return;
        }
        edgeNotified = true;
        if (last) {
            firstFinalListener.onLastPage();
        } else {
            firstFinalListener.onFirstPage();
        }
    }

    /**
     * Puts the three page views in place: in scroll mode one above another with the current one at
     * currentTop, otherwise only the current page shows.
     */
    private void arrangePages(int currentTop) {
        View prev = controller.getPrevView();
        View current = controller.getCurrentView();
        View next = controller.getNextView();
        // Needed in sideways modes, where all three views share one place and the top one is what
        // shows.
        current.bringToFront();
        boolean scroll = isScrollMode();
        int height = getHeight();
        // Scroll example with height 1000 and currentTop -300: previous at -1300, current at -300,
        // next at 700.
        place(current, scroll ? currentTop : 0);
        place(prev, scroll ? currentTop - height : 0);
        place(next, scroll ? currentTop + height : 0);
        for (View view : new View[]{prev, current, next}) {
            view.setTranslationX(0);
            view.setVisibility(scroll || view == current ? VISIBLE : INVISIBLE);
            if (view instanceof ReaderPageView) {
                ((ReaderPageView) view).layoutPage();
            }
        }
    }

    private static void place(View view, int top) {
        // offsetTopAndBottom moves by a delta, so the difference from the view's present top is
        // passed.
        view.offsetTopAndBottom(top - view.getTop());
    }

    /**
     * Moves the page over the others: mode 1 slides the page beside it along, mode 2 covers it,
     * mode 3 turns at once.
     */
    private void slide(View view, float fromX, float toX) {
        if (pageTurnMode == 3) {
            return;
        }
        // the other page of the turn stays visible beside or under the moving one
        View other = view == controller.getCurrentView() ? controller.getNextView() : controller.getCurrentView();
        // Only slide mode (1) moves the other page; in cover mode it stays still under the moving
        // one.
        boolean slideOther = pageTurnMode == 1;
        other.setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);
        view.bringToFront();
        view.setTranslationX(fromX);
        if (slideOther) {
            // The other page sits one width to the right, e.g. a moving page at -300 puts it at
            // width - 300, edge to edge.
            other.setTranslationX(fromX + getWidth());
        }
        turnAnimator = ValueAnimator.ofFloat(fromX, toX);
        turnAnimator.setDuration(TURN_DURATION);
        turnAnimator.addUpdateListener(animation -> {
            float x = (float) animation.getAnimatedValue();
            view.setTranslationX(x);
            if (slideOther) {
                other.setTranslationX(x + getWidth());
            }
        });
        turnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // setController(null) may run during the animation; the end then leaves the views
                // alone.
                if (controller != null) {
                    arrangePages(0);
                }
            }
        });
        turnAnimator.start();
    }

    private void animateScroll(int distance) {
        // Holds the distance already applied so each frame passes only its own step: values 0,
        // 120, 400 give offsets 120 and 280.
        final int[] done = {0};
        turnAnimator = ValueAnimator.ofInt(0, distance);
        turnAnimator.setDuration(TURN_DURATION);
        turnAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            updateOffset(value - done[0]);
            done[0] = value;
        });
        turnAnimator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // a layout pass puts every child back at the top; the scroll position is kept, and a
        // sideways turn in progress keeps its pages as they are
        int currentTop = controller != null ? controller.getCurrentView().getTop() : 0;
        super.onLayout(changed, left, top, right, bottom);
        // In sideways modes a running animation keeps its views where they are; its end listener
        // arranges them.
        if (controller != null && (isScrollMode() || !isAnimating())) {
            arrangePages(currentTop);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here too, because onTouchEvent gets no down when a child consumed it.
                onDown(ev);
                // a line that handles the touch itself (e.g. a product list) keeps it
                touchOnLine = controller != null && controller.handleTouch((int) ev.getRawX(), (int) ev.getRawY());
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!touchOnLine && isDrag(ev)) {
                    dragging = true;
                    // Once taken, the rest of the gesture reaches onTouchEvent with dragging
                    // already set.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (controller == null || gestureListener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isDrag(ev)) {
                    dragging = true;
                }
                if (dragging && isScrollMode() && !isAnimating()) {
                    // Each move scrolls by the change since the last one; during an animated
                    // scroll moves are skipped, but lastY still follows the finger.
                    updateOffset((int) (ev.getY() - lastY));
                }
                lastY = ev.getY();
                return true;
            // A drag in scroll mode has already moved the strip, so its end is passed to no
            // listener.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A touch that stayed within the slop is a tap, routed by where it lifted.
                    onTap(ev.getX(), ev.getY());
                } else if (!isScrollMode()) {
                    // a swipe to the left turns on, to the right turns back
                    onTap(ev.getX() < downX ? getWidth() : 0, ev.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                gestureListener.onTouchCancel();
                return true;
            default:
                return false;
        }
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        lastY = downY;
        dragging = false;
        edgeNotified = false;
    }

    private boolean isDrag(MotionEvent ev) {
        // Either axis counts, so in a sideways mode a vertical swipe also ends as a turn, chosen
        // by whether x finished left of where it began.
        return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
    }

    private void onTap(float x, float y) {
        TouchInfo touchInfo = new TouchInfo(this);
        touchInfo.setPoint(new PointF(x, y));
        int width = getWidth();
        // With width 900, x under 300 goes to onTouchDown, x over 600 to onTouchMove, and 300 to
        // 600 inclusive to onTouchUp.
        if (x < width / 3f) {
            gestureListener.onTouchDown(touchInfo);
        } else if (x > width * 2 / 3f) {
            gestureListener.onTouchMove(touchInfo);
        } else {
            gestureListener.onTouchUp(touchInfo);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Scrolling and any turn animation stop when the view leaves the window.
        autoScroller.stop();
        if (turnAnimator != null) {
            turnAnimator.cancel();
        }
    }
}
