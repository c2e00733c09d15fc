/*
 * Splits a chapter's text segments into display lines for the reader's pages. createLayout walks
 * each segment, picks its font size and typeface by segment type, and calls addLine repeatedly on
 * the text that remains. addLine measures how many characters fit, moves the break around Chinese
 * punctuation and back to the last space, and appends a LineText with offsets, font metrics and
 * margins. The shared textPaint is reconfigured on every call. attach must supply the engine
 * before layout because getExtraSpacing reads it, and destroy clears it.
 */
package com.quatetix.reader.readerlib.support;

import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.ChapterContent;
import com.quatetix.reader.readerlib.model.LineText;
import com.quatetix.reader.readerlib.model.ParseResult;
import com.quatetix.reader.readerlib.model.TextSegment2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.quatetix.playlet.common.util.AppLogger;
import reader.view.PageLayoutFactory;
import reader.view.ReaderSettings;

/**
 * 基础的行布局
 *
 */
public class TextLineParser implements PageLayoutFactory {
    /**
     * Set by attach and cleared by destroy; getExtraSpacing dereferences it during layout.
     */
    protected ReaderEngine readerContext;

    protected final TextPaint textPaint = new TextPaint();

    protected float getExtraSpacing(float lineTextSize) {
        // The extra space is the rounded line height minus the font size. For size 40, a title
        // size setting of 2 gives round(60) - 40 = 20; any other value gives round(70) - 40 = 30.
        return Math.round(lineTextSize * (readerContext.getPageProvider().getChapterTitleSize() == 2 ? 1.5f : 1.75f)) - lineTextSize;
    }

    protected int getFontSize(TextSegment2 text, ReaderSettings settings) {
        // Type 1 takes its size from the line height setting. Every other type, including 2, uses
        // the normal text size.
        if (text.type == 1) {
            return settings.getLineHeight();
        } else if (text.type == 2) {
            return settings.getTextSize();
        } else {
            return settings.getTextSize();
        }
    }

    // 断行位置遇到标点时，调整断行位置以避免标点出现在行首
    protected int adjustBreakForPunctuation(TextPaint textPaint, String text, int breakIndex, float maxWidth) {
        // A break at or past the end means the rest fits on one line, so no adjustment is made.
        if (breakIndex >= text.length()) {
            return breakIndex;
        }

        float textWidth1 = textPaint.measureText(text, 0, breakIndex);
        // The width of one "a" is the threshold for whether there is room left to pull a
        // punctuation mark onto this line.
        float words = textPaint.measureText("a");
        int punctuations = breakIndex + 1;
        // The single character that would start the next line.
        String temp = text.subSequence(breakIndex, punctuations).toString();

        if (Pattern.matches("[、，。！？：“”（）]", temp)) {
            float leftSpace = maxWidth - textWidth1;
            // If more than one "a" width is still free, the punctuation is pulled onto this line,
            // and the next character too if it is punctuation (e.g. "。”"). Otherwise the last
            // character moves down with it, and one more moves if that character is punctuation too.
            if (leftSpace > words) {
                breakIndex = punctuations;
                if (breakIndex < text.length()) {
                    // Both indexes are equal here, so this is the single character after the
                    // pulled-in punctuation.
                    String temp2 = text.subSequence(punctuations, breakIndex + 1).toString();
                    if (Pattern.matches("[、，。！？：“”（）]", temp2)) {
                        breakIndex = breakIndex + 1;
                    }
                }

            } else {
                breakIndex = breakIndex - 1;
                String tt = text.subSequence(breakIndex, breakIndex + 1).toString();
                if (Pattern.matches("[、，。！？：“”（）]", tt)) {
                    breakIndex = breakIndex - 1;
                }
            }
        }
        return breakIndex;
    }

