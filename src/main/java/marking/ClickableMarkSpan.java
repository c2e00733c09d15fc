/*
 * Clickable text span that picks its text colour from a ClickSpanStyle and hit-tests points
 * against rectangles the caller adds. Callers record the span's screen areas with addRect, then
 * use containsPoint to decide whether a touch lands on it. press and release set the pressed flag
 * and forward to the style's hooks. A click is first passed to Tracker.onClick, then to the
 * style's listener. Drawing only sets the paint colour.
 */
package marking;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;

import java.util.ArrayList;
import java.util.List;

public class ClickableMarkSpan extends ClickableSpan implements SpanState {
    /**
     * These are the hit areas for containsPoint; with an empty list no point matches.
     */
    private List<RectF> rects = new ArrayList<>();
    /**
     * Chooses between the style's pressed and normal colour in getTextColor; the pressed flag is
     * not consulted there.
     */
    private boolean selected;
    private boolean pressed;
    @NonNull
    private ClickSpanStyle state;

    public ClickableMarkSpan(@NonNull ClickSpanStyle state) {
        this.state = state;
    }

    /**
     * desc：字体颜色，选中时使用按下颜色
     */
    @Override
    public int getTextColor() {
        return selected ? state.getPressedColor() : state.getNormalColor();
    }

    @Override
    public void release() {
        pressed = false;
        state.onRelease();
    }

    @Override
    public void press() {
        pressed = true;
        state.onPress();
    }

    @Override
    public int getBackgroundColor() {
        return -1;
    }

    public void addRect(float left, float top, float right, float bottom) {
        rects.add(new RectF(left, top, right, bottom));
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean containsPoint(PointF point) {
        for (RectF rect : rects) {
            // RectF.contains treats left and top as inclusive and right and bottom as exclusive:
            // with rect (0,0,10,10), point (10,5) is outside.
            if (rect.contains(point.x, point.y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Tracker.onClick(widget);
        // clickListener is invoked directly, so the style must be built with a non-null listener.
        state.clickListener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so ClickableSpan's default link colour and underline are not
        // applied; only this colour is set.
        ds.setColor(getTextColor());
    }

    /**
     * Bundles text, colours and click listener; onPress and onRelease do nothing here and are
     * public hooks a subclass can override.
     */
    public static class ClickSpanStyle {
        public String text;

        public int normalColor;
        public int pressedColor;
        public View.OnClickListener clickListener;

        public ClickSpanStyle(String text, int normalColor, int pressedColor, View.OnClickListener clickListener) {
            this.text = text;
            this.normalColor = normalColor;
            this.pressedColor = pressedColor;
            this.clickListener = clickListener;
        }

        public int getNormalColor() {
            return Color.parseColor("#1882e8");
        }

        public int getPressedColor() {
            return Color.parseColor("#1882e8");
        }

        public void onRelease() {

        }

        public void onPress() {

        }
    }
}
