// Stand-in for ByteDance AppLog (not served on Maven Central): the analytics entry points. Nothing is sent;
// events, the user id and profile properties are kept in memory for tests (see AppLogStandIn).
package com.bytedance.applog;

import android.content.Context;
import android.os.Bundle;
import com.bytedance.applog.exposure.ViewExposureManager;
import org.json.JSONObject;

public final class AppLog {
    private static final ViewExposureManager VIEW_EXPOSURE_MANAGER = new ViewExposureManager();

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setUserUniqueID(String id) {
        AppLogStandIn.setUserUniqueId(id);
    }

    public static void profileSet(JSONObject properties) {
        AppLogStandIn.profileSet(properties);
    }

    public static void onEventV3(String event, Bundle params) {
        AppLogStandIn.record(event, params);
    }

    public static ViewExposureManager getViewExposureManager() {
        return VIEW_EXPOSURE_MANAGER;
    }
}
