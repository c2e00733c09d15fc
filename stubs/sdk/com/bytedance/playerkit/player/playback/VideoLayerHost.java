// Stand-in for Volcengine PlayerKit (not served on Maven Central): the layers over a VideoView, in
// the order they were added, and the view that holds the shown ones.
package com.bytedance.playerkit.player.playback;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoLayerHost {
    private final FrameLayout hostView;
    private final List<VideoLayer> layers = new ArrayList<>();
    private VideoView videoView;

    public VideoLayerHost(Context context) {
        hostView = new FrameLayout(context);
    }

    public FrameLayout hostView() {
        return hostView;
    }

    public VideoView videoView() {
        return videoView;
    }

    public void attachToVideoView(VideoView view) {
        if (videoView == view) return;
        detachFromVideoView();
        videoView = view;
        view.addView(hostView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setLayerHost(this);
    }

    public void detachFromVideoView() {
        if (videoView == null) return;
        VideoView view = videoView;
        videoView = null;
        view.removeView(hostView);
        view.setLayerHost(null);
    }

    public void addLayer(VideoLayer layer) {
        if (layer == null || layers.contains(layer)) return;
        layers.add(layer);
        layer.bindLayerHost(this);
        PlaybackController controller = videoView == null ? null : videoView.controller();
        if (controller != null) layer.onBindPlaybackController(controller);
    }

    public void removeLayer(VideoLayer layer) {
        if (!layers.remove(layer)) return;
        layer.dismiss();
        layer.unbindLayerHost(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends VideoLayer> T findLayer(String tag) {
        for (VideoLayer layer : layers) {
            if (tag.equals(layer.tag())) return (T) layer;
        }
        return null;
    }

    public int layerSize() {
        return layers.size();
    }

    /** Adds a shown layer's view above the views of the layers added before it. */
    void addLayerView(VideoLayer layer, View view) {
        int index = 0;
        for (VideoLayer other : layers) {
            if (other == layer) break;
            View otherView = other.getView();
            if (otherView != null && otherView.getParent() == hostView) index++;
        }
        hostView.addView(view, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void onBindPlaybackController(PlaybackController controller) {
        for (VideoLayer layer : new ArrayList<>(layers)) layer.onBindPlaybackController(controller);
    }

    void onUnbindPlaybackController(PlaybackController controller) {
        for (VideoLayer layer : new ArrayList<>(layers)) layer.onUnbindPlaybackController(controller);
    }

    void onVideoViewClick(VideoView view) {
        for (VideoLayer layer : new ArrayList<>(layers)) layer.onVideoViewClick(view);
    }

    void onSurfaceAvailable(Surface surface, int width, int height) {
        for (VideoLayer layer : new ArrayList<>(layers)) layer.onSurfaceAvailable(surface, width, height);
    }

    void onSurfaceDestroy(Surface surface) {
        for (VideoLayer layer : new ArrayList<>(layers)) layer.onSurfaceDestroy(surface);
    }
}
