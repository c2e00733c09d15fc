/*
 * Renders one reader page. layoutPage splits the page rectangle into content, header and footer
 * areas. drawPage paints the text lines and then, unless indent mode is set, the chapter title, a
 * keep-screen-on badge in the header, and a footer holding a battery gauge, clock, page number and
 * optional footer text. Everything reads settings, the pager and the status provider through the
 * engine given to attach, and header and footer geometry come from layoutPage, so layoutPage must
 * run before drawPage. onPageReady registers theme, minute-tick and battery broadcasts that redraw
 * the current view, and recyclePage unregisters them.
 */
package com.quatetix.reader.readerlib.support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;

import com.draledor.base.ext.android.content.ContextExtKt;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.layout.SinglePageView;
import com.quatetix.reader.readerlib.marking.MarkingDrawer;
import com.quatetix.reader.readerlib.model.AbsLine;
import com.quatetix.reader.readerlib.model.DrawContext;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.utils.CommonBroadcastReceiver;
import reader.view.PageRenderer;
import reader.view.ReaderSettings;
import reader.view.RenderTargets;

public class PageDrawer implements PageRenderer {

    /**
     * Set by attach and cleared by destroy; layout and drawing read settings through it, so it
     * must be attached first.
     */
    public ReaderEngine controller;
    /**
     * Created on the first onPageReady and released in recyclePage; non-null means the broadcasts
     * are registered.
     */
    private CommonBroadcastReceiver eventReceiver;
    private MarkingDrawer markingDrawer;
    private Context context;

    /**
     * Area available to text lines; it is handed to the status provider at the end of layoutPage.
     */
    private final Rect contentRect = new Rect();

    private final Rect headerRect = new Rect();
    private final Rect footerRect = new Rect();
    private final Rect badgeRect = new Rect();

    /**
     * One instance is reused for every line; obtainRenderContext rebinds it to the current frame,
     * canvas and paint.
     */
    private DrawContext renderContext;
    /**
     * Set to 200dp on the first title draw; -1 means not yet computed.
     */
    private int titleMaxWidth = -1;
    /**
     * Battery charge as a 0..1 fraction for the footer gauge; it stays 0.8 until the first battery
     * broadcast arrives.
     */
    private float batteryLevel = 0.8f;

    public float getBatteryScale() {
        return batteryLevel;
    }

    @Override
    public void layoutPage(@NonNull SinglePageView view, @NonNull Rect rect) throws Exception {
        this.context = view.getContext();
        // content view
        ReaderSettings config = getReaderConfig();

        int spaceV = config.getPaddingTop();
        int spaceH = config.getPaddingLeft();

        int point_x = rect.left;
        int point_y = rect.top;
        int pointLimit_x = rect.right;
        int pointLimit_y = rect.bottom;

        contentRect.set(rect);

        contentRect.set(rect);

        // In plain layout only horizontal padding is removed, and the header and footer rects are
        // not recomputed, so they keep their previous values.
        if (config.isPlainLayout()) {
            contentRect.inset(spaceH, 0);
        } else {
            // Example: a 1080x1920 rect with left padding 40, top padding 80 and a 60px status bar
            // gives content from x 40 to 1040 and y 140 to 1840.
            contentRect.inset(spaceH, spaceV);
            contentRect.top += getReaderConfig().getStatusBarHeight();

            // The header starts as a top-padding-high strip at the page top; its bottom then moves
            // down by the status bar height and its top by the status bar plus 15dp.
            headerRect.set(point_x, point_y, pointLimit_x, point_y + spaceV);
            headerRect.inset(spaceH, 0);
            headerRect.top += ContextExtKt.dp2px(context, 15) + getReaderConfig().getStatusBarHeight();
            headerRect.bottom += getReaderConfig().getStatusBarHeight();

            // The footer is a top-padding-high strip at the bottom edge, inset only horizontally.
            footerRect.set(point_x, pointLimit_y - spaceV, pointLimit_x, pointLimit_y);
            footerRect.inset(spaceH, 0);
        }

        // 24dp tall, centred on the footer's vertical middle.
        int s = ContextExtKt.dp2px(context, 12);
        badgeRect.set(footerRect.left, footerRect.centerY() - s, footerRect.right, footerRect.centerY() + s);

        //更新数据
        controller.getStatusProvider().setData(contentRect);
    }

    public Rect getContentRect() {
        return contentRect;
    }

