// Stand-in for the Volcengine playerkit (not on Maven Central): a video with its cover and tracks.
package com.bytedance.playerkit.player.source;

import java.util.ArrayList;
import java.util.List;

public class MediaSource {
    private final String mediaId;
    private final int sourceType;
    private String coverUrl;
    private List<Track> tracks = new ArrayList<>();

    public MediaSource(String mediaId, int sourceType) {
        this.mediaId = mediaId;
        this.sourceType = sourceType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
