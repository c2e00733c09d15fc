// Stand-in for Volcengine PlayerKit (not served on Maven Central): the periodic progress event.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class InfoProgressUpdate extends Event {
    public final long currentPosition;
    public final long duration;

    public InfoProgressUpdate(Object owner, long currentPosition, long duration) {
        super(PlayerEvent.Info.PROGRESS_UPDATE, owner);
        this.currentPosition = currentPosition;
        this.duration = duration;
    }
}
