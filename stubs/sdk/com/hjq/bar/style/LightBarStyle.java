// Stand-in for the TitleBar library's light bar style (com.hjq.bar, served on JitPack only).
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import com.hjq.bar.ITitleBarStyle;

public class LightBarStyle implements ITitleBarStyle {
    @Override
    public float getTitleSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean isLineVisible(Context context) {
        return true;
    }

    @Override
    public Drawable getBackIcon(Context context) {
        return null;
    }
}
