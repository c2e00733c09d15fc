// Stand-in for Volcengine PlayerKit (not served on Maven Central): how much of the media is buffered.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class InfoBufferingUpdate extends Event {
    public final int percent;

    public InfoBufferingUpdate(Object owner, int percent) {
        super(PlayerEvent.Info.BUFFERING_UPDATE, owner);
        this.percent = percent;
    }
}
