/*
 * Character style used as a highlight mark. It reports a background colour from the optional
 * colour provider, or a default colour when there is none. Text colour, press and release are
 * inert, and it leaves text drawing unchanged.
 */
package marking;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.quatetix.reader.readerlib.marking.MarkingHelper;

import util.BroadcastUtil;

public class MarkingSpan extends CharacterStyle implements SpanState {
    private Context context;
    private MarkingHelper.ColorProvider colorProvider;

    public MarkingSpan(Context context, MarkingHelper.ColorProvider colorProvider) {
        this.context = context;
        this.colorProvider = colorProvider;
    }

    @Override
    public int getTextColor() {
        return -1;
    }

    @Override
    public void release() {

    }

    @Override
    public void press() {

    }

    @Override
    public int getBackgroundColor() {
        // Without a provider, the fixed colour literal is passed with factor 0.16 through
        // BroadcastUtil.withAlpha.
        if (colorProvider != null) {
            return colorProvider.getBackgroundColor();
        }
        return BroadcastUtil.withAlpha(Color.parseColor("#1882e8"), 0.16f);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {

    }
}
