// Stand-in for the video engine SDK's screen helper (ByteDance's engine is not on Maven Central):
// the width of the device screen in pixels.
package com.ss.ttvideoengine.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
