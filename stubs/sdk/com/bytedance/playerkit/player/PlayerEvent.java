// Stand-in for the Volcengine playerkit (not on Maven Central): the event codes the player sends.
package com.bytedance.playerkit.player;

public final class PlayerEvent {
    private PlayerEvent() {
    }

    public static final class State {
        public static final int PREPARED = 2003;
        public static final int STARTED = 2004;
        public static final int PAUSED = 2005;
        public static final int STOPPED = 2006;
        public static final int COMPLETED = 2008;

        private State() {
        }
    }

    public static final class Info {
        public static final int PROGRESS_UPDATE = 3012;

        private Info() {
        }
    }

    /** Lets the playback controller move the stand-in player's position. */
    public static void setPosition(Player player, long position) {
        player.setCurrentPosition(position);
    }
}
