// Stand-in for ByteDance AppLog (not served on Maven Central): the start-up settings (none has an effect here).
package com.bytedance.applog;

public class InitConfig {
    public InitConfig(String aid, String channel) {
    }

    public void setUriConfig(int region) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setAutoTrackEnabled(boolean enabled) {
    }

    public void setExposureEnabled(boolean enabled) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setGaidEnabled(boolean enabled) {
    }

    public void setIccIdEnabled(boolean enabled) {
    }

    public void setOperatorInfoEnabled(boolean enabled) {
    }
}
