// Stand-in for the TitleBar library's style type (com.hjq.bar, served on JitPack only).
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {
    float getTitleSize(Context context);

    boolean isLineVisible(Context context);

    Drawable getBackIcon(Context context);
}
