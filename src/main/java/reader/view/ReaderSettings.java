/*
 * Reader display settings contract: page geometry and paddings, text and title sizes and colors,
 * and typeface and font choice. It also covers page turning, screen, brightness and status bar
 * options, and layout flags. Some values have setters so the user can change them, and
 * resetToDefaults restores them all.
 */
package reader.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;

public interface ReaderSettings extends ReaderHost {

    int getPageHeight();

    /**
     * Colors marked ColorInt are packed ARGB ints, not resource ids.
     */
    @ColorInt
    int getStatusBarColor();

    /**
     * Values marked Dimension use that annotation's default unit, pixels; setTextSize takes the
     * same unit.
     */
    @Dimension
    int getPaddingLeft();

    @Dimension
    int getPaddingTop();

    @Dimension
    int getPaddingBottom();

    @Dimension
    int getTitleSize();

    @Dimension
    int getTitleBottomMargin();

    @Dimension
    int getTextSize();

    void setTextSize( @Dimension int textSize);

    @Dimension
    int getLineHeight();

    @Dimension
    int getStatusBarHeight();

    int getColumnCount();

    boolean isImmersive();

    boolean isFullScreen();

    void setFullScreen(boolean fullScreen);

    int getAnimationDuration();

    void setAnimationDuration(int ms);

    int getPageTurnMode();

    void setPageTurnMode(int mode);

    boolean isVerticalScroll();

    boolean isVerticalPage();

    boolean isKeepScreenOn();

    boolean isShowPageNumber();

    void setShowPageNumber(boolean show);

    Typeface getDefaultTypeface();

    float getLineSpacingMultiplier();

    void setLineSpacingMultiplier(float lineSpacingMultiplier);

    boolean isIndent();

    void setIndent(boolean indent);

    int getParagraphSpacing();

    int getTextAlign();

    int getBackgroundIndex();

    boolean isEyeCare();

    /**
     * Eye care is read as a boolean but set as an int level.
     */
    void setEyeCareLevel(int level);

    boolean isAutoBrightness();

    void setAutoBrightness(boolean isAutoBrightness);

    int getBrightness();

    void setBrightness(int brightness);

    boolean isShowBattery();

    boolean isShowTime();

    void setVolumeKeyTurn(boolean volumeKeyTurn);

    boolean isBold();

    int getFontIndex();

    String getFontName();

    Typeface getTypeface();

    void setTypefaceIndex(int index);

    void setFontName(String fontName);


    /**
     * Background, text and title colors are ARGB ints, while setTitleSize and setTitleColor take
     * plain ints with no annotation.
     */
    @ColorInt
    int getBackgroundColor();

    @ColorInt
    int getTextColor();

    @ColorInt
    int getTitleColor();

    int getChapterTitleSize();

    Drawable getBackground();

    int resolveColor(int color);

    void setBackgroundIndex(int backgroundIndex);

    void setTitleSize(int titleSize);

    void setTitleColor(int titleColor);

    void setAudioReadMode(boolean isAudioRead);

    void resetToDefaults();

    /**
     * Pages without header and footer bands, joined top to bottom (scroll mode); the chapter's
     * first line then keeps its own distance from the top.
     */
    boolean isPlainLayout();

    /**
     * Whether the first line of each paragraph is indented.
     */
    boolean isParagraphIndentEnabled();

    /**
     * Whether line bounds are outlined on the page, for checking the layout.
     */
    boolean isDebugDraw();
}
