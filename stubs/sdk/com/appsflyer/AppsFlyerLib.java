// Stand-in for the AppsFlyer attribution SDK (the served SDK stops at init on the JVM: it needs its
// Play licence-verification add-on, which isn't served): it keeps the customer id and the logged
// events in memory and sends nothing.
package com.appsflyer;

import android.content.Context;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Every logged event with its values, in order. */
    public final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();
    public String devKey;
    public String customerUserId;
    public boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The conversion listener is ignored, so no conversion callbacks ever come.
     */
    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    /**
     * This only stores the id. AppsFlyer also logs a session.
     */
    public void setCustomerIdAndLogSession(String customerUserId, Context context) {
        this.customerUserId = customerUserId;
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(Pair.create(eventName, eventValues));
    }
}
