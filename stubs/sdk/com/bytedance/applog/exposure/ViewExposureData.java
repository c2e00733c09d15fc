// Stand-in for ByteDance AppLog (not served on Maven Central): the event a view sends once seen.
package com.bytedance.applog.exposure;

import org.json.JSONObject;

public class ViewExposureData {
    public ViewExposureData(String eventName, JSONObject properties, ViewExposureConfig config) {
    }
}
