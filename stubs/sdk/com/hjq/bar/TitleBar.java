// Stand-in for the TitleBar library (com.hjq.bar, served on JitPack only): a bar with a left
// (back) text, a centred title and a right text or icon, with the setters the app calls.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.hjq.bar.style.LightBarStyle;

/**
 * Stacks three TextViews in a FrameLayout at the start, centre and end, and sizes the title and
 * back icon from the style that is the default when the bar is built; each setter changes one view
 * and returns the bar.
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private static ITitleBarStyle defaultStyle = new LightBarStyle();
    private final ITitleBarStyle currentStyle;

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to FrameLayout, so title texts set in XML are not shown here,
     * unlike the library's bar, which reads them.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        leftView.setText("Back");
        titleView = addText(Gravity.CENTER);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        currentStyle = defaultStyle;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentStyle.getTitleSize(context));
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(currentStyle.getBackIcon(context), null, null, null);
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.BLACK);
        view.setPadding(24, 0, 24, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        view.setGravity(Gravity.CENTER_VERTICAL);
        return view;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitleSize(float sp) {
        titleView.setTextSize(sp);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, id, 0);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public ITitleBarStyle getCurrentStyle() {
        return currentStyle;
    }
}
