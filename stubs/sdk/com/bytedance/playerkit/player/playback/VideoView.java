// Stand-in for Volcengine PlayerKit (not served on Maven Central): the view a playback shows in,
// carrying its data source, its layer host and the controller bound to it. Nothing is rendered (the
// display is a plain black view); the layers hear of the display surface when the view is laid out
// in a window and when it leaves it.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

public class VideoView extends FrameLayout {
    public static final int DISPLAY_VIEW_TYPE_TEXTURE_VIEW = 0;
    public static final int DISPLAY_VIEW_TYPE_SURFACE_VIEW = 1;

    private VideoLayerHost layerHost;
    private PlaybackController controller;
    private MediaSource dataSource;
    private int displayMode;
    private int displayViewType = DISPLAY_VIEW_TYPE_TEXTURE_VIEW;
    private int playScene;
    private boolean surfaceAvailable;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        addView(new View(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        super.setOnClickListener(v -> {
            if (layerHost != null) layerHost.onVideoViewClick(this);
        });
    }

    public VideoLayerHost layerHost() {
        return layerHost;
    }

    void setLayerHost(VideoLayerHost host) {
        layerHost = host;
    }

    public PlaybackController controller() {
        return controller;
    }

    public Player player() {
        return controller == null ? null : controller.player();
    }

    void bindController(PlaybackController c) {
        controller = c;
        if (layerHost != null) layerHost.onBindPlaybackController(c);
    }

    void unbindController(PlaybackController c) {
        if (controller != c) return;
        if (layerHost != null) layerHost.onUnbindPlaybackController(c);
        controller = null;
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

    public void selectDisplayView(int type) {
        displayViewType = type;
    }

    public int getDisplayViewType() {
        return displayViewType;
    }

    public void setPlayScene(int scene) {
        playScene = scene;
    }

    public int getPlayScene() {
        return playScene;
    }

    public void startPlayback() {
        if (controller != null) controller.startPlayback();
    }

    public void pausePlayback() {
        if (controller != null) controller.pausePlayback();
    }

    public void stopPlayback() {
        if (controller != null) controller.stopPlayback();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        notifySurfaceAvailable();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifySurfaceAvailable();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (surfaceAvailable) {
            surfaceAvailable = false;
            if (layerHost != null) layerHost.onSurfaceDestroy(null);
        }
    }

    private void notifySurfaceAvailable() {
        if (surfaceAvailable || !isAttachedToWindow() || getWidth() == 0 || getHeight() == 0) return;
        surfaceAvailable = true;
        // The surface passed here is always null, and so is the one passed to onSurfaceDestroy in
        // this stub. In PlayerKit, layers receive the display view's real Surface.
        if (layerHost != null) layerHost.onSurfaceAvailable(null, getWidth(), getHeight());
    }
}