    @Override
    public void onPageReady(@NonNull SinglePageView view) {
        // Registers once per drawer; later ready calls reuse the receiver until recyclePage clears
        // it.
        if (null == eventReceiver) {
            (eventReceiver = new CommonBroadcastReceiver(view.getContext()) {
                @Override
                public void onActionReceived(@NonNull Context context, @NonNull Intent intent, @NonNull String action) {
                    switch (action) {
                        // A theme change redraws the page content before invalidating, while the
                        // tick and battery cases only invalidate so the footer clock and gauge
                        // repaint.
                        case "reader_lib_theme_changed":
                            ReaderPageView readerView = (ReaderPageView) controller.getPager().getCurrentView();
                            readerView.drawPage();
                            readerView.invalidate();
                            break;
                        case Intent.ACTION_TIME_TICK:
                            controller.getPager().getCurrentView().invalidate();
                            break;
                        case Intent.ACTION_BATTERY_CHANGED:
                            // Treats the raw level as 0..100, so 57 becomes 0.57; a missing extra
                            // gives 0.
                            int level = intent.getIntExtra("level", 0);
                            PageDrawer.this.batteryLevel = level / 100f;
                            controller.getPager().getCurrentView().invalidate();
                            break;
                    }
                }
            }).registerLocalActions("reader_lib_theme_changed");
            // Battery and minute-tick are system broadcasts, registered apart from the local theme
            // action.
            eventReceiver.registerActions(true, Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_TIME_TICK);
        }
    }

    private String footerText = "";

    public PageDrawer setFooterText(String text) {
        this.footerText = text;
        return this;
    }

    @Override
    public void drawPage(@Nullable PageData data, @NonNull SinglePageView view, @NonNull Canvas canvas, @NonNull TextPaint paint) throws Exception {
        //文字内容
        drawLines(data, view, canvas, paint);

        // Indent mode stops after the text lines, so no title, badge, footer or markings are
        // drawn.
        if (getReaderConfig().isIndent()) {
            return;
        }

        //标题
        drawChapterName(data, view.getContext(), canvas, headerRect, paint);
        drawTopAlarm(data, view.getContext(), canvas, headerRect, paint);

        //页码
        drawPageNumber(data, canvas, footerRect, view, paint);

        //划线
        if (markingDrawer != null && !getReaderConfig().isPlainLayout()) {
            markingDrawer.draw(canvas, view, data, paint);
        }
    }


    @Override
    public void attach(ReaderEngine controller) {
        this.controller = controller;
    }

    @Override
    public void destroy() {
        this.controller = null;
    }

    @Override
    public void setMarkingHandler(MarkingDrawer handler) {
        this.markingDrawer = handler;
    }

    @Override
    public void recyclePage(@NonNull SinglePageView view) {
        if (null != eventReceiver) {
            eventReceiver.unregisterAll();
            eventReceiver = null;
        }
    }

    //绘制当前页的行
    private void drawLines(PageData data, SinglePageView frame, Canvas canvas, TextPaint paint) {
        // A null page draws no lines; the header and footer steps then return through shouldSkip.
        if (null == data) {
            return;
        }

        List<AbsLine> lines = data.getLineList();

        for (AbsLine line : lines) {
            // Resetting before each line keeps styles set while rendering the previous line from
            // carrying over.
            resetPaint(paint);

            RenderTargets targets = obtainRenderContext(data, frame, canvas, paint);
            line.dispatchRender(targets);

            // Debug mode outlines each line's bounds and the content area, then restores the paint
            // style.
            if (getReaderConfig().isDebugDraw()) {
                Paint.Style style = paint.getStyle();
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(line.getRectF(), paint);
                canvas.drawRect(contentRect, paint);
                paint.setStyle(style);
            }
        }
    }


    /**
     * Header and footer decorations are left out for a missing or empty page and in plain layout.
     */
    public boolean shouldSkip(PageData data) {
        return (null == data ||
                data.getLineList().isEmpty() ||
                getReaderConfig().isPlainLayout());
    }

    //标题
    private void drawChapterName(PageData data, Context context, Canvas canvas, Rect headerRect, Paint paint) {

        if (shouldSkip(data)) {
            return;
        }

        if (TextUtils.isEmpty(data.getName())) {
            return;
        }
        String text = data.getName();
        resetPaint(paint);

        paint.setColor(getReaderConfig().getBackgroundColor());
        paint.setTextSize(titleTextSize(context));
        if (titleMaxWidth <= 0) {
            titleMaxWidth = ContextExtKt.dp2px(controller.getContext(), 200);
        }

        // Titles wider than the limit are cut so the kept prefix plus an ellipsis fits; for
        // example, a 600px limit with a 30px-wide "..." keeps as many characters as fit in 570px.
        if (paint.measureText(text) > titleMaxWidth) {
            int cut = paint.breakText(text, true, titleMaxWidth - paint.measureText("..."), null);
            text = text.substring(0, cut) + "...";
        }

        // The baseline sits 8dp below the header top.
        canvas.drawText(text, headerRect.left, headerRect.top + ContextExtKt.dp2px(context, 8), paint);

    }

