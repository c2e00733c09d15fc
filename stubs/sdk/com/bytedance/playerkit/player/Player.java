// Stand-in for the Volcengine playerkit (not on Maven Central): the player of one source; it
// decodes nothing and keeps its mute state and position.
package com.bytedance.playerkit.player;

public class Player {
    private boolean muted;
    private long currentPosition;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    void setCurrentPosition(long position) {
        currentPosition = position;
    }
}
