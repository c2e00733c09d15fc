// Stand-in for the Volcengine playerkit (not on Maven Central): one playable stream of a source.
package com.bytedance.playerkit.player.source;

public class Track {
    private int trackType;
    private String url;

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
