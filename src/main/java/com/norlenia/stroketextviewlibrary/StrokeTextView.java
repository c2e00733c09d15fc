/*
 * Draws text with an outline by keeping a second, hidden TextView whose paint is switched to
 * stroke style in the outline color, and drawing it just before this view's own text. Each
 * constructor builds that inner view from the same context and attributes, then calls
 * applyStrokeStyle to set up its paint. Measurement, layout and layout params are passed on so the
 * inner view gets the same size and bounds. The text is copied to the inner view only during
 * measurement.
 */
package com.norlenia.stroketextviewlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatetix.playlet.R;

/**
 * 带描边的描边类
 */

public class StrokeTextView extends AppCompatTextView {

    private TextView outlineView = null;
    private float strokeWidth;  // 描边宽度
    private int strokeColor;    // 描边的颜色

    public StrokeTextView(Context context, float strokeWidth) {
        super(context);
        outlineView = new TextView(context);
        this.strokeWidth = strokeWidth;
        this.strokeColor = Color.BLACK;
        // Must run after outlineView is created, since it configures that view's paint. Gravity is
        // read from this view here, so a gravity set later reaches the outline only if this is
        // called again.
        applyStrokeStyle();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineView = new TextView(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Defaults are a width of 6 and black. The other constructors use black as well.
        strokeWidth = array.getFloat(R.styleable.StrokeTextView_stroke, 6);
        strokeColor = array.getColor(R.styleable.StrokeTextView_strokeColor, Color.parseColor("#000000"));
        // Same defaults as the other constructors apart from the width: a missing attribute gives
        // a width of 6 and black.
        applyStrokeStyle();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr, float strokeWidth) {
        super(context, attrs, defStyleAttr);
        outlineView = new TextView(context, attrs, defStyleAttr);
        this.strokeWidth = strokeWidth;
        this.strokeColor = Color.BLACK;
        applyStrokeStyle();
    }

    public void applyStrokeStyle() {
        Paint paint = outlineView.getPaint();
        // The stroke width and STROKE style apply to the inner view's paint only, so this view's
        // own text stays filled.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        outlineView.setTextColor(strokeColor);
        outlineView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the filled text from super.onDraw lands on top of it and
        // covers the inner half of the stroke.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The inner view gets the same bounds as those passed to this view.
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence outlineText = outlineView.getText();
        // 描边和文本不一致时,同步文本内容
        if (outlineText == null || !outlineText.equals(getText())) {
            outlineView.setText(getText());
            postInvalidate();
        }
        // Measured with the same specs as this view so both report matching sizes.
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // The same params object is set on the inner view so both views use identical layout
        // rules.
        outlineView.setLayoutParams(params);
    }
}
