// Stand-in for Volcengine PlayerKit (not served on Maven Central): makes the engine's players; the
// app sets it as Player.Factory.Default at start.
package com.bytedance.playerkit.player.volcengine;

import android.content.Context;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

public class VolcPlayerFactory implements Player.Factory {
    public VolcPlayerFactory(Context context) {
    }

    @Override
    public Player create(MediaSource source) {
        return new VolcPlayer(source);
    }
}
