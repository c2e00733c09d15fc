// Stand-in for Volcengine PlayerKit (not served on Maven Central): one stream of a media source.
package com.bytedance.playerkit.player.source;

public class Track {
    public static final int TRACK_TYPE_VIDEO = 1;
    public static final int TRACK_TYPE_AUDIO = 2;

    private int trackType;
    private String url;

    public int getTrackType() {
        return trackType;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
