// Stand-in for Volcengine PlayerKit (not served on Maven Central): what to play, by URL tracks.
package com.bytedance.playerkit.player.source;

import java.util.ArrayList;
import java.util.List;

public class MediaSource {
    public static final int SOURCE_TYPE_URL = 0;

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks == null ? new ArrayList<>() : tracks;
    }

    /** The URL of the first video track, or null. */
    public String videoUrl() {
        for (Track track : tracks) {
            if (track.getTrackType() == Track.TRACK_TYPE_VIDEO) return track.getUrl();
        }
        return null;
    }
}
