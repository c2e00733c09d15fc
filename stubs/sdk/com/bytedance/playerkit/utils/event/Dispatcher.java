// Stand-in for the Volcengine playerkit (not on Maven Central): listeners of player events.
package com.bytedance.playerkit.utils.event;

public class Dispatcher {
    public interface EventListener {
        void onEvent(Event event);
    }
}
