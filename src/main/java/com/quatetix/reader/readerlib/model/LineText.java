/*
 * Holds one laid-out line of chapter text and paints it. Layout code fills the fields through the
 * setters: text, font size and type, measured ascent and descent, spacing, indent and character
 * ranges. Page code then stacks lines by getMeasuredHeight and paints each with render inside the
 * rectangle the base class gives through getRectF. Both methods use the same ascent and
 * verticalMargin, so the baseline lands where the measured height expects it. With forceSpacing
 * set, the characters are drawn one at a time with even gaps so the line reaches the right edge.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import reader.view.ReaderSettings;
import reader.view.RenderTargets;

/**
 * A line of chapter text: the characters it holds, where they sit in the chapter and paragraph,
 * and the font metrics it was measured with.
 */
public class LineText extends AbsLine {
    private String text = "";
    /**
     * Only 1 selects the reader's chosen typeface in render; any other value draws with the
     * default typeface.
     */
    private int textType;
    private int textSize;
    /**
     * Paint font metrics give a negative ascent, so descent - ascent is the full text height and
     * render subtracts ascent to reach the baseline.
     */
    private float ascent;
    private float descent;
    /**
     * Half of the line spacing: it is counted once above and once below the text.
     */
    private float verticalMargin;
    private float indentOffset;
    private boolean forceSpacing;
    private int contentStartIndex;
    private int contentEndIndex;
    private int paragraphIndex;
    private int paragraphStartIndex;
    private int paragraphEndIndex;

    /**
     * Text height plus the line spacing, split evenly above and below the text.
     */
    @Override
    public float getMeasuredHeight() {
        // With ascent -30, descent 8 and verticalMargin 6, the line is 38 + 12 = 50 pixels tall.
        return descent - ascent + verticalMargin * 2;
    }

    @Override
    public void render(@NonNull RenderTargets targets) {
        ReaderSettings settings = targets.getReaderView().getPageProvider();
        TextPaint paint = targets.getTextPaint();
        Canvas canvas = targets.getCanvas();
        paint.setTextSize(textSize);
        paint.setColor(settings.getStatusBarColor());
        paint.setTypeface(textType == 1 ? settings.getTypeface() : settings.getDefaultTypeface());

        RectF rect = getRectF();
        float x = rect.left + indentOffset;
        // The text box starts verticalMargin below the rect top plus the base class margin, and
        // -ascent moves down to the baseline: top 100, margin 0, verticalMargin 6 and ascent -30
        // give baseline 136.
        float baseline = rect.top + getMarginTop() + verticalMargin - ascent;
        // With fewer than two characters there is no gap to spread and the division below would be
        // by zero, so such lines are drawn in one call like normally spaced ones.
        if (!forceSpacing || text.length() < 2) {
            canvas.drawText(text, x, baseline, paint);
            return;
        }
        // The line was ended early so that punctuation does not open the next line: the room left
        // is spread between the characters so the line still reaches the right edge.
        float gap = (rect.right - x - paint.measureText(text)) / (text.length() - 1);
        // With the right edge at 1000, x at 40 and 5 characters measuring 900, each of the 4 gaps
        // is 15, so the last character ends at 1000.
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, baseline, paint);
            // Each character advances by its own measured width plus the gap, so glyphs of
            // different widths keep their shapes.
            x += paint.measureText(text, i, i + 1) + gap;
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setAscent(float ascent) {
        this.ascent = ascent;
    }

    public void setDescent(float descent) {
        this.descent = descent;
    }

    public void setVerticalMargin(float verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    public void setIndentOffset(float indentOffset) {
        this.indentOffset = indentOffset;
    }

    public void setForceSpacing(boolean forceSpacing) {
        this.forceSpacing = forceSpacing;
    }

    /**
     * Inclusive character range of this line inside the chapter's paragraph text.
     */
    public void setContentIndex(int start, int end) {
        this.contentStartIndex = start;
        this.contentEndIndex = end;
    }

    public int getContentStartIndex() {
        return contentStartIndex;
    }

    public int getContentEndIndex() {
        return contentEndIndex;
    }

    /**
     * The paragraph the line belongs to and its inclusive character range inside that paragraph.
     */
    public void setParagraphInfo(int paragraphIndex, int start, int end) {
        this.paragraphIndex = paragraphIndex;
        this.paragraphStartIndex = start;
        this.paragraphEndIndex = end;
    }

    public int getParagraphIndex() {
        return paragraphIndex;
    }

    @Override
    public String toString() {
        return "LineText{paragraph=" + paragraphIndex + " [" + paragraphStartIndex + ".." + paragraphEndIndex
                + "], text='" + text + "'}";
    }
}
