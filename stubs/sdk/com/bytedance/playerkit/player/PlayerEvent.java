// Stand-in for Volcengine PlayerKit (not served on Maven Central): the event codes a player sends.
package com.bytedance.playerkit.player;

public final class PlayerEvent {
    private PlayerEvent() {
    }

    public static final class Action {
        public static final int SET_SURFACE = 1001;
        public static final int PREPARE = 1002;
        public static final int START = 1003;
        public static final int PAUSE = 1004;
        public static final int STOP = 1005;
        public static final int RELEASE = 1006;
        public static final int SEEK_TO = 1007;
    }

    public static final class State {
        public static final int IDLE = 2001;
        public static final int PREPARING = 2002;
        public static final int PREPARED = 2003;
        public static final int STARTED = 2004;
        public static final int PAUSED = 2005;
        public static final int STOPPED = 2006;
        public static final int RELEASED = 2007;
        public static final int COMPLETED = 2008;
        public static final int ERROR = 2009;
    }

    public static final class Info {
        public static final int VIDEO_RENDERING_START = 3004;
        public static final int BUFFERING_START = 3007;
        public static final int BUFFERING_END = 3008;
        public static final int BUFFERING_UPDATE = 3009;
        public static final int SEEKING_START = 3010;
        public static final int SEEK_COMPLETE = 3011;
        public static final int PROGRESS_UPDATE = 3012;
    }
}
