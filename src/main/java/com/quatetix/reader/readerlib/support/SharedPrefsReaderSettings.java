/*
 * Implements ReaderSettings over a private SharedPreferences file opened from the application
 * context, with some values fixed in code and a few held only in fields. Setters write through
 * apply, and those for text size, line spacing mode, theme, the visible flag, eye protection and
 * page-turn mode also send a broadcast so other reader parts can react. The theme number read by
 * getBrightness selects the drawable and colors in the switch methods. The page-turn mode is
 * cached at construction and drives isShowPageNumber, isIndent and isPlainLayout. A day-of-year
 * check over SharedPrefs keys gives a count and a time amount that read as zero on any other day.
 */
package com.quatetix.reader.readerlib.support;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;

import com.draledor.base.util.SharedPrefs;
import com.quatetix.reader.readerlib.BuildConfig;
import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderEngine;

import java.util.Calendar;

import reader.view.ReaderSettings;
import util.BroadcastUtil;
import com.draledor.base.ext.android.content.ContextExtKt;

/**
 * Reader settings kept in the "reader_lib_config_cache" preferences file, plus a per-day counter
 * kept through SharedPrefs. Several setters and getters with unrelated names share one key, so
 * renaming a key string must change both sides: setTypefaceIndex/getFontIndex,
 * setEyeCareLevel/getChapterTitleSize, setBrightness/getAnimationDuration,
 * setVolumeKeyTurn/isImmersive, setIndent/isVerticalScroll, setFullScreen/isEyeCare,
 * setShowPageNumber/isShowTime, and setBackgroundIndex with getBrightness and getColumnCount.
 */
public class SharedPrefsReaderSettings implements ReaderSettings {

    /**
     * Application context, so this object keeps no reference to a shorter-lived Context such as an
     * Activity.
     */
    protected final Context appContext;
    protected final SharedPreferences prefs;
    /**
     * Cached page-turn mode; setPageTurnMode compares against it, and it can differ from the
     * stored value because mode 5 is never written.
     */
    private int pageTurnMode;
    /**
     * Memory only: set by setAnimationDuration, returned by getStatusBarHeight, and 0 until set.
     */
    private int readProgress;
    /**
     * Memory only and false on each new instance; when true, isKeepScreenOn returns true and
     * isShowPageNumber returns false.
     */
    private boolean audioReadMode;

    public SharedPrefsReaderSettings(Context context) {
        this.appContext = context.getApplicationContext();
        // prefs must be assigned before getPageTurnMode on the next line reads it. getPrefs is
        // public and can be overridden, and such an override runs before the subclass's own fields
        // are initialized.
        this.prefs = getPrefs(appContext);
        pageTurnMode = getPageTurnMode();
    }

    @Override
    public String getFontName() {
        // No font name is stored; setFontName ignores its argument and this returns null.
        return null;
    }

    @Override
    public void setFontName(String fontName) {
    }

