/*
 * Draws text by hand: onDraw walks the lines of the existing Layout and draws each at a shared
 * left offset, moving the baseline down one line height per line. Lines other than the last that
 * don't end in a newline go to drawJustifiedLine. That method spreads the characters over a width
 * derived from the screen width, not from the view's own width. The last line and lines ending in
 * a newline are drawn at their natural width.
 */
package com.quatetix.playlet.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.draledor.common.R;

public class JustifyTextView extends AppCompatTextView {
    //对齐的总宽度
    private int availableWidth;
    //绘制的基准线高度
    private int baselineY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the system display density and rounds half up; for example, 38 dp at density 3.0 gives
     * 114 px.
     */
    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    // 开始绘制一行文本的均匀分布
    private void drawJustifiedLine(Canvas canvas, float startLineX, String line, float lineWidth) {
        float x = startLineX;
        // The 1 is subtracted after the division. With 900 px available, 800 px of text and 10
        // characters, that gives 100 / 10 - 1 = 9 px after each character. The line is never empty
        // here because endsWithoutNewline rejects empty strings.
        float extraSpace = (availableWidth - lineWidth) / (line.length()) - 1;

        for (int i = 0; i < line.length(); i++) {
            String ch = String.valueOf(line.charAt(i));
            float charWidth = Layout.getDesiredWidth(ch, getPaint());
            // In lines starting with TIPS, indices 0 to 3 take the color_FF0000 resource and the
            // rest take color_a80_FFFFFF.
            if (line.startsWith("TIPS")) {
                if (i < 4) {
                    getPaint().setColor(getResources().getColor(R.color.color_FF0000));
                } else {
                    getPaint().setColor(getResources().getColor(R.color.color_a80_FFFFFF));
                }
                canvas.drawText(ch, x, baselineY, getPaint());
                // TIPS:后面颜色特殊处理
            } else {
                getPaint().setColor(getResources().getColor(R.color.color_a80_FFFFFF));
                canvas.drawText(ch, x, baselineY, getPaint());
            }
            // The paint color set in this loop is not restored, so later unjustified lines in the
            // same pass are drawn in the last color set here.
            x += charWidth + extraSpace;
        }
    }

    private boolean startsWithIndent(int lineNumber, String line) {
        // 判断是否以两个空格开始
        if (line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ') {
            return true;
        } else {
            return false;
        }
    }

    //判断一行的结尾是不是有换行
    private boolean endsWithoutNewline(String line) {

        // An empty line is treated as ending with a break, so it is never justified.
        if (line.length() == 0) {
            return false;
        }
        return line.charAt(line.length() - 1) != '\n';
    }

    /**
     * super.onDraw is not called, so the only text on screen comes from the drawText calls below.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 获取画笔
        TextPaint paint = getPaint();
        // Resets the color on each pass, undoing any color drawJustifiedLine left behind in the
        // previous pass.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // 计算可用宽度
        availableWidth = Resources.getSystem().getDisplayMetrics().widthPixels - dpToPx(38) * 2 - dpToPx(22) * 2; // 两边的 margin 和 padding
        // 获取文本内容
        String text = (String) this.getText();
        // 获取绘制的起始线高度
        baselineY = 0;
        // The first baseline sits one text size below the view's top, with no padding applied.
        baselineY += getTextSize();


        Layout layout = getLayout();
        if (layout != null) {
            // 计算最宽一行的宽度
            float maxWidth = 0;
            // The widest measured line sets the centring offset shared by every line.
            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                float width = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                if (width > maxWidth) {
                    maxWidth = width;
                }
            }
            Log.d("JustifyTextView", "MaxWidth:" + maxWidth);
            // 开始的X坐标
            float startLineX = Layout.getDesiredWidth(" ", getPaint()) + (availableWidth - maxWidth) / 2;
            // The offset is capped at 30 px. For example, a 10 px space, 720 px available and a
            // 600 px widest line give 10 + 60 = 70, which becomes 30.
            if (startLineX > 30) {
                startLineX = 30;
            }
            Log.d("JustifyTextView", "startLineX:" + startLineX);

            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                String line = text.substring(lineStart, lineEnd);
                // This natural width is what drawJustifiedLine stretches out to availableWidth.
                float lineWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                // 检查当前行是否为最后一行
                if (i == layout.getLineCount() - 1) {
                    // 如果是最后一行，不应用均匀分布
                    canvas.drawText(line, startLineX, baselineY, paint);
                } else {
                    // 检查当前行是否以换行符结束
                    if (endsWithoutNewline(line)) {
                        // This branch is reached only for non-last lines whose final character is
                        // not a newline, meaning lines the layout wrapped.
                        drawJustifiedLine(canvas, startLineX, line, lineWidth);
                    } else {
                        if (line.contains("\n")) {
                            line = line.replace("\n", "");
                        }
                        // A line that ends in a hard break is drawn at its natural width, with the
                        // break character removed.
                        canvas.drawText(line, startLineX, baselineY, paint);
                    }
                }
                // 计算行高，绘制下一行
                baselineY += getLineHeight();
            }
        }


    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }
}
