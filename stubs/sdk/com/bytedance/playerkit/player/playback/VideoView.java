// Stand-in for the Volcengine playerkit (not on Maven Central): the view a video plays in; it
// holds the bound source and shows nothing of the video itself.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.bytedance.playerkit.player.source.MediaSource;

public class VideoView extends FrameLayout {
    private MediaSource dataSource;
    private int displayMode;
    private int displayViewType;
    private int playScene;
    VideoLayerHost layerHost;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindDataSource(MediaSource source) {
        dataSource = source;
    }

    public MediaSource getDataSource() {
        return dataSource;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void selectDisplayView(int viewType) {
        displayViewType = viewType;
    }

    public void setPlayScene(int scene) {
        playScene = scene;
    }

    public int getPlayScene() {
        return playScene;
    }
}