    /**
     * 添加一行需要显示的文本
     */
    protected int addLine(TextSegment2 textSegment2, float fontSize, float indentLeft, float contentWidth, String text, List<AbsLine> lines,
                          ReaderSettings settings, int endIndex, int paragraphIndex, int currentParagraphStart) {
        // Output slot required by breakText; the measured width itself is not read afterwards.
        float[] measuredWidth = new float[1];
        int type = textSegment2.type;
        // The size and typeface are set on each call because the break and the ascent and descent
        // read below depend on them.
        textPaint.setTextSize(fontSize);
        if (type == 1) {
            textPaint.setTypeface(settings.getTypeface());
        } else {
            textPaint.setTypeface(settings.getDefaultTypeface());
        }
        //计算一行能容纳的字符数
        int breakIndex = textPaint.breakText(text, 0, Math.min(50, text.length()), true, contentWidth + 1, measuredWidth);
        int lineEndIndex = adjustBreakForPunctuation(textPaint, text, breakIndex, contentWidth);

        // True when the punctuation rule pushed characters down, which leaves the line shorter
        // than the width that was measured.
        boolean forceSpacingWords = breakIndex > lineEndIndex;
        String lineText = text.substring(0, lineEndIndex);
        // This wraps at words. If more text follows and the line does not already end in a space,
        // the line is cut just after its last space. For example, "hello world foo" broken at 13
        // gives "hello world f", whose last space is at 11, so the line becomes "hello world " (12
        // characters). A space at index 0 alone is ignored.
        if (!lineText.equals("\n") && text.substring(lineEndIndex).length() != 0 && !lineText.endsWith(" ")) {
            int lastSpaceIndex = lineText.lastIndexOf(" ");
            if (lastSpaceIndex > 0) {
                lineEndIndex = lastSpaceIndex + 1;
                lineText = text.substring(0, lineEndIndex);
            }
        }
        LineText lineText2 = new LineText();
        if (2 == type) {
            lineText2.setIndentOffset(indentLeft);
        }
        // Inclusive range measured from the segment's start. A 12-character first line covers
        // 0..11, and the next line starts at 12.
        lineText2.setContentIndex(endIndex, endIndex + lineEndIndex - 1);
        // For segments other than type 2 the caller never advances currentParagraphStart, so each
        // of their lines starts its range at 0.
        lineText2.setParagraphInfo(paragraphIndex, currentParagraphStart, currentParagraphStart + lineEndIndex - 1);
        lineText2.setTextType(type);
        lineText2.setForceSpacing(forceSpacingWords);
        lineText2.setText(lineText);
        lineText2.setTextSize((int) fontSize);
        lineText2.setDescent(textPaint.descent());
        lineText2.setAscent(textPaint.ascent());
        // Half of the extra spacing goes above the line and half below.
        lineText2.setVerticalMargin(getExtraSpacing(fontSize) / 2);
        if (1 == type) {
            // Only the first line of a type 1 segment starts at 0 and gets this top margin.
            if (lineText2.getContentStartIndex() == 0) { //如果是标题和内容之间的间隔
                lineText2.setMarginTop(getExtraSpacing(fontSize) * 2F);
            }
            // The line that consumes the rest of a type 1 segment gets double the extra spacing
            // below it.
            if (lineEndIndex == text.length()) {
                lineText2.setMarginBottom(getExtraSpacing(fontSize) * 2F);
            }
        }
        lines.add(lineText2);
        // The number of characters consumed; the caller uses it to advance both offsets and to cut
        // the remaining text.
        return lineEndIndex;
    }

    protected void addParagraphSpacing(String title, List<AbsLine> lines, ReaderSettings settings) {
        // Requires at least one line. createLayout calls this only after addLine has added one.
        AbsLine lastLine = lines.get(lines.size() - 1);
        lastLine.setMarginBottom(lastLine.getMarginBottom() + settings.getPaddingBottom()); //段落之间间隔
    }

    @Override
    public void attach(ReaderEngine readerContext) {
        this.readerContext = readerContext;
    }

    @Override
    public void destroy() {
        readerContext = null;
    }


    /**
     * 将章节的文本处理为多个行的对象
     */
    @NonNull
    @Override
    public ParseResult createLayout(@NonNull ChapterContent chapterContent) {
        // An empty chapter and a viewport with no width both produce an empty result rather than
        // an exception.
        if (chapterContent.getLines().isEmpty()) {
            return new ParseResult();
        }
        int width = chapterContent.getController().getStatusProvider().getViewport().width();
        if (width <= 0) {
            AppLogger.warn("fail to parseLine text because of content rect is empty");
            return new ParseResult();
        }
        ReaderSettings settings = chapterContent.getController().getPageProvider();
        // Starts at -1 so the first type 2 segment becomes paragraph 0.
        int paragraphIndex = -1;
        float indentLeft = 0;
        ArrayList<AbsLine> lines = new ArrayList<>();
        for (TextSegment2 segment2 : chapterContent.getLines()) {
            String text = segment2.content;
            int segmentType = segment2.type;
            int lineTextSize = this.getFontSize(segment2, settings);
            // The size is set here so the indent below is measured at this segment's font size;
            // addLine sets it again for each line.
            this.textPaint.setTextSize((float) lineTextSize);
            float availableWidth = (float) width;
            int endIndex = 0;
            int currentParagraphStart = 0;
            if (segmentType == 2) {
                if (settings.isParagraphIndentEnabled()) {
                    // The indent is the width of two ideographic spaces (U+3000).
                    indentLeft = this.textPaint.measureText("\u3000\u3000");
                }
                ++paragraphIndex;
                // Only the first line of a paragraph is narrowed by the indent. Lines after it get
                // the full width and no indent.
                availableWidth -= indentLeft;
                this.textPaint.setTypeface(settings.getDefaultTypeface());
            } else {
                this.textPaint.setTypeface(settings.getTypeface());
                indentLeft = 0;
            }

            while (true) {
                int length = this.addLine(segment2, (float) lineTextSize, indentLeft, availableWidth, text, lines, settings, endIndex, paragraphIndex, currentParagraphStart);
                endIndex += length;
                if (segmentType == 2) {
                    currentParagraphStart += length;
                }

                // Once the whole remainder fits, the last line gets the paragraph spacing and the
                // loop moves to the next segment.
                if (length >= text.length()) {
                    this.addParagraphSpacing(chapterContent.getTitle(), lines, settings);
                    break;
                }
                text = text.substring(length);
                availableWidth = (float) width;
                indentLeft = 0;
            }
        }

        // In plain layout the first line is pushed down by the top padding plus the status bar
        // height.
        if (settings.isPlainLayout()) {
            AbsLine lineText = lines.get(0);
            lineText.setMarginTop(lineText.getMarginTop() + chapterContent.getController().getPageProvider().getPaddingTop() + chapterContent.getController().getPageProvider().getStatusBarHeight());
        }

        return new ParseResult(lines);
    }

}