    /**
     * Settings come from the engine's page provider, so every caller needs an attached controller.
     */
    private ReaderSettings getReaderConfig() {
        return controller.getPageProvider();
    }

    //页码
    private void drawPageNumber(PageData data, Canvas canvas, Rect footerRect, FrameLayout readerPageView, Paint paint) {

        if (shouldSkip(data)) {
            return;
        }

        // With a page count of zero or less the whole footer is skipped, including the battery
        // gauge and clock.
        if (data.getOriginalPageCount() <= 0) {
            return;
        }

        Context context = readerPageView.getContext();
        resetPaint(paint);

        paint.setTextSize(titleTextSize(context));
        paint.setColor(getReaderConfig().getBackgroundColor());
        float textHeight = paint.descent() - paint.ascent();

        String pageNumText = formatPageIndex(data);

        //text width
        int textWidth = (int) paint.measureText(pageNumText);
        int x = footerRect.right - textWidth;

        float _lastTextBaseY;


        // Centres the text line vertically in the footer; for example, top 1840, height 80, text
        // height 50 and descent 10 give 1840 + 15 + 50 - 10 = 1895.
        if (data.getOriginalPageCount() > 0) {
            //calculate it
            _lastTextBaseY = footerRect.top
                    + (footerRect.height() - textHeight) / 2
                    + textHeight
                    - paint.descent();
        } else {
            _lastTextBaseY = footerRect.top - ContextExtKt.dp2px(context, 10);
        }

        // The battery outline is as wide as the string "xxx"; its bottom is 1dp above the baseline
        // and its height is the text size minus 2dp.
        int t1 = (int) paint.measureText("xxx");
        int t2 = (int) paint.getTextSize();
        int t3 = ContextExtKt.dp2px(context, 6);
        int t4 = ContextExtKt.dp2px(context, 2);
        Rect r1 = new Rect(footerRect.left, ((int)_lastTextBaseY + ContextExtKt.dp2px(context, 3)) - t2, footerRect.left + t1, (int)_lastTextBaseY + ContextExtKt.dp2px(context, 3) - t4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(r1, paint);
        // The fill sits 2px inside the 1px outline, and its width scales with the battery
        // fraction; a 40px outline at 0.5 fills 37 * 0.5 = 18.5px.
        RectF r2 = new RectF(r1.left + 1 + 1, r1.top + 1 + 1, r1.left + 1 + 1 + (r1.width() - 2 - 1)*getBatteryScale(), r1.bottom - 1 - 1);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(r2, paint);

        // The battery tip is a 2dp-wide, 4dp-tall nub attached to the outline's right edge.
        Rect r3 = new Rect(r1.right, (int)_lastTextBaseY + ContextExtKt.dp2px(context, 3) - (t2+t3)/2, r1.right + t4
                , (int)_lastTextBaseY + ContextExtKt.dp2px(context, 3) - (t2+t3)/2 + t3 -t4);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(r3, paint);


        // The clock starts 4dp right of the tip, in 24-hour HH:mm, on the shared baseline.
        canvas.drawText(DateFormat.format("HH:mm", System.currentTimeMillis()).toString(), r3.right + ContextExtKt.dp2px(context, 4), _lastTextBaseY, paint);

        // The page number is right-aligned to the footer edge, using x from above, and is drawn
        // only when the pager allows it.
        if (controller.getPager().isPageNumberVisible())
            canvas.drawText(pageNumText, x, _lastTextBaseY, paint);

        if (TextUtils.isEmpty(footerText)) {
            return;
        }

        // Footer text is centred across the full screen width, not the footer rect.
        float sx = (ContextExtKt.getScreenWidth(context) - paint.measureText(footerText)) / 2;
        canvas.drawText(footerText, sx, _lastTextBaseY, paint);
    }

    private String formatPageIndex(@NonNull PageData data) {
        // Shows the index 1-based; for example, index 4 of 20 pages gives "5/20".
        return (data.getOriginalIndex() + 1) + "/" + data.getOriginalPageCount();
    }

    private float titleTextSize(Context context) {
        return ContextExtKt.dp2px(context, 14);
    }

    private void drawTopAlarm(PageData data, Context context, Canvas canvas, Rect headerRect, Paint paint) {
        // The badge is drawn only for a page with lines and a name, outside plain layout, while
        // keep-screen-on is set.
        if (shouldSkip(data)) {
            return;
        }

        if (TextUtils.isEmpty(data.getName())) {
            return;
        }

        if (!controller.getPageProvider().isKeepScreenOn()) {
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_read_top_alarm_clock);
        String text = "听书不奖励金币";

        // Refreshes the three colours for the current brightness before they are used below.
        updateAlarmColors();

        float PADDING = ContextExtKt.dp2px(context, 4);
        float SPACING = ContextExtKt.dp2px(context, 4);

        float textWidth = paint.measureText(text);
        float textXRadius = bitmap.getHeight() / 2f + PADDING;

        // Places the icon so that icon, spacing, text and the right cap end one header-left margin
        // away from the screen's right edge.
        float imgLeft = (float) ContextExtKt.getScreenWidth(context) - headerRect.left - bitmap.getWidth() - textWidth - SPACING - textXRadius;
        // Puts the icon's top at the header top minus half its height plus 4dp; a 48px icon with
        // 4dp as 12px sits 12px above the header top.
        float imgTop = (float) headerRect.top - (bitmap.getHeight() - ContextExtKt.dp2px(context, 8)) / 2;

        float bgLeft = imgLeft + bitmap.getWidth() / 2f - textXRadius;
        float bgTop = imgTop  - PADDING;
        float bgRight = bgLeft + textXRadius * 2;
        float bgBottom = imgTop + bitmap.getHeight() + PADDING;


        paint.setColor(alarmBgColor);

        // A left half-circle cap plus the rect behind the icon form the opaque start of the pill.
        canvas.drawArc(bgLeft, bgTop, bgRight, bgBottom, 90, 180, true, paint);
        canvas.drawRect(imgLeft + bitmap.getWidth() / 2f, bgTop, imgLeft + bitmap.getWidth() + PADDING, imgTop + bitmap.getHeight() + PADDING, paint);

        float textLeft = imgLeft + bitmap.getWidth() + PADDING;
        float textTop = bgTop;
        float textRight = textLeft + textWidth;
        float textBottom = imgTop + bitmap.getHeight() + SPACING;


        // The text section and its right half-circle cap are drawn at alpha 160, and alpha returns
        // to 255 for the icon.
        paint.setAlpha(160);
        canvas.drawRect(textLeft, textTop, textRight, textBottom, paint);
        canvas.drawArc(textRight - textXRadius, textTop, textRight + textXRadius, textBottom, 270, 180, true, paint);

        paint.setAlpha(255);
        // SRC_IN tints opaque pixels with the alarm colour; the filter stays on the paint, so the
        // label drawn afterwards is tinted too.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(alarmColor, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);

        canvas.drawBitmap(bitmap, imgLeft + SPACING / 2f, imgTop, paint);

        paint.setColor(alarmTextBgColor);

        canvas.drawText(text, imgLeft + bitmap.getWidth() + SPACING * 2, headerRect.top + ContextExtKt.dp2px(context, 8), paint);

    }

    private int alarmBgColor = 0;
    private int alarmTextBgColor = 0;
    private int alarmColor = 0;

    /**
     * Brightness values 1 to 5 each select a colour set; any other value keeps the previous
     * colours, or 0 before the first match. It reads the context captured by layoutPage.
     */
    public void updateAlarmColors() {
        switch (controller.getPageProvider().getBrightness()) {
            case 1:
                alarmColor = ContextCompat.getColor(context, R.color.read_top_alarm_color_1);
                alarmBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_bg_color_1);
                alarmTextBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_1);
                break;
            case 2:
                alarmColor = ContextCompat.getColor(context, R.color.read_top_alarm_color_2);
                alarmBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_bg_color_2);
                alarmTextBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_2);
                break;
            case 3:
                alarmColor = ContextCompat.getColor(context, R.color.read_top_alarm_color_3);
                alarmBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_bg_color_3);
                alarmTextBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_3);
                break;
            case 4:
                alarmColor = ContextCompat.getColor(context, R.color.read_top_alarm_color_4);
                alarmBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_bg_color_4);
                alarmTextBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_4);
                break;
            case 5:
                alarmColor = ContextCompat.getColor(context, R.color.read_top_alarm_color_5);
                alarmBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_bg_color_5);
                alarmTextBgColor = ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_5);
                break;
        }
    }

    private RenderTargets obtainRenderContext(@NonNull PageData data, SinglePageView frame, Canvas canvas, TextPaint paint) {
        // Created on first use with the current frame; the later calls below rebind it on every
        // line.
        if (renderContext == null) {
            renderContext = new DrawContext(controller, "", frame, canvas, paint);
        }
        String text = data.getChapterId() + data.getIndex();

        renderContext.setText(text);
        renderContext.setFrameLayout(frame);
        renderContext.setCanvas(canvas);
        renderContext.setTextPaint(paint);

        return renderContext;
    }


    /**
     * reset also clears the colour filter left by drawTopAlarm; anti-aliasing is re-enabled and
     * the default typeface restored for each draw step.
     */
    private void resetPaint(Paint paint) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(null);
    }

}
