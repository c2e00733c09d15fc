// Stand-in for ByteDance AppLog (not served on Maven Central): view exposure tracking; nothing is observed here.
package com.bytedance.applog.exposure;

import android.view.View;

public class ViewExposureManager {
    public void observeViewExposure(View view, ViewExposureData data) {
    }
}
