// Stand-in for ByteDance AppLog (not served on Maven Central): when a view counts as seen (visible area
// ratio, visual diagnosis, minimum stay in ms).
package com.bytedance.applog.exposure;

public class ViewExposureConfig {
    public ViewExposureConfig(Float areaRatio, Boolean visualDiagnosis, Long stayTriggerTime) {
    }
}
