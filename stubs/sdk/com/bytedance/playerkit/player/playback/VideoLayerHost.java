// Stand-in for the Volcengine playerkit (not on Maven Central): the host of a video view's
// overlay layers (none here).
package com.bytedance.playerkit.player.playback;

import android.content.Context;

public class VideoLayerHost {
    private final Context context;
    private VideoView videoView;

    public VideoLayerHost(Context context) {
        this.context = context;
    }

    public void attachToVideoView(VideoView view) {
        videoView = view;
        view.layerHost = this;
    }

    public VideoView videoView() {
        return videoView;
    }
}
