// Stand-in for Volcengine PlayerKit (not served on Maven Central): hands events to listeners on the
// main looper, at once when called there.
package com.bytedance.playerkit.utils.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Dispatcher {
    public interface EventListener {
        void onEvent(Event event);
    }

    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addEventListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void removeAllEventListener() {
        listeners.clear();
    }

    public void dispatchEvent(Event event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> dispatchEvent(event));
            return;
        }
        // A listener may add or remove listeners while it runs.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
