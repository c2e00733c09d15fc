// Stand-in for Volcengine PlayerKit (not served on Maven Central): one layer of UI over a VideoView.
// Its view is made on the first show() and taken out of the host on dismiss().
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.source.MediaSource;

public abstract class VideoLayer {
    private VideoLayerHost layerHost;
    private View view;

    public abstract String tag();

    protected abstract View createView(ViewGroup parent);

    public VideoLayerHost layerHost() {
        return layerHost;
    }

    public View getView() {
        return view;
    }

    public VideoView videoView() {
        return layerHost == null ? null : layerHost.videoView();
    }

    public PlaybackController controller() {
        VideoView videoView = videoView();
        return videoView == null ? null : videoView.controller();
    }

    public Player player() {
        PlaybackController controller = controller();
        return controller == null ? null : controller.player();
    }

    public MediaSource dataSource() {
        VideoView videoView = videoView();
        return videoView == null ? null : videoView.getDataSource();
    }

    public Context context() {
        return layerHost == null ? null : layerHost.hostView().getContext();
    }

    public void show() {
        if (layerHost == null) return;
        if (view == null) view = createView(layerHost.hostView());
        if (view == null) return;
        if (view.getParent() == null) layerHost.addLayerView(this, view);
        view.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void hide() {
        if (view != null) view.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    void bindLayerHost(VideoLayerHost host) {
        layerHost = host;
        onBindLayerHost(host);
    }

    void unbindLayerHost(VideoLayerHost host) {
        onUnbindLayerHost(host);
        layerHost = null;
    }

    protected void onBindLayerHost(VideoLayerHost host) {
    }

    protected void onUnbindLayerHost(VideoLayerHost host) {
    }

    protected void onBindPlaybackController(PlaybackController controller) {
    }

    protected void onUnbindPlaybackController(PlaybackController controller) {
    }

    protected void onVideoViewClick(VideoView videoView) {
    }

    protected void onSurfaceAvailable(Surface surface, int width, int height) {
    }

    protected void onSurfaceDestroy(Surface surface) {
    }
}