    @Override
    public int getParagraphSpacing() {
        // Returns the stored count only when last_day equals today's day of year, otherwise 0; the
        // count defaults to 1 when missing. Only the day of the year is stored and compared, so
        // the same day in another year also matches.
        int mData = (int) (Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        int num = (int) (SharedPrefs.INSTANCE.getInt("reward_audio_read_book_times", 1));

        int lastDay = (int) (SharedPrefs.INSTANCE.getInt("last_day", -1));
        if (mData != lastDay) {
            num = 0;
        }

        return num;
    }

    @Override
    public int getPageHeight() {
        // Same day check, but with default 0: for example, last_day 120 read on day 121 gives 0
        // even if 1800 is stored.
        int mData = (int) (Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

        int mValue = 0;

        int lastDay = (int) (SharedPrefs.INSTANCE.getInt("last_day", -1));
        if (mData == lastDay) {
            mValue = (int) SharedPrefs.INSTANCE.getInt("reward_audio_read_book_time", 0);
        }

        return mValue;
    }

    @Override
    public void setTitleSize(int titleSize) {
        // Moving last_day to today before the write makes getPageHeight return titleSize for the
        // rest of the day; the count key is left unchanged.
        int mData = (int) (Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

        int lastDay = (int) (SharedPrefs.INSTANCE.getInt("last_day", -1));
        if (mData != lastDay) {
            SharedPrefs.INSTANCE.putValue("last_day", mData);
        }
        SharedPrefs.INSTANCE.putValue("reward_audio_read_book_time", titleSize);
    }

    @Override
    public void setTypefaceIndex(int typefaceIndex) {
        // The same key that getFontIndex reads.
        prefs.edit().putInt("shared_read_auto_read_time", typefaceIndex).apply();
    }

    @Override
    public void setTextSize(int size) {
        // Stored in pixels as passed; getTextSize and getLineHeight read it back.
        prefs.edit().putInt("reader_lib_para_text_size", size).apply();
        sendBroadcast(new Intent("reader_lib_action_text_size_changed"));
    }

    @Override
    @Dimension
    public int getTitleSize() {
        return dpToPxInt(16);
    }

    @Override
    public int getTitleColor() {
        // Default 5 when unset.
        return (int) prefs.getInt("shared_read_auto_read_speed", 5);
    }

    @Override
    public void setTitleColor(int textColor) {
        prefs.edit().putInt("shared_read_auto_read_speed", textColor).apply();
    }

    @Override
    public int getBackgroundIndex() {
        // Returns 5 no matter what setBackgroundIndex stored.
        return 5;
    }

    @Override
    public void setBackgroundIndex(int index) {
        // apply runs only inside the second if, so when index already equals the stored theme, the
        // day-theme put below is discarded with the editor. Index 5 is never saved as the day
        // theme, so getColumnCount keeps the last other value.
        SharedPreferences.Editor editor = prefs.edit();

        if (index != 5) {

            editor.putInt("reader_lib_reader_day_theme", index);
        }

        // getBrightness reads reader_lib_theme, so the write and the broadcast happen only on a
        // real change.
        if (getBrightness() != index) {
            editor.putInt("reader_lib_theme", index)
                    .apply();

            sendBroadcast(new Intent("reader_lib_theme_changed"));
        }

    }


    @Override
    public int getChapterTitleSize() {
        // Default 1; written by setEyeCareLevel.
        return prefs.getInt("reader_lib_line_spacing_mode", 1);
    }

    @Override
    public int getLineHeight() {
        // Text size plus 3 dp; if dp2px maps 22 dp to 44 px and 3 dp to 6 px, the default line
        // height is 50 px.
        return getTextSize() + dpToPxInt(3);
    }

    @Override
    public int getTextSize() {
        // With nothing stored, the default of 22 dp is converted to pixels on every call.
        return prefs.getInt("reader_lib_para_text_size", dpToPxInt(22));
    }


    public SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("reader_lib_config_cache", Context.MODE_PRIVATE);
    }


    @Override
    public float getLineSpacingMultiplier() {
        // Float default 5 when unset.
        return prefs.getFloat("shared_audio_read_speed", 5);
    }


    @Override
    public int getFontIndex() {
        // Returns 0 if getPrefs gave null.
        if (prefs == null) {
            return 0;
        }

        return prefs.getInt("shared_read_auto_read_time", 0);
    }

    @Override
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {

        prefs.edit().putFloat("shared_audio_read_speed", lineSpacingMultiplier).apply();


    }

    @Override
    public boolean isBold() {
        return true;
    }

    @Override
    public boolean isEyeCare() {
        return prefs.getBoolean("shared_read_idea_visible", true);
    }

    @Override
    public void setEyeCareLevel(int eyeCareLevel) {
        prefs.edit().putInt("reader_lib_line_spacing_mode", eyeCareLevel).apply();
        sendBroadcast(new Intent("reader_lib_action_line_spacing_mode_changed"));
    }

    @Override
    public int getBrightness() {
        // Default 1; the color and background switches and isFullScreen treat this value as the
        // theme number.
        return prefs.getInt("reader_lib_theme", 1);

    }

    @Override
    public void setBrightness(int brightness) {

        // Read back by getAnimationDuration, with default 100.
        prefs.edit().putInt("key_screen_brightness", brightness).apply();
    }

    @Override
    public int getAnimationDuration() {

        return prefs.getInt("key_screen_brightness", 100);
    }

    @Override
    public void setAnimationDuration(int animPageSnap) {

        this.readProgress = animPageSnap;
    }

    @Override
    public void setVolumeKeyTurn(boolean enabled) {
        prefs.edit().putBoolean("shared_read_volume_turn_page", enabled).apply();
    }

    @Override
    public boolean isVerticalScroll() {
        return prefs.getBoolean("shared_read_is_brightness_auto", true);
    }

    @Override
    public int getPageTurnMode() {
        return prefs.getInt("reader_lib_page_turn_mode", 2);
    }

    @Override
    public void setPageTurnMode(int pageTurnMode) {
        // Only a change sends the broadcast, which carries the new and old modes. Mode 5 is
        // broadcast and cached but not stored, so a new instance starts from the last other mode,
        // or 2 if none: with 2 stored, setPageTurnMode(5) broadcasts 5 with old 2, and the next
        // instance reads 2.
        if (this.pageTurnMode != pageTurnMode) {
            if (pageTurnMode != 5) {

                prefs.edit().putInt("reader_lib_page_turn_mode", pageTurnMode).apply();
            }
            Intent i = new Intent("reader_lib_action_page_turn_mode_changed");
            i.putExtra("key_turn_mode", pageTurnMode);
            i.putExtra("key_old_turn_mode", this.pageTurnMode);
            sendBroadcast(i);
        }
        // Assigned after the broadcast so the old-mode extra above gets the previous value.
        this.pageTurnMode = pageTurnMode;
    }

    @Override
    public boolean isVerticalPage() {
        return false;
    }

    @Override
    public int getColumnCount() {
        // Default 1; set by setBackgroundIndex for indexes other than 5.
        return prefs.getInt("reader_lib_reader_day_theme", 1);
    }

    @Override
    public int getTextAlign() {
        return 5;
    }

    @Override
    public boolean isImmersive() {
        // Default false here; setVolumeKeyTurn writes the same key.
        return (boolean) prefs.getBoolean("shared_read_volume_turn_page", false);
    }

    @Override
    public boolean isKeepScreenOn() {
        return audioReadMode;
    }

    @Override
    public void setAudioReadMode(boolean audioReadMode) {
        this.audioReadMode = audioReadMode;
    }

    @Override
    public boolean isShowBattery() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        // True only for theme 5.
        return getBrightness() == 5;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        prefs.edit().putBoolean("shared_read_idea_visible", fullScreen).apply();
        sendBroadcast(new Intent("reader_lib_idea_visible_changed"));
    }


    @Override
    public boolean isAutoBrightness() {
        return prefs.getBoolean("reader_lib_key_is_eye_protect_open", false);
    }

    @Override
    public void setAutoBrightness(boolean autoBrightness) {
        // Writes and broadcasts only when the value changes, so repeating the same flag does
        // nothing.
        if (isAutoBrightness() != autoBrightness) {
            prefs.edit()
                    .putBoolean("reader_lib_key_is_eye_protect_open", autoBrightness)
                    .apply();
            sendBroadcast(new Intent("reader_lib_eye_protection_change"));
        }
    }

    @Override
    public boolean isShowPageNumber() {

        // Audio mode takes precedence; otherwise only modes 4 and 5 give true.
        if (audioReadMode) {
            return false;
        } else {
            return pageTurnMode == 4 || pageTurnMode == 5;
        }
    }

    @Override
    public void setShowPageNumber(boolean showPageNumber) {
        prefs.edit().putBoolean("reader_lib_key_is_ascend", showPageNumber).apply();
    }

    @Override
    public boolean isShowTime() {
        // Default true; setShowPageNumber writes this key.
        return prefs.getBoolean("reader_lib_key_is_ascend", true);
    }

    @Override
    public boolean isIndent() {
        return pageTurnMode == 5;
    }

    /**
     * Mode 4 scrolls the pages as one strip, so they have no header and footer; switching into or
     * out of it lays the chapter out again.
     */
    @Override
    public boolean isPlainLayout() {
        return pageTurnMode == 4;
    }

    @Override
    public boolean isParagraphIndentEnabled() {
        return true;
    }

    @Override
    public boolean isDebugDraw() {
        return BuildConfig.DEBUG;
    }

    @Override
    public void setIndent(boolean indent) {
        prefs.edit().putBoolean("shared_read_is_brightness_auto", indent).apply();
    }

    private int dpToPxInt(int dp) {
        return ContextExtKt.dp2px(appContext, dp);
    }

    /**
     * Sends through BroadcastUtil from the application context; only the page-turn broadcast
     * carries extras.
     */
    private void sendBroadcast(Intent intent) {
        BroadcastUtil.sendBroadcast(appContext, intent);
    }

    public ReaderEngine getController() {
        return controller;
    }

    protected ReaderEngine controller;

    @Override
    public void resetToDefaults() {
        // On the stored day the count goes up by one and 1800 is added to the time, so count 2 and
        // time 600 become 3 and 2400. On any other day last_day moves to today, the count is
        // written back unchanged (1 if missing) and the time is set to 30*60 = 1800.
        int mData = (int) (Calendar.getInstance().get(Calendar.DAY_OF_YEAR));

        int num = (int) (SharedPrefs.INSTANCE.getInt("reward_audio_read_book_times", 1));
        int lastDay = (int) (SharedPrefs.INSTANCE.getInt("last_day", -1));
        if (mData == lastDay) {
            num++;
            Log.d("fetchReward", "fetchRewardVideoAdAndShow: " + num);
            SharedPrefs.INSTANCE.putValue("reward_audio_read_book_times", num);
            int time = (int) (SharedPrefs.INSTANCE.getInt("reward_audio_read_book_time", 0));
            SharedPrefs.INSTANCE.putValue("reward_audio_read_book_time", time + 1800);
        } else {
            Log.d("fetchReward", "fetchRewardVideoAdAndShow: " + num + "===" + mData);
            SharedPrefs.INSTANCE.putValue("last_day", mData);
            SharedPrefs.INSTANCE.putValue("reward_audio_read_book_times", num);
            SharedPrefs.INSTANCE.putValue("reward_audio_read_book_time", 30 * 60);
        }

    }

    @Override
    public void attach(ReaderEngine controller) {
        this.controller = controller;
    }

    @Override
    public void destroy() {
        controller = null;
    }


    @Override
    public Drawable getBackground() {
        Context context = appContext;

        switch (getBrightness()) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.bg_read_white);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.bg_read_yellow);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.bg_read_blue);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.bg_read_green);
            case 5:
                // Case 5 passes a color resource to getDrawable, which yields a ColorDrawable of
                // that color.
                return ContextCompat.getDrawable(context, R.color.read_bg_night);
            default:
                // A theme outside 1–5 falls back to the white background. The color switches below
                // fall back to their theme 1 color too, except getBackgroundColor, whose default
                // is a title color.
                return ContextCompat.getDrawable(context, R.drawable.bg_read_white);
        }

    }

    @Override
    public Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;


    }

    @Override
    public Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }


    @Override
    @Dimension
    public int getPaddingLeft() {
        // The paddings are converted from dp again on every call.
        return (int) ContextExtKt.dp2px(appContext , 15);
    }

    @Override
    @Dimension
    public int getPaddingTop() {
        return (int) ContextExtKt.dp2px(appContext , 30);
    }

    @Override
    @Dimension
    public int getPaddingBottom() {
        return (int) ContextExtKt.dp2px(appContext , 10);
    }

    @Override
    public int getTitleBottomMargin() {
        return dpToPxInt(24);
    }

    @Override
    public int getTextColor() {
        Context context = appContext;

        switch (getBrightness()) {
            case 1:
                return ContextCompat.getColor(context, R.color.read_bg_1);
            case 2:
                return ContextCompat.getColor(context, R.color.read_bg_2);
            case 3:
                return ContextCompat.getColor(context, R.color.read_bg_3);
            case 4:
                return ContextCompat.getColor(context, R.color.read_bg_4);
            case 5:
                return ContextCompat.getColor(context, R.color.read_bg_night);
            default:
                return ContextCompat.getColor(context, R.color.read_bg_1);
        }


    }

    @Override
    public int getBackgroundColor() {
        Context context = appContext;

        switch (getBrightness()) {
            case 1:
                return ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_1);
            case 2:
                return ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_2);
            case 3:
                return ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_3);
            case 4:
                return ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_4);
            case 5:
                return ContextCompat.getColor(context, R.color.read_top_alarm_text_bg_color_5);
            default:
                return ContextCompat.getColor(context, R.color.read_title_color_1);
        }

    }




    @Override
    public int getStatusBarHeight() {

        // Returns the value last passed to setAnimationDuration, 0 until then.
        return readProgress;
    }

    @Override
    public int getStatusBarColor() {
        Context context = appContext;

        switch (getBrightness()) {
            case 1:
                return ContextCompat.getColor(context, R.color.read_text_color_1);
            case 2:
                return ContextCompat.getColor(context, R.color.read_text_color_2);
            case 3:
                return ContextCompat.getColor(context, R.color.read_text_color_3);
            case 4:
                return ContextCompat.getColor(context, R.color.read_text_color_4);
            case 5:
                return ContextCompat.getColor(context, R.color.read_text_color_night);
            default:
                return ContextCompat.getColor(context, R.color.read_text_color_1);
        }

    }


    @Override
    public int resolveColor(int percent) {
        // rate is 1.75 times the text size, e.g. 44 px gives 77. The inner term is 3*50025-16675 =
        // 133400 for percent 3 and 4*83375-116725 = 216775 for percent 4; it is multiplied by rate
        // and scaleFactor, divided by 4418424 and rounded.
        float rate = (float) (getTextSize() + getTextSize() * 0.75);

        // Percent values up to 3 and values above 3 use separate linear terms; the result scales
        // with rate and scaleFactor.
        return Math.round((percent <= 3 ? percent * 50025 - 16675 : percent * 83375 - 116725) * 1.0f * rate * ContextExtKt.scaleFactor(appContext, rate) / 4418424f);

    }
}
