// Stand-in for ByteDance AppLog (not served on Maven Central): the in-memory record tests read; not part
// of the real SDK.
package com.bytedance.applog;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogStandIn {
    private static final List<Event> EVENTS = new ArrayList<>();
    private static final Map<String, Object> PROFILE = new LinkedHashMap<>();
    private static String userUniqueId;

    private AppLogStandIn() {
    }

    /** The events sent with AppLog.onEventV3, oldest first. */
    public static synchronized List<Event> events() {
        return new ArrayList<>(EVENTS);
    }

    /** The last id given to AppLog.setUserUniqueID (null after logout). */
    public static synchronized String userUniqueId() {
        return userUniqueId;
    }

    /** All properties given to AppLog.profileSet, later values replacing earlier ones. */
    public static synchronized Map<String, Object> profile() {
        return new LinkedHashMap<>(PROFILE);
    }

    public static synchronized void reset() {
        EVENTS.clear();
        PROFILE.clear();
        userUniqueId = null;
    }

    static synchronized void record(String name, Bundle params) {
        Map<String, Object> copy = new LinkedHashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                copy.put(key, params.get(key));
            }
        }
        EVENTS.add(new Event(name, copy));
    }

    static synchronized void setUserUniqueId(String id) {
        userUniqueId = id;
    }

    static synchronized void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                PROFILE.put(key, properties.get(key));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Event {
        public final String name;
        public final Map<String, Object> params;

        Event(String name, Map<String, Object> params) {
            this.name = name;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return name + params;
        }
    }
}
